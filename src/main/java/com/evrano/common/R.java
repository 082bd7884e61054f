package com.evrano.common;

public final class R {
    private R() {
    }
}
