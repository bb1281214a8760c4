/*
 * Sends the requests behind a product-detail screen (detail, quick buy, add to cart, collect,
 * browse record, security list, address list and stock lookup) through OkGoUtil and passes the
 * results to the attached DetailsView. Every request is tagged with the view object, and the
 * methods that take a token send it in the Jssd-Mall-Token header. The first five methods call
 * showProgress and hide it in onFinish, which runs after both success and error; the last three
 * never touch the progress indicator. Transport failures all end in the same fixed toast, while
 * errno is handled per method: some forward the body whatever its errno, others toast errmsg.
 */
package com.torvatix.yuuko.module.Cart;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Address.AddressListBean;
import com.torvatix.yuuko.Bean.details.BasisBean;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.details.DetailsBean;
import com.torvatix.yuuko.Bean.details.JDStockBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method and callback calls view directly, so a view must be attached before a request
 * starts and must stay attached while its callbacks can arrive.
 */
public class DetailsPresenter extends BasePresent<DetailsView> {

    /**
     * 访问详情界面
     */
    public void getDetails(String token, String goodsId, int columnId, String activityId) {
        view.showProgress();
        // GET request with goodsId, columnId and activityId sent as query parameters.
        OkGoUtil.<LazyResponse<DetailsBean>>get(API.GET_DETAIL)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("goodsId", goodsId)
                .params("columnId", columnId)
                .params("activityId", activityId)
                .execute(new JsonCallback<LazyResponse<DetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<DetailsBean>> response) {
                        // On errno 0, progress is hidden at once, and onFinish hides it again in
                        // every case. getDetailSuccess receives the body for any errno, so the
                        // view has to check errno itself.
                        if (response.body().errno == 0) {
                            if (view != null) {
                                view.hideProgress();
                            }
                        }
                        view.getDetailSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<DetailsBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }


    /**
     * 详情界面--立即购买
     *
     * @param productId
     * @param number
     * @param goodsId
     * @param goodsType
     * @param columnId
     * @param activityId
     * @param shareMobile
     */
    public void buyDetails(String token, String productId, String number, String goodsId, int goodsType, int columnId
            , String activityId, String shareMobile, String spellGroupType, String openSpellId) {
        view.showProgress();
        // Android's org.json removes a key when put is given a null value, so a null activityId,
        // shareMobile, spellGroupType or openSpellId is left out of the body. number goes out as a
        // JSON string, while goodsType and columnId go out as numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("number", number);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("goodsType", goodsType);
            jsonObject.put("columnId", columnId);
            jsonObject.put("activityId", activityId);
            jsonObject.put("shareMobile", shareMobile);
            jsonObject.put("spellGroupType", spellGroupType);
            jsonObject.put("openSpellId", openSpellId);

        } catch (JSONException e) {
            // A JSONException is only logged; the post still goes out with whatever keys were put
            // before it.
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse<Integer>>post(API.POST_QUICKBUY)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<Integer>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<Integer>> response) {
                        // Forwarded for any errno, with data as the Integer the server returned;
                        // the view decides what a non-zero code means.
                        view.buyDetailSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<Integer>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }


    /**
     * 详情界面--添加购物车
     *
     * @param productId
     * @param number
     * @param goodsId
     * @param goodsType
     * @param columnId
     * @param activityId
     * @param shareMobile
     */
    public void addDetails(String token, String productId, String number, String goodsId, int goodsType, int columnId
            , String activityId, String shareMobile, boolean fullReduction) {
        view.showProgress();
        // Same body as buyDetails but without the spellGroupType and openSpellId fields, and with
        // fullReduction added as a JSON boolean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("number", number);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("goodsType", goodsType);
            jsonObject.put("columnId", columnId);
            jsonObject.put("activityId", activityId);
            jsonObject.put("shareMobile", shareMobile);
            jsonObject.put("fullReduction", fullReduction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post(API.POST_SHOPPINGADD)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // Only errno 0 reaches addDetailSuccess; any other code shows the server's
                        // errmsg instead.
                        if (response.body().errno == 0) {
                            view.addDetailSuccess(response.body());
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }


    /**
     * 收藏详情界面
     *
     * @param goodsId
     * @param columnId
     * @param activityId
     */
    public void collectDetails(String token, int goodsId, int columnId, String activityId) {
        view.showProgress();
        // goodsId is an int here, so it is sent as a JSON number, unlike the string goodsId in the
        // buy and cart bodies.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("columnId", columnId);
            jsonObject.put("activityId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse<CollectTrueBean>>post(API.POST_ADDORDELETE)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<CollectTrueBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CollectTrueBean>> response) {
                        // On errno 0, the view receives only the CollectTrueBean data, not the
                        // whole response; otherwise errmsg is toasted.
                        if (response.body().errno == 0) {
                            view.collectSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<CollectTrueBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * 详情获取足迹
     *
     * @param goodsId
     * @param columnId
     * @param showType
     * @param level
     * @param activityId
     */
    public void browse(String token, int goodsId, int columnId, int showType, String level, String activityId) {
        view.showProgress();
        // showType is sent as a number; level and activityId are strings and are dropped from the
        // body when null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("columnId", columnId);
            jsonObject.put("showType", showType);
            jsonObject.put("level", level);
            jsonObject.put("activityId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.<LazyResponse>post(API.POST_BROWSE)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        // The whole body is passed on for any errno, so success has to be judged
                        // by the view.
                        view.browseSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }

    /**
     * 信用安全列表
     */
    public void basisSecurity() {
        // No token header and no progress indicator; onFinish only calls the superclass.
        OkGoUtil.<LazyResponse<List<BasisBean>>>get(API.GET_BASISSECURITY)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<List<BasisBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<BasisBean>>> response) {
                        // basisSuccess gets the list only on errno 0; any other code is shown as a
                        // toast.
                        if (response.body().errno == 0) {
                            view.basisSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }

                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BasisBean>>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 默认可用地址列表
     */
    public void addressList(String token, int pageNum, int pageSize) {
        // pageNum and pageSize go in the query string; the body and its data are forwarded
        // regardless of errno.
        OkGoUtil.<LazyResponse<AddressListBean>>get(API.GET_ADDRESSLIST)
                .tag(view).headers("Jssd-Mall-Token", token)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<LazyResponse<AddressListBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<AddressListBean>> response) {
                        view.addressList(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<AddressListBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 京东 带时效的库存信息
     */
    public void queryJdstock(String goodsId, String provincesCode, String cityCode,
                             String countyCode, String townsCode, String num) {
        // Looks up stock for the given goods, quantity and region codes, with no token header or
        // progress indicator; the body and its data are forwarded for any errno.
        OkGoUtil.<LazyResponse<JDStockBean>>get(API.GET_QUERYJDSTOCK)
                .tag(view)
                .params("goodsId", goodsId)
                .params("provincesCode", provincesCode)
                .params("cityCode", cityCode)
                .params("countyCode", countyCode)
                .params("townsCode", townsCode)
                .params("num", num)
                .execute(new JsonCallback<LazyResponse<JDStockBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<JDStockBean>> response) {
                        view.queryJdstock(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<JDStockBean>> response) {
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
