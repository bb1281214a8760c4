/*
 * Lists two fixed entertainment entries and opens the second one in a web screen. initData builds
 * the entries, reads a stored user id and binds the list, whose click handler maps list positions
 * to actions. dialogCase builds a login prompt that leads to LoginActivity.
 */
package com.torvatix.yuuko.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.home.AmuseBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.none.NonePresenter;
import com.torvatix.yuuko.module.none.NoneView;
import com.torvatix.yuuko.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: (娱乐界面)
 */
public class AmuseActivity extends BaseActivity<NoneView, NonePresenter> implements NoneView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_amuse)
    RecyclerView rvAmuse;

    List<AmuseBean> mAmuseBeans = new ArrayList<>();

    private String userid;

    Adapter mAdapter;


    @Override
    public NonePresenter initPresenter() {
        return new NonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amuse;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgBack.setOnClickListener(view -> finish());
        toolbarTitle.setText("麦豆娱乐");
    }

    @Override
    public void initData() {

        // Click handling uses list positions, so position 0 must stay the wheel entry and position
        // 1 the name-test entry; reordering these lines changes what each tap does.
        mAmuseBeans.add(new AmuseBean("麦豆转盘", "轮盘转不停，奖品等你来", R.mipmap.entertainment));
        mAmuseBeans.add(new AmuseBean("麦豆测名", "查询生辰八字、分析八字 五行命理...", R.mipmap.home_name));

        SharedPreferences userinfo = getSharedPreferences("UserPwd_mmh", 0);
        // Read from the "UserPwd_mmh" preferences under "pwd_mmh", with "" when nothing is stored.
        userid = userinfo.getString("pwd_mmh", "");

        mAdapter = new Adapter(mAmuseBeans);

        rvAmuse.setLayoutManager(new LinearLayoutManager(this));
        rvAmuse.setAdapter(mAdapter);

        // The two checks are independent ifs; any position other than 0 or 1 does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (position == 0) {
                Toast.makeText(AmuseActivity.this, "即将开放", Toast.LENGTH_SHORT).show();
            }

            if (position == 1) {
                Intent intent = new Intent(AmuseActivity.this, AmuseUrlActivity.class);
                // The entry title becomes the web screen's toolbar title through the "Title_Name"
                // extra.
                intent.putExtra("Title_Name", mAdapter.getData().get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a login prompt: the dialog must be shown before setContentView so its window exists,
     * and the listeners are set only when the message and both buttons are found.
     */
    public void dialogCase() {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        if (builder.getWindow() == null) {
            return;
        }
        builder.getWindow().setContentView(R.layout.pop_user);
        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
        builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);

        TextView msg = builder.findViewById(R.id.tv_msg);
        TextView name = builder.findViewById(R.id.tv_name);
        TextView cancle = builder.findViewById(R.id.btn_cancle);
        TextView sure = builder.findViewById(R.id.btn_sure);
        // The name view in the shared pop_user layout is hidden so only the login question shows.
        name.setVisibility(View.GONE);

        if (msg == null || cancle == null || sure == null) {
            return;
        } else {
            msg.setText("您还未登录，是否先去登录？");

            cancle.setOnClickListener(v -> builder.dismiss());
            // Opens the login screen and closes the prompt; this activity stays open underneath.
            sure.setOnClickListener(v -> {
                Intent intent_login = new Intent(this, LoginActivity.class);
                startActivity(intent_login);
                builder.dismiss();
            });

        }


    }

    class Adapter extends BaseQuickAdapter<AmuseBean, BaseViewHolder> {


        public Adapter(List<AmuseBean> data) {
            super(R.layout.item_apply, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AmuseBean item) {
            ImageView ivClassify = helper.getView(R.id.iv_apply);
            // Glide shows the loading placeholder until the entry's image arrives and binds the
            // request to the ImageView, so it stops when that view goes away.
            Glide.with(ivClassify)
                    .load(item.getUrl())
                    .placeholder(R.mipmap.loading)
                    .into(ivClassify);

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_info, item.getContent());
        }
    }

}
