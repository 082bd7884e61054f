package com.evrano.network;

public final class R {
    private R() {
    }
}
