package com.evrano.pay.plugin;

public final class R {
    private R() {
    }
}
