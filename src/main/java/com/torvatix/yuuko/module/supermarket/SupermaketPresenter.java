/*
 * Runs the supermarket wallet requests for a SupermaketView: a payment-password check, the bank
 * card list, the bonus wallet page, the withdrawal records and a withdrawal submission. Each
 * request shows progress first, attaches the caller's token in the Jssd-Mall-Token header and is
 * tagged with the view. onFinish hides progress however the request ends. Reads go out as GET
 * query parameters and writes as JSON POST bodies. On success each method forwards the
 * LazyResponse, plus its data where the type is set, to the view callback with the matching
 * purpose.
 */
package com.torvatix.yuuko.module.supermarket;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.mine.RecordBean;
import com.torvatix.yuuko.Bean.supermarket.SuperWalletBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupermaketPresenter extends BasePresent<SupermaketView> {
    //支付密码是否正确
    public void oldPaypwd(String headers, String oldPaymentPwd) {
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPaymentPwd", oldPaymentPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback uses a raw LazyResponse, so no data type is parsed, and the view must judge
        // the result from the envelope alone.
        OkGoUtil.post(API.POST_CHECKPAYMENTPWD)
                .tag(view)
                .headers("Jssd-Mall-Token", headers)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {

                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.oldPaypwd(response.body());
                    }

                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    /**
     * Fetches the user's cards of the given cardType with the token header. The data is a list of
     * BankListBean and goes to view.banklist.
     */
    public void BankList(String headers,String cardType){
        view.showProgress();
        OkGoUtil.get(API.GET_USERCREDITLIST)
                .tag(view)
                .headers("Jssd-Mall-Token",headers)
                .params("cardType",cardType)
                .execute(new JsonCallback<LazyResponse<List<BankListBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<BankListBean>>> response) {
                        view.banklist(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BankListBean>>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    //超市-奖金钱包
    public void wallet(String headers,String beginDate,String endDate,int flowType,int pageNum , int pageSize){
        view.showProgress();
        // The date bounds are sent as the strings supplied, while flowType and the paging values
        // are sent as numbers. The header is added after the params, which makes no difference
        // because the OkGo builder keeps headers and params apart.
        OkGoUtil.get(API.GET_QUERYBONUSHOME)
                .tag(view)
                .params("beginDate",beginDate)
                .params("endDate",endDate)
                .params("flowType",flowType)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .headers("Jssd-Mall-Token",headers)
                .execute(new JsonCallback<LazyResponse<SuperWalletBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<SuperWalletBean>> response) {
                        view.wallet(response.body(),response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<SuperWalletBean>> response) {
                        super.onError(response);
                        view.toast("网络异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                    }
                });
    }
    //超市-提奖记录
    public void recordList(String headers , int pageNum,int pageSize){
        view.showProgress();
        // Returns a paged list of withdrawal records, and its RecordBean data goes to recordList.
        OkGoUtil.get(API.GET_BONUSWITHDRAWLIST)
                .tag(view)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .headers("Jssd-Mall-Token",headers)
                .execute(new JsonCallback<LazyResponse<RecordBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<RecordBean>> response) {
                        view.recordList(response.body(),response.body().data);
                    }
                    @Override
                    public void onError(Response<LazyResponse<RecordBean>> response) {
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
    //超市-提现
    public void bonus(String headers , String paymentPwd, String amount, int cardId,String userName,String idCard,String bankName,String bankNumber,String mobile){
        view.showProgress();
        // The withdrawal body holds eight fields in one JSON object: the payment password, the
        // amount as a string, the numeric cardId, and the holder's name, ID card, bank name, card
        // number and mobile.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("amount", amount);
            jsonObject.put("cardId", cardId);
            jsonObject.put("userName", userName);
            jsonObject.put("idCard", idCard);
            jsonObject.put("bankName", bankName);
            jsonObject.put("bankNumber", bankNumber);
            jsonObject.put("mobile", mobile);

        } catch (JSONException e) {
            // Only printed, so a failed put would still send the request with the fields added
            // before it.
            e.printStackTrace();
        }
        // As in oldPaypwd, the response is untyped, so view.bonus receives only the envelope.
        OkGoUtil.post(API.POST_BONUSWITHDRAW)
                .tag(view)
                .headers("Jssd-Mall-Token", headers)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>() {
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {
                        view.bonus(response.body());
                    }
                    @Override
                    public void onError(Response<LazyResponse> response) {
                        super.onError(response);
                        // recordList and bonus toast one fixed message, while oldPaypwd, BankList
                        // and wallet use another.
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
