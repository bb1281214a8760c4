/*
 * Order-filling screen for supermarket cart items. It reads the cart item ids from the launching
 * intent and asks SuperFOrderPresenter for an unpaid-order preview. unPayOrderSuccess then fills
 * the amount, freight and total fields and the goods list. Tapping the address row opens
 * AddressListActivity, and the returned address sets the visible fields and addressId. Submitting
 * sends the same ids, the trimmed message, addressId and a fixed 1 through orderSubmit, and
 * submitSuccess opens SuperPayActivity. The adapter built in initData must exist before
 * unPayOrderSuccess runs, because that callback calls replaceData on it.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Address.ListBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayGoodsListBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SuperFOrderPresenter;
import com.torvatix.yuuko.module.supermarket.SuperFOrderView;
import com.torvatix.yuuko.supermarket.adapter.SuperFillOrdersAdapter;
import com.torvatix.yuuko.ui.address.AddressListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SuperFillOrdersActivity extends BaseActivity<SuperFOrderView, SuperFOrderPresenter> implements SuperFOrderView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.fill_name)
    TextView fillName;
    @BindView(R.id.fill_phone)
    TextView fillPhone;
    @BindView(R.id.fill_address)
    TextView fillAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rv_fill)
    RecyclerView rvFill;
    @BindView(R.id.fill_jine)
    TextView fillJine;
    @BindView(R.id.fill_yunfei)
    TextView fillYunfei;
    @BindView(R.id.fill_liuyan)
    EditText fillLiuyan;
    @BindView(R.id.ll_liuyan)
    LinearLayout llLiuyan;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.fill_tv_totalamount)
    TextView fillTvTotalamount;
    @BindView(R.id.btn_submission)
    Button btnSubmission;
    /**
     * Starts as an empty list so the adapter has a backing list before the preview arrives.
     */
    private List<UnPayGoodsListBean> unPayGoodsListBean = new ArrayList<>();
    private UnPayBean mData;
    /**
     * Filled from the "Cart_jsonArray" extra and wrapped in a new JSONArray for both the preview
     * and the submit request, so both requests carry the same ids.
     */
    List<Integer> cartIds;
    SuperFillOrdersAdapter rvFillOrdersAdapter;
    String pwd;
    /**
     * Stays 0 until an address comes back from AddressListActivity. Submission is guarded by the
     * address text, not by this value.
     */
    private int addressId;
    SharedPreferences preferences;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_fill_orders;
    }

    @Override
    public void initVariable() {
        // 键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        cartIds = getIntent().getIntegerArrayListExtra("Cart_jsonArray");
        presenter.unPayOrder(SPUtils.getInstance().getString("token"), new JSONArray(cartIds));

        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The back arrow returns result code 100 with an empty intent to whichever screen
            // started this one.
            setResult(100, intent);
            finish();
        });
        toolbarTitle.setText("填写订单");


        llAddress.setOnClickListener(view -> {
            Intent i = new Intent(this, AddressListActivity.class);
            // Request code 100 is the value onActivityResult checks before reading an address.
            startActivityForResult(i, 100);
        });

        btnSubmission.setOnClickListener(v -> {
            // Blank or whitespace-only address text means no address has been picked yet, so a
            // toast asks the user to choose a delivery address instead of submitting.
            if (fillAddress.getText().toString().trim().equals("")) {
                Toast.makeText(this, "请选择收货地址", Toast.LENGTH_LONG).show();
            } else {
                presenter.orderSubmit(SPUtils.getInstance().getString("token"), new JSONArray(cartIds), fillLiuyan.getText().toString().trim()
                        ,addressId, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return under request code 100 that carries an intent is read as an address pick. The
        // result code is not examined.
        if (requestCode == 100 && data != null) {
            preferences = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
            pwd = preferences.getString("pwd_mmh", "");
            ListBean adress_info = (ListBean) data.getSerializableExtra("ADRESS_INFO");
            fillName.setText(adress_info.getName());
            fillPhone.setText(adress_info.getTel());
            addressId = adress_info.getId();
            // The four parts are joined with no separator, so parts "A", "B", "C" and "D" display
            // as "ABCD".
            fillAddress.setText(adress_info.getProviceName() + adress_info.getCityName() + adress_info.getCountyName() + adress_info.getAddressDetail());
        }
    }

    @Override
    public void initData() {
        preferences = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
        pwd = preferences.getString("pwd_mmh", "");

        // The adapter starts on the empty list and gets its real rows through replaceData in
        // unPayOrderSuccess.
        rvFillOrdersAdapter = new SuperFillOrdersAdapter(unPayGoodsListBean);

        rvFill.setLayoutManager(new LinearLayoutManager(mInstance));
        rvFill.setAdapter(rvFillOrdersAdapter);
        rvFill.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public SuperFOrderPresenter initPresenter() {
        return new SuperFOrderPresenter();
    }

    /**
     * Touches the window itself receives while some view has focus only hide the soft keyboard.
     * The method then returns hideSoftInputFromWindow's result instead of the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 超市---未支付订单填写
     */
    @Override
    public void unPayOrderSuccess(LazyResponse<UnPayBean> body, UnPayBean data) {
        // errno 0 is the success case. Any other value shows the server's errmsg and leaves the
        // fields unchanged.
        if (body.errno == 0) {
            if (null != data) {
                mData = data;
                //页面赋值
                fillJine.setText("¥ " + data.getActualRetailPrice() );
                fillYunfei.setText("¥ "+data.getFreightPrice());
                // Unlike the amount and freight fields, the total gets no "¥ " prefix; appending
                // "" just turns the value into a string.
                fillTvTotalamount.setText(data.getRetailTotalPrice() + "");

                unPayGoodsListBean = data.getUnPayGoodsList();
                // replaceData swaps the adapter's rows for the fetched goods, which is what makes
                // them appear in the list.
                rvFillOrdersAdapter.replaceData(data.getUnPayGoodsList());
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 超市---订单提交
     */
    @Override
    public void submitSuccess(LazyResponse<SubmitBean> body, SubmitBean data) {
        if (body.errno == 0) {
            if (null != data) {
                // SubmitBean travels to SuperPayActivity as the "DATA" extra. This screen is not
                // finished, so it stays on the back stack.
                Intent irv = new Intent(this, SuperPayActivity.class);
                irv.putExtra("DATA", data);
                startActivity(irv);
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

}
