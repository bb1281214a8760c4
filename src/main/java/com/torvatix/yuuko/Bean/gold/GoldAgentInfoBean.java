/*
 * Carries an address string and four int counts, each with a public field and a plain get/set
 * pair. Nothing here checks or links the counts, so sendTotalNumber is not computed from
 * goldCardSendNumber or lotSendNumber.
 */
package com.torvatix.yuuko.Bean.gold;

public class GoldAgentInfoBean {

    /**
     * Starts as null, and each int count starts at 0, until a setter or a direct field write
     * supplies a value.
     */
    public String address;
    public int agentTotalNumber;
    public int goldCardSendNumber;
    public int sendTotalNumber;
    public int lotSendNumber;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAgentTotalNumber() {
        return agentTotalNumber;
    }

    public void setAgentTotalNumber(int agentTotalNumber) {
        this.agentTotalNumber = agentTotalNumber;
    }

    public int getGoldCardSendNumber() {
        return goldCardSendNumber;
    }

    public void setGoldCardSendNumber(int goldCardSendNumber) {
        this.goldCardSendNumber = goldCardSendNumber;
    }

    public int getSendTotalNumber() {
        return sendTotalNumber;
    }

    public void setSendTotalNumber(int sendTotalNumber) {
        this.sendTotalNumber = sendTotalNumber;
    }

    public int getLotSendNumber() {
        return lotSendNumber;
    }

    public void setLotSendNumber(int lotSendNumber) {
        this.lotSendNumber = lotSendNumber;
    }
}
