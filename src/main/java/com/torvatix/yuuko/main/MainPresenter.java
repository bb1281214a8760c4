/*
 * Turns user actions into HTTP calls and hands each parsed result back to the attached MainView.
 * Every method builds a GET or POST through OkGoUtil and tags it with the view. Where needed it
 * adds the Jssd-Mall-Token header and query parameters or a JSON body, then sends it with a
 * JsonCallback. Most onSuccess handlers forward both the whole LazyResponse and its data to a
 * matching MainView method. Most onError handlers show a generic failure toast. onFinish runs
 * after either outcome and clears loading state through hideProgress or a *False hook. The
 * inherited view field is the only state the methods share, and the callbacks dereference it,
 * mostly without a null check.
 */
package com.torvatix.yuuko.main;

import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.mvp.BasePresent;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.Cart.CartBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.Bean.classify.ClassifyListBean;
import com.torvatix.yuuko.Bean.classify.ClassifyRightListBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.home.HomeBean;
import com.torvatix.yuuko.Bean.home.LikeBean;
import com.torvatix.yuuko.Bean.invite.ShareMsgBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.Bean.mine.OrderCountBean;
import com.torvatix.yuuko.Bean.mine.SignBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresent<MainView> {

    //获取首页的数据
    public void index(String token,int pageNum,int pageSize) {
        // Sends paging as query parameters and the session token in the Jssd-Mall-Token header.
        // Tagging the request with the view lets every request tied to that view be cancelled
        // together by tag.
        OkGoUtil.get(API.GET_INDEXV2)
                .tag(view)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .headers("Jssd-Mall-Token",token)
                .execute(new JsonCallback<LazyResponse<HomeBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<HomeBean>> response) {
                        // The raw LazyResponse goes along with its data so the view can read the
                        // status fields itself; errno is not checked here, so error replies still
                        // reach homeSuccess.
                        view.homeSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<HomeBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so homeFalse is the single
                        // point where the view ends its loading state for this call.
                        view.homeFalse();
                    }
                });
    }

    /**
     * 获取初始化信息
     */
    public void mineFlag() {
        // Progress is shown before the call, and the matching hideProgress sits in onFinish, so it
        // is undone on success and failure alike.
        view.showProgress();
        OkGoUtil.get(API.GET_INIT)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<InitBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<InitBean>> response) {
                        // The errno check happens only here. A value of 0 delivers data to
                        // mineFlagSuccess, and any other value shows the server's errmsg instead,
                        // so the view never receives data from a rejected reply.
                        if (response.body().errno == 0) {
                            view.mineFlagSuccess(response.body().data);
                        } else {
                            view.toast(response.body().errmsg);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<InitBean>> response) {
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
     * 获取好友邀请
     */
    public void shareMsg(String token, String shareMsg) {
        // shareMsg is sent as a query parameter next to the token header.
        OkGoUtil.get(API.GET_SHAREMSG)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .params("shareMsg", shareMsg)
                .execute(new JsonCallback<LazyResponse<ShareMsgBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ShareMsgBean>> response) {
                        view.getShareMSg(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<ShareMsgBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends with homeFalse, the same hook index uses, so this call also clears
                        // the view's home loading state.
                        view.homeFalse();
                    }
                });
    }

    /**
     * 获取首页数据用于弹窗
     */
    public void popwindow(int pageNum, int pageSize) {
        // Uses the same endpoint and paging as index but sends no token header. Results go to
        // view.popwindow instead of homeSuccess, so the view can tell the two replies apart.
        OkGoUtil.get(API.GET_INDEXV2)
                .tag(view)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<LazyResponse<HomeBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<HomeBean>> response) {
                        view.popwindow(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<HomeBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.homeFalse();
                    }
                });
    }

    /**
     *获取购物车的集合
     */
    public void cartlist(String token, int isEdit) {
        // isEdit is passed through unchanged; checked, updateNum and delete send the same flag in
        // their JSON bodies.
        OkGoUtil.get(API.GET_SHOPPINGLIST)
                .tag(view)
                .params("isEdit", isEdit)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<CartBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CartBean>> response) {
                        view.getcartlistSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<CartBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // cartFalse is the cart's end-of-request hook and is called whether the
                        // request succeeded or failed.
                        view.cartFalse();
                    }
                });
    }

    /**
     * 获取分类左边集合数据
     */
    public void classify() {
        // The data is a list and is delivered whole. onFinish adds nothing beyond the base
        // callback, so this call has no loading hook to clear.
        OkGoUtil.get(API.GET_CLASSIFY)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<List<ClassifyListBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<ClassifyListBean>>> response) {
                        view.getclassifySuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<ClassifyListBean>>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 获取分类右边数据
     */
    public void classifyChildren(int pageNum, int pageSize, int columnId) {
        // columnId picks the category, and pageNum and pageSize pick the slice. No token header is
        // sent, unlike classList.
        OkGoUtil.get(API.GET_CHILDRENCOLUMNLIST)
                .tag(view)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("columnId", columnId)
                .execute(new JsonCallback<LazyResponse<ClassifyRightListBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ClassifyRightListBean>> response) {
                        view.getclassifychildrenSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<ClassifyRightListBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Loads a category's goods with the same three paging parameters as classifyChildren, but adds
     * the token header and wraps the request in showProgress and hideProgress.
     */
    public void classList(String token, int pageNum, int pageSize, int columnId) {
        view.showProgress();
        OkGoUtil.get(API.GET_NEWGOODSLIST)
                .tag(view)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("columnId", columnId)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<ColumnBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<ColumnBean>> response) {
                        view.getListSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<ColumnBean>> response) {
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
     * 获取猜你喜欢列表
     */
    public void likeList(String token, int pageNum, int pageSize) {
        // Unlike index, paging here is posted as a JSON body through upJson rather than sent as
        // query parameters.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            // If put fails, the stack trace is printed and the request is still sent with whatever
            // keys were added before the failure.
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_USERINDEX)
                .tag(view)
                .upJson(jsonObject)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<LikeBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<LikeBean>> response) {
                        view.getLikeList(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<LikeBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * 订单数量列表
     */
    public void orderCount(String token) {
        // Progress is shown for the request and hidden in onFinish.
        view.showProgress();
        OkGoUtil.get(API.GET_ORDERCOUNT)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<List<OrderCountBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<OrderCountBean>>> response) {
                        view.orderCount(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<OrderCountBean>>> response) {
                        super.onError(response);
                        // view is checked for null before use in onError and onFinish, while
                        // onSuccess uses it directly.
                        if (null != view) {
                            view.toast("请求失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (null != view) {
                            view.hideProgress();
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */

    public void getUserInfo(String token) {
        OkGoUtil.get(API.GET_USERINFO)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UserInfoBean>> response) {
                        // Hands the user info and its envelope to getSuccess without checking
                        // errno.
                        view.getSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<UserInfoBean>> response) {
                        super.onError(response);
                        if (null != view) {
                            view.toast("请求失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (null != view) {
                            // Ends with mineFalse rather than hideProgress, since this method
                            // shows no progress indicator.
                            view.mineFalse();
                        }
                    }
                });
    }

    /**
     * 签到
     */
    public void sign(String token) {
        // Posts with no body, so the token header is the only input. Progress is shown until
        // onFinish.
        view.showProgress();
        OkGoUtil.post(API.POST_SIGN)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .execute(new JsonCallback<LazyResponse<SignBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<SignBean>> response) {
                        view.sign(response.body(), response.body().data);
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
     * 选中复选框
     */
    public void checked(String token, JSONArray cartIds, int isChecked, int isEdit) {
        // cartIds is a JSONArray placed into the body as is, so one request can change several
        // cart rows; isChecked carries the new state, for example {cartIds: [4, 7], isChecked: 1,
        // isEdit: 0}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cartIds", cartIds);
            jsonObject.put("isChecked", isChecked);
            jsonObject.put("isEdit", isEdit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CHECKED)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<CartBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CartBean>> response) {
                        // The returned CartBean reaches the view through Checked, separate from
                        // update and delete even though all three return the same type.
                        view.Checked(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<CartBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // hideProgress runs at the end whether or not a progress indicator was
                        // shown for this request.
                        view.hideProgress();
                    }
                });
    }


    /**
     * 更改数量
     */
    public void updateNum(String token, int cartId, int number, int isEdit) {
        // Sets one cart row's quantity: cartId selects the row and number is the new count, for
        // example {cartId: 12, number: 3, isEdit: 0}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cartId", cartId);
            jsonObject.put("number", number);
            jsonObject.put("isEdit", isEdit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_UPDATENUM)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<CartBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CartBean>> response) {
                        // Delivered through view.update, so the view can tell a quantity change
                        // from a check toggle or a deletion.
                        view.update(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<CartBean>> response) {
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
     * 删除
     */
    public void delete(String token, JSONArray cartIds, int isEdit) {
        // Sends the list of cart rows to remove together with isEdit, in the same body shape as
        // checked but without isChecked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cartIds", cartIds);
            jsonObject.put("isEdit", isEdit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_CARTDELETE)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<CartBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CartBean>> response) {
                        // The cart state returned after deletion goes to view.delete.
                        view.delete(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<CartBean>> response) {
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
     * 获取确认信息
     */
    public void sureOrder(String token, JSONArray cartIds) {
        // Only cartIds goes in the body; the server's reply comes back as an UnPayBean through
        // sureOrderSuccess.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cartIds", cartIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_SUREORDER)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<UnPayBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UnPayBean>> response) {
                        view.sureOrderSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<UnPayBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // hideProgress is called at the end whether or not a progress indicator
                        // was shown for this request.
                        view.hideProgress();
                    }
                });
    }

    /**
     * 收藏详情
     */
    public void collectDetails(String token, int goodsId, int columnId) {
        // Shows progress, then posts goodsId and columnId to API.POST_ADDORDELETE. The
        // CollectTrueBean reply goes to collectSuccess.
        view.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("columnId", columnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGoUtil.post(API.POST_ADDORDELETE)
                .tag(view)
                .headers("Jssd-Mall-Token", token)
                .upJson(jsonObject)
                .execute(new JsonCallback<LazyResponse<CollectTrueBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<CollectTrueBean>> response) {
                        view.collectSuccess(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<CollectTrueBean>> response) {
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
     *获取APP版更新
     */
    public void appUpdate() {
        // Queries the same endpoint as Update, but without a progress indicator or an end hook. A
        // failure here shows a toast.
        OkGoUtil.get(API.GET_APPUPDATEINFO)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<AppUpdateBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<AppUpdateBean>> response) {
                        view.appUpdate(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<AppUpdateBean>> response) {
                        super.onError(response);
                        view.toast("请求失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 更新
     */
    public void Update() {
        // Shows progress before querying the update endpoint; the result is delivered through
        // view.Update.
        view.showProgress();
        OkGoUtil.get(API.GET_APPUPDATEINFO)
                .tag(view)
                .execute(new JsonCallback<LazyResponse<AppUpdateBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<AppUpdateBean>> response) {
                        view.Update(response.body(), response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<AppUpdateBean>> response) {
                        // There is no toast here, so a failed request ends only with the cleanup
                        // in onFinish.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.hideProgress();
                        // Both hideProgress and mineFalse run, so the view clears two loading
                        // states after this call.
                        view.mineFalse();
                    }
                });

    }
}
