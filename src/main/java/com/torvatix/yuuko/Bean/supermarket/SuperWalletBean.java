/*
 * Models the supermarket wallet: its balance figures as doubles, a list of ListBean transactions
 * and a list of UserRolesBean roles. Transactions carry their balance as text and their income and
 * expend figures as ints, so totals and row values use different types. UserRolesBean pairs each
 * role's id and shortName with an isChecked flag that starts false and is set through setChecked.
 */
package com.torvatix.yuuko.Bean.supermarket;

import java.util.List;

/**
 * Read by SuperWalletActivity; field names are the JSON keys.
 */
public class SuperWalletBean {
    /**
     * bonusBalance and frozenBonusBalance are doubles, so an amount like 0.1 is not stored exactly
     * and should be formatted before it is shown.
     */
    private double bonusBalance;
    private double frozenBonusBalance;
    private List<ListBean> list;
    /**
     * The two totals are stored as sent, and nothing here recomputes them from list.
     */
    private double totalBonusInAmount;
    private double totalBonusWithdrawAmount;
    /**
     * userRoles uses the qualified nested type name, which is the same class as UserRolesBean
     * below.
     */
    private List<SuperWalletBean.UserRolesBean> userRoles;

    public double getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(double bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public double getFrozenBonusBalance() {
        return frozenBonusBalance;
    }

    public void setFrozenBonusBalance(double frozenBonusBalance) {
        this.frozenBonusBalance = frozenBonusBalance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public double getTotalBonusInAmount() {
        return totalBonusInAmount;
    }

    public void setTotalBonusInAmount(double totalBonusInAmount) {
        this.totalBonusInAmount = totalBonusInAmount;
    }

    public double getTotalBonusWithdrawAmount() {
        return totalBonusWithdrawAmount;
    }

    public void setTotalBonusWithdrawAmount(double totalBonusWithdrawAmount) {
        this.totalBonusWithdrawAmount = totalBonusWithdrawAmount;
    }

    public List<SuperWalletBean.UserRolesBean> getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(List<SuperWalletBean.UserRolesBean> userRoles) {
        this.userRoles = userRoles;
    }

    /**
     * Read by SuperWalletAdapter.
     */
    public static class ListBean {
        private String addTime;
        /**
         * balance is text while income and expend are ints, so a row's figures may need conversion
         * before they can be compared.
         */
        private String balance;
        private int expend;
        private int income;
        private String remark;
        /**
         * tradingCode is a raw int code with no mapping here, and it reads 0 when absent.
         */
        private int tradingCode;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getExpend() {
            return expend;
        }

        public void setExpend(int expend) {
            this.expend = expend;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getTradingCode() {
            return tradingCode;
        }

        public void setTradingCode(int tradingCode) {
            this.tradingCode = tradingCode;
        }
    }

    /**
     * Read by WalletDialog.
     */
    public static class UserRolesBean {
        private int id;
        private String shortName;
        /**
         * isChecked is public and has no getter, so readers use the field directly, and setChecked
         * writes it.
         */
        public boolean isChecked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
