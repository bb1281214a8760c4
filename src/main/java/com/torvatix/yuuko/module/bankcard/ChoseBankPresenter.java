/*
 * Fetches a bank's payment history for ChoseBankView. historylist shows progress and sends an
 * authenticated GET keyed by bankId. It then passes the decoded list, or the server's error
 * message, back to the view, and hides progress when the call ends.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.HistoryBean;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ChoseBankPresenter extends BasePresent<ChoseBankView> {
    /**
     * Authorization goes into the token header and bankId into the query string. The view must
     * already be attached, because progress and every result are routed through it.
     */
    public void historylist(String Authorization,String  bankId){
        view.showProgress();
        OkGoUtil.<LazyResponse<List<HistoryBean>>>get( API.GET_HISTORYPAYMENT)
                .tag(view)
                .headers("Jssd-Mall-Token",Authorization)
                .params("bankId",bankId)
                .execute(new JsonCallback<LazyResponse<List<HistoryBean>>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<List<HistoryBean>>> response) {
                        // errno 0 marks success; any other value leaves data unused and shows
                        // errmsg instead.
                        if (response.body().errno == 0) {
                            view.historylist(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<HistoryBean>>> response){
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish(){
                        super.onFinish();
                        view.hideProgress();
                    }

                });
    }


}
