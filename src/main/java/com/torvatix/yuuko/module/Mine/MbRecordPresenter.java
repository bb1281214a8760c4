/*
 * Loads one page of records from GET_QUERYMBWITHDRAWLIST using the token header, pageNum and
 * pageSize, with progress shown around the request. When errno is 0 the page data goes to
 * MbRecordView.recordList. Other errno values toast errmsg, and network failures toast a generic
 * message.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class MbRecordPresenter extends BasePresent<MbRecordView> {
    /**
     * num and size become query parameters, so recordList(token, 1, 20) requests pageNum=1 and
     * pageSize=20. No page counter is kept here, so the caller must supply the next num.
     */
    public void recordList(String token,int num, int size){
        view.showProgress();
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGoUtil.get(API.GET_QUERYMBWITHDRAWLIST)
                .tag(view))
                .headers("Jssd-Mall-Token", token))
                .params("pageNum", num))
                .params("pageSize", size))
                .execute(new JsonCallback<LazyResponse<RecordBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<RecordBean>> response) {
                        if (response.body().errno == 0) {
                            view.recordList(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<RecordBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides progress after either outcome, because OkGo calls onFinish on both
                        // paths.
                        view.hideProgress();
                    }
                });
    }
}
