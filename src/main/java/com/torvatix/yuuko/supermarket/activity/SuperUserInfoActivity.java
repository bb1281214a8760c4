/*
 * Shows the supermarket user's profile header (avatar, account, membership status and rights)
 * fetched through SuperUserInfoPresenter.userInfo, with a fixed two-row menu below it. The
 * userInfo callback fills the header. userLog comes from the shared view interface and does
 * nothing here. The back, share and card views and both menu rows each lead to another screen.
 * Pull-to-refresh only asks for the header again.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.home.MineFiveBean;
import com.torvatix.yuuko.Bean.supermarket.SuperUserInfoBean;
import com.torvatix.yuuko.Bean.supermarket.SuperUserLogBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.supermarket.SuperUserInfoPresenter;
import com.torvatix.yuuko.module.supermarket.SuperUserInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 超市 --- 用户信息页面
 */
public class SuperUserInfoActivity extends BaseActivity<SuperUserInfoView, SuperUserInfoPresenter> implements SuperUserInfoView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.tv_usermmh)
    TextView tvUsermmh;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_icon_one)
    ImageView ivIconOne;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.ll_item_top)
    LinearLayout llItemTop;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rv_userinfo)
    RecyclerView rvUserinfo;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Adapter for the fixed menu rows built in initViews.
     */
    Adapter mAdapter;
    /**
     * Menu entries in display order; the item click switch maps positions to screens by this
     * order.
     */
    List<MineFiveBean> mineFiveBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_user_info;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Header data is requested here and again on pull-to-refresh.
        presenter.userInfo(SPUtils.getInstance().getString("token"));
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Returns result code 100 with an empty intent to the caller before closing.
            setResult(100, intent);
            finish();
        });
        ivShare.setOnClickListener(v -> {
            Intent intent = new Intent(this, SuperShareActivity.class);
            startActivity(intent);
        });
        // Tapping the card area opens the membership card record list.
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuperUserInfoActivity.this, SuperUserCardActivity.class);
                startActivity(intent);

            }
        });
        // Position 0 is the order entry and position 1 the wallet entry; the click handler below
        // depends on this order.
        mineFiveBeanList.add(new MineFiveBean(R.mipmap.store_order_icon, "超市订单"));
        mineFiveBeanList.add(new MineFiveBean(R.mipmap.store_wallet_icon, "飞付钱包"));
        mAdapter = new Adapter(mineFiveBeanList);
        rvUserinfo.setLayoutManager(new LinearLayoutManager(this));
        rvUserinfo.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks at positions other than 0 and 1 are ignored.
            switch (position) {
                case 0: {
                    Intent iorder = new Intent(this, SuperOrderActivity.class);
                    startActivity(iorder);
                }
                break;
                case 1: {
                    Intent intent = new Intent(this, SuperWalletActivity.class);
                    startActivity(intent);
                }
                break;
            }
        });
        // Load more is off for this two-row list. Only the refresh callback issues a request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.userInfo(SPUtils.getInstance().getString("token"));
                // The refresh indicator closes as soon as the request is sent, not when userInfo
                // receives the response.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public SuperUserInfoPresenter initPresenter() {
        return new SuperUserInfoPresenter();
    }

    @Override
    public void userInfo(LazyResponse<SuperUserInfoBean> body, SuperUserInfoBean data) {
        // On error only a toast appears; the header keeps whatever it showed before.
        if (0 == body.errno) {
            if (null != data) {
                //头像
                Glide.with(circleImageView)
                        .load(data.getHeadPortrait())
                        .placeholder(R.mipmap.my_default_head)
                        .into(circleImageView);
                // Concatenating with an empty string turns the account value, of whatever type,
                // into text.
                tvUsermmh.setText("" + data.getUserAccount());
                // Members see the expiry date and the rights label; non-members get the date row
                // hidden and an invitation text. Both branches put getInterests into tvRights.
                if (data.isMembers()) {
                    tvMember.setText("禾丰优选合作会员");
                    tvDate.setText("有  效  期：" + data.getTimeLimit());
                    tvIcon.setText("尊享权益：");
                    tvRights.setText(data.getInterests());
                } else {
                    tvDate.setVisibility(View.GONE);
                    tvMember.setText("成为会员？");
                    tvIcon.setText("会员专享：");
                    tvRights.setText(data.getInterests());
                }

            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void userLog(LazyResponse<SuperUserLogBean> body, SuperUserLogBean data) {

    }

    //超市订单、飞付钱包入口列表adapter
    class Adapter extends BaseQuickAdapter<MineFiveBean, BaseViewHolder> {

        public Adapter(@Nullable List<MineFiveBean> data) {
            // Each menu entry is drawn with the item_superuserinfo row layout.
            super(R.layout.item_superuserinfo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MineFiveBean item) {
            // Each row shows the label and loads its mipmap resource id through Glide, with the
            // loading image as placeholder.
            helper.setText(R.id.tv_mine, item.getTv());
            ImageView imageView = helper.itemView.findViewById(R.id.iv_mine);
            Glide.with(imageView)
                    .load(item.getIv())
                    .placeholder(R.mipmap.loading)
                    .into(imageView);
        }

        public void setApendData(List<MineFiveBean> data) {
            // Appends entries to the adapter's data list and redraws the whole list.
            this.getData().addAll(data);
            notifyDataSetChanged();
        }
    }

}
