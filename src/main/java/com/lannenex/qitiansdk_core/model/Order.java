package com.lannenex.qitiansdk_core.model;

/**
 * An order handed to a vendor's payment.
 */
public class Order {
}
