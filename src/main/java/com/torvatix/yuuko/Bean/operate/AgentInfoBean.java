/*
 * Bundles an agent's summary: an address, a list of AgentGoodsBean rows each with a level, a name
 * and send and total counts, a GivingGoodsBean holding two ids, and overall send, total and amount
 * figures. Numeric top-level fields use wrapper types, so each can be null when missing and must
 * be checked before unboxing.
 */
package com.torvatix.yuuko.Bean.operate;

import java.util.List;

/**
 * Read by CenterActivity; field names are the JSON keys.
 */
public class AgentInfoBean {
    private String address;
    private List<AgentGoodsBean> agentGoods;
    /**
     * This is Integer rather than int, so assigning getAgentSendNumber() to an int while it is
     * null throws NullPointerException on auto-unboxing.
     */
    private Integer agentSendNumber;
    private Integer agentTotalNumber;
    /**
     * Null until set, so reading getId or getColumnId through it needs a null check first.
     */
    private GivingGoodsBean givingGoods;
    /**
     * A Double wrapper, so it can be null, and it holds a binary double rather than an exact
     * decimal amount.
     */
    private Double totalAmount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<AgentGoodsBean> getAgentGoods() {
        return agentGoods;
    }

    public void setAgentGoods(List<AgentGoodsBean> agentGoods) {
        this.agentGoods = agentGoods;
    }

    public Integer getAgentSendNumber() {
        return agentSendNumber;
    }

    public void setAgentSendNumber(Integer agentSendNumber) {
        this.agentSendNumber = agentSendNumber;
    }

    public Integer getAgentTotalNumber() {
        return agentTotalNumber;
    }

    public void setAgentTotalNumber(Integer agentTotalNumber) {
        this.agentTotalNumber = agentTotalNumber;
    }

    public GivingGoodsBean getGivingGoods() {
        return givingGoods;
    }

    public void setGivingGoods(GivingGoodsBean givingGoods) {
        this.givingGoods = givingGoods;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Read by CenterActivity.
     */
    public static class AgentGoodsBean {
        /**
         * All four row fields are wrappers or Strings, so a row missing any of them keeps null
         * there, not 0.
         */
        private Integer goodsLevel;
        private String name;
        private Integer sendNumber;
        private Integer totalNumber;

        public Integer getGoodsLevel() {
            return goodsLevel;
        }

        public void setGoodsLevel(Integer goodsLevel) {
            this.goodsLevel = goodsLevel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getSendNumber() {
            return sendNumber;
        }

        public void setSendNumber(Integer sendNumber) {
            this.sendNumber = sendNumber;
        }

        public Integer getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(Integer totalNumber) {
            this.totalNumber = totalNumber;
        }
    }

    /**
     * Read by CenterActivity.
     */
    public static class GivingGoodsBean {
        /**
         * Unlike the outer wrappers, id and columnId are primitive ints that read 0 when absent,
         * which cannot be told apart from a real 0.
         */
        private int id;
        private int columnId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }
    }
}
