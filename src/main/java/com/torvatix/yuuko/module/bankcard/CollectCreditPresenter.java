/*
 * Drives a card-collection screen through CollectCreditView: Init loads setup data, BankCreditList
 * and BankList fetch the user's cards of one type, and Cashier submits a payment order as a JSON
 * POST. Every request follows one pattern: it shows progress, tags the request with the view,
 * sends an errno of 0 to a view callback and any other errno to a toast of errmsg, toasts a fixed
 * failure message on transport errors, and hides progress in onFinish. No state is kept between
 * calls, so they may be issued in any order once a view is attached.
 */
package com.torvatix.yuuko.module.bankcard;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectCreditPresenter extends BasePresent<CollectCreditView> {

    /**
     * Unlike the other requests here, sends no token header and no parameters; the InitBean result
     * goes to view.init.
     */
    public void Init(){
        view.showProgress();
        // Tagging with the view lets OkGo cancel this request by that tag.
        OkGoUtil.<LazyResponse<InitBean>>get( API.GET_INIT)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<InitBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<InitBean>> response) {
                        if (response.body().errno == 0) {
                            view.init(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<InitBean>> response){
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
     * cardType travels as a query parameter alongside the token header, and the card list arrives
     * through bankCreditList.
     */
    public void BankCreditList(String token,String  cardType){
        view.showProgress();
        OkGoUtil.<LazyResponse<List<BankListBean>>>get( API.GET_USERCREDITLIST)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("cardType",cardType)
                .execute(new JsonCallback<LazyResponse<List<BankListBean>>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<List<BankListBean>>> response) {
                        if (response.body().errno == 0) {
                            view.bankCreditList(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BankListBean>>> response){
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
     * Sends the same GET as BankCreditList, with the same endpoint, header and cardType parameter.
     * Only the success callback differs: the list is delivered to banklist, so a view can treat
     * the two results separately.
     */
    public void BankList(String token,String  cardType){
        view.showProgress();
        OkGoUtil.<LazyResponse<List<BankListBean>>>get( API.GET_USERCREDITLIST)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .params("cardType",cardType)
                .execute(new JsonCallback<LazyResponse<List<BankListBean>>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<List<BankListBean>>> response) {
                        if (response.body().errno == 0) {
                            view.banklist(response.body().data);
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BankListBean>>> response){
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
     * The token goes into the header, and the other ten arguments, amounts included, become string
     * fields of the JSON body.
     */
    public void Cashier(String token, String creditId, String debitId, String amount,String fee,String channelId,String paymentPwd,
    String terminalType,String terminalId,String orderIp,String appType){
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        // A null argument makes JSONObject.put drop that key, so the body omits it. If a put
        // throws, the stack trace is printed and the request still goes out with only the fields
        // added before it.
        try {
            jsonObject.put("creditId", creditId);
            jsonObject.put("debitId", debitId);
            jsonObject.put("amount", amount);
            jsonObject.put("fee", fee);
            jsonObject.put("channelId", channelId);
            jsonObject.put("paymentPwd", paymentPwd);
            jsonObject.put("terminalType", terminalType);
            jsonObject.put("terminalId", terminalId);
            jsonObject.put("orderIp", orderIp);
            jsonObject.put("appType", appType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Typed as a raw LazyResponse, so no data payload is decoded into a bean; on success the
        // whole body is handed to view.Cashier.
        OkGoUtil.<LazyResponse>post( API.POST_SUBMITCASHIER)
                .tag(view)
                .headers("Jssd-Mall-Token",token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse>(){
                    @Override
                    public void onSuccess(Response<LazyResponse> response) {

                        // For example, a body with errno 0 reaches view.Cashier, while errno 1
                        // only toasts its errmsg and Cashier is not called.
                        if (response.body().errno == 0) {
                            view.Cashier(response.body());
                        }else{
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse> response){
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
