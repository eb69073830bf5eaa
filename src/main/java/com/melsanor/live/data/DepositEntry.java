/*
 * Deposit sign-up entry from the server. Its id and source identify the order to create, while the
 * amount, paid flag, pending pay page and countdown describe what to offer.
 */
package com.melsanor.live.data;

/**
 * 定金报名入口
 */
public class DepositEntry {
    private long id;
    /**
     * Sent back unchanged by createDepositOrder.
     */
    private String sourceId;
    /**
     * 定金金额，元
     */
    private double amount;
    /**
     * 已支付
     */
    private boolean payState;
    /**
     * The pay page of an order that is not paid yet, else empty
     */
    private String url;
    /**
     * 报名倒计时，秒; negative when the server sets none
     */
    private int countdown;

    public long getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isPayState() {
        return payState;
    }

    public String getUrl() {
        return url;
    }

    public int getCountdown() {
        return countdown;
    }
}
