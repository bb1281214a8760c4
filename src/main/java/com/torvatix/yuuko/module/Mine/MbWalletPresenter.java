/*
 * Fetches the user's wallet account and credit-card list and passes the parsed results to an
 * MbWalletView. Each method calls showProgress, sends an OkGo GET tagged with the view and
 * carrying the token in the Jssd-Mall-Token header, then calls hideProgress in onFinish. OkGo
 * calls onFinish after either onSuccess or onError. The two methods keep no shared state, so they
 * can be called in any order.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.WalletBean;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MbWalletPresenter extends BasePresent<MbWalletView> {
    public void walletList(String token, String accountType) {
        view.showProgress();
        // Tagging with the view lets OkGo cancel this request by that tag; accountType goes out as
        // a query parameter.
        OkGoUtil.get(API.GET_MYACCOUNT)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("accountType", accountType)
                .execute(new JsonCallback<LazyResponse<WalletBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<WalletBean>> response) {
                        // Only errno 0 counts as success; any other code shows the server's
                        // errmsg, and walletList is not called.
                        if (response.body().errno == 0) {
                            view.walletList(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }

                    }

                    @Override
                    public void onError(Response<LazyResponse<WalletBean>> response) {
                        // Transport or parse failures land here and show a fixed failure message;
                        // onFinish still runs afterwards and hides the progress.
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
     * Unlike walletList, this passes the whole envelope and its data to the view without checking
     * errno, so the view must read the status code itself.
     */
    public void BankList(String token,String cardType){
        view.showProgress();
        OkGoUtil.get(API.GET_USERCREDITLIST)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("cardType", cardType)
                .execute(new JsonCallback<LazyResponse<List<BankListBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<BankListBean>>> response) {
                          view.banklist(response.body(),response.body().data);

                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BankListBean>>> response) {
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
}
