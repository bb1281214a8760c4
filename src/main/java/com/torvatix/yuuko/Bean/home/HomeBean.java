/*
 * Groups four lists, a hot goods entry, a notice, a popup window and a flag into one object. Six
 * fields are private and can be reached only through the accessors. popupWindow and redPacket are
 * public as well, so code can also read or write them directly.
 */
package com.torvatix.yuuko.Bean.home;

import java.util.List;

public class HomeBean {

    public PopupWindowBean getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(PopupWindowBean popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Each of these starts as null, and each setter keeps the caller's reference, so a list that
     * was never set reads as null, not as empty.
     */
    private List<NavigationListBean> navigationList;
    private List<AdListBean> adList;
    private HotGoodsListBean hotGoodsList;
    private List<RecommendColumnListBean> recommendColumnList;
    private List<MoreGoodsColumnListBean> moreGoodsColumnList;
    private NoticeBean notice;
    /**
     * Public like redPacket, so code can read or replace it without the accessors above.
     */
    public PopupWindowBean popupWindow;
    public boolean isRedPacket() {
        return redPacket;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }

    public boolean redPacket;

    public HotGoodsListBean getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(HotGoodsListBean hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public List<RecommendColumnListBean> getRecommendColumnList() {
        return recommendColumnList;
    }

    public void setRecommendColumnList(List<RecommendColumnListBean> recommendColumnList) {
        this.recommendColumnList = recommendColumnList;
    }

    public List<MoreGoodsColumnListBean> getMoreGoodsColumnList() {
        return moreGoodsColumnList;
    }

    public void setMoreGoodsColumnList(List<MoreGoodsColumnListBean> moreGoodsColumnList) {
        this.moreGoodsColumnList = moreGoodsColumnList;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    public List<NavigationListBean> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(List<NavigationListBean> navigationList) {
        this.navigationList = navigationList;
    }


    /**
     * The accessor names use NoticeBean while the field is notice. Getter-based mapping therefore
     * sees a property called noticeBean, and field-based mapping sees notice.
     */
    public NoticeBean getNoticeBean() {
        return notice;
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.notice = noticeBean;
    }
}
