package com.evrano.platform;

public final class R {
    private R() {
    }
}
