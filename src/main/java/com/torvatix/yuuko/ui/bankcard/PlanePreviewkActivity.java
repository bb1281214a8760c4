/*
 * Shows a plan preview screen with a title, a back button and a RecyclerView of plan rows. The
 * back button finishes with result code 100 and an Intent that has no extras. The list is filled
 * here with one locally built PlanePreviewBean, passed through the inner BaseQuickAdapter. The
 * presenter is created through initPresenter, but this file makes no calls on it.
 */
package com.torvatix.yuuko.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.PlanePreviewBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.bankcard.PlanePreviewPresenter;
import com.torvatix.yuuko.module.bankcard.PlanePreviewView;

import java.util.ArrayList;
import java.util.List;

public class PlanePreviewkActivity extends BaseActivity<PlanePreviewView ,PlanePreviewPresenter> implements PlanePreviewView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_planemoney)
    TextView tvPlanemoney;
    @BindView(R.id.ll_planemoney)
    LinearLayout llPlanemoney;
    @BindView(R.id.tv_fenqicishu)
    TextView tvFenqicishu;
    @BindView(R.id.ll_fenqicishu)
    LinearLayout llFenqicishu;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.ll_shouxufei)
    LinearLayout llShouxufei;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv_plane)
    RecyclerView rvPlane;
    @BindView(R.id.btn_qidongjihua)
    Button btnQidongjihua;
    /**
     * This is set once in initViews and holds the same list object that initViews builds.
     */
    private PlanePreviewAdapter planePreviewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_planpreview;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("计划预览");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(100, intent);
                finish();
            }
        });
        // This is the only row shown: its time, amount, type and status strings are set here, not
        // loaded from the presenter.
        PlanePreviewBean planePreviewBean = new PlanePreviewBean();
        planePreviewBean.setTvTime("8-12 14:08:53");
        planePreviewBean.setTvMoney("5.00");
        planePreviewBean.setTvType("消费");
        planePreviewBean.setTvStatus("未执行");
        List<PlanePreviewBean>planePreviewBeanList = new ArrayList<>();
        planePreviewBeanList.add(planePreviewBean);
        // The adapter keeps this list, so rows added to it later still need an adapter notify
        // before they appear.
        planePreviewAdapter = new PlanePreviewAdapter(planePreviewBeanList);
        // Without a layout manager the RecyclerView lays out no rows, and this one stacks them
        // vertically.
        rvPlane.setLayoutManager(new LinearLayoutManager(mInstance));
        rvPlane.setAdapter(planePreviewAdapter);


    }

    @Override
    public PlanePreviewPresenter initPresenter() {
        return new PlanePreviewPresenter();
    }
   /**
    * This maps each PlanePreviewBean to one item_planepreview row.
    */
   class PlanePreviewAdapter extends BaseQuickAdapter<PlanePreviewBean,BaseViewHolder>{
        public PlanePreviewAdapter(List<PlanePreviewBean> data) {
            super(R.layout.item_planepreview, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlanePreviewBean item) {
            // These ids are looked up inside the row view held by helper, not in the activity
            // layout. Each setText returns the helper, which is why the four calls can be chained.
            helper.setText(R.id.tv_time,item.getTvTime())
                    .setText(R.id.tv_money,item.getTvMoney())
                    .setText(R.id.tv_type,item.getTvType())
                    .setText(R.id.tv_status,item.getTvStatus());
        }
    }

}
