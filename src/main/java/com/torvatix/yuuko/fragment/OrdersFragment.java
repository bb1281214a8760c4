/*
 * Shows one tab of the user's orders, filtered by the type given to newInstance, and lets each row
 * be paid, cancelled, deleted, refunded, confirmed, reviewed or opened in a detail screen.
 * Lifecycle events and taps call the OFragmentPresenter with the token from SPUtils, and the
 * presenter answers through the OFragmentView callbacks here, which reload the list, change the
 * adapter or start other screens. The paging fields are shared by every request: first-page loads
 * set pageNum to 1 before calling, load-more increments it, and getListSuccess reads it to choose
 * between replacing and appending rows. Paying runs in a fixed order: the pay tap records the row,
 * orderSubmit answers in submitSuccess, which either opens the payment chooser or the password
 * dialog, and the entered password is checked in oldPaypwd before Payway is called. Screens
 * started for a result use request code 100, and onActivityResult reloads the first page when they
 * return.
 */
package com.torvatix.yuuko.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.orders.info.OrderInfoBean;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.list.OGoodsListBean;
import com.torvatix.yuuko.Bean.orders.list.OListBean;
import com.torvatix.yuuko.Bean.orders.list.OrdersListBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Orders.OFragmentPresenter;
import com.torvatix.yuuko.module.Orders.OFragmentView;
import com.torvatix.yuuko.ui.Orders.InfoOrdersCloseActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersDeliverActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersEndActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersPayActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersRefundingActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersSuccessActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersUnpayActivity;
import com.torvatix.yuuko.ui.Orders.LogisticsActivity;
import com.torvatix.yuuko.ui.Orders.OrdersApplicationActivity;
import com.torvatix.yuuko.ui.Orders.OrdersLogisticsActivity;
import com.torvatix.yuuko.ui.Orders.OrdersRefundActivity;
import com.torvatix.yuuko.ui.Pay.ChosePaymentActivity;
import com.torvatix.yuuko.ui.judge.JudgeActivity;
import com.torvatix.yuuko.ui.mine.PaypwdActivity;
import com.torvatix.yuuko.ui.mine.PaypwdCodeActivity;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter used throughout comes from BaseFragment and is built by initPresenter; the view
 * callbacks below are this fragment's side of OFragmentView.
 */
public class OrdersFragment extends BaseFragment<OFragmentView, OFragmentPresenter> implements OFragmentView {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.fm_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.fm_smartrefreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * List filter sent with every OrdersList call and passed on to detail and refund screens as a
     * decimal string, e.g. 2 becomes "2".
     */
    private int mType;
    private String mParam2;
    Adapter adapters;
    /**
     * One-based page index; getListSuccess replaces rows when it is 1 and appends otherwise, so
     * every full reload must reset it before requesting. After two load-mores it is 3, and a
     * pull-to-refresh sets it back to 1.
     */
    int pageNum = 1;
    /**
     * Rows requested per page on every OrdersList call.
     */
    int pageSize = 20;
    /**
     * Adapter index of the row whose delete or confirm button was tapped; orderDelete removes the
     * row at this index.
     */
    private int mPostion;
    /**
     * Backing list handed to the Adapter in initViews.
     */
    List<OListBean> oListBeans = new ArrayList<>();
    /**
     * Row whose pay button was last tapped; oldPaypwd reads its actual price for pay type 10.
     */
    private OListBean oListBean;
    /**
     * The tapped row's getType() value, recorded on the pay tap and forwarded as the "Level" extra
     * to ChosePaymentActivity; it may be null.
     */
    Integer level;

