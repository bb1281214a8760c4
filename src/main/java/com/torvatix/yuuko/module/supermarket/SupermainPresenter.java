/*
 * Loads the paged, location-based market list and hands it to a SupermainView. marketList shows
 * progress and sends keywords, coordinates and paging as a GET query with no token header. On
 * success it forwards the envelope and its SuperMainBean data. On error it toasts a network
 * message, and onFinish hides progress in both cases.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.supermarket.SuperMainBean;
import com.lzy.okgo.model.Response;

public class SupermainPresenter extends BasePresent<SupermainView> {
    //首页-超市列表
    public void marketList(String keywords ,String latitude , String longitude, int pagerNum, int pagerSize){
        view.showProgress();
        // Latitude and longitude are sent as the strings given. The pagerNum and pagerSize
        // arguments map to the query names pageNum and pageSize.
        OkGoUtil.get(API.GET_MARKETLIST)
                .tag(view)
                .params("keywords",keywords)
                .params("latitude",latitude)
                .params("longitude",longitude)
                .params("pageNum",pagerNum)
                .params("pageSize",pagerSize)
                .execute(new JsonCallback<LazyResponse<SuperMainBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SuperMainBean>> response) {
                        view.marketList(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SuperMainBean>> response) {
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
