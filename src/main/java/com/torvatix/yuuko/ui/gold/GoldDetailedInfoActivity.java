/*
 * Shows one grant record in detail, requested by id through GrantPresenter when the screen starts.
 * initData reads SendLogId and asks for that record. The answer arrives in sendRecordInfo, which
 * fills every field. The other GrantView callbacks are left empty, since this screen only issues
 * the sendRecordInfo request. The back arrow returns result code 100 with an empty intent.
 */
package com.torvatix.yuuko.ui.gold;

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

public class GoldDetailedInfoActivity extends BaseActivity<GrantView, GrantPresenter> implements GrantView {
      @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;

    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_info;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Id of the record picked in the list screen; 0 when the extra is missing.
        int SendLogId = intent.getIntExtra("SendLogId", 0);
        presenter.sendRecordInfo(SPUtils.getInstance().getString("token"),SendLogId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("金牌发放明细");
        imgBack.setOnClickListener(view -> {
            Intent intent1 = new Intent();
            setResult(100,intent1);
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
    public void sendRecord(SendBean body) {

    }

    @Override
    public void sendRecordInfo(SendInfoBean data) {
        if (data!=null){
            // When getSenderUserName is non-empty, the sender user name is shown; otherwise the user
            // account is shown.
            if(data.getSenderUserName()!=null&&!data.getSenderUserName().isEmpty()){
                tvUsername.setText(data.getSenderUserName());
            }else {
                tvUsername.setText(data.getUserAccount());
            }
            tvCard.setText(data.getGoodsName());
            tvNum.setText(data.getNumber()+"");
            tvPrice.setText("¥ "+data.getActualPrice());
            tvPhone.setText(data.getSenderMobile());
            // Dashes in addTime are shown as slashes.
            tvTime.setText(data.getAddTime().replace("-","/"));
            // Recipient line: userName and mobile joined by two spaces.
            tvAddressInfo.setText(data.getUserName() + "  " + data.getMobile());
            tvAddress.setText(data.getAddress());
            // When headquarters dispatched the item, "是" is shown and the address block is
            // revealed. Otherwise "否" is shown and the block is set to GONE, so it takes no layout
            // space.
            if(data.isHeadquartersSendOut()) {
                tvYes.setText("是");
                llAddress.setVisibility(View.VISIBLE);
            }else {
                tvYes.setText("否");
                llAddress.setVisibility(View.GONE);
            }

            // The placeholder text appears only when both express name and number are empty. If
            // either is set, the two are joined by a full-width colon, so name X with number 123
            // gives "X：123".
            if (data.getExpressName().equals("")&&data.getExpressSn().equals("")){
                tvLogistics.setText("暂无物流信息");
            }else {
                tvLogistics.setText(data.getExpressName()+"："+data.getExpressSn());
            }
        }
    }

    @Override
    public void UserRecord(SendBean data) {

    }

}
