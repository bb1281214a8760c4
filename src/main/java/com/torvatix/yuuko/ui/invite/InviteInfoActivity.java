/*
 * Shows one group-buy session, identified by the "openSpellId" and "ColumnId" intent extras:
 * product, member avatars padded with empty slots, a countdown, and buttons whose visibility and
 * action depend on whether the user has joined and on the group status. initViews sends
 * presenter.invite, and invite(InviteBean) renders the reply, rebuilds the member list and starts
 * a one-second RxJava countdown. When the countdown reaches zero it calls
 * fragmentChangeAcitivity(0), which sends the same request again, so the screen re-renders and a
 * new timer replaces the old one. Joining goes through AddInviteDialog and presenter.buyDetails,
 * and buyDetailSuccess then opens FillOrdersActivity with the returned cart id.
 */
package com.torvatix.yuuko.ui.invite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.details.ProductListBean;
import com.torvatix.yuuko.Bean.details.SpecificationListBean;
import com.torvatix.yuuko.Bean.invite.InviteBean;
import com.torvatix.yuuko.Bean.invite.InviteListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.invite.InvitePresenter;
import com.torvatix.yuuko.module.invite.InviteView;
import com.torvatix.yuuko.ui.Orders.FillOrdersActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.cart.DetailsInviteShareActivity;
import com.torvatix.yuuko.utils.dialog.AddInviteDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * @des 邀请参团
 */
