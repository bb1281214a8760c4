/*
 * Loads supermarket order history: a date-bounded, paged order list, and the goods of one order
 * picked by its order number. Both are GETs that show progress and hand the full body and its data
 * to SuperOrderView on success. Failures toast a fixed network-error message, and progress is
 * hidden in onFinish.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.supermarket.SuperOrderGoodsBean;
import com.torvatix.yuuko.Bean.supermarket.SuperOrderListBean;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SuperOrderPresenter extends BasePresent<SuperOrderView> {

    /*微营订单列表*/
    public void orderList(String token,String beginDate,String endDate,int pageNo,int pageSize){
        view.showProgress();
        OkGoUtil.get(API.GET_MARKETORDERLIST)
                .tag(view)
                .params("beginDate",beginDate)
                .params("endDate",endDate)
                .params("pageNum",pageNo)
                .params("pageSize",pageSize)
                .headers("Jssd-Mall-Token",token)
                .execute(new JsonCallback<LazyResponse<SuperOrderListBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SuperOrderListBean>> response) {
                        view.orderList(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SuperOrderListBean>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /*微营订单商品列表*/
    public void orderGoodsList(String token,String orderSn){
        view.showProgress();
        OkGoUtil.get(API.GET_MARKETORDERGOODSLIST)
                .tag(view)
                .params("orderSn",orderSn)
                .headers("Jssd-Mall-Token",token)
                .execute(new JsonCallback<LazyResponse<List<SuperOrderGoodsBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<SuperOrderGoodsBean>>> response) {
                        view.orderGoodsList(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<SuperOrderGoodsBean>>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });

    }

}
