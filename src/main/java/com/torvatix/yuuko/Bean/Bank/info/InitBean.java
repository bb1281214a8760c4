/*
 * Holds app start-up settings: a start-page URL, boolean switches for feature entries, a hotline,
 * several payment-channel message strings, minimum and maximum payment amounts, a user-progress
 * status and a card image link. All fields are public and each accessor only reads or assigns its
 * field. Amounts and messages are kept as text, so any numeric comparison needs parsing by the
 * caller.
 */
package com.torvatix.yuuko.Bean.Bank.info;

public class InitBean {
    public String startPageUrl;
    //是否显示会员购买入口
    public boolean mGoldIsEnable;
    /**
     * On a newly constructed instance every switch is false until it is set, so a missing value
     * reads the same as disabled.
     */
    public boolean myWalletIsEnable;
    public boolean bankcardIsEnable;
    public boolean pointsIsEnable;
    public boolean fansIsEnable;
    public boolean collectIsEnable;
    public boolean goldIsEnable;
    public boolean interestsIsEnable;
    public boolean shareIsEnable;
    public boolean serviceIsEnable;
    public String hotline;
    //汇赢极速退信用卡消息
    public String helipayMaxCashierApplyMsg;
    //汇赢极速退信用卡消息
    public String helipayMaxCashierConfirmMsg;
    //汇赢极速代付消息
    public String helipayMaxPaymentMsg;
    //双乾快捷支付最小金额
    public String ipsPayMinPamentMsg;
    //久信通联快捷支付最小金额
    public String jxAllinpayMinPamentMsg;
    public String kftPayMinPamentMsg;
    //最大代付金额
    public String paymentMaxAmount;
    //最小代付金额
    public String paymentMinAmount;
    /**
     * Compare with string equality, such as "2".equals(userStatus), which also handles the null
     * case without throwing. Any numeric check needs parsing first.
     */
    public String userStatus;//null 未填userinfo 1已填资料(未添加银行卡) 2已添加信用卡

    public String maiGoldCardUrl;//购买权限卡看图片连接

    /**
     * The start-page URL is held as plain text and is not validated.
     */
    public String getStartPageUrl() {
        return startPageUrl;
    }

    public void setStartPageUrl(String startPageUrl) {
        this.startPageUrl = startPageUrl;
    }

    /**
     * These accessor names keep the field's lowercase m after is and set, so the JavaBeans
     * property derived from them is mGoldIsEnable and matches the field.
     */
    public boolean ismGoldIsEnable() {
        return mGoldIsEnable;
    }

    public void setmGoldIsEnable(boolean mGoldIsEnable) {
        this.mGoldIsEnable = mGoldIsEnable;
    }

    public boolean isMyWalletIsEnable() {
        return myWalletIsEnable;
    }

    public void setMyWalletIsEnable(boolean myWalletIsEnable) {
        this.myWalletIsEnable = myWalletIsEnable;
    }

    public boolean isBankcardIsEnable() {
        return bankcardIsEnable;
    }

    public void setBankcardIsEnable(boolean bankcardIsEnable) {
        this.bankcardIsEnable = bankcardIsEnable;
    }

    public boolean isPointsIsEnable() {
        return pointsIsEnable;
    }

    public void setPointsIsEnable(boolean pointsIsEnable) {
        this.pointsIsEnable = pointsIsEnable;
    }

    public boolean isFansIsEnable() {
        return fansIsEnable;
    }

    public void setFansIsEnable(boolean fansIsEnable) {
        this.fansIsEnable = fansIsEnable;
    }

    public boolean isCollectIsEnable() {
        return collectIsEnable;
    }

    public void setCollectIsEnable(boolean collectIsEnable) {
        this.collectIsEnable = collectIsEnable;
    }

    public boolean isGoldIsEnable() {
        return goldIsEnable;
    }

    public void setGoldIsEnable(boolean goldIsEnable) {
        this.goldIsEnable = goldIsEnable;
    }

    public boolean isInterestsIsEnable() {
        return interestsIsEnable;
    }

    public void setInterestsIsEnable(boolean interestsIsEnable) {
        this.interestsIsEnable = interestsIsEnable;
    }

    public boolean isShareIsEnable() {
        return shareIsEnable;
    }

    public void setShareIsEnable(boolean shareIsEnable) {
        this.shareIsEnable = shareIsEnable;
    }

    public boolean isServiceIsEnable() {
        return serviceIsEnable;
    }

    public void setServiceIsEnable(boolean serviceIsEnable) {
        this.serviceIsEnable = serviceIsEnable;
    }

    /**
     * Returns the hotline text as stored, with no formatting applied.
     */
    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    /**
     * The apply and confirm messages are separate fields even though they share one note, so each
     * must be set on its own.
     */
    public String getHelipayMaxCashierApplyMsg() {
        return helipayMaxCashierApplyMsg;
    }

    public void setHelipayMaxCashierApplyMsg(String helipayMaxCashierApplyMsg) {
        this.helipayMaxCashierApplyMsg = helipayMaxCashierApplyMsg;
    }

    public String getHelipayMaxCashierConfirmMsg() {
        return helipayMaxCashierConfirmMsg;
    }

    public void setHelipayMaxCashierConfirmMsg(String helipayMaxCashierConfirmMsg) {
        this.helipayMaxCashierConfirmMsg = helipayMaxCashierConfirmMsg;
    }

    public String getHelipayMaxPaymentMsg() {
        return helipayMaxPaymentMsg;
    }

    public void setHelipayMaxPaymentMsg(String helipayMaxPaymentMsg) {
        this.helipayMaxPaymentMsg = helipayMaxPaymentMsg;
    }

    /**
     * The three minimum-payment messages are independent strings; nothing here chooses one by
     * channel.
     */
    public String getIpsPayMinPamentMsg() {
        return ipsPayMinPamentMsg;
    }

    public void setIpsPayMinPamentMsg(String ipsPayMinPamentMsg) {
        this.ipsPayMinPamentMsg = ipsPayMinPamentMsg;
    }

    public String getJxAllinpayMinPamentMsg() {
        return jxAllinpayMinPamentMsg;
    }

    public void setJxAllinpayMinPamentMsg(String jxAllinpayMinPamentMsg) {
        this.jxAllinpayMinPamentMsg = jxAllinpayMinPamentMsg;
    }

    public String getKftPayMinPamentMsg() {
        return kftPayMinPamentMsg;
    }

    public void setKftPayMinPamentMsg(String kftPayMinPamentMsg) {
        this.kftPayMinPamentMsg = kftPayMinPamentMsg;
    }

    /**
     * Returns the stored text unchanged. Null or non-numeric values pass through, so callers that
     * parse it must handle both.
     */
    public String getPaymentMaxAmount() {
        return paymentMaxAmount;
    }

    public void setPaymentMaxAmount(String paymentMaxAmount) {
        this.paymentMaxAmount = paymentMaxAmount;
    }

    public String getPaymentMinAmount() {
        return paymentMinAmount;
    }

    public void setPaymentMinAmount(String paymentMinAmount) {
        this.paymentMinAmount = paymentMinAmount;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getMaiGoldCardUrl() {
        return maiGoldCardUrl;
    }

    public void setMaiGoldCardUrl(String maiGoldCardUrl) {
        this.maiGoldCardUrl = maiGoldCardUrl;
    }
}
