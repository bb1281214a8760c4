/*
 * Shows the details of one issuance record. initData reads the record id from the launching Intent
 * and asks GrantPresenter for that record using the stored token, and the presenter's
 * sendRecordInfo callback fills the bound text views. The other GrantView callbacks (sendRecord,
 * UserRecord, smartfinish) are left empty here. The toolbar back arrow returns result code 100
 * with an empty Intent before finishing.
 */
package com.torvatix.yuuko.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.operate.SendBean;
import com.torvatix.yuuko.Bean.operate.SendInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.operate.GrantPresenter;
import com.torvatix.yuuko.module.operate.GrantView;

/**
 * @Description 麦金发放的详细信息
 */
public class DetailedInfoActivity extends BaseActivity<GrantView, GrantPresenter> implements GrantView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;//用户姓名
    @BindView(R.id.tv_card)
    TextView tvCard;//麦金卡名字
    @BindView(R.id.tv_num)
    TextView tvNum;//数量
    @BindView(R.id.tv_price)
    TextView tvPrice;//实付价格
    @BindView(R.id.tv_phone)
    TextView tvPhone;//发放人手机号
    @BindView(R.id.tv_time)
    TextView tvTime;//提交时间
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;//收货人
    @BindView(R.id.tv_address)
    TextView tvAddress;    //收货地址
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operate_info;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // If the extra is missing the id falls back to 0, and that 0 is still sent to the
        // presenter as the record id.
        int sendLogId = getIntent().getIntExtra("SendLogId", 0);
        // The token is read from SPUtils under the key "token" on each call, so it is whatever
        // value is stored at that moment.
        presenter.sendRecordInfo(SPUtils.getInstance().getString("token"), sendLogId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("麦金发放明细");
        // A caller started for a result gets code 100 and an empty Intent when the user leaves
        // through the toolbar arrow.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            this.setResult(100, intent);
            finish();
        });
    }

    @Override
    public GrantPresenter initPresenter() {
        return new GrantPresenter();
    }

    @Override
    public void smartfinish() {

    }

    @Override
    public void sendRecord(SendBean data) {

    }

    @Override
    public void sendRecordInfo(SendInfoBean data) {
        // A null record leaves every field showing its layout text.
        if (null != data) {
            // The user name is preferred. When it is null or empty the account is shown instead,
            // so an empty name with account A123 displays A123.
            if (data.getUserName() != null && !data.getUserName().isEmpty()) {
                tvUsername.setText(data.getUserName());
            } else {
                tvUsername.setText(data.getUserAccount());
            }
            tvCard.setText(data.getGoodsName());
            // Appending an empty string turns the count into a String, so setText treats it as
            // text and not, for an int, as a string resource id.
            tvNum.setText(data.getNumber() + "");
            tvPrice.setText("¥ " + data.getActualPrice());
            tvPhone.setText(data.getSenderMobile());
            // Every dash becomes a slash, so a value shaped a-b-c shows as a/b/c.
            tvTime.setText(data.getAddTime().replace("-", "/"));
            // The recipient line joins the user name and the mobile number with two spaces. Unlike
            // the name row above, it does not fall back to the account.
            tvAddressInfo.setText(data.getUserName() + "  " + data.getMobile());
            tvAddress.setText(data.getAddress());
            // The address block shows only when headquarters ships the goods. Otherwise GONE
            // removes it from the layout entirely, not just from view.
            if (data.isHeadquartersSendOut()) {
                tvYes.setText("是");
                llAddress.setVisibility(View.VISIBLE);
            } else {
                tvYes.setText("否");
                llAddress.setVisibility(View.GONE);
            }
            // The placeholder shows only when both the express name and the tracking number equal
            // the empty string. If only one is present, the line still shows name, full-width
            // colon, number.
            if (data.getExpressName().equals("") && data.getExpressSn().equals("")) {
                tvLogistics.setText("暂无物流信息");
            } else {
                tvLogistics.setText(data.getExpressName() + "：" + data.getExpressSn());
            }
        }

    }

    @Override
    public void UserRecord(SendBean data) {

    }
}
