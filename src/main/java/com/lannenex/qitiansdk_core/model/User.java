package com.lannenex.qitiansdk_core.model;

/**
 * A signed-in vendor account.
 */
public class User {
}
