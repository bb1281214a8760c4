/*
 * Drives the wallet screen: it fetches the account for an account type and calls the sign and
 * sign-info endpoints, reporting each result to a MyWalletView. All three requests carry the token
 * in the Jssd-Mall-Token header, are tagged with the view, and show progress until onFinish.
 * walletList filters on errno. sign and signInfo forward the envelope together with its data, so
 * the view must check the status itself.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.mine.SignBean;
import com.torvatix.yuuko.Bean.mine.WalletBean;
import com.lzy.okgo.model.Response;

public class MyWalletPresenter extends BasePresent<MyWalletView> {
    /**
     * Same request as MbWalletPresenter.walletList; only errno 0 reaches the view, and other codes
     * show errmsg.
     */
    public void walletList(String token, String accountType) {
        view.showProgress();
        OkGoUtil.get(API.GET_MYACCOUNT)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("accountType", accountType)
                .execute(new JsonCallback<LazyResponse<WalletBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<WalletBean>> response) {
                        if (response.body().errno == 0) {
                            view.walletList(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }

                    }

                    @Override
                    public void onError(Response<LazyResponse<WalletBean>> response) {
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

    public void sign(String token){
        view.showProgress();
        // No body parameters are added, so the token header is the only input sent with this POST.
        OkGoUtil.post(API.POST_SIGN)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<SignBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SignBean>> response) {
                         // Forwarded without checking errno, so view.sign runs for every parsed
                         // reply and must read errno from the envelope.
                         view.sign(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SignBean>> response) {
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
     * Same shape as sign but against the info endpoint, with the reply parsed into the same
     * SignBean type.
     */
    public void signInfo(String token){
        view.showProgress();
        OkGoUtil.post(API.POST_SIGNInfo)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<SignBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SignBean>> response) {
                        // Also unfiltered: the view gets the envelope and data whatever errno the
                        // server returned.
                        view.signInfo(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SignBean>> response) {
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
