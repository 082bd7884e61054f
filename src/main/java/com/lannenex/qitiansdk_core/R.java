package com.lannenex.qitiansdk_core;

public final class R {
    private R() {} // 防止实例化
}
