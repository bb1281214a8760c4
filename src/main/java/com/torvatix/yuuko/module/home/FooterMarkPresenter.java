/*
 * Posts a JSON body with page number and size to API.POST_MYFOOTS, with the token header, and
 * forwards every parsed reply to the view. No errno check happens here. The view receives the
 * whole LazyResponse alongside its data and must decide what errno means itself. No progress
 * indicator is shown.
 */
package com.torvatix.yuuko.module.home;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.home.FooterMarkBean;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FooterMarkPresenter extends BasePresent<FooterMarkView> {

    public void footermarkList(String Token, int pageNum, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        // With literal keys and int values, these put calls have no failing case here. The catch
        // only satisfies the checked JSONException.
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_MYFOOTS)
                .tag(view)
                .upJson(jsonObject)
                .headers("Jssd-Mall-Token", Token)
                .execute(new JsonCallback<LazyResponse<FooterMarkBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<FooterMarkBean>> response) {
                        // The view gets the body as well as its data, so it can read errno and
                        // errmsg itself.
                        view.footermarkList(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<FooterMarkBean>> response) {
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
