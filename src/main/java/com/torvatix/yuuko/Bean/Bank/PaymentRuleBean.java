/*
 * Holds a payment plan's due date, total, fee and count, all as strings. The fields are public,
 * and the getters and setters only read or assign them.
 */
package com.torvatix.yuuko.Bean.Bank;

public class PaymentRuleBean {
    /**
     * Every value is text, so callers must parse it before doing arithmetic or comparing amounts.
     */
    public String planOverDate;//计划还款日
    public String ylAmount;//总费用
    public String fee;//手续费
    public String paymentCount;//代付笔数

    public String getPlanOverDate() {
        return planOverDate;
    }

    public void setPlanOverDate(String planOverDate) {
        this.planOverDate = planOverDate;
    }

    public String getYlAmount() {
        return ylAmount;
    }

    public void setYlAmount(String ylAmount) {
        this.ylAmount = ylAmount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(String paymentCount) {
        this.paymentCount = paymentCount;
    }
}
