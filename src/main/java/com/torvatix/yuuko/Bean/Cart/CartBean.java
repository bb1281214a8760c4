/*
 * Holds a cart reply: cart info, the full-reduction list and its title, the goods list, one full
 * column with its id and name, and groupCashFullReductionPrice as a double. Gson builds the nested
 * objects and lists from the declared field types.
 */
package com.torvatix.yuuko.Bean.Cart;

import java.util.List;

/**
 * Read by CartFragment and FullReductionActivity; field names are the JSON keys.
 */
public class CartBean {
    private CartInfoBean cartInfo;
    /**
     * Typed as the nested CartBean.FullColumnBean below. It is null when the reply has no
     * fullColumn object.
     */
    private CartBean.FullColumnBean fullColumn;
    private List<FullReductionListBean> fullReductionList;
    private String fullReductionTitle;
    private List<GoodsListBean> goodsList;
    /**
     * BaseActivity.doubleToString turns this into money text, e.g. 99.995 gives 100.00 and 0 gives
     * 0.00.
     */
    private double groupCashFullReductionPrice;

    public CartInfoBean getCartInfo() {
        return cartInfo;
    }

    public void setCartInfo(CartInfoBean cartInfo) {
        this.cartInfo = cartInfo;
    }

    public CartBean.FullColumnBean getFullColumn() {
        return fullColumn;
    }

    public void setFullColumn(CartBean.FullColumnBean fullColumn) {
        this.fullColumn = fullColumn;
    }

    public List<FullReductionListBean> getFullReductionList() {
        return fullReductionList;
    }

    public void setFullReductionList(List<FullReductionListBean> fullReductionList) {
        this.fullReductionList = fullReductionList;
    }

    public String getFullReductionTitle() {
        return fullReductionTitle;
    }

    public void setFullReductionTitle(String fullReductionTitle) {
        this.fullReductionTitle = fullReductionTitle;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public double getGroupCashFullReductionPrice() {
        return groupCashFullReductionPrice;
    }

    public void setGroupCashFullReductionPrice(double groupCashFullReductionPrice) {
        this.groupCashFullReductionPrice = groupCashFullReductionPrice;
    }

    /**
     * Read by CartFragment.
     */
    public static class FullColumnBean {
        /**
         * The id is a String here, while the other beans use int ids. Gson still reads a JSON
         * number into it as text, e.g. 7 becomes "7".
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
