/*
 * Loads cashier records for ReceiptRecordsView from one endpoint in two forms: historylist filters
 * only by bankId, while cashhistorylist adds a date range and paging. Both show progress and send
 * the token header. Each hands the decoded RecordsBean to its own view callback when errno is 0,
 * toasts errmsg otherwise or a fixed message on transport failure, and hides progress once the
 * call finishes.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.record.RecordsBean;
import com.lzy.okgo.model.Response;

public class ReceiptRecordsPresenter extends BasePresent<ReceiptRecordsView> {

    /**
     * Sends only bankId as a query parameter, and the result goes to view.historylist rather than
     * cashhistorylist, so the two queries can be told apart by the view.
     */
    public void historylist(String token, String bankId){
        view.showProgress();
        OkGoUtil.<LazyResponse<RecordsBean>>get(API.GET_CASHIERHISTORYLIST)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("bankId",bankId)
                .execute(new JsonCallback<LazyResponse<RecordsBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<RecordsBean>> response) {
                        if (response.body().errno == 0) {
                            view.historylist(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<RecordsBean>> response){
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

    /**
     * page and limit are sent as integer query values, and startDate and endDate exactly as given.
     * Nothing here checks that the range is ordered or that page and limit are positive, so the
     * server decides how such values are handled.
     */
    public void cashhistorylist(String token, String startDate, String endDate, int page, int limit, String bankId){
        view.showProgress();
        OkGoUtil.<LazyResponse<RecordsBean>>get(API.GET_CASHIERHISTORYLIST)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("bankId",bankId)
                .params("startDate",startDate)
                .params("endDate",endDate)
                .params("page",page)
                .params("limit",limit)
                .execute(new JsonCallback<LazyResponse<RecordsBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<RecordsBean>> response) {
                        // On errno 0 the same RecordsBean type as historylist arrives, but through
                        // cashhistorylist.
                        if (response.body().errno == 0) {
                            view.cashhistorylist(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<RecordsBean>> response){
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