    /**
     * Stores both values in the fragment arguments so they are restored when the system re-creates
     * the fragment; onCreate reads them back.
     */
    public static OrdersFragment newInstance(int type, String param2) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the first page each time this tab becomes visible, so switching tabs always shows
     * current data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While the presenter is still unset the reload is skipped.
        if (isVisibleToUser && presenter != null) {
            pageNum = 1;
            presenter.OrdersList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mType);
        }
    }

    /**
     * Without arguments mType stays 0 and mParam2 stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orders;
    }

    @Override
    public void initVariable() {

    }

    /**
     * Hides the soft keyboard using the activity's decor window; when peekDecorView returns null
     * there is no window to hide it from, so nothing happens.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Creates a new PayPassDialog on every call and wires its three callbacks; the dialog field is
     * replaced, so only the latest dialog is dismissed later.
     */
    private void payDialog() {
        dialog = new PayPassDialog(getActivity());
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The entered password goes to the server as typed; the answer arrives in
                // oldPaypwd, which dismisses the dialog and continues the payment.
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), passContent);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Phone number comes from the default SharedPreferences key "account", empty when
                // absent, and is passed with NOW set to 0 to the code screen.
                String telphone = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("account", "");
                Intent intent = new Intent(getActivity(), PaypwdCodeActivity.class);
                intent.putExtra("NOW", 0);
                intent.putExtra("TelNumber", telphone);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs when any screen started here returns; the list is reloaded if either the request or the
     * result code is 100.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 || requestCode == 100) {
            // pwd is read again because PaypwdActivity, started with request code 100 when no
            // password was stored, may have saved one.
            preferences = getActivity().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
            pwd = preferences.getString("pwd_mmh", "");
            // A cancelled screen returns no data; fall back to this tab's type
            String type = data == null ? null : data.getStringExtra("mType");
            pageNum = 1;
            // A "mType" extra of "3" loads type 3; a missing or empty extra loads this tab's
            // mType, and a non-numeric one makes Integer.parseInt throw.
            presenter.OrdersList(SPUtils.getInstance().getString("token"), pageNum, pageSize,
                    TextUtils.isEmpty(type) ? mType : Integer.parseInt(type));
        }
    }

    /**
     * Preferences file "UserPwd_mmh", opened in initData and again after each returning screen.
     */
    SharedPreferences preferences;
    /**
     * Cached payment password from key "pwd_mmh"; an empty value makes submitSuccess open
     * PaypwdActivity instead of the password dialog.
     */
    private String pwd;

    /**
     * Binds the adapter to oListBeans and installs one listener for both pull-to-refresh and
     * load-more.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        adapters = new Adapter(oListBeans);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapters);
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so getListSuccess sees a page above 1 and
                // appends; with page 1 shown this requests page 2.
                pageNum++;
                presenter.OrdersList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace all rows.
                pageNum = 1;
                presenter.OrdersList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mType);
            }
        });
    }

    /**
     * First load: reads the stored payment password and requests the page in pageNum, which is 1
     * unless a load-more already ran.
     */
    @Override
    public void initData() {
        preferences = getActivity().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        pwd = preferences.getString("pwd_mmh", "");
        presenter.OrdersList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mType);
    }

    @Override
    public OFragmentPresenter initPresenter() {
        return new OFragmentPresenter();
    }


    /**
     * A null response changes nothing. For page 1 the rows are replaced and the refresh header
     * stopped; later pages are appended and the load-more footer stopped.
     */
    @Override
    public void getListSuccess(OrdersListBean data) {
        if (data != null) {
            if (pageNum == 1) {
                adapters.replaceData(data.getList());
                refreshlayout.finishRefresh();
                // An empty first page hides the whole refresh layout and shows llNull, so the pull
                // gesture is gone until a reload from tab visibility, a returning screen or an
                // order action fills the list again.
                if (data.getList().size() == 0) {
                    llNull.setVisibility(View.VISIBLE);
                    refreshlayout.setVisibility(View.GONE);
                } else {
                    llNull.setVisibility(View.GONE);
                    refreshlayout.setVisibility(View.VISIBLE);
                }
            } else {
                adapters.setApendData(data.getList());
                refreshlayout.finishLoadMore();
            }
        }

    }

    /**
     * On errno 0 the row at mPostion is removed with an animation and then page 1 is reloaded, so
     * the list ends up matching the server either way.
     */
    @Override
    public void orderDelete(LazyResponse body) {
        if (body.errno == 0) {
            adapters.getData().remove(mPostion);
            adapters.notifyItemRemoved(mPostion);
            pageNum = 1;
            presenter.OrdersList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mType);
            Toast.makeText(getActivity(), "订单删除成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success the first page is reloaded; in both cases the server's errmsg is shown.
     */
    @Override
    public void orderCancel(LazyResponse body) {
        if (body.errno == 0) {
            pageNum = 1;
            presenter.OrdersList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mType);
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success opens InfoOrdersEndActivity with type "4" and request code 100, so coming back
     * reloads the list through onActivityResult.
     */
    @Override
    public void orderConfirm(LazyResponse body) {
        if (body.errno == 0) {
            Intent intent = new Intent(getActivity(), InfoOrdersEndActivity.class);
            intent.putExtra("type", "4");
            startActivityForResult(intent, 100);
            Toast.makeText(getActivity(), "确认收货成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Current password dialog, created by payDialog and dismissed by its close and forget
     * callbacks, by oldPaypwd and by submitBigMbSuccess.
     */
    private PayPassDialog dialog;
    /**
     * Order id from the latest submit response that led to the password dialog; oldPaypwd sends it
     * to Payway.
     */
    private int Submit_orderId;
    /**
     * Pay type of the row whose pay button was tapped; oldPaypwd maps it to a Payway code.
     */
    private Integer buyType;

    /**
     * Decides how a submitted order is paid. Types 3 and 7 always, and types 9, 10 and 11 only
     * when the actual price is zero, need the payment password: with none stored PaypwdActivity is
     * opened for a result, otherwise the keyboard is hidden, the dialog built and the order id
     * kept. Every other case opens ChosePaymentActivity with the SubmitBean and level. Type 9 at
     * 12.5 goes to the chooser; type 9 at 0.00 goes to the password path.
     */
    @Override
    public void submitSuccess(LazyResponse body, SubmitBean data) {
        if (body.errno == 0) {
            if (data != null) {
                if (data.getBuyType() == 3 || data.getBuyType() == 7) {
                    if (TextUtils.isEmpty(pwd)) {
                        Intent intent = new Intent(getActivity(), PaypwdActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        hideInput();
                        payDialog();
                        // Stored after the dialog is built; it is read only when the password
                        // answer reaches oldPaypwd.
                        Submit_orderId = data.getOrderId();
                    }
                } else if (data.getBuyType() == 9 && data.getActualPrice() == 0.00) {
                    if (TextUtils.isEmpty(pwd)) {
                        Intent intent = new Intent(getActivity(), PaypwdActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        hideInput();
                        payDialog();
                        Submit_orderId = data.getOrderId();
                    }
                } else if (data.getBuyType() == 10 && BaseActivity.doubleToString(data.getActualPrice()).equals("0.00")) {
                    if (TextUtils.isEmpty(pwd)) {
                        Intent intent = new Intent(getActivity(), PaypwdActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        hideInput();
                        payDialog();
                        Submit_orderId = data.getOrderId();
                    }

                } else if (data.getBuyType() == 11 && data.getActualPrice() == 0.00) {
                    if (TextUtils.isEmpty(pwd)) {
                        Intent intent = new Intent(getActivity(), PaypwdActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        hideInput();
                        payDialog();
                        Submit_orderId = data.getOrderId();
                    }

                } else {
                    // The whole SubmitBean travels as the "DATA" extra together with the row's
                    // level.
                    Intent intent = new Intent(getActivity(), ChosePaymentActivity.class);
                    intent.putExtra("DATA", data);
                    intent.putExtra("Level", level);
                    startActivity(intent);

                }
            }

        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the password dialog first, then on errno 0 reloads page 1; the server's errmsg is
     * shown in both cases.
     */
    @Override
    public void submitBigMbSuccess(LazyResponse body) {
        dialog.dismiss();
        if (body.errno == 0) {
            pageNum = 1;
            presenter.OrdersList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mType);
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * buyType and oListBean are the paid row's, set when its pay button is tapped, and
     * Submit_orderId is the one stored in submitSuccess just before the dialog opened.
     */
    @Override
    public void oldPaypwd(LazyResponse body) {
        hideInput();
        dialog.dismiss();
        // Maps the tapped row's pay type to a Payway code: 3 sends "5", 7 and 9 send "4", 10 with
        // a zero price sends "7", 11 sends "8". For type 7 and order 812 the call is Payway(token,
        // "812", "4"); any other type sends no request.
        if (body.errno == 0) {
            if (buyType == 3) {
                presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(Submit_orderId), "5");
            } else if (buyType == 7) {
                presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(Submit_orderId), "4");
            } else if (buyType == 9) {
                presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(Submit_orderId), "4");
            } else if (buyType == 10 && BaseActivity.doubleToString(oListBean.getActualPrice()).equals("0.00")) {
                presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(Submit_orderId), "7");
            } else if (buyType == 11) {
                presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(Submit_orderId), "8");
            }

        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles an order-detail response: keeps the order info in orderInfoBean and opens
     * ChosePaymentActivity with pay type, order id and each amount; null data opens nothing.
     */
    @Override
    public void OrdersInfo(OrdersInfoBean data) {
        if (data != null) {
            orderInfoBean = data.getOrderInfo();
            // Amounts are passed as strings, along with the whole order info and the level of the
            // row whose pay button was tapped.
            Intent intent = new Intent(getActivity(), ChosePaymentActivity.class);
            intent.putExtra("buyType", data.getOrderInfo().getBuyType());
            intent.putExtra("Submit_orderId", data.getOrderInfo().getOrderId());
            intent.putExtra("Submit_actualMinMbPrice", String.valueOf(data.getOrderInfo().getActualMinMbPrice()));
            intent.putExtra("Submit_actualPrice", String.valueOf(data.getOrderInfo().getActualPrice()));
            intent.putExtra("Submit_actualBigMbPrice", String.valueOf(data.getOrderInfo().getActualBigMbPrice()));
            intent.putExtra("Submit_actualMbPrice", String.valueOf(data.getOrderInfo().getActualMbPrice()));
            intent.putExtra("Submit_shoppingActualPoints", String.valueOf(data.getOrderInfo().getActualShoppingPointsPrice()));
            intent.putExtra("OrderInfo", orderInfoBean);
            intent.putExtra("Level", level);
            startActivity(intent);
        }
    }

    /**
     * Order info from the latest detail response, also sent whole as the "OrderInfo" extra.
     */
    OrderInfoBean orderInfoBean;

    /**
     * One row per order. Each bind sets the order number, the status text and matching action bar,
     * a nested goods list, the total line and the click listeners, which capture that row's item
     * so each acts on its own order.
     */
    class Adapter extends BaseQuickAdapter<OListBean, BaseViewHolder> {
        /**
         * Both fields are overwritten on every bind, so after binding they refer to the last bound
         * row; the listeners use the captured item instead.
         */
        List<OGoodsListBean> oGoodsListBeans = new ArrayList<>();
        ItemAdapter itemAdapter;

        public Adapter(List<OListBean> data) {
            super(R.layout.item_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OListBean item) {
            // Same object as item; the pay listener stores it in oListBean.
            OListBean info = item;
            helper.setText(R.id.tv_order_num, "订单号:" + item.getOrderSn());
            TextView status = helper.itemView.findViewById(R.id.tv_order_type);
            // Each recognised status shows exactly one of the seven action bars and hides the
            // others, and every branch sets all eight views because a recycled row keeps the
            // visibility of the order it showed before. An unrecognised status leaves the recycled
            // visibility as it was.
            if (item.getOrderStatus().equals("101")) {
                status.setText("待付款");
                helper.itemView.findViewById(R.id.ll_unpaid).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.ll_unshipped).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unreceipt).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unevaluated).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_close).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_successd).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_info_exchange).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_refunding).setVisibility(View.GONE);
            } else if (item.getOrderStatus().equals("201")) {
                status.setText("待发货");
                helper.itemView.findViewById(R.id.ll_unpaid).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unshipped).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.ll_unreceipt).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unevaluated).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_close).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_info_exchange).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_successd).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_refunding).setVisibility(View.GONE);
            } else if (item.getOrderStatus().equals("301")) {
                status.setText("待收货");
                helper.itemView.findViewById(R.id.ll_unpaid).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unshipped).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unreceipt).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.ll_unevaluated).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_close).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_info_exchange).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_successd).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_refunding).setVisibility(View.GONE);
            } else if (item.getOrderStatus().equals("401")) {
                status.setText("待评价");
                helper.itemView.findViewById(R.id.ll_unpaid).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unshipped).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unreceipt).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unevaluated).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.ll_close).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_successd).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_info_exchange).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_refunding).setVisibility(View.GONE);
            } else if (item.getOrderStatus().equals("102") || item.getOrderStatus().equals("103")
                    || item.getOrderStatus().equals("206") || item.getOrderStatus().equals("204")) {
                status.setText("交易关闭");
                helper.itemView.findViewById(R.id.ll_unpaid).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unshipped).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unreceipt).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unevaluated).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_close).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.ll_successd).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_info_exchange).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_refunding).setVisibility(View.GONE);
            } else if (item.getOrderStatus().equals("501")) {
                status.setText("交易成功");
                helper.itemView.findViewById(R.id.ll_unpaid).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unshipped).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unreceipt).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unevaluated).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_close).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_successd).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_info_exchange).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_refunding).setVisibility(View.GONE);
            } else if (item.getOrderStatus().equals("202") || item.getOrderStatus().equals("203")
                    || item.getOrderStatus().equals("207")) {
                status.setText("退款中");
                helper.itemView.findViewById(R.id.ll_unpaid).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unshipped).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unreceipt).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unevaluated).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_close).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_successd).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_refunding).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_info_exchange).setVisibility(View.GONE);
            } else if (item.getOrderStatus().equals("205")) {
                status.setText("退款中");
                helper.itemView.findViewById(R.id.ll_unpaid).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unshipped).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unreceipt).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_unevaluated).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_close).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_successd).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.ll_refunding).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_info_exchange).setVisibility(View.VISIBLE);
            }
            // The nested list gets a new ItemAdapter and LayoutManager on every bind.
            oGoodsListBeans = item.getGoodsList();
            RecyclerView rv = helper.itemView.findViewById(R.id.rv_item);
            itemAdapter = new ItemAdapter(oGoodsListBeans);
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(itemAdapter);
            // Sum of the goods quantities as text, e.g. quantities 2 and 3 give "5".
            String goodNum = itemAdapter.getGoodNum();
            // Chooses the total line by the order's pay type. Amounts use Java's default string
            // conversion, so pay type 4 with a price of 30 and a big-Mb price of 5 gives "共5件商品
            // 合计: ¥ 30.0+大麦豆5" when doubles are involved. Types 0 and 2 add a 麦豆 part when
            // getType() is 1 and an 积分 part otherwise, both from the min-Mb price.
            if (item.getBuyType() == 0 || item.getBuyType() == 2) {
                if (item.getType() != null && item.getType() == 1) {
                    if (item.getBuyType() == 9) {
                        helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice() + "+" + "麦豆" + item.getActualMbPrice());
                    } else {
                        helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice() + "+" + "麦豆" + item.getActualMinMbPrice());
                    }

                } else {
                    helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice() + "+" + "积分" + item.getActualMinMbPrice());

                }
            } else if (item.getBuyType() == 1) {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice());

            } else if (item.getBuyType() == 3) {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: 大麦豆" + item.getActualBigMbPrice());

            } else if (item.getBuyType() == 7) {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: 麦豆" + item.getActualMbPrice());

            } else if (item.getBuyType() == 4) {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice() + "+大麦豆" + item.getActualBigMbPrice());
            } else if (item.getBuyType() == 8) {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice() + "+麦豆" + item.getActualMbPrice());
            } else if (item.getBuyType() == 9) {
                if (item.getType() != null && item.getType() == 1) {
                    helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice() + "+麦豆" + item.getActualMbPrice());
                } else {
                    // For type 9 outside getType() 1, an exactly zero cash price drops the cash
                    // part and shows only the Mb amount.
                    if (item.getActualPrice() == 0) {
                        helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: 麦豆" + item.getActualMbPrice());
                    } else {
                        helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice() + "+麦豆" + item.getActualMbPrice());

                    }

                }
            } else if (item.getBuyType() == 10 && !BaseActivity.doubleToString(item.getActualPrice()).equals("0.00")) {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice() + "+购物积分" + item.getActualShoppingPointsPrice());
            } else if (item.getBuyType() == 10 && BaseActivity.doubleToString(item.getActualPrice()).equals("0.00")) {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: " + "购物积分" + item.getActualShoppingPointsPrice());
            } else if (item.getBuyType() == 11) {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: 麦豆" + item.getActualMbPrice() + "+积分" + item.getActualMinMbPrice());
            } else {
                helper.setText(R.id.tv_order_allprice, "共" + goodNum + "件商品  合计: ¥ " + item.getActualPrice());

            }


            // Delete on a closed order: records the row index, then opens a confirm dialog;
            // confirming calls orderDelete with the sub-order and order ids, and the answer
            // reaches the orderDelete callback.
            helper.getView(R.id.tv_delete_close).setOnClickListener(view -> {
                mPostion = getData().indexOf(item);
                AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                // AlertDialog installs its own layout when first shown, so the custom pop_user
                // content is set only after show() and its views are looked up afterwards.
                builder.show();
                if (builder.getWindow() == null) {
                    return;
                }
                builder.getWindow().setContentView(R.layout.pop_user);
                // Only this delete dialog gets a plain drawable background and 60-pixel side
                // padding; the other dialogs keep the default window look.
                builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                TextView tv_msg = builder.findViewById(R.id.tv_msg);
                TextView tv_name = builder.findViewById(R.id.tv_name);
                TextView tv_cancle = builder.findViewById(R.id.btn_cancle);
                TextView tv_sure = builder.findViewById(R.id.btn_sure);
                // Leaves the shown dialog without actions if the layout lacks a needed view.
                if (tv_msg == null || tv_cancle == null || tv_sure == null) return;
                tv_msg.setText("删除后不可恢复，是否删除?");
                tv_name.setText("删除订单");
                tv_cancle.setOnClickListener(v -> {
                    builder.dismiss();
                });
                tv_sure.setOnClickListener(v -> {
                    presenter.orderDelete(SPUtils.getInstance().getString("token"), item.subOrderId, item.orderId);
                    builder.dismiss();
                });
            });

            // Same delete flow for the awaiting-review bar.
            helper.getView(R.id.tv_delete_unevaluated).setOnClickListener(view -> {
                mPostion = getData().indexOf(item);
                AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                builder.show();
                if (builder.getWindow() == null) {
                    return;
                }
                builder.getWindow().setContentView(R.layout.pop_user);
                TextView tv_msg = builder.findViewById(R.id.tv_msg);
                TextView tv_name = builder.findViewById(R.id.tv_name);
                TextView tv_cancle = builder.findViewById(R.id.btn_cancle);
                TextView tv_sure = builder.findViewById(R.id.btn_sure);
                if (tv_msg == null || tv_cancle == null || tv_sure == null) return;
                tv_msg.setText("删除后不可恢复，是否删除?");
                tv_name.setText("删除订单");
                tv_cancle.setOnClickListener(v -> {
                    builder.dismiss();
                });
                tv_sure.setOnClickListener(v -> {
                    presenter.orderDelete(SPUtils.getInstance().getString("token"), item.subOrderId, item.orderId);
                    builder.dismiss();
                });
            });

            // Same delete flow for the successful-order bar.
            helper.getView(R.id.tv_delete_successd).setOnClickListener(view -> {
                mPostion = getData().indexOf(item);
                AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                builder.show();
                if (builder.getWindow() == null) {
                    return;
                }
                builder.getWindow().setContentView(R.layout.pop_user);
                TextView tv_msg = builder.findViewById(R.id.tv_msg);
                TextView tv_name = builder.findViewById(R.id.tv_name);
                TextView tv_cancle = builder.findViewById(R.id.btn_cancle);
                TextView tv_sure = builder.findViewById(R.id.btn_sure);
                if (tv_msg == null || tv_cancle == null || tv_sure == null) return;
                tv_msg.setText("删除后不可恢复，是否删除?");
                tv_name.setText("删除订单");
                tv_cancle.setOnClickListener(v -> {
                    builder.dismiss();
                });
                tv_sure.setOnClickListener(v -> {
                    presenter.orderDelete(SPUtils.getInstance().getString("token"), item.subOrderId, item.orderId);
                    builder.dismiss();
                });
            });

            // Cancel on an unpaid order; no index is recorded because orderCancel reloads the list
            // instead of removing a row.
            helper.getView(R.id.tv_channel_unpaid).setOnClickListener(view -> {
                AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                builder.show();
                if (builder.getWindow() == null) {
                    return;
                }
                builder.getWindow().setContentView(R.layout.pop_user);
                TextView tv_msg = builder.findViewById(R.id.tv_msg);
                TextView tv_name = builder.findViewById(R.id.tv_name);
                TextView tv_cancle = builder.findViewById(R.id.btn_cancle);
                TextView tv_sure = builder.findViewById(R.id.btn_sure);
                if (tv_msg == null || tv_cancle == null || tv_sure == null) return;
                tv_msg.setText("是否取消该订单?");
                tv_name.setText("取消订单");
                tv_cancle.setOnClickListener(v -> {
                    builder.dismiss();

                });
                tv_sure.setOnClickListener(v -> {
                    // Cancelling sends only the order id, not the sub-order id.
                    presenter.orderCancel(SPUtils.getInstance().getString("token"), item.orderId);
                    builder.dismiss();
                });
            });

            // Confirm receipt goes out at once without a dialog, using the sub-order id; the
            // answer reaches orderConfirm.
            helper.getView(R.id.tv_sure_unreceipt).setOnClickListener(view -> {
                mPostion = getData().indexOf(item);
                presenter.orderConfirm(SPUtils.getInstance().getString("token"), item.subOrderId);


            });
            // Only shows a local toast; no request is sent.
            helper.getView(R.id.tv_remind_unshipped).setOnClickListener(view -> {
                Toast.makeText(getActivity(), "已提醒商家发货哦~请耐心等待!", Toast.LENGTH_SHORT).show();
            });

            // Opens the refund detail with ids and status as strings; returning reloads the list.
            helper.getView(R.id.tv_info_refunding).setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), InfoOrdersRefundingActivity.class);
                intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                intent.putExtra("Orders_Status", String.valueOf(item.getOrderStatus()));
                intent.putExtra("Intent_type", "orderFragment");
                startActivityForResult(intent, 100);
            });

            helper.getView(R.id.tv_gopay_unpaid).setOnClickListener(view -> {
                // oldPaypwd and the payment chooser read the tapped row's order, pay type and level.
                buyType = item.getBuyType();
                oListBean = info;
                level = item.getType();
                // The answer reaches submitSuccess, which uses the fields just set.
                presenter.orderSubmit(SPUtils.getInstance().getString("token"), item.getOrderId());
            });

            // allowRefund 0 opens the refund form, 1 shows a toast, and null or any other value
            // does nothing.
            helper.getView(R.id.tv_refund_unshipped).setOnClickListener(view -> {
                if (item.getAllowRefund() != null && item.getAllowRefund() == 0) {
                    Intent intent = new Intent(getActivity(), OrdersRefundActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                    intent.putExtra("Orders_type", "0");
                    intent.putExtra("type", mType + "");
                    startActivityForResult(intent, 100);
                } else if (item.getAllowRefund() != null && item.getAllowRefund() == 1) {

                    Toast.makeText(getActivity(), "此类商品无法退款！", Toast.LENGTH_SHORT).show();
                }

            });

            // Reachable only on status 205 rows, the one case that makes this view visible.
            helper.getView(R.id.tv_info_exchange).setOnClickListener(view -> {
                Intent intent1 = new Intent(getActivity(), OrdersLogisticsActivity.class);
                intent1.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                intent1.putExtra("Intent_type", "orderFragment");
                intent1.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                intent1.putExtra("Orders_type", "orderFragment");
                intent1.putExtra("type", mType + "");
                startActivityForResult(intent1, 100);

            });

            // This screen gets the tab under "mType", the key onActivityResult reads back; most
            // other screens here receive it as "type".
            helper.getView(R.id.tv_refund_unreceipt).setOnClickListener(view -> {
                if (item.getAllowRefund() != null && item.getAllowRefund() == 0) {
                    Intent intent = new Intent(getActivity(), OrdersApplicationActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                    intent.putExtra("mType", mType + "");
                    startActivityForResult(intent, 100);
                } else if (item.getAllowRefund() != null && item.getAllowRefund() == 1) {
                    Toast.makeText(getActivity(), "此类商品无法退款！", Toast.LENGTH_SHORT).show();
                }
            });

            // The whole order row is passed as the "Orders_GoodsList" extra for the review screen.
            helper.getView(R.id.tv_evaluate_unevaluated).setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), JudgeActivity.class);
                intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                intent.putExtra("Orders_GoodsList", item);
                intent.putExtra("type", mType + "");
                startActivityForResult(intent, 100);
            });

            // The three logistics buttons open LogisticsActivity without a result, so returning
            // does not reload the list.
            helper.getView(R.id.tv_look_successd).setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                startActivity(intent);
            });
            helper.getView(R.id.tv_logistics_unevaluated).setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                startActivity(intent);
            });
            helper.getView(R.id.tv_look_unreceipt).setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                startActivity(intent);
            });

            // Tapping any goods line opens the detail screen for the order's status; 401 and 501
            // share one screen, 205 joins the refund group, and an unrecognised status opens
            // nothing.
            itemAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (item.getOrderStatus().equals("101")) {
                    Intent intent = new Intent(getActivity(), InfoOrdersUnpayActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                    intent.putExtra("type", mType + "");
                    startActivityForResult(intent, 100);
                } else if (item.getOrderStatus().equals("201")) {
                    Intent intent = new Intent(getActivity(), InfoOrdersPayActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                    intent.putExtra("type", mType + "");
                    startActivityForResult(intent, 100);
                } else if (item.getOrderStatus().equals("301")) {
                    Intent intent = new Intent(getActivity(), InfoOrdersDeliverActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                    // In-transit and finished orders pass the tab as "mType", so their returned
                    // data can choose the list to reload.
                    intent.putExtra("mType", mType + "");
                    startActivityForResult(intent, 100);
                } else if (item.getOrderStatus().equals("501") || item.getOrderStatus().equals("401")) {
                    Intent intent = new Intent(getActivity(), InfoOrdersSuccessActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                    intent.putExtra("mType", mType + "");
                    startActivityForResult(intent, 100);
                } else if (item.getOrderStatus().equals("102") || item.getOrderStatus().equals("103")
                        || item.getOrderStatus().equals("206") || item.getOrderStatus().equals("204")) {
                    Intent intent = new Intent(getActivity(), InfoOrdersCloseActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                    intent.putExtra("type", mType + "");
                    startActivityForResult(intent, 100);
                } else if (item.getOrderStatus().equals("202") || item.getOrderStatus().equals("203")
                        || item.getOrderStatus().equals("205") || item.getOrderStatus().equals("207")) {
                    Intent intent = new Intent(getActivity(), InfoOrdersRefundingActivity.class);
                    intent.putExtra("Orders_SubOrderId", String.valueOf(item.subOrderId));
                    intent.putExtra("Orders_OrderId", String.valueOf(item.orderId));
                    intent.putExtra("Orders_Status", item.orderStatus);
                    intent.putExtra("Intent_type", "orderFragment");
                    intent.putExtra("type", mType + "");
                    startActivityForResult(intent, 100);
                }

            });
        }

        /**
         * Appends a later page to the adapter's own list and redraws every row.
         */
        public void setApendData(List<OListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * One line per goods item with name, quantity, image loaded by Glide and a unit price label
     * chosen by the item's own pay type.
     */
    class ItemAdapter extends BaseQuickAdapter<OGoodsListBean, BaseViewHolder> {

        public ItemAdapter(List<OGoodsListBean> data) {
            super(R.layout.item_order_rv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OGoodsListBean item) {
            helper.setText(R.id.tv_order_name, item.getGoodsName())
                    .setText(R.id.tv_order_num, "x" + item.getNumber());
            ImageView img = helper.itemView.findViewById(R.id.iv_order_info);
            Glide.with(img).load(item.getPicUrl()).into(img);
            // Type 0 adds Mb or points depending on getType() being 1, type 2 always shows cash
            // plus points, types 3 and 4 show only the big-Mb price, and 8 and 9 show cash plus Mb
            // for getType() 1 and Mb alone otherwise.
            if (item.getBuyType() == 0) {
                if (item.getType() != null && item.getType() == 1) {
                    if (item.getBuyType() == 9) {
                        helper.setText(R.id.tv_order_price, "¥ " + item.getGroupCashPrice() + "+" + "麦豆" + item.getMbPrice());
                    } else {
                        helper.setText(R.id.tv_order_price, "¥ " + item.getGroupCashPrice() + "+" + "麦豆" + item.getGroupMinMbPrice());
                    }

                } else {
                    helper.setText(R.id.tv_order_price, "¥ " + item.getGroupCashPrice() + "+" + "积分" + item.getGroupMinMbPrice());
                }
            } else if (item.getBuyType() == 2) {
                helper.setText(R.id.tv_order_price, "¥ " + item.getGroupCashPrice() + "+" + "积分" + item.getGroupMinMbPrice());
            } else if (item.getBuyType() == 1) {
                helper.setText(R.id.tv_order_price, "¥ " + item.getRetailPrice());
            } else if (item.getBuyType() == 3) {
                helper.setText(R.id.tv_order_price, "大麦豆" + item.getBigMbPrice());
            } else if (item.getBuyType() == 7) {
                helper.setText(R.id.tv_order_price, "麦豆" + item.getMbPrice());
            } else if (item.getBuyType() == 4) {
                helper.setText(R.id.tv_order_price, "大麦豆" + item.getBigMbPrice());
            } else if (item.getBuyType() == 8 || item.getBuyType() == 9) {
                if (item.getType() != null && item.getType() == 1) {
                    helper.setText(R.id.tv_order_price, "¥ " + item.getGroupCashPrice() + "+麦豆" + item.getMbPrice());
                } else {
                    helper.setText(R.id.tv_order_price, "麦豆" + item.getMbPrice());
                }
            } else if (item.getBuyType() == 10 && BaseActivity.doubleToString(item.getShoppingCash()).equals("0.00")) {
                helper.setText(R.id.tv_order_price, "购物积分" + BaseActivity.doubleToString(item.getShoppingPoints()));
            } else if (item.getBuyType() == 10 && !BaseActivity.doubleToString(item.getShoppingCash()).equals("0.00")) {
                helper.setText(R.id.tv_order_price, "¥ " + BaseActivity.doubleToString(item.getShoppingCash()) + "+" + "购物积分" + BaseActivity.doubleToString(item.getShoppingPoints()));
            } else if (item.getBuyType() == 11) {
                helper.setText(R.id.tv_order_price, "麦豆" + BaseActivity.doubleToString(item.getMbPrice()) + "+积分" + BaseActivity.doubleToString(item.getMinMbPrice()));
            } else {
                helper.setText(R.id.tv_order_price, "¥ " + item.getRetailPrice());
            }
        }

        /**
         * Sums the number field over this adapter's goods; an empty list gives "0".
         */
        public String getGoodNum() {
            int num = 0;
            for (OGoodsListBean datum : getData()) {
                num += datum.number;
            }
            return String.valueOf(num);
        }
    }

}
