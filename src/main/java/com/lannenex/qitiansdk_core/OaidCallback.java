/*
 * SdkManager calls this once an OAID lookup finishes: with the value on success, or with the
 * exception on failure.
 */
package com.lannenex.qitiansdk_core;

public interface OaidCallback {
    void onOaidAvailable(String oaid);

    void onOaidError(Exception e);
}
