/*
 * Form for granting a gold product to a member. The user picks a product from a dialog, fills in
 * the member, quantity and recipient fields, confirms an order summary, then enters a payment
 * password. GoldPresenter.goldgoods supplies mGoldGoodsListBeans, which the product dialog reads,
 * and the chosen product's id and level are kept in GoodsId and GoodsLevel. oldPaypwd checks the
 * password, and only on success does sendGoldCard submit the form, with the submit button disabled
 * until its answer arrives. Success returns to GoldCenterActivity with mAgent; the other exits
 * return result code 100 with mAgent.
 */
package com.torvatix.yuuko.ui.gold;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.gold.GoldGoodsListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.gold.GoldPresenter;
import com.torvatix.yuuko.module.gold.GoldView;
import com.torvatix.yuuko.ui.mine.PaypwdCodeActivity;
import com.torvatix.yuuko.utils.dialog.GoldGoodsDialog;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

import java.util.ArrayList;
import java.util.List;

public class GoldGrantActivity extends BaseActivity<GoldView, GoldPresenter> implements GoldView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_user)
    EditText tvUser;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_buynum)
    EditText tvBuynum;
    @BindView(R.id.ll_buynum)
    LinearLayout llBuynum;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_typenum)
    TextView tvTypenum;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_username)
    EditText tvUsername;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.tv_userphone)
    EditText tvUserphone;
    @BindView(R.id.ll_userphone)
    LinearLayout llUserphone;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_remarks)
    EditText tvRemarks;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Payment password dialog, created anew each time payDialog runs and dismissed from its own
     * close and forget callbacks.
     */
    private PayPassDialog dialog;

    /**
     * Product list from the server; goldgoods replaces it whole, and the position returned by the
     * dialog indexes into it.
     */
    List<GoldGoodsListBean.GoodsListBean> mGoldGoodsListBeans = new ArrayList<>();
    /**
     * GoodsLevel and GoodsId are set from the product dialog's callback and sent as strings by
     * sendGoldCard.
     */
    private int GoodsLevel;
    private int GoodsId;

    private Integer mAgent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goldgrant;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // -1 when absent; it is carried back in every exit intent.
        mAgent = intent.getIntExtra("mAgent", -1);
        // Requests the product list; goldgoods stores the answer.
        presenter.goldgoods(SPUtils.getInstance().getString("token"));
        llType.setOnClickListener(view -> {
            //金牌产品
            GoldGoodsDialog chooseLevelDialog = new GoldGoodsDialog(GoldGrantActivity.this,
                    mGoldGoodsListBeans);
            chooseLevelDialog.show();
            chooseLevelDialog.setOnViewClickListener((goods, positions,goodsId,goodsLevel) -> {
                 GoodsId = goodsId;
                GoodsLevel = goodsLevel;
                tvType.setText(goods);
                // The summary shows the chosen product's remaining headquarters stock and its sold
                // count, read from the list entry at the dialog's position.
                tvTypenum.setText("金牌产品\n\n总部剩余库存" + mGoldGoodsListBeans.get(positions).getResidueNumber() + "   已售" + mGoldGoodsListBeans.get(positions).getSendNumber());
            });

        });


    // Checks the fields in order and stops at the first empty one: member, product, quantity,
    // recipient name, phone, address. An empty product opens the product dialog instead of showing
    // a toast. Remarks may be left empty. The order summary appears only when every check passes.
    btnSure.setOnClickListener(view -> {

        if (tvUser.getText().toString().trim().equals("")) {
            Toast.makeText(mInstance, "请输入会员麦唛号ID或手机号", Toast.LENGTH_SHORT).show();
        } else if (tvType.getText().toString().trim().equals("")) {

            //金牌产品
            GoldGoodsDialog chooseLevelDialoga = new GoldGoodsDialog(GoldGrantActivity.this,
                    mGoldGoodsListBeans);
            chooseLevelDialoga.show();
            chooseLevelDialoga.setOnViewClickListener((goods, positions,goodsId,goodsLevel) -> {
                GoodsId = goodsId;
                GoodsLevel = goodsLevel;
                tvType.setText(goods);
                tvTypenum.setText("金牌产品\n\n总部剩余库存" + mGoldGoodsListBeans.get(positions).getResidueNumber() + "   已售" + mGoldGoodsListBeans.get(positions).getSendNumber());
            });

        } else if (tvBuynum.getText().toString().trim().equals("")) {
            Toast.makeText(mInstance, "请输入会员购买金牌数量", Toast.LENGTH_SHORT).show();
        } else if (tvUsername.getText().toString().trim().equals("")) {
            Toast.makeText(mInstance, "请输入收件人姓名", Toast.LENGTH_SHORT).show();
        } else if (tvUserphone.getText().toString().trim().equals("")) {
            Toast.makeText(mInstance, "请输入收件人手机号", Toast.LENGTH_SHORT).show();
        } else if (tvAddress.getText().toString().trim().equals("")) {
            Toast.makeText(mInstance, "请填写详细地址", Toast.LENGTH_SHORT).show();
        } else {


            // The window's setContentView comes after show(). Showing an AlertDialog installs its
            // default content, which would otherwise replace the custom pop_order layout.
            AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            builder.getWindow().setContentView(R.layout.pop_order);
            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
            TextView tvaddress = builder.findViewById(R.id.tv_address);
            TextView tvTitle = builder.findViewById(R.id.tv_title);
            TextView tvInfo = builder.findViewById(R.id.tv_info);
            TextView tvName = builder.findViewById(R.id.tv_name);
            TextView tvPhone = builder.findViewById(R.id.tv_phone);
            Button cancle = builder.findViewById(R.id.btn_cancle);
            Button sure = builder.findViewById(R.id.btn_sure);

            // Stops when a needed view is missing from pop_order, leaving the buttons unwired.
            if (tvInfo == null || tvaddress == null || tvPhone == null || tvName == null || cancle == null || sure == null) {
                return;
            }

            tvTitle.setText("金牌订单");
            tvaddress.setText(tvAddress.getText().toString().trim());

            // Summary line: member 1001, product P and quantity 2 give "账号:1001  P  数量:2".
            tvInfo.setText("账号:" + tvUser.getText().toString().trim() + "  " + tvType.getText().toString().trim()
                    + "  数量:" + tvBuynum.getText().toString().trim());

            tvName.setText(tvUsername.getText().toString().trim());
            tvPhone.setText(tvUserphone.getText().toString().trim());
            cancle.setOnClickListener(view1 -> builder.dismiss());
            // Confirming moves on to the payment password step and closes the summary.
            sure.setOnClickListener(view1 -> {
                payDialog();
                builder.dismiss();
            });
        }

    });
    }

    /**
     * Builds a new password dialog. A finished entry goes to the presenter for checking, and its
     * answer arrives in oldPaypwd.
     */
    private void payDialog() {
        dialog = new PayPassDialog(GoldGrantActivity.this);


        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                //密码验证

                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), passContent);


            }

            @Override
            public void onPayClose() {

                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                //忘记密码
                String telphone = PreferenceManager.getDefaultSharedPreferences(GoldGrantActivity.this).
                        getString("account", "");
                Intent intent = new Intent(GoldGrantActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("NOW", 0);
                intent.putExtra("TelNumber", telphone);
                startActivity(intent);
                dialog.dismiss();

            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("金牌发放");
        imgBack.setOnClickListener(view -> {
            Intent intent1 = new Intent();
            intent1.putExtra("mAgent", mAgent);
            setResult(100,intent1);
            finish();

        });
    }
    /**
     * The back key matches the toolbar arrow: result code 100 with mAgent.
     */
    @Override
    public void onBackPressed() {
        Intent intent1 = new Intent();
        intent1.putExtra("mAgent", mAgent);
        setResult(100,intent1);
        finish();

    }

    @Override
    public GoldPresenter initPresenter() {
        return new GoldPresenter();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void portion(LazyResponse body) {

    }

    @Override
    public void goldgoods(GoldGoodsListBean data) {
        if (data != null) {
            mGoldGoodsListBeans = data.getGoodsList();
        }
    }

    @Override
    public void sendGoldCard(LazyResponse body) {
        btnSure.setEnabled(true);
        if (body.errno == 0) {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, GoldCenterActivity.class);
            intent.putExtra("mAgent", mAgent);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void oldPaypwd(LazyResponse body) {
        if (body.errno == 0) {
            btnSure .setEnabled(false);
            presenter.sendGoldCard(SPUtils.getInstance().getString("token"),
                    tvUsername.getText().toString().trim(),
                    tvUserphone.getText().toString().trim(),
                    tvAddress.getText().toString().trim(),
                    String.valueOf(GoodsLevel), String.valueOf(GoodsId),
                    tvBuynum.getText().toString().trim(),
                    tvUser.getText().toString().trim(),
                    true, "1", tvRemarks.getText().toString().trim());

        } else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
