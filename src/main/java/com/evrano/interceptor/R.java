package com.evrano.interceptor;

public final class R {
    private R() {
    }
}
