package com.torvatix.yuuko.Bean.orders.refund;

/**
 * A refund reason from the reason list, or a package state built in OrdersRefundActivity; RefundDialog shows reason and returns id.
 */
public class ReasonsBean {
    private int id;
    private String reason;

    public ReasonsBean(String reason, int id) {
        this.reason = reason;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
