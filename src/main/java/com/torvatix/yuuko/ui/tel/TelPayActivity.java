/*
 * Lets the user top up call minutes: it shows the stored account number in 3-4-4 digit groups,
 * lists call packages from the presenter, and charges the chosen package by one of two payment
 * options. The pay button reads the label of the checked radio button. The "麦豆" option first opens
 * a payment-password dialog, checks the entry through presenter.oldPaypwd, and calls recharge with
 * type "2" only when errno is 0; the other option calls recharge with type "1" at once. The
 * recharge callback then either pays the order through presenter.Payway or opens ChoosePayActivity
 * with the order. packageId is set by tapping a list row and is shared by all of these steps.
 */
package com.torvatix.yuuko.ui.tel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.voip.GetHdBean;
import com.torvatix.yuuko.Bean.voip.GetPakeageListBean;
import com.torvatix.yuuko.Bean.voip.RechargeBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.tel.TelAddListPresenter;
import com.torvatix.yuuko.module.tel.TelAddListView;
import com.torvatix.yuuko.ui.mine.PaypwdCodeActivity;
import com.torvatix.yuuko.utils.password.PayPassDialog;
import com.torvatix.yuuko.utils.password.PayPassView;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线充值
 */
public class TelPayActivity extends BaseActivity<TelAddListView, TelAddListPresenter> implements TelAddListView {

