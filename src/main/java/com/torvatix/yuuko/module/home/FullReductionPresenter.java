/*
 * Serves a screen that needs two separate GETs, each carrying the token header: one page of a
 * column's goods, and the shopping cart with fullReduction set to true. The goods call checks
 * errno and toasts errmsg when it is not 0. The cart call forwards the whole reply for the view to
 * judge. Neither call shows or hides progress. The two requests run independently, so their
 * replies can arrive in either order.
 */
package com.torvatix.yuuko.module.home;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Cart.CartBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.lzy.okgo.model.Response;

public class FullReductionPresenter extends BasePresent<FullReductionView> {
    /**
     * Same query as ClassifyPresenter's list call. The result is delivered through getListSuccess
     * only when errno is 0.
     */
    public void ClassifyList(String Token, int pageNum, int pageSize, int columnId) {

        OkGoUtil.get(API.GET_NEWGOODSLIST)
                .tag(view)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("columnId", columnId)
                .headers("Jssd-Mall-Token", Token)
                .execute(new JsonCallback<LazyResponse<ColumnBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ColumnBean>> response) {
                        if (response.body().errno == 0) {
                            view.getListSuccess(response.body().data);
                        }else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<ColumnBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                        Log.i("请求失败",response+"");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Sends fullReduction=true as a query parameter along with the token header, with no paging.
     */
    public void cartlist(String Token) {
        OkGoUtil.get(API.GET_SHOPPINGLIST)
                .tag(view)
                .params("fullReduction", true)
                .headers("Jssd-Mall-Token",Token)
                .execute(new JsonCallback<LazyResponse<CartBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CartBean>> response) {
                        // No errno check here. The view gets the body so it can read errno and
                        // errmsg itself.
                        view.getcartlistSuccess(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<CartBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
