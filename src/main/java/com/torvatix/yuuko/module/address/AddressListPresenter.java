/*
 * Handles the address screen's server calls: listing a page of addresses, deleting one, and
 * creating or editing one. Every method sends the user's token in the Jssd-Mall-Token header. Each
 * one shows progress first and hides it in onFinish, so the indicator clears on success and
 * failure alike. Every success handler forwards results to AddressListView only when errno is 0
 * and otherwise toasts the server's errmsg; transport failures toast a fixed message. The
 * presenter keeps no state of its own beyond the view inherited from BasePresent.
 */
package com.torvatix.yuuko.module.address;

import android.util.Log;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Address.AddressListBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListPresenter extends BasePresent<AddressListView> {
    /**
     * Loads one page with a GET. pageNum and pageSize are sent as query parameters exactly as
     * given; no range check is made here, so zero or negative values reach the server unchanged.
     */
    public void addressList(String token,int pageNum,int pageSize){
        view.showProgress();
        GetRequest<LazyResponse<AddressListBean>>request=OkGoUtil.get(API.GET_ADDRESSLIST).tag(view);
        request.headers("Jssd-Mall-Token",token).params("pageNum",pageNum).params("pageSize",pageSize).execute(new JsonCallback<LazyResponse<AddressListBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<AddressListBean>> response) {
                if (response.body().errno==0){
                    // Only the data payload is passed on, not the whole body, so the view never
                    // sees errno or errmsg on this path.
                    view.getListSuccess(response.body().data);
                }else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse<AddressListBean>> response) {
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
    //删除收货地址
    public void deleteAddressList(String token,String id){
        // The id travels in a JSON body rather than the query string, and on errno 0 the view
        // receives the full body.
        view.showProgress();
        JSONObject params=new JSONObject();
        try {
            params.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<LazyResponse> request=OkGoUtil.post(API.POST_DELADDRESS).tag(view);
        request.headers("Jssd-Mall-Token",token).upJson(params).execute(new JsonCallback<LazyResponse>() {
            @Override
            public void onSuccess(Response<LazyResponse> response) {
                if (response.body().errno==0){
                    view.deleteListSuccess(response.body());
                }else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse> response) {
                super.onError(response);
                view.toast("请求失败");
                // Besides the toast, the failed Response is written to the info log, using the
                // same fixed text as the log tag.
                Log.i("请求失败",""+response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress();
            }
        });

    }
    //新增收货地址接口
    public void newaddress(String token,String name,String addressDetail,String tel,boolean isDefault,
                           String province,String city,String county, String town,String proviceName,String cityName,String countyName,
                           String townName,String proviceCode,String cityCode,String countyCode,String townCode){
        // Each of the sixteen arguments after the token becomes a JSON field with the same name as
        // the argument. isDefault is written as a JSON boolean and the rest as strings, while the
        // token goes in the header instead.
        view.showProgress();
        JSONObject params=new JSONObject();
        // If a put throws, the later fields are skipped and the request is sent with only the
        // fields added before the failure.
        try {
            params.put("name",name);
            params.put("province",province);
            params.put("city",city);
            params.put("county",county);
            params.put("addressDetail",addressDetail);
            params.put("tel",tel);
            params.put("isDefault",isDefault);
            params.put("proviceName",proviceName);
            params.put("cityName",cityName);
            params.put("countyName",countyName);
            params.put("townName",townName);
            params.put("proviceCode",proviceCode);
            params.put("cityCode",cityCode);
            params.put("countyCode",countyCode);
            params.put("townCode",townCode);
            params.put("town",town);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response data is typed Integer and is forwarded on its own to newaddSuccess when
        // errno is 0.
        PostRequest<LazyResponse<Integer>> request=OkGoUtil.post(API.POST_NEWADDRESS).tag(view);
        request.headers("Jssd-Mall-Token",token).upJson(params).execute(new JsonCallback<LazyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<LazyResponse<Integer>> response) {
                if (response.body().errno==0){
                    view.newaddSuccess(response.body().data);
                }else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse<Integer>> response) {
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
    //修改收货地址接口
    public void updateaddress(String token,String name,String addressDetail,String tel,boolean isDefault,String id,
                              String province,String city,String county, String town,String proviceName,String cityName,String countyName,
                              String townName,String proviceCode,String cityCode,String countyCode,String townCode){
        // Sends the same fields as newaddress plus id, to the same API.POST_NEWADDRESS constant,
        // and reports through updateaddSuccess instead.
        view.showProgress();
        JSONObject params=new JSONObject();
        try {
            params.put("name",name);
            params.put("province",province);
            params.put("city",city);
            params.put("county",county);
            params.put("addressDetail",addressDetail);
            params.put("id",id);
            params.put("tel",tel);
            params.put("isDefault",isDefault);
            params.put("proviceName",proviceName);
            params.put("cityName",cityName);
            params.put("countyName",countyName);
            params.put("townName",townName);
            params.put("proviceCode",proviceCode);
            params.put("cityCode",cityCode);
            params.put("countyCode",countyCode);
            params.put("townCode",townCode);
            params.put("town",town);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same tagging and header as newaddress, so both requests are cancelled together by the
        // view tag.
        PostRequest<LazyResponse<Integer>> request=OkGoUtil.post(API.POST_NEWADDRESS).tag(view);
        request.headers("Jssd-Mall-Token",token).upJson(params).execute(new JsonCallback<LazyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<LazyResponse<Integer>> response) {
                if (response.body().errno==0){
                    view.updateaddSuccess(response.body().data);
                }else {
                    view.toast(response.body().errmsg);
                }
            }

            @Override
            public void onError(Response<LazyResponse<Integer>> response) {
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
