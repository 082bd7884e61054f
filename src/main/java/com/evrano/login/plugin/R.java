package com.evrano.login.plugin;

public final class R {
    private R() {
    }
}
