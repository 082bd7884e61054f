package com.evrano.mvp;

public final class R {
    private R() {
    }
}
