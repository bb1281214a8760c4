/*
 * Queries send records for the GrantView: a filtered record list, records for one user account,
 * and the detail of one record. All three are GET requests with the token in the Jssd-Mall-Token
 * header. Each forwards data on errno 0 and toasts errmsg otherwise. onFinish runs hideProgress
 * and then smartfinish after every outcome, so the view's finish step happens once per request,
 * whether it succeeded or failed.
 */
package com.torvatix.yuuko.module.operate;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.operate.SendBean;
import com.torvatix.yuuko.Bean.operate.SendInfoBean;
import com.lzy.okgo.model.Response;

public class GrantPresenter extends BasePresent<GrantView> {
    /**
     * Parameter names do not match the query keys: type is sent as goodsLevel and searchValue as
     * type. Swapping them at a call site sends each value under the other key.
     */
    public void sendRecord(String token, String type, String searchValue) {
        view.showProgress();
        OkGoUtil.<LazyResponse<SendBean>>get(API.GET_SENDRECORD).tag(view)
                .params("goodsLevel", type)
                .params("type", searchValue)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<SendBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<SendBean>> response) {
                        // A non-zero errno still counts as a completed request: the toast shows
                        // errmsg, and onFinish then runs as usual.
                        if (response.body().errno == 0) {
                            view.sendRecord(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<SendBean>> response) {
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
     * UserAccount travels under the query key type. The reply is read as the same SendBean as in
     * sendRecord but is delivered to view.UserRecord instead.
     */
    public void UserRecord(String token, String UserAccount) {
        view.showProgress();
        OkGoUtil.<LazyResponse<SendBean>>get(API.GET_USERRECORD).tag(view)
                .params("type", UserAccount)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<SendBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SendBean>> response) {
                        if (response.body().errno == 0) {
                            view.UserRecord(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<SendBean>> response) {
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
     * The int id is sent as sendLogId to API.GET_AGENTDETAIL, so id 42 yields sendLogId=42. The
     * reply is a single SendInfoBean.
     */
    public void sendRecordInfo(String token, int id) {
        view.showProgress();
        OkGoUtil.<LazyResponse<SendInfoBean>>get(API.GET_AGENTDETAIL).tag(view)
                .params("sendLogId", id)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<SendInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SendInfoBean>> response) {
                        if (response.body().errno == 0) {
                            view.sendRecordInfo(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<SendInfoBean>> response) {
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
}
