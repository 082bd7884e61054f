package com.evrano.notify;

public final class R {
    private R() {
    }
}
