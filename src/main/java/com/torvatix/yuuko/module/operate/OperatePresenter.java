/*
 * Backs the OperateView with goods info, the package list and two card-sending calls. The GET
 * calls forward data only on errno 0 and toast errmsg otherwise, while both send calls hand the
 * whole envelope to the view with no errno check. sendAllCard and sendCard post to the same
 * API.POST_SENDCARD endpoint; sendAllCard adds the recipient's name, mobile and address to the
 * seven fields the two share. Every request except packagelist carries the token header and calls
 * smartfinish, and every onFinish hides progress.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.operate.GrantBean;
import com.torvatix.yuuko.Bean.operate.PackageListBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatePresenter extends BasePresent<OperateView> {
    /**
     * Goods info needs only the token header; no query parameters are sent.
     */
    public void goodsinfo(String token) {
        view.showProgress();
        OkGoUtil.<LazyResponse<GrantBean>>get(API.GET_AGENTGOODSINFO).tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<GrantBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<GrantBean>> response) {
                        if (response.body().errno == 0) {
                            view.goodsinfo(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<GrantBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                        view.smartfinish();
                    }
                });
    }

    /**
     * Sends the same request with the same handling as BuyPresenter.packagelist, but reports to
     * OperateView. Its onFinish hides progress without calling smartfinish.
     */
    public void packagelist(int type) {
        view.showProgress();
        OkGoUtil.<LazyResponse<List<PackageListBean>>>get(API.GET_PACKAGELIST).tag(view)
                .params("type", type)
                .execute(new JsonCallback<LazyResponse<List<PackageListBean>>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<List<PackageListBean>>> response) {
                        if (response.body().errno == 0) {
                            view.packagelist(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<PackageListBean>>> response) {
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
     * Builds a ten-key body that maps each argument to a server key, for example user_name to
     * userName, capzido_nums to goodsId, qishen_num to number, qishenHao_inproving to userAccount
     * and tusen_juxian to type. Every value except headquartersSendOut is a JSON string.
     */
    public void sendAllCard(String token, String user_name, String new_user_mobile, String recive_adress, String card_info, String capzido_nums, String qishen_num, String qishenHao_inproving, boolean isTrand, String tusen_juxian, String remarks) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", user_name);
            jsonObject.put("mobile", new_user_mobile);
            jsonObject.put("address", recive_adress);
            jsonObject.put("goodsLevel", card_info);
            jsonObject.put("goodsId", capzido_nums);
            jsonObject.put("number", qishen_num);
            jsonObject.put("userAccount", qishenHao_inproving);
            // isTrand is written as a JSON true or false and is never dropped, because a primitive
            // boolean cannot be null.
            jsonObject.put("headquartersSendOut", isTrand);
            jsonObject.put("type", tusen_juxian);
            // Any null String argument, such as a missing remarks, is left out of the body because
            // org.json removes a key whose value is null.
            jsonObject.put("remark", remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse>post(API.POST_SENDCARD).tag(view).headers("Jssd-Mall-Token", token)
                .upJson(jsonObject).execute(new JsonCallback<LazyResponse>() {
            @Override
            public void onSuccess(Response<LazyResponse> response) {
                // The envelope goes to view.sendAllCard whatever its errno; this presenter makes
                // no success check.
                view.sendAllCard(response.body());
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
                view.smartfinish();
            }
        });

    }


    /**
     * Posts the seven fields it shares with sendAllCard, without userName, mobile and address, to
     * the same endpoint. Its reply goes to view.sendCard.
     */
    public void sendCard(String token, String card_info, String capzido_nums, String qishen_num, String qishenHao_inproving, boolean isTrand, String tusen_juxian, String remarks) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsLevel", card_info);
            jsonObject.put("goodsId", capzido_nums);
            jsonObject.put("number", qishen_num);
            jsonObject.put("userAccount", qishenHao_inproving);
            jsonObject.put("headquartersSendOut", isTrand);
            jsonObject.put("type", tusen_juxian);
            jsonObject.put("remark", remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGoUtil.<LazyResponse>post(API.POST_SENDCARD).tag(view).headers("Jssd-Mall-Token", token)
                .upJson(jsonObject).execute(new JsonCallback<LazyResponse>() {
            @Override
            public void onSuccess(Response<LazyResponse> response) {

                view.sendCard(response.body());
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
                // smartfinish runs after hideProgress once the post completes, even on error.
                view.smartfinish();
            }
        });
    }
}
