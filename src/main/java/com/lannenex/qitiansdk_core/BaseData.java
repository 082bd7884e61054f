package com.lannenex.qitiansdk_core;

/**
 * The reporting server's answer: {"code": .., "msg": .., "data": ..}.
 */
public class BaseData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
