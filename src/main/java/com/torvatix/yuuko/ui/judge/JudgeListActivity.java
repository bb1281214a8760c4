/*
 * Shows a paged list of reviews for one goods id passed in the intent, with pull-to-refresh and
 * load-more. initData parses the id, requests page 1 from the presenter and attaches an adapter
 * over judgeBeans. The refresh listener resets pageNum to 1, and the load-more listener increments
 * it before each request. judgelistSuccess reads the same pageNum to decide whether to replace the
 * list (and toggle the empty state) or to append to it. Each review row builds a nested
 * three-column picture grid, and tapping a picture opens PictureActivity at that picture.
 */
package com.torvatix.yuuko.ui.judge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.judge.JudgeBean;
import com.torvatix.yuuko.Bean.judge.JudgeListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.judge.JudgeListPresenter;
import com.torvatix.yuuko.module.judge.JudgeListView;
import com.torvatix.yuuko.ui.cart.PictureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JudgeListActivity extends BaseActivity<JudgeListView, JudgeListPresenter> implements JudgeListView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_judge)
    RecyclerView rvJudge;
    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_nonemore)
    TextView tvNonemore;


    /**
     * Handed to the adapter at construction; later updates go through replaceData and getData
     * rather than this reference.
     */
    List<JudgeBean> judgeBeans = new ArrayList<>();
    /**
     * Shared by both listeners and judgelistSuccess; its value when a response arrives decides
     * between replacing and appending.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    JudgeListAdapter judgeListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_judge_list;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        String goodsids = getIntent().getStringExtra("judge_goodsIds");
        // Integer.parseInt throws NumberFormatException when the extra is absent (null) or not a
        // decimal integer.
        int i = Integer.parseInt(goodsids);
        presenter.judgelist(SPUtils.getInstance().getString("token"), i, pageNum, pageSize);
        judgeListAdapter = new JudgeListAdapter(judgeBeans);
        rvJudge.setLayoutManager(new LinearLayoutManager(mInstance));
        rvJudge.setAdapter(judgeListAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after the first page the first load-more asks
                // for page 2 with 20 items.
                pageNum++;
                presenter.judgelist(SPUtils.getInstance().getString("token"), i, pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes the response replace the list instead of appending to it.
                pageNum = 1;
                presenter.judgelist(SPUtils.getInstance().getString("token"), i, pageNum, pageSize);
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("用户评价");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns result code 100 with an empty intent to the caller.
            setResult(100, intent);
            finish();
        });
    }

    @Override
    public JudgeListPresenter initPresenter() {
        return new JudgeListPresenter();
    }

    @Override
    public void judgelistSuccess(JudgeListBean data) {
        if (data != null) {
            if (pageNum == 1) {
                judgeListAdapter.replaceData(data.getList());
                smartRefreshLayout.finishRefresh();
                // An empty first page hides the list and refresh layout and shows the empty-state
                // layout; a non-empty one shows the list together with tvNonemore.
                if (data.getList().size() == 0) {
                    layoutCartnull.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    rvJudge.setVisibility(View.GONE);
                    tvNonemore.setVisibility(View.GONE);
                } else {
                    layoutCartnull.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    rvJudge.setVisibility(View.VISIBLE);
                    tvNonemore.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended. An empty page adds nothing, but load-more is still
                // finished.
                judgeListAdapter.setApendData(data.getList());
                smartRefreshLayout.finishLoadMore();
            }

        }
    }

    class JudgeListAdapter extends BaseQuickAdapter<JudgeBean, BaseViewHolder> {
        /**
         * Both fields are overwritten on every convert call, so they only hold the values of the
         * row bound most recently.
         */
        private JudgeRvAdapter judgeRvAdapter;
        List<String> picList = new ArrayList<>();

        public JudgeListAdapter(List<JudgeBean> data) {
            super(R.layout.item_judge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JudgeBean item) {
            // getReply() must return non-null for every item, because its content and name are
            // read here unconditionally.
            helper
                    .setText(R.id.tv_judge_time, item.getAddTime())
                    .setText(R.id.tv_judge_info, item.getContent())
                    .setText(R.id.tv_mmh_reply, item.getReply().getContent())
                    .setText(R.id.tv_mmh, item.getReply().getName() + "  回复");

            TextView userpj = helper.itemView.findViewById(R.id.tv_judge_info);
            TextView textView = helper.itemView.findViewById(R.id.tv_judge_detalis);
            LinearLayout huifu = helper.itemView.findViewById(R.id.ll_huifu);
            ImageView ciJudge = helper.itemView.findViewById(R.id.ci_judge);

            List<String> specifications = item.getSpecifications();
            if (specifications != null) {
                // String.valueOf on a list yields e.g. "[Red, XL]", and stripping the brackets
                // leaves "Red, XL".
                textView.setText(String.valueOf(specifications).replace("]", "").replace("[", ""));
            } else {
                textView.setText("");
            }
            // Only the value 1 marks a review as anonymous. Otherwise the nickname is shown, with
            // the account used when the nickname is null or empty.
            if (item.getAnonymous() == 1) {
                helper.setText(R.id.tv_judge_phone, "匿名用户");
            } else {
                if (item.getUserInfo().getNickname() != null && !item.getUserInfo().getNickname().equals("") && !item.getUserInfo().getNickname().isEmpty()) {
                    helper.setText(R.id.tv_judge_phone, item.getUserInfo().getNickname());
                } else {
                    helper.setText(R.id.tv_judge_phone, item.getUserInfo().getUserAccount());
                }
            }

            // The review text view is collapsed when the content is null or empty.
            if (item.getContent() != null && !item.getContent().isEmpty() && !item.getContent().equals("")) {
                userpj.setVisibility(View.VISIBLE);
            } else {
                userpj.setVisibility(View.GONE);
            }

            // The whole reply block is hidden when the reply has no content.
            if (item.getReply().getContent() == null || item.getReply().getContent().isEmpty() || item.getReply().getContent().equals("")) {
                huifu.setVisibility(View.GONE);
            } else {
                huifu.setVisibility(View.VISIBLE);
            }
            // The avatar must be non-null, since equals is called on it; an empty avatar loads the
            // default head image. Both branches crop the image to a circle.
            if (!item.getUserInfo().getAvatar().equals("") && !item.getUserInfo().getAvatar().isEmpty()) {
                Glide.with(ciJudge)
                        .load(item.getUserInfo().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.loading)
                        .into(ciJudge);
            } else {
                Glide.with(ciJudge)
                        .load(R.mipmap.my_default_head)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ciJudge);
            }

            RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_judge_img);
            picList = item.getPicList();
            // A null list hides the grid; an empty list keeps it visible with no cells.
            if (picList != null) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // A fresh nested adapter and three-column grid are set on every bind, so a recycled
            // row never shows the previous item's pictures.
            judgeRvAdapter = new JudgeRvAdapter(picList);
            recyclerView.setLayoutManager(new GridLayoutManager(mInstance, 3));
            recyclerView.setAdapter(judgeRvAdapter);
            judgeRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(JudgeListActivity.this, PictureActivity.class);
                // The cast requires getPicList() to return an ArrayList. position indexes into
                // that same list, which also feeds the grid.
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) item.getPicList());
                intent.putExtra("position", position);
                startActivity(intent);
            });

        }

        public void setApendData(List<JudgeBean> data) {
            // Appends to the adapter's own list and redraws every row, not just the new range.
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

    class JudgeRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public JudgeRvAdapter(List<String> data) {

            super(R.layout.item_judge_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each cell loads its URL uncropped and shows the loading image until the load
            // completes.
            ImageView imageView = helper.itemView.findViewById(R.id.iv_judge1);
            Glide.with(imageView)
                    .load(item)
                    .placeholder(R.mipmap.loading)
                    .into(imageView);
        }
    }
}