public class InviteInfoActivity extends BaseActivity<InviteView, InvitePresenter> implements InviteView {
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_contrastPrice)
    TextView tvContrastPrice;
    @BindView(R.id.iv_members)
    ImageView ivMembers;
    @BindView(R.id.tv_title_member)
    TextView tvTitleMember;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_invite_again)
    TextView tvInviteAgain;
    InviteAdapter mInviteAdapter;
    /**
     * Hours, minutes and seconds left, in that order, as sent by the server.
     */
    List<Long> countDown;
    /**
     * Rebuilt on every invite() call: joined members first, then one placeholder per missing
     * member.
     */
    List<InviteBean.SpellGroupUserListBean> mSpellGroupUserListBeans = new ArrayList<>();
    /**
     * Both come from the intent and are reused for every invite request, the join dialog and the
     * share screen.
     */
    private String openSpellId,ColumnId;
    private int activityId;
    /**
     * Holds the running countdown; it is disposed before a new one starts and in onDestroy, so
     * only one timer updates the labels.
     */
    private Disposable mSubscribe;
    /**
     * Taken from the goods info in invite() and forwarded to FillOrdersActivity after a successful
     * purchase request.
     */
    private Integer showType;

    //拼团状态：1 成功， 0 进行中，其他 失败
    @BindView(R.id.ll_successd)
    LinearLayout llSuccessd;
    @BindView(R.id.ll_failure)
    LinearLayout llFailure;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_info;
    }

    @Override
    public void initVariable() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        openSpellId = intent.getStringExtra("openSpellId");
        ColumnId = intent.getStringExtra("ColumnId");
        // Defaults to 1 when the extra is absent; only 0 makes the "invite again" button open
        // InviteActivity.
        int inviteLog = intent.getIntExtra("invite_log",1);
        toolbarTitle.setText("邀请参团");

        mInviteAdapter = new InviteAdapter(mSpellGroupUserListBeans);
        rvUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvUser.setAdapter(mInviteAdapter);

        // The first load; the reply arrives in invite(InviteBean).
        presenter.invite(SPUtils.getInstance().getString("token"), openSpellId, ColumnId);

        tvInviteAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteLog == 0){
                    Intent intent = new Intent(mInstance, InviteActivity.class);
                    // ColumnId is passed as "classifyId", which InviteActivity parses with
                    // Integer.parseInt.
                    intent.putExtra("classifyId", ""+ColumnId);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    // Otherwise the caller receives result code 88 with an empty intent.
                    setResult(88, intent);
                }
                // The screen closes in both branches.
                finish();
            }
        });

    }

    @Override
    public void initData() {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Back returns result code 100 with an empty intent.
            setResult(100, intent);
            finish();

        });
    }

    @Override
    public InvitePresenter initPresenter() {
        return new InvitePresenter();
    }

    @Override
    public void list(InviteListBean data) {

    }

    @Override
    public void getListSuccess(ColumnBean data) {

    }


    int SpellStatus;
    private List<SpecificationListBean> specificationListBeans = new ArrayList<>();
    private List<ProductListBean> productListBeans = new ArrayList<>();
    @SuppressLint("ResourceType")
    @Override
    public void invite(InviteBean data) {
        if (data != null) {
            SpellStatus = data.getSpellStatus();

            // For a user who has not joined, the views are changed only when the countdown is
            // 0:0:0: the join button stays visible but gets the inactive background and is
            // disabled. Otherwise the views keep their current visibility.
            if (!data.isJoin) {
                tvInvite.setText("参与拼团");
                String HH = data.getCountDown().get(0).toString();
                String mm = data.getCountDown().get(1).toString();
                String ss = data.getCountDown().get(2).toString();
                if (HH.equals("0") && mm.equals("0") && ss.equals("0")){
                    tvInviteAgain.setVisibility(View.GONE);
                    llSuccessd.setVisibility(View.GONE);
                    tvInvite.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                    llFailure.setVisibility(View.GONE);
                    tvInvite.setBackground(getResources().getDrawable(R.drawable.yuan_buy_none));
                    tvInvite.setEnabled(false);//不可用
                }
            } else {
                tvInvite.setText("邀请好友参团");
                // For a joined user, status 1 shows the success block, status 0 keeps the button
                // and timer, and any other value shows the failure block; "invite again" is
                // visible in the success and failure cases.
                if (SpellStatus == 1){
                    tvInviteAgain.setVisibility(View.VISIBLE);
                    llSuccessd.setVisibility(View.VISIBLE);
                    tvInvite.setVisibility(View.GONE);
                    llTime.setVisibility(View.GONE);
                    llFailure.setVisibility(View.GONE);
                }else if (SpellStatus == 0){
                    tvInviteAgain.setVisibility(View.GONE);
                    llSuccessd.setVisibility(View.GONE);
                    tvInvite.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                    llFailure.setVisibility(View.GONE);
                }else{
                    tvInviteAgain.setVisibility(View.VISIBLE);
                    llSuccessd.setVisibility(View.GONE);
                    tvInvite.setVisibility(View.GONE);
                    llTime.setVisibility(View.GONE);
                    llFailure.setVisibility(View.VISIBLE);
                }
            }


            // Cleared before rebuilding so a re-request from the countdown does not duplicate
            // avatars.
            mSpellGroupUserListBeans.clear();

            showType = data.getGoodsInfo().getShowType();
            int member = data.getLackNumber();
            int members = data.getSpellGroupUserList().size();

            // The extra title shows only when the group needs more than six slots in total, for
            // example 4 joined plus 3 missing gives 7.
            if (member+ members  > 6){
                tvTitleMember.setVisibility(View.VISIBLE);
            }else{
                tvTitleMember.setVisibility(View.GONE);
            }

            for (int i =0; i< members;i++){
                // A member with no portrait is added with the default-head drawable resource
                // instead of a URL.
                if (!TextUtils.isEmpty(data.getSpellGroupUserList().get(i).getPortrait())) {
                    mSpellGroupUserListBeans.add(new InviteBean.SpellGroupUserListBean(data.getSpellGroupUserList().get(i).getPortrait(), data.getSpellGroupUserList().get(i).getSpellGroupHead()));
                } else {
                    Log.e("qqqqqqqqqqqqqqq", "getPortrait为空 ");
                    mSpellGroupUserListBeans.add(new InviteBean.SpellGroupUserListBean(R.mipmap.my_default_head, data.getSpellGroupUserList().get(i).getSpellGroupHead()));
                }
            }

            for (int i =0;i< member;i++){
                // Placeholder slot: invite_members image and spellGroupHead 0, so the adapter
                // hides the head label on it.
                mSpellGroupUserListBeans.add(new InviteBean.SpellGroupUserListBean(R.mipmap.invite_members,0));
            }
            // The same list instance is given to the adapter again, which refreshes all rows.
            mInviteAdapter.setNewData(mSpellGroupUserListBeans);

            Glide.with(ivMembers).load(data.getGoodsInfo().getPicUrl())
                    .placeholder(R.mipmap.loading).into(ivMembers);
            tvTitle.setText(data.getGoodsInfo().getName());

            //设置部分价格放大
            SpannableString spanString = new SpannableString("¥ " + doubleToString(data.getGoodsInfo().getSpellGroupPrice()));
            // Only the "¥" at index 0 is set to an absolute 22 px; the formatted price after it
            // keeps the view's size.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(22);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spanString);

            InviteBean.GoodsInfoBean goodsInfoBean = data.getGoodsInfo();
            tvContrastPrice.setText("单买价：¥ " + doubleToString(data.getGoodsInfo().getRetailPrice()));

            //选择规格
            specificationListBeans = data.getSpecificationList();//规格列表
            productListBeans = data.getProductList();//产品列表
            Display display = getWindowManager().getDefaultDisplay();
            // Screen height in pixels, passed to AddInviteDialog.
            int screenHeight = display.getHeight();//屏幕高度


            // Re-bound on every render, so the lambda always reads the latest data and isJoin.
            tvInvite.setOnClickListener(v -> {

                if (data.isJoin == false) {
                    // Opens the spec/product picker for this group; when it is confirmed,
                    // buyDetails is sent with the chosen product id and the reply arrives in
                    // buyDetailSuccess.
                    AddInviteDialog addInviteDialog = new AddInviteDialog(mInstance, specificationListBeans, productListBeans, goodsInfoBean,
                            Integer.parseInt(ColumnId), screenHeight, activityId + "",
                            goodsInfoBean.getLevel(), "1", openSpellId,1);
                    addInviteDialog.show();
                    addInviteDialog.setOnViewClickListener((productListBean, goodsInfoBeans, number) ->
                            presenter.buyDetails(SPUtils.getInstance().getString("token"), "" + productListBean.getId(), "1",
                                    goodsInfoBeans.getGoodsId() + "", goodsInfoBeans.getShowType(), goodsInfoBeans.getColumnId(), "", "", "1",openSpellId));
                } else {

                    // A user who has already joined goes to the share screen with the goods info,
                    // goods id, session id and share message.
                    Intent intent = new Intent(mInstance, DetailsInviteShareActivity.class);
                    intent.putExtra("GoodsInfo",goodsInfoBean);
                    intent.putExtra("GoodsId",data.getGoodsInfo().getGoodsId());
                    intent.putExtra("openSpellId",openSpellId);
                    intent.putExtra("shareMsg",data.getShareMsg());
                    startActivity(intent);
                }
            });


            // Opens the normal product page for this goods and column; the area level and activity
            // id are empty.
            llDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mInstance, DetailsActivity.class);
                    intent.putExtra("Details_goodsid", "" + data.getGoodsInfo().getGoodsId());
                    intent.putExtra("Details_columnId", "" + data.getGoodsInfo().getColumnId());
                    intent.putExtra("Area_level", "");
                    intent.putExtra("Details_activityId", "");
                    startActivity(intent);
                }
            });

            //拼团时间到了，刷新界面
            countDown = data.getCountDown();
            // Total seconds left: [1, 2, 3] gives 3600 + 120 + 3 = 3723.
            long HH = countDown.get(0) * 60 * 60;
            long mm = countDown.get(1) * 60;
            long ss = countDown.get(2);
            long time = HH + mm + ss;//秒

            // A previous timer must stop before the new one starts, or two timers would write the
            // labels and both would trigger a reload at zero.
            if (mSubscribe != null && !mSubscribe.isDisposed()) {
                mSubscribe.dispose();
            }
            // intervalRange emits 1..time, the first value at once and then one per second. With
            // time = 3723 the labels show 3722 first and 0 last; with time = 0 nothing is emitted.
            mSubscribe = Observable.intervalRange(1, time, 0, 1, TimeUnit.SECONDS).
                    // 在主线程中执行
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) {
                            String HH, mm, ss;
                            Long count = time - aLong; //剩余的秒数
                            // The pattern gives "HH-mm-ss"; after the split only the minutes
                            // (index 1) and seconds (index 2) are used.
                            SimpleDateFormat formatter = new SimpleDateFormat("HH-mm-ss", Locale.getDefault());
                            // GMT+0 stops the device's offset from shifting a duration formatted
                            // as a time of day. Hours come from the whole count, so a remaining
                            // 90000 s shows as 25:00:00.
                            formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                            String[] split = formatter.format(count * 1000).split("-");
                            // Hours are padded to two digits: a count of 3722 shows "01", "02",
                            // "02".
                            HH = String.valueOf(count / 3600);
                            if (HH.length() == 1) {
                                HH = "0" + HH;
                            }
                            tvHour.setText(HH);
                            tvMin.setText(split[1]);
                            tvS.setText(split[2]);


                            // At 00:00:00 the data is requested again; the reply re-renders the
                            // status views and restarts the timer from the new countdown.
                            if (HH.equals("00") && split[1].equals("00") && split[2].equals("00")) {
                                if (mInstance != null) {
                                    ((InviteInfoActivity) mInstance).fragmentChangeAcitivity(0);
                                }
                            }

                        }
                    });
        }
    }


    @Override
    public void buyDetailSuccess(LazyResponse<Integer> body, Integer data) {
        // errno 0 means success; the returned id is wrapped in a one-item list under
        // "Cart_jsonArray". Any other errno shows the server's errmsg as a toast.
        if (body.errno == 0) {
            ArrayList<Integer> cartIds = new ArrayList<>();
            if (data != null) {
                cartIds.add(data);
                Intent intent = new Intent(this, FillOrdersActivity.class);
                intent.putIntegerArrayListExtra("Cart_jsonArray", cartIds);
                intent.putExtra("ShowType", showType);
                startActivity(intent);
            }
        } else {
            Toast.makeText(mInstance, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only 0 does anything: it resends the invite request with the same token, session and column.
     */
    public void fragmentChangeAcitivity(int i) {
        if (i == 0) {
            presenter.invite(SPUtils.getInstance().getString("token"), openSpellId, ColumnId);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it no longer ticks or triggers reloads after the activity is gone.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        super.onDestroy();
    }

    /**
     * Binds each member or placeholder to an item_invite_members cell: an avatar, plus a label
     * that shows only for entries whose getSpellGroupHead() is non-zero.
     */
    class InviteAdapter extends BaseQuickAdapter<InviteBean.SpellGroupUserListBean, BaseViewHolder> {

        public InviteAdapter(List<InviteBean.SpellGroupUserListBean> data) {
            super(R.layout.item_invite_members, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteBean.SpellGroupUserListBean item) {

            ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_members);
            TextView textView = (TextView) helper.itemView.findViewById(R.id.tv_members);

            String portrait = item.getPortrait();
            // Entries without a portrait load getPicUrl() instead; entries with one load the
            // portrait. Both show invite_members while loading.
            if (TextUtils.isEmpty(portrait)){
                Glide.with(imageView).load(item.getPicUrl())
                        .placeholder(R.mipmap.invite_members).into(imageView);
            }else{
                Glide.with(imageView).load(item.getPortrait())
                        .placeholder(R.mipmap.invite_members).into(imageView);
            }


            // Placeholder slots are created with 0, so the head label is always hidden on them.
            if (item.getSpellGroupHead() == 0){
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
            }
        }


    }
}
