/*
 * Shows the order confirmation screen for a set of cart items, submits the order and, for bean- or
 * points-only orders, collects the payment password before paying. The presenter's unPayOrder
 * fetches a price quote, and unPayOrderSuccess caches it in mData, fills the goods list and
 * address, and picks a default payment type from the first item's goods type. ChoosePay lets the
 * user change the type and redraws the totals from the cached quote, recording a numeric code in
 * buyType. Submitting calls setBuyType, which sends the order; submitSuccess then uses buyType and
 * the quote either to open ChosePaymentActivity or to show the password dialog, whose result flows
 * through oldPaypwd into Payway and paywaySuccess.
 */
package com.torvatix.yuuko.ui.Orders;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Address.ListBean;
import com.torvatix.yuuko.Bean.orders.ServiceNoBean;
import com.torvatix.yuuko.Bean.orders.UnPay.DefaultAddressBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayGoodsListBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.RvFillOrdersAdapter;
import com.torvatix.yuuko.module.Orders.FillOrdersPresenter;
import com.torvatix.yuuko.module.Orders.FillOrdersView;
import com.torvatix.yuuko.ui.Pay.ChosePaymentActivity;
import com.torvatix.yuuko.ui.address.AddressListActivity;
import com.torvatix.yuuko.ui.mine.MineOrdersActivity;
import com.torvatix.yuuko.ui.mine.PaypwdActivity;
import com.torvatix.yuuko.ui.mine.PaypwdCodeActivity;
import com.torvatix.yuuko.utils.dialog.ChoosePayDialog;
import com.torvatix.yuuko.utils.dialog.NoneStockDialog;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

import java.util.List;

import org.json.JSONArray;

/**
 * Uses the MVP base activity: the presenter issues requests and calls back into the FillOrdersView
 * methods implemented here, which share state through the fields below.
 */