    /**
     * newpwd holds the last password entered in the dialog. packageId stays null until a row's
     * tv_times child is clicked, and the pay button's main branch runs only when it is non-null.
     */
    String newpwd, packageId;
    Adapter mAdapter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tel_search)
    EditText telSearch;
    @BindView(R.id.rv_online)
    RecyclerView rvOnline;
    @BindView(R.id.rb_minmb)
    RadioButton rbMinmb;
    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.rb_group)
    RadioGroup rbGroup;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    /**
     * Starts as an empty list handed to the adapter; getPackagelist replaces it through
     * setNewData.
     */
    List<GetPakeageListBean> mBeans = new ArrayList<>();

    @Override
    public void initVariable() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_pay;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("在线充值");
        // Back returns result code 100 with an empty intent, the same code paywaySuccess uses on
        // success.
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        // Reads the number saved under "account" in the default preferences; when it is absent the
        // empty string leaves the field blank.
        String telphone = PreferenceManager.getDefaultSharedPreferences(this).getString("account", "");
        StringBuilder format = new StringBuilder();
        // 拼接
        for (int i = 0; i < telphone.length(); i++) {
            // Drops spaces except at source index 3 or 8, and puts a space before the 4th and 9th
            // kept character. For example, "13812345678" becomes "138 1234 5678".
            if (i != 3 && i != 8 && telphone.charAt(i) == ' ') {
                continue;
            } else {
                format.append(telphone.charAt(i));
                if (format.length() == 4 || format.length() == 9) {
                    if (format.charAt(format.length() - 1) != ' ') {
                        format.insert(format.length() - 1, ' ');
                    }
                }
            }
        }
        telSearch.setText(format.toString());
        // 输入框文字改变监听
        telSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the field has text.
                if (s.length() == 0) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
                if (s == null || s.length() == 0) {
                    return;
                }
                // Applies the same 3-4-4 regrouping as initViews to every edit.
                StringBuilder format = new StringBuilder();
                // 拼接
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        format.append(s.charAt(i));
                        if (format.length() == 4 || format.length() == 9) {
                            if (format.charAt(format.length() - 1) != ' ') {
                                format.insert(format.length() - 1, ' ');
                            }
                        }
                    }
                }

                // The setText call below re-enters this watcher. This comparison ends that loop
                // because text that is already formatted formats to itself.
                if (!format.toString().equals(s.toString())) {
                    // Puts the cursor after the edited character, stepping past an inserted space
                    // when typing or back before it when deleting. For example, typing '4' after
                    // "138" gives start 3, before 0 and format "138 4", so index is 5.
                    int index = start + 1;
                    if (format.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        // A one-character deletion with no space at start leaves the cursor at
                        // start.
                        if (before == 1) {
                            index--;
                        }
                    }
                    telSearch.setText(format.toString());
                    // 重新定位了新输入光标位置
                    telSearch.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 清除号码搜索框
        ivDel.setOnClickListener(v -> {
            // Clearing the field also hides the delete icon through the watcher.
            telSearch.setText("");
        });
    }

    @Override
    public void initData() {
        // Asks the presenter for packages; the result arrives in getPackagelist.
        presenter.getPackagelist();
        mAdapter = new Adapter(mBeans);
        rvOnline.setLayoutManager(new LinearLayoutManager(mInstance));
        rvOnline.setAdapter(mAdapter);
        // Clicks on the tv_times checkbox, registered in convert, record the package id of that
        // row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            packageId = String.valueOf(mAdapter.getData().get(position).getPackageId());
        });
        btnPay.setOnClickListener(v -> {
            // Walks the radio group to find the checked button and branches on its label.
            for (int i = 0; i < rbGroup.getChildCount(); i++) {
                RadioButton item = (RadioButton) rbGroup.getChildAt(i); //循环查找选中值
                if (item.isChecked()) { //获取被选择的字符串
                    String result = (String) item.getText();
                    if (packageId != null) {
                        // Strips spaces so the number sent is digits only; a field that holds only
                        // spaces counts as empty.
                        if (telSearch.getText().toString().trim().replaceAll(" ", "").equals("")) {
                            Toast.makeText(TelPayActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                        } else if (result.equals("麦豆")) {
                            payDialog();
                        } else {
                            // Any option other than "麦豆" recharges with type "1" straight away,
                            // with no password.
                            presenter.recharge(SPUtils.getInstance().getString("token"), packageId, telSearch.getText().toString().trim().replaceAll(" ", ""), "1");
                        }
                    } else {
                        // With no package chosen, this branch only shows prompts and sends
                        // nothing.
                        if (telSearch.getText().toString().trim().replaceAll(" ", "").equals("")) {
                            Toast.makeText(TelPayActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                        } else {
                            if (packageId == null || packageId.isEmpty()) {
                                Toast.makeText(TelPayActivity.this, "请选择通话套餐", Toast.LENGTH_SHORT).show();
                            } else {
                                if (result.isEmpty()) {
                                    Toast.makeText(TelPayActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Password dialog for the "麦豆" option. A finished entry goes to oldPaypwd for checking, close
     * dismisses the dialog, and forget opens PaypwdCodeActivity with the stored account number and
     * NOW set to 0.
     */
    private void payDialog() {
        final PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String pawssword) {
                newpwd = pawssword;
                presenter.oldPaypwd(SPUtils.getInstance().getString("token"), newpwd);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TelPayActivity.this);
                String telphone = preferences.getString("account", "");
                Intent intent = new Intent(TelPayActivity.this, PaypwdCodeActivity.class);
                intent.putExtra("NOW", 0);
                intent.putExtra("TelNumber", telphone);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public TelAddListPresenter initPresenter() {
        return new TelAddListPresenter();
    }

    @Override
    public void getHd(GetHdBean dataBean) {

    }

    @Override
    public void callback(LazyResponse lazyResponse) {

    }

    @Override
    public void getPackagelist(List<GetPakeageListBean> dataBeans) {
        // A null list is ignored, so the current rows stay.
        if (dataBeans != null) {
            mAdapter.setNewData(dataBeans);
        }
    }


    @Override
    public void oldPaypwd(LazyResponse response) {
        // errno 0 means the password was accepted, and the recharge then uses type "2"; any other
        // value shows the server message.
        if (response.errno == 0) {
            presenter.recharge(SPUtils.getInstance().getString("token"), packageId, telSearch.getText().toString().trim().replaceAll(" ", ""), "2");
        } else {
            Toast.makeText(this, response.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void recharge(RechargeBean rechargeBean) {
        if (rechargeBean != null) {
            // Reads the payment option when the callback runs. "麦豆" pays the new order through
            // Payway with way 4; any other option passes the order bean to ChoosePayActivity under
            // "Tel_rechargeBean".
            for (int i = 0; i < rbGroup.getChildCount(); i++) {
                RadioButton item = (RadioButton) rbGroup.getChildAt(i); //循环查找选中值
                if (item.isChecked()) { //获取选中值的字符串
                    String result = (String) item.getText();
                    if (result.equals("麦豆")) {
                        presenter.Payway(SPUtils.getInstance().getString("token"), String.valueOf(rechargeBean.getOrderId()), 4);
                    } else {
                        // 跳到支付页面
                        Intent intent = new Intent(TelPayActivity.this, com.torvatix.yuuko.ui.tel.ChoosePayActivity.class);
                        intent.putExtra("Tel_rechargeBean", rechargeBean);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public void paywaySuccess(LazyResponse response) {
        // On success it shows the server message, returns code 100 and closes; on failure it only
        // shows the message.
        if (response.errno == 0) {
            Toast.makeText(this, response.errmsg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        } else {
            Toast.makeText(this, response.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the package rows with price and minutes, and keeps a single choice through each
     * bean's chose flag.
     */
    class Adapter extends BaseQuickAdapter<GetPakeageListBean, BaseViewHolder> {

        public Adapter(List<GetPakeageListBean> data) {
            super(R.layout.item_online_pay, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetPakeageListBean item) {
            // Captures the position at bind time; the listener uses it to decide which bean gets
            // its chose flag set.
            int position = helper.getAdapterPosition();
            helper.setText(R.id.tv_money, "¥ " + item.getCash());
            helper.addOnClickListener(R.id.tv_times);
            CheckBox checkBox = helper.itemView.findViewById(R.id.tv_times);
            checkBox.setText(item.getMinutes() + "分钟");
            checkBox.setChecked(item.isChose());
            // A recycled view still carries the listener from its earlier bind, so the setChecked
            // call above could fire it; the pressed check limits changes to real taps.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // 当是手指点的时候 我们才出现在修改这个checkbox 注意这里的用法
                if (buttonView.isPressed()) {
                    // A user tap that unchecks the box is undone, so tapping a chosen package
                    // again does not clear it.
                    if (!isChecked) {
                        checkBox.setChecked(true);
                    } else {
                        // Marks only this row as chosen and clears every other row, then rebinds
                        // all rows so their checkboxes follow the flags.
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == position) {
                                getData().get(i).setChose(true);
                            } else {
                                getData().get(i).setChose(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }
}
