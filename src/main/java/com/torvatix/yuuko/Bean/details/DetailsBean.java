/*
 * Gathers one goods item into a single object: address info, attribute list, comment list with its
 * count, goods info, a stock state, open group list, product list, share info, specifications and
 * a collect value. With no import besides List, the unqualified types that are not nested here
 * resolve to classes in this details package, while two nested classes cover the stock state and
 * the address. Accessors only store and return references, so nested lists are shared with
 * callers.
 */
package com.torvatix.yuuko.Bean.details;

import java.util.List;

/**
 * Read by DetailsActivity; field names are the JSON keys.
 */
public class DetailsBean {
    private AddressInfoBean addressInfo;
    private List<AttributeListBean> attributeList;
    /**
     * CommentListBean keeps count as its own int field, not derived from the size of its data
     * list, so the two can differ.
     */
    private CommentListBean commentList;
    private GoodsInfoBean goodsInfo;
    /**
     * The field and its type share the name JDStockBean: in a type position the name means the
     * nested class, in an expression it means the field, and the accessors getJDStockBean and
     * setJDStockBean keep that capitalised name.
     */
    private JDStockBean JDStockBean;
    private List<OpenSpellGroupListBean> openSpellGroupList;
    private List<ProductListBean> productList;
    /**
     * With no import, this ShareInfoBean resolves to a class in the details package, not to the
     * nested ColumnBean.ShareInfoBean.
     */
    private ShareInfoBean shareInfo;
    private List<SpecificationListBean> specificationList;
    /**
     * An int rather than a boolean, so an unset value reads as 0, and code treating it as a flag
     * must decide which values count as collected.
     */
    private int userHasCollect;

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfoBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeListBean> attributeList) {
        this.attributeList = attributeList;
    }

    public CommentListBean getCommentList() {
        return commentList;
    }

    public void setCommentList(CommentListBean commentList) {
        this.commentList = commentList;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public JDStockBean getJDStockBean() {
        return JDStockBean;
    }

    public void setJDStockBean(JDStockBean JDStockBean) {
        this.JDStockBean = JDStockBean;
    }

    public List<OpenSpellGroupListBean> getOpenSpellGroupList() {
        return openSpellGroupList;
    }

    public void setOpenSpellGroupList(List<OpenSpellGroupListBean> openSpellGroupList) {
        this.openSpellGroupList = openSpellGroupList;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public List<SpecificationListBean> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<SpecificationListBean> specificationList) {
        this.specificationList = specificationList;
    }

    public int getUserHasCollect() {
        return userHasCollect;
    }

    public void setUserHasCollect(int userHasCollect) {
        this.userHasCollect = userHasCollect;
    }

    /**
     * Read by DetailsActivity.
     */
    public static class JDStockBean {
        private String desc;
        private String estimate;
        /**
         * An int state next to free-text desc and estimate; nothing here maps state values to
         * text.
         */
        private int state;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getEstimate() {
            return estimate;
        }

        public void setEstimate(String estimate) {
            this.estimate = estimate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Read by DetailsActivity.
     */
    public static class AddressInfoBean {
        /**
         * An int id, so an unset address reads as 0; detail holds the address as one string.
         */
        private int addressId;
        private String detail;

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