public class FillOrdersActivity extends BaseActivity<FillOrdersView, FillOrdersPresenter> implements FillOrdersView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.fill_address)
    TextView fillAddress;
    @BindView(R.id.fill_name)
    TextView fillName;
    @BindView(R.id.fill_phone)
    TextView fillPhone;
    @BindView(R.id.fill_address_detail)
    TextView fillAddressDetail;
    @BindView(R.id.fill_payway)
    TextView fillPayway;
    @BindView(R.id.fill_jine)
    TextView fillJine;
    @BindView(R.id.fill_xmb)
    TextView fillXmb;
    @BindView(R.id.fill_yunfei)
    TextView fillYunfei;
    @BindView(R.id.fill_liuyan)
    EditText fillLiuyan;
    @BindView(R.id.fill_discount)
    TextView fillDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.fill_tv_totalamount)
    TextView fillTvTotalamount;
    @BindView(R.id.rv_fill)
    RecyclerView rvFill;
    @BindView(R.id.btn_submission)
    TextView btnSubmission;
    @BindView(R.id.ll_address_one)
    LinearLayout llAddressOne;
    @BindView(R.id.ll_address_two)
    LinearLayout llAddressTwo;
    @BindView(R.id.ll_liuyan)
    LinearLayout llLiuyan;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.fill_head)
    TextView fillHead;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.tv_none_info)
    TextView tvNoneInfo;
    @BindView(R.id.tv_none_info_bottom)
    TextView tvNoneInfoBottom;
    @BindView(R.id.ll_telphone)
    LinearLayout llTelphone;
    @BindView(R.id.fill_telphone)
    EditText fillTelphone;


    /**
     * Last quote from unPayOrderSuccess; ChoosePay and the payment routing read prices and freight
     * from it, so they see the most recent address and cart.
     */
    private UnPayBean mData;
    /**
     * Numeric order type sent with the submission. It is set from the default goods type, from the
     * chosen payment label, and sometimes rewritten by freight or area rules; submitSuccess and
     * oldPaypwd route by it.
     */
    private int buyType;
    RvFillOrdersAdapter rvFillOrdersAdapter;
    /**
     * Payment password read from the preferences file; the code only tests it for emptiness to
     * decide between the password dialog and PaypwdActivity.
     */
    private String pwd;
    private PayPassDialog dialog;
    /**
     * Taken from the launching intent, -1 when absent, and forwarded to the adapter and to
     * ChosePaymentActivity.
     */
    private int invite;
    private String areaLevel;
    /**
     * Set to 1 once the password dialog is opened for a created order and 0 when the order goes to
     * ChosePaymentActivity; onBackPressed checks it.
     */
    private int pay;
    /**
     * Id of the order just created, kept for the Payway call made after the password is verified.
     */
    private int Submit_orderId;
    /**
     * Becomes 1 once the user picks an address, after which a reloaded quote no longer overwrites
     * the shown address with the default one.
     */
    private int addId = 0;
    /**
     * Goods of the current quote; the first element's goods type selects the default payment type,
     * and the list is passed to the payment dialog.
     */
    private List<UnPayGoodsListBean> unPayGoodsListBean;
    SharedPreferences preferences;
    /**
     * Dialog for binding a service number; its child views are stored in the fields below and
     * reused by queryServiceNoInfo and bindBonusServiceNo.
     */
    private AlertDialog builder;
    private TextView tv_title, tv_toast, tv_number, tv_son, cancle, sure;
    private EditText et_info;
    private ImageView img_del;
    private LinearLayout ll_edit;
    /**
     * Quote type from the last response, possibly null; the value 1 switches labels to beans,
     * shows the recipient phone field outside area "301", and makes that phone required.
     */
    Integer level;
    /**
     * Address sent with the quote and the order: the intent value first, then the quote's address
     * id while no address was picked, then the picked address.
     */
    private int addressId;
    /**
     * Intent value; 3 together with area "301" forces type 9 on submit, and 11 turns a bean
     * purchase into type 9.
     */
    int showType;
    /**
     * Cart item ids sent as a JSON array with each quote and submission; replaced by the server's
     * list after an out-of-stock reload.
     */
    List<Integer> cartIds;
    /**
     * Extra phone from the intent, sent with the order as the last argument.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_orders;
    }

    @Override
    public void initVariable() {
        // Pan mode keeps the focused note or phone field visible by shifting the window instead of
        // resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // areaLevel is dereferenced in several places, so callers are expected to pass Area_Name.
        Intent icart = getIntent();
        areaLevel = icart.getStringExtra("Area_Name");
        cartIds = icart.getIntegerArrayListExtra("Cart_jsonArray");
        showType = icart.getIntExtra("ShowType", 0);
        addressId = icart.getIntExtra("addressId", 0);
        Log.e("zzzzzzzzzzzzzz", "addressId: " + addressId);
        phone = icart.getStringExtra("Details_phone");
        invite = icart.getIntExtra("invite", -1);
        // First quote request; addressId is 0 when the caller passed none, and the server's
        // default address then fills the header.
        presenter.unPayOrder(SPUtils.getInstance().getString("token"), new JSONArray(cartIds), addressId);

        // Result code 100 tells the caller the screen closed without an order, matching
        // onBackPressed.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();

        });
        toolbarTitle.setText("填写订单");
        fillPayway.setOnClickListener(view -> {
            ChoosePay();
        });

        // Checks run in order: an empty address opens the address list, an empty payment label
        // opens the chooser, and only then does the order go out.
        btnSubmission.setOnClickListener(view -> {

            if (fillAddress.getText().toString().trim().equals("")) {
                Intent i=new Intent(this, AddressListActivity.class);
                startActivityForResult(i, 100);
                Toast.makeText(this, "请选择收货地址", Toast.LENGTH_LONG).show();
            } else if (fillPayway.getText().toString().trim().equals("")) {
                ChoosePay();
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_LONG).show();
            } else {
                // For quote type 1 outside area "301" the recipient phone must be filled in before
                // submitting.
                if (level!=null && level==1){
                    if ((TextUtils.isEmpty(fillTelphone.getText().toString().trim()) && !areaLevel.equals("301")) || (fillTelphone.getText().toString().trim().equals("") && !areaLevel.equals("301"))) {
                        Toast.makeText(this, "请填写接收人手机号", Toast.LENGTH_LONG).show();
                    } else {
                        // Area "301" with showType 3 always submits type 9, whatever was chosen.
                        if (showType==3 && areaLevel.equals("301")){
                            setBuyType(9);
                        }else {
                            setBuyType(buyType);
                        }
                    }
                }else {
                    if (showType==3 && areaLevel.equals("301")){
                        setBuyType(9);
                    }else {
                        setBuyType(buyType);
                    }
                }
            }
        });
        // Request code 100 is shared with the other address and password screens; onActivityResult
        // handles the returned data.
        llAddress.setOnClickListener(view -> {
                Intent i=new Intent(this, AddressListActivity.class);
                startActivityForResult(i, 100);
            });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            ListBean adress_info = (ListBean) data.getSerializableExtra("ADRESS_INFO");
            preferences = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
            pwd = preferences.getString("pwd_mmh", "");
            if (adress_info!=null){
                // Marks the address as user-chosen so the next quote keeps it instead of the
                // default address.
                addId=1;
                fillName.setText(adress_info.getName());
                fillPhone.setText(adress_info.getTel());
                addressId=adress_info.getId();
                Log.e("zzzzzzzzzzzzzz", "addressIdsss: " + addressId);
                // Reloads the cart ids from the launching intent, undoing any list set by an
                // out-of-stock reload.
                cartIds = getIntent().getIntegerArrayListExtra("Cart_jsonArray");
                // Cleared because the new quote can change prices; unPayOrderSuccess sets a label
                // again for most goods types, otherwise the submit check asks the user to choose.
                fillPayway.setText("");
                if (adress_info.isDefault()) {
                    tvDefault.setVisibility(View.VISIBLE);
                } else {
                    tvDefault.setVisibility(View.GONE);
                }
                // The town part is appended only when present, each part separated by three
                // spaces.
                if (TextUtils.isEmpty(adress_info.getTownName())) {
                    fillAddress.setText(adress_info.getProviceName() + "   " + adress_info.getCityName() + "   " + adress_info.getCountyName());
                } else {
                    fillAddress.setText(adress_info.getProviceName() + "   " + adress_info.getCityName() + "   " + adress_info.getCountyName() + "   " + adress_info.getTownName());
                }
                fillAddressDetail.setText(adress_info.getAddressDetail());
                presenter.unPayOrder(SPUtils.getInstance().getString("token"), new JSONArray(cartIds), addressId);
            }



        }
    }


    /**
     * Shows the payment chooser for the current goods and quote type. The callback maps the chosen
     * label to a buyType code, then redraws the amount, points and total rows from mData; some
     * branches rewrite buyType again based on freight, showType or area. Nothing is redrawn until
     * a quote has arrived.
     */
    public void ChoosePay() {
        ChoosePayDialog dialog = new ChoosePayDialog(mInstance, unPayGoodsListBean,level);
        dialog.show();
        dialog.setOnViewClickListener((ss, goodsType) -> {
            fillPayway.setText(ss);

            // Labels map to codes: two cash-plus labels give 0, pure cash 1, big beans 4, beans 7,
            // cash plus shopping points 10, beans plus points 11; any other label leaves buyType
            // unchanged.
            if (ss.equals("现金+积分")) {
                buyType = 0;
            } else if (ss.equals("纯现金")) {
                buyType = 1;
            } else if (ss.equals("大麦豆")) {
                buyType = 4;
            } else if (ss.equals("麦豆")) {
                buyType = 7;
            } else if (ss.equals("现金+麦豆")) {
                buyType = 0;
            } else if (ss.equals("现金+购物积分")) {
                buyType = 10;
            } else if (ss.equals("麦豆+积分")) {
                buyType = 11;
            }


            if (mData != null) {
                if (buyType == 0) {
                    fillTvTotalamount.setTextSize(17);
                    fillJine.setText("¥ " + mData.getCashTotalPrice());
                    // The points row depends on the label set by unPayOrderSuccess; if the label
                    // reads neither word, for example after switching to shopping points, the row
                    // keeps its old text.
                    if (tvJifen.getText().toString().equals("积分")) {
                        fillXmb.setText(mData.getGroupMinMbTotalPrice() + "");

                    } else if (tvJifen.getText().toString().equals("麦豆")) {
                        // In area "301" with showType 3 a cash-plus-beans order becomes type 9 and
                        // shows the actual bean price.
                        if (areaLevel.equals("301") && showType==3){
                            buyType=9;
                            fillXmb.setText(mData.getActualMbPrice() + "");
                        }else {
                            fillXmb.setText(mData.getGroupMinMbTotalPrice() + "");
                        }

                    }
                    double groupCashFullReductionPrice = mData.getGroupCashFullReductionPrice();
                    // A reduction is applied only when it does not format as "0.00" or print as
                    // "0". Example: actual cash 30.0 and reduction 5.0 show "-¥ 5.0" and a total
                    // of doubleToString(25.0) plus the points part.
                    if (!doubleToString(groupCashFullReductionPrice).equals("0.00") && !(String.valueOf(groupCashFullReductionPrice).equals("0")) && !TextUtils.isEmpty(String.valueOf(groupCashFullReductionPrice))) {
                        fillDiscount.setText("-¥ " + groupCashFullReductionPrice);
                        llDiscount.setVisibility(View.VISIBLE);
                        fillTvTotalamount.setText(doubleToString(mData.getActualCashPrice() - groupCashFullReductionPrice) + "+积分" + mData.getActualGroupMinMbTotalPrice());
                    } else {
                        llDiscount.setVisibility(View.GONE);
                        // Without a reduction the total uses the bean wording for type 1 quotes,
                        // with the actual bean price in area "301", and the points wording
                        // otherwise.
                        if (level!=null && level==1){
                            if (areaLevel.equals("301")){
                                fillTvTotalamount.setText(mData.getActualCashPrice() + "+麦豆" + mData.getActualMbPrice() + "");
                            }else {
                                fillTvTotalamount.setText(mData.getActualCashPrice() + "+麦豆" + mData.getActualGroupMinMbTotalPrice() + "");
                            }
                        }else {
                            fillTvTotalamount.setText(mData.getActualCashPrice() + "+积分" + mData.getActualGroupMinMbTotalPrice() + "");
                        }
                    }

                } else if (buyType == 1) {
                    fillJine.setText("¥ " + mData.getRetailTotalPrice());

                    fillXmb.setText("0");
                    double retailFullReductionPrice = mData.getRetailFullReductionPrice();
                    if (!doubleToString(retailFullReductionPrice).equals("0.00") && !(String.valueOf(retailFullReductionPrice).equals("0")) && !TextUtils.isEmpty(String.valueOf(retailFullReductionPrice))) {
                        fillDiscount.setText("-¥ " + mData.getRetailFullReductionPrice());
                        fillTvTotalamount.setText("" + doubleToString(mData.getActualRetailPrice() - retailFullReductionPrice));
                        llDiscount.setVisibility(View.VISIBLE);
                    } else {
                        llDiscount.setVisibility(View.GONE);
                        fillTvTotalamount.setText("" + mData.getActualRetailPrice());
                    }

                } else if (buyType == 4) {   //花大麦豆买商品
                    fillJine.setText("大麦豆" + mData.getBigMbTotalPrice());

                    fillXmb.setText("0");
                    tvMark.setText("");
                    fillTvTotalamount.setTextSize(17);
                    // Freight decides the code: freight 0 gives type 3 and a bean-only total;
                    // freight 8.0 keeps type 4 and appends "+¥ 8.0". Type 3 later skips
                    // ChosePaymentActivity and goes to the password dialog.
                    if (mData.getFreightPrice() == 0) {
                        fillTvTotalamount.setText("大麦豆" + mData.getBigMbTotalPrice());
                        buyType = 3;
                    } else {
                        fillTvTotalamount.setText("大麦豆" + mData.getBigMbTotalPrice() + "+¥ " + mData.getFreightPrice());
                        buyType = 4;
                    }

                } else if (buyType == 7) {   //花麦豆买商品
                    fillJine.setText("麦豆" + mData.getActualMbPrice());

                    fillXmb.setText("0");
                    tvMark.setText("");
                    fillTvTotalamount.setTextSize(17);
                    // showType 11 always becomes type 9, with the freight only changing the total
                    // text; otherwise zero freight gives 7 and non-zero freight 8.
                    if (showType==11){
                        buyType=9;
                        if (mData.getFreightPrice() == 0) {
                            fillTvTotalamount.setText("麦豆" + mData.getActualMbPrice());
                        } else {
                            fillTvTotalamount.setText("麦豆" + mData.getActualMbPrice() + "+¥ " + mData.getFreightPrice());
                        }
                    }else {
                        if (mData.getFreightPrice() == 0) {
                            fillTvTotalamount.setText("麦豆" + mData.getActualMbPrice());
                            buyType = 7;
                        } else {
                            fillTvTotalamount.setText("麦豆" + mData.getActualMbPrice() + "+¥ " + mData.getFreightPrice());
                            buyType = 8;
                        }
                    }
                } else if (buyType == 10){
                    fillJine.setText("¥ " + mData.getShoppingCash());
                    fillXmb.setText(mData.getShoppingPoints() + "");
                    fillTvTotalamount.setTextSize(17);
                    tvJifen.setText("购物积分");
                    // When the shopping cash formats as "0.00" only the points part is shown; with
                    // zero cash, submitSuccess also goes to the password dialog for type 10.
                    if (doubleToString(mData.getActualShoppingCashPrice()).equals("0.00")) {
                        tvMark.setText("");
                        fillTvTotalamount.setText("购物积分" + mData.getActualShoppingPointsPrice());
                    } else {
                        fillTvTotalamount.setText(mData.getActualShoppingCashPrice() + "+购物积分" + mData.getActualShoppingPointsPrice());
                    }
                }else if (buyType == 11){   //麦豆+积分
                    fillJine.setText("麦豆 " + mData.getActualMbPrice());
                    fillXmb.setText(mData.getMinMbTotalPrice() + "");
                    fillTvTotalamount.setTextSize(17);
                    tvJifen.setText("积分");
                    fillTvTotalamount.setText(mData.getActualShoppingCashPrice() + "+购物积分" + mData.getActualShoppingPointsPrice());
                    fillPayway.setText("麦豆+积分");
                    tvMark.setText("");
                    buyType=11;
                    // The final total depends on freight; with freight the text is shrunk to 14 to
                    // fit the cash, bean and points parts.
                    if (mData.getFreightPrice() == 0) {
                        fillTvTotalamount.setText("麦豆" + mData.getActualMbPrice() + "+积分" + mData.getActualMinMbPrice());
                    } else {
                        fillTvTotalamount.setTextSize(14);
                        fillTvTotalamount.setText("¥ " + mData.getFreightPrice() + "+麦豆" + mData.getActualMbPrice() + "+积分" + mData.getActualMinMbPrice());
                    }
                }
            }

        });
    }

    @Override
    public void initData() {
        preferences = getSharedPreferences("UserPwd_mmh",
                MODE_PRIVATE);
        pwd = preferences.getString("pwd_mmh", "");
        rvFillOrdersAdapter = new RvFillOrdersAdapter(unPayGoodsListBean, areaLevel);
        rvFill.setLayoutManager(new LinearLayoutManager(mInstance));
        rvFill.setAdapter(rvFillOrdersAdapter);
    }

    /***************************************以下代码为支付密码弹框********************************************************************/

    private void payDialog() {
        // A new dialog replaces the field each time, and paywaySuccess, oldPaypwd and
        // onBackPressed dismiss whatever dialog this field holds.
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The entered password is checked by the server first; oldPaypwd handles the
                // answer and then triggers the payment.
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), passContent);
            }

            @Override
            public void onPayClose() {

                // Closing the dialog leaves the created order unpaid and opens the orders list at
                // position 1.
                Intent intent = new Intent(FillOrdersActivity.this, MineOrdersActivity.class);
                intent.putExtra("POSITION", 1);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {

                // Forgetting the password opens the code-based reset with the account phone from
                // default preferences, an empty string if none is stored.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(FillOrdersActivity.this);
                String telphone = preferences.getString("account", "");
                Intent intent = new Intent(FillOrdersActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("TelNumber", telphone);
                intent.putExtra("NOW", 0);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public FillOrdersPresenter initPresenter() {
        return new FillOrdersPresenter();
    }

    @Override
    public void unPayOrderSuccess(LazyResponse<UnPayBean> body, UnPayBean data) {
        if (body.errno == 0) {
            if (data != null) {
                int suspend = data.getSuspend();

                double headDiscountAmount = data.getHeadDiscountAmount();

                // The head discount row appears only when the amount does not format as "0.00".
                if (doubleToString(headDiscountAmount).equals("0.00")) {
                    llHead.setVisibility(View.GONE);
                } else {
                    llHead.setVisibility(View.VISIBLE);
                    fillHead.setText("-¥ " + doubleToString(headDiscountAmount));
                }
                // A suspended quote disables submission and swaps the button background until a
                // later quote clears it.
                if (suspend == 1) {
                    tvNoneInfo.setVisibility(View.VISIBLE);
                    tvNoneInfoBottom.setVisibility(View.VISIBLE);
                    btnSubmission.setEnabled(false);
                    btnSubmission.setBackground(getResources().getDrawable(R.drawable.yuan_buy_none));
                } else {
                    tvNoneInfo.setVisibility(View.GONE);
                    tvNoneInfoBottom.setVisibility(View.GONE);
                    btnSubmission.setEnabled(true);
                    btnSubmission.setBackground(getResources().getDrawable(R.drawable.round_corner_f13d13_20));
                }

                // Type 1 shows the recipient phone field except in area "301" and labels the
                // points row with beans; other types hide the field and use the points label.
                if (data.getType() != null) {
                    if (data.getType()==1){
                        if (areaLevel.equals("301")){
                            llTelphone.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                        }else {
                            llTelphone.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);

                        }
                        tvJifen.setText("麦豆");

                    }else {
                        llTelphone.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        tvJifen.setText("积分");
                    }
                }else {
                    llTelphone.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
                // mData and level must be set here, before the goods-type branches below, because
                // several of them and the final fallback read mData and level rather than data.
                mData = data;
                level=data.getType();
                unPayGoodsListBean = data.getUnPayGoodsList();
                rvFillOrdersAdapter.setNewData(data.getUnPayGoodsList());
                // The adapter receives the goods list and the invite value; the list is replaced
                // again only when it is non-null.
                rvFillOrdersAdapter.setInvite(invite);
                if (unPayGoodsListBean != null) {
                    rvFillOrdersAdapter.replaceData(unPayGoodsListBean);
                }
                //默认收货地址
                DefaultAddressBean addressBean = data.getDefaultAddress();
                // The default address fills the header only while the user has not picked one;
                // addressId is taken from the quote in that case.
                if (addressBean!=null && addId == 0) {
                    String detailPart = addressBean.getDetailPart();
                    String name = addressBean.getName();
                    String tel = addressBean.getTel();
                    String addressPart = addressBean.getAddressPart();
                    addressId = data.getAddressId();
                    // If a phone number is already shown, only the detail line is replaced with
                    // the prompt, and only when the quote carries no detail.
                    if (TextUtils.isEmpty(fillPhone.getText().toString().trim())) {
                        fillName.setText(name);
                        fillPhone.setText(tel);
                        fillAddress.setText(addressPart);
                        if (TextUtils.isEmpty(detailPart)) {
                            fillAddressDetail.setText("没有默认地址，请前往选择 ");
                        } else {
                            fillAddressDetail.setText(detailPart);
                        }

                        if (addressBean.isDefault()) {
                            tvDefault.setVisibility(View.VISIBLE);
                        } else {
                            tvDefault.setVisibility(View.GONE);
                        }
                    } else {
                        if (TextUtils.isEmpty(detailPart)) {
                            fillAddressDetail.setText("没有默认地址，请前往选择 ");
                        }
                    }
                }

                // The first goods item's type chooses the default: 5, 13 and 17 give pure cash; 4
                // big beans; 10 and 11 beans; 12 cash plus shopping points; 15 beans plus points;
                // 16 cash plus points; any other type falls to the cash-plus fallback.
                fillYunfei.setText("" + data.getFreightPrice());
                if (unPayGoodsListBean.get(0).getGoodsType() == 5) {
                    buyType = 1;
                    fillPayway.setText("纯现金");
                    fillJine.setText("¥ " + data.getRetailTotalPrice());
                    fillXmb.setText("0");
                    fillTvTotalamount.setText(String.valueOf(data.getActualRetailPrice()));
                } else if (unPayGoodsListBean.get(0).getGoodsType() == 4) {     ////花大麦豆买商品
                    fillPayway.setText("大麦豆");
                    fillJine.setText("大麦豆" + data.getBigMbTotalPrice());

                    fillXmb.setText("0");
                    tvMark.setText("");
                    fillTvTotalamount.setTextSize(17);
                    // Zero freight gives code 3, otherwise 4, mirroring the chooser's big-bean
                    // branch.
                    if (data.getFreightPrice() == 0) {
                        buyType = 3;
                        fillTvTotalamount.setText("大麦豆" + data.getBigMbTotalPrice());
                    } else {
                        buyType = 4;
                        fillTvTotalamount.setText("¥ " + data.getFreightPrice() + "+大麦豆" + data.getBigMbTotalPrice());
                    }
                } else if (unPayGoodsListBean.get(0).getGoodsType() == 10) {   ////花麦豆买商品
                    fillPayway.setText("麦豆");
                    fillJine.setText("麦豆" + data.getActualMbPrice());

                    fillXmb.setText("0");
                    tvMark.setText("");
                    fillTvTotalamount.setTextSize(17);
                    // Zero freight gives code 7, otherwise 8.
                    if (data.getFreightPrice() == 0) {
                        fillTvTotalamount.setText("麦豆" + data.getActualMbPrice());
                        buyType = 7;
                    } else {
                        buyType = 8;
                        fillTvTotalamount.setText("¥ " + data.getFreightPrice() + "+麦豆" + data.getActualMbPrice());
                    }
                } else if (unPayGoodsListBean.get(0).getGoodsType() == 11) {   ////花麦豆买商品
                    fillPayway.setText("麦豆");
                    fillJine.setText("麦豆" + data.getActualMbPrice());

                    fillXmb.setText("0");
                    tvMark.setText("");
                    fillTvTotalamount.setTextSize(17);
                    // Type 11 goods always submit as code 9; only the total text depends on
                    // freight.
                    buyType = 9;
                    if (data.getFreightPrice() == 0) {
                        fillTvTotalamount.setText("麦豆" + data.getActualMbPrice());
                    } else {
                        fillTvTotalamount.setText("¥ " + data.getFreightPrice() + "+麦豆" + data.getActualMbPrice());
                    }
                } else if (unPayGoodsListBean.get(0).getGoodsType() == 12) {   ////购物积分+现金
                    buyType = 10;
                    fillPayway.setText("现金+购物积分");
                    fillJine.setText("¥ " + data.getShoppingCash());
                    fillXmb.setText(data.getShoppingPoints() + "");
                    fillTvTotalamount.setTextSize(16);
                    tvJifen.setText("购物积分");
                    // Reads mData, already set to this quote above, so it matches data.
                    if (doubleToString(mData.getActualShoppingCashPrice()).equals("0.00")) {
                        tvMark.setText("");
                        fillTvTotalamount.setText("购物积分" + mData.getActualShoppingPointsPrice());
                    } else {
                        fillTvTotalamount.setText(mData.getActualShoppingCashPrice() + "+购物积分" + mData.getActualShoppingPointsPrice());
                    }
                } else if (unPayGoodsListBean.get(0).getGoodsType() == 13) {
                    buyType = 1;
                    fillPayway.setText("纯现金");
                    fillJine.setText("¥ " + data.getRetailTotalPrice());
                    fillXmb.setText("0");
                    fillTvTotalamount.setText(String.valueOf(data.getActualRetailPrice()));
                } else if (unPayGoodsListBean.get(0).getGoodsType() == 15) {   //麦豆+积分
                    fillPayway.setText("麦豆+积分");
                    fillJine.setText("麦豆" + data.getActualMbPrice());
                    fillXmb.setText(data.getActualMinMbPrice() + "");
                    tvMark.setText("");
                    fillTvTotalamount.setTextSize(17);
                    // Code 11 with zero freight later goes straight to the password dialog.
                    buyType = 11;
                    if (data.getFreightPrice() == 0) {
                        fillTvTotalamount.setText("麦豆" + data.getActualMbPrice() + "+积分" + data.getActualMinMbPrice());
                    } else {
                        fillTvTotalamount.setTextSize(14);
                        fillTvTotalamount.setText("¥ " + data.getFreightPrice() + "+麦豆" + data.getActualMbPrice() + "+积分" + data.getActualMinMbPrice());
                    }
                }else if (unPayGoodsListBean.get(0).getGoodsType()==16){
                    buyType = 0;
                    fillPayway.setText("现金+积分");
                    fillJine.setText("¥ " + data.getCashTotalPrice());
                    fillTvTotalamount.setText(mData.getActualCashPrice() + "+积分" + mData.getActualGroupMinMbTotalPrice());
                    fillXmb.setText(mData.getGroupMinMbTotalPrice() + "");
                }else if (unPayGoodsListBean.get(0).getGoodsType()==17){
                    buyType = 1;
                    fillPayway.setText("纯现金");
                    fillJine.setText("¥ " + data.getRetailTotalPrice());
                    fillXmb.setText("0");
                    fillTvTotalamount.setText(String.valueOf(data.getActualRetailPrice()));
                } else {

                    // Fallback for other goods types: a group cash reduction selects cash plus
                    // points with the reduced total; otherwise a type 1 quote uses beans, and
                    // goods type 3 in area "301" becomes code 9 priced in actual beans.
                    fillTvTotalamount.setTextSize(17);
                    double groupCashFullReductionPrice = mData.getGroupCashFullReductionPrice();
                    Log.e("aaaaaaaaaaa", "groupCashFullReductionPrice: " + groupCashFullReductionPrice);
                    if (!doubleToString(groupCashFullReductionPrice).equals("0.00") && !(String.valueOf(groupCashFullReductionPrice).equals("0")) && !TextUtils.isEmpty(String.valueOf(groupCashFullReductionPrice))) {
                        llDiscount.setVisibility(View.VISIBLE);
                        buyType = 0;
                        fillPayway.setText("现金+积分");
                        fillDiscount.setText("-¥ " + groupCashFullReductionPrice);
                        fillXmb.setText(mData.getGroupMinMbTotalPrice() + "");
                        fillTvTotalamount.setText(doubleToString(mData.getActualCashPrice() - groupCashFullReductionPrice) + "+积分" + mData.getActualGroupMinMbTotalPrice());
                    } else {
                        llDiscount.setVisibility(View.GONE);
                        if (level!=null && level==1){
                            fillPayway.setText("现金+麦豆");
                            if (areaLevel.equals("301") && unPayGoodsListBean.get(0).getGoodsType()==3){
                                fillTvTotalamount.setText(mData.getActualCashPrice() + "+麦豆" + mData.getActualMbPrice() + "");
                                fillXmb.setText(mData.getActualMbPrice()+"");
                                buyType = 9;
                            }else {
                                buyType = 0;
                                fillTvTotalamount.setText(mData.getActualCashPrice() + "+麦豆" + mData.getActualGroupMinMbTotalPrice() + "");
                                fillXmb.setText(mData.getGroupMinMbTotalPrice() + "");
                            }
                        }else {
                            buyType = 0;
                            fillPayway.setText("现金+积分");
                            fillTvTotalamount.setText(mData.getActualCashPrice() + "+积分" + mData.getActualGroupMinMbTotalPrice() + "");
                            fillXmb.setText(mData.getGroupMinMbTotalPrice() + "");
                        }

                    }
                    // The amount row shows the cash total in every fallback case.
                    fillJine.setText("¥ " + data.getCashTotalPrice());

                }
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 点击空白区域 自动隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void oldPaypwd(LazyResponse body) {
        if (body.errno == 0) {
            if (buyType == 3) {
                presenter.Payway(SPUtils.getInstance().getString("token"), 5, Submit_orderId);
            } else if (buyType == 7) {
                presenter.Payway(SPUtils.getInstance().getString("token"), 4, Submit_orderId);
            }else if (buyType==9 && mData.getFreightPrice()==0){
                presenter.Payway(SPUtils.getInstance().getString("token"), 4, Submit_orderId);
            }else if (buyType==10 && mData.getActualShoppingCashPrice()==0){
                presenter.Payway(SPUtils.getInstance().getString("token"), 7, Submit_orderId);
            }else if (buyType==11 && mData.getFreightPrice()==0){
                presenter.Payway(SPUtils.getInstance().getString("token"), 8, Submit_orderId);
            }


        } else {
            // A wrong password closes the dialog and shows the server message; the order stays
            // created.
            dialog.dismiss();
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void paywaySuccess(LazyResponse body) {
        if (body.errno == 0) {
            dialog.dismiss();
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MineOrdersActivity.class);
            intent.putExtra("POSITION", 0);
            startActivity(intent);
            finish();
        } else if (body.errno == -2) {
            dialog.dismiss();
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            dialog.dismiss();
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Submits the order with the given type and keeps it in the buyType field, which submitSuccess
     * and oldPaypwd route by. The details phone is sent only when it is non-empty and not the text
     * "null"; otherwise an empty string goes.
     */
    public void setBuyType(int buyType) {
        // Stored before the request because submitSuccess reads the field when the response
        // arrives.
        this.buyType = buyType;
        Log.e("aaaaaaaaaa", "setBuyType: " + phone);
        String phone1 = phone;
        if (phone1 != null && !TextUtils.isEmpty(phone1) && !phone1.equals("null")) {
            // Sends the cart ids as a JSON array, the trimmed note, the address, the type code,
            // the trimmed recipient phone and the extra phone.
            presenter.orderSubmit(SPUtils.getInstance().getString("token"), new JSONArray(cartIds), fillLiuyan.getText().toString().trim(), addressId, buyType, fillTelphone.getText().toString().trim(), phone1);
        } else {
            presenter.orderSubmit(SPUtils.getInstance().getString("token"), new JSONArray(cartIds), fillLiuyan.getText().toString().trim(), addressId, buyType, fillTelphone.getText().toString().trim(), "");
        }


    }

    @Override
    public void checkUserBindServiceNo(LazyResponse body) {
        if (body.errno != 0) {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
            // A transparent background lets the custom layout draw its own shape.
            builder = new AlertDialog.Builder(this).create();
            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
            // The placeholder EditText passed to setView lets the dialog window take keyboard
            // input, which the custom layout's text field needs.
            EditText editText = new EditText(this);
            builder.setView(editText);
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            // The layout is set after show so that it replaces the alert's default content.
            builder.getWindow().setContentView(R.layout.pop_service);
            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);//设置边距

            tv_title = builder.findViewById(R.id.tv_title);
            et_info = builder.findViewById(R.id.et_info);
            img_del = builder.findViewById(R.id.img_del);
            ll_edit = builder.findViewById(R.id.ll_edit);
            tv_number = builder.findViewById(R.id.tv_number);
            tv_son = builder.findViewById(R.id.tv_son);
            tv_toast = builder.findViewById(R.id.tv_toast);
            cancle = builder.findViewById(R.id.btn_cancle);
            sure = builder.findViewById(R.id.btn_sure);


            // Stops if the layout lacks a required view, leaving the dialog shown without
            // handlers.
            if (tv_title == null || et_info == null || tv_number == null || tv_son == null || cancle == null || sure == null) {
                return;
            }
            // The clear icon is shown while the field has text and made invisible when it is
            // empty; tapping it empties the field.
            et_info.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    img_del.setVisibility(View.GONE);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    img_del.setVisibility(View.VISIBLE);
                    img_del.setOnClickListener(v -> {
                        et_info.setText("");
                    });
                    if (s.length() == 0) {
                        img_del.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    img_del.setVisibility(View.VISIBLE);
                    img_del.setOnClickListener(v -> {
                        et_info.setText("");
                    });
                    if (s.length() == 0) {
                        img_del.setVisibility(View.INVISIBLE);
                    }
                }
            });

            cancle.setOnClickListener(view -> {
                builder.dismiss();
            });
            // First step: an empty number is rejected, otherwise the server looks it up and
            // queryServiceNoInfo updates this dialog.
            sure.setOnClickListener(view -> {
                if (et_info.getText().toString().trim().equals("") || TextUtils.isEmpty(et_info.getText().toString().trim())) {
                    Toast.makeText(mInstance, "请输入服务人员手机号", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.queryServiceNoInfo(SPUtils.getInstance().getString("token"), et_info.getText().toString().trim());
                }
            });

        } else {

            setBuyType(buyType);
        }
    }

    @Override
    public void queryServiceNoInfo(LazyResponse<ServiceNoBean> body, ServiceNoBean data) {
        if (body.errno == 0) {
            ll_edit.setVisibility(View.GONE);
            tv_number.setVisibility(View.VISIBLE);
            tv_son.setVisibility(View.VISIBLE);
            tv_number.setText("服务号:" + data.getServiceNo());
            tv_son.setText("服务人:" + data.getUserName());
            tv_toast.setText("服务人员只能填写一次请谨慎填写，如有疑问可以咨询我们的在线客服。");
            tv_toast.setTextColor(Color.parseColor("#999999"));
            sure.setOnClickListener(v -> {
                presenter.bindBonusServiceNo(SPUtils.getInstance().getString("token"), data.getServiceNo());
            });
        } else {
            ll_edit.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.GONE);
            tv_son.setVisibility(View.GONE);
            tv_toast.setText(body.errmsg);
            tv_toast.setTextColor(Color.parseColor("#D20001"));
        }
    }

    @Override
    public void bindBonusServiceNo(LazyResponse body) {
        // The dialog closes and the server message is shown whether binding succeeded or not.
        builder.dismiss();
        Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submitSuccess(LazyResponse<SubmitBean> body, SubmitBean data) {
        if (body.errno == 0) {
            if (data != null) {
                if (buyType != 3 && buyType != 7) {
                    if (buyType == 9 && mData.getFreightPrice() == 0) {
                        if (TextUtils.isEmpty(pwd)) {

                            Intent intent = new Intent(this, PaypwdActivity.class);
                            // The result comes back through onActivityResult with request code
                            // 100, which re-reads the stored password.
                            startActivityForResult(intent, 100);
                        } else {
                            hideInput();
                            payDialog();
                            pay = 1;
                            Submit_orderId = data.getOrderId();
                        }
                    }else if (buyType==10 && mData.getActualShoppingCashPrice()==0){
                        if (TextUtils.isEmpty(pwd)) {
                            Intent intent = new Intent(this, PaypwdActivity.class);
                            startActivityForResult(intent, 100);
                        } else {
                            hideInput();
                            payDialog();
                            pay = 1;
                            Submit_orderId = data.getOrderId();
                        }
                    }else if (buyType==11 && mData.getFreightPrice()==0){
                        if (TextUtils.isEmpty(pwd)) {

                            Intent intent = new Intent(this, PaypwdActivity.class);
                            startActivityForResult(intent, 100);
                        } else {
                            hideInput();
                            payDialog();
                            pay = 1;
                            Submit_orderId = data.getOrderId();
                        }
                    }else {
                        // The payment screen receives the code, the submit data, the quote type
                        // and the invite value.
                        pay = 0;
                        data.getCountDown();
                        Intent intent = new Intent(this, ChosePaymentActivity.class);
                        intent.putExtra("Intent_type", "fillOrders");
                        intent.putExtra("buyType", buyType);
                        intent.putExtra("DATA", data);
                        intent.putExtra("Level", level);
                        intent.putExtra("invite", invite);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    if (TextUtils.isEmpty(pwd)) {
                        Intent intent = new Intent(this, PaypwdActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        hideInput();
                        payDialog();
                        pay = 1;
                        Submit_orderId = data.getOrderId();
                    }
                }

            }
        } else if (body.errno == -999) {
            // errno -999 means some goods cannot be supplied; the dialog lists them from the
            // response data, so that data must be present.
            NoneStockDialog dialog = new NoneStockDialog(mInstance, data.getJdGoodsList(), data.getAllOutSale());
            dialog.show();
            dialog.setOnViewClickListener((type, cardIds) -> {
                // Choice 0 picks another address, 1 leaves the screen, any other choice reloads
                // the quote with the server's remaining cart ids, which also become the ids for
                // the next submission.
                if (type == 0) {
                    Intent i = new Intent(this, AddressListActivity.class);
                    startActivityForResult(i, 100);
                } else if (type == 1) {
                    finish();
                } else {
                    cartIds=data.getCartIds();
                    presenter.unPayOrder(SPUtils.getInstance().getString("token"), new JSONArray(data.getCartIds()), addressId);
                }
            });
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed(int type) {
        super.onBackPressed(type);
        if (pay == 1) {
            dialog.dismiss();
            Intent intent = new Intent(this, MineOrdersActivity.class);
            intent.putExtra("POSITION", 1);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent();
            setResult(100, intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
