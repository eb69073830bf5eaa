/*
 * Answer of createDepositOrder: the new order's number and the page where it is paid.
 */
package com.melsanor.live.data;

/**
 * 定金订单
 */
public class DepositOrderResp {
    private String orderNo;
    /**
     * 支付页
     */
    private String url;

    public String getOrderNo() {
        return orderNo;
    }

    public String getUrl() {
        return url;
    }
}
