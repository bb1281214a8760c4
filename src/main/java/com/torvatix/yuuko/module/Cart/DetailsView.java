package com.torvatix.yuuko.module.Cart;

import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.Address.AddressListBean;
import com.torvatix.yuuko.Bean.details.BasisBean;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.details.DetailsBean;
import com.torvatix.yuuko.Bean.details.JDStockBean;

import java.util.List;

/**
 * MVP
 */
public interface DetailsView extends BaseView {

    //详情界面成功返回
    void getDetailSuccess(LazyResponse<DetailsBean> response, DetailsBean data);

    //立即购买成功返回
    void buyDetailSuccess(LazyResponse<Integer> response, Integer data);

    //添加购物车成功返回
    void addDetailSuccess(LazyResponse response);

    //添加收藏
    void collectSuccess(CollectTrueBean data);

    //足迹
    void browseSuccess(LazyResponse response);

    //信用安全
    void basisSuccess(List<BasisBean> data);

    //默认可用地址列表
    void addressList(LazyResponse<AddressListBean> response, AddressListBean data);

    //京东 带时效的库存信息
    void queryJdstock(LazyResponse<JDStockBean> response, JDStockBean data);
}
