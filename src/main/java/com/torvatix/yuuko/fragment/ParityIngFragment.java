/*
 * Shows a paged list of activity goods whose look and click behaviour depend on an activity state
 * passed in through the fragment arguments. newInstance stores type, column id, id and state in a
 * Bundle, and onCreate reads them back into fields. initData asks LimitPresenter for page 1 with
 * the saved token and wires pull-to-refresh and load-more to the same request. Both paths share
 * pageNum, and getListSuccess uses it to decide between replacing the list and appending to it.
 * The inner adapter reads mActivityType to draw each row.
 */
package com.torvatix.yuuko.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.torvatix.baselib.component.BaseFragment;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.column.ColumnListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.home.LimitPresenter;
import com.torvatix.yuuko.module.home.LimitView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the LimitView the presenter calls back, so list results arrive in getListSuccess.
 */
public class ParityIngFragment extends BaseFragment<LimitView, LimitPresenter> implements LimitView {

    @BindView(R.id.layout_cartnull)
    LinearLayout layoutCartnull;
    @BindView(R.id.rv_limit)
    RecyclerView rvLimit;
    @BindView(R.id.smartRefreshLayou)
    SmartRefreshLayout smartRefreshLayou;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;

    /**
     * Page 1 means replace the list, any higher page means append; a failed load-more steps this
     * back down.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request, fixed at 20 rows.
     */
    private int pageSize = 20;

    /**
     * Bundle keys shared by newInstance and onCreate; a key changed in one place only leaves the
     * field at its default.
     */
    private static final String ARG_ACTIVITYTYPE = "activityType";
    private static final String ARG_TYPE = "type";
    private static final String ARG_PARAM2 = "columnid";
    private static final String ARG_ID = "id";
    /**
     * Index into the activity list of the response, used to pick the title text.
     */
    private int mType;
    /**
     * Column id and id go into every list request; mId is also sent to the details screen as the
     * activity id.
     */
    private int mColumn;
    private int mId;
    //活动状态 0=活动中 1=准备中 结束=-1
    private int mActivityType;

    /**
     * Created in initData, so it is null until then.
     */
    ParityAdapter limitAdapter;
    /**
     * Starting list handed to the adapter before the first response replaces or extends the
     * adapter's data.
     */
    List<ColumnListBean> columnListBeans = new ArrayList<>();

    public ParityIngFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type     Parameter 1.
     * @param columnid Parameter 2.
     * @param id       id
     * @return A new instance of fragment ParityIngFragment.
     */
    public static ParityIngFragment newInstance(int type, int columnid, int id,int activityType) {
        // The arguments set here survive re-creation of the fragment and are read again in
        // onCreate.
        ParityIngFragment fragment = new ParityIngFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_PARAM2, columnid);
        args.putInt(ARG_ID, id);
        args.putInt(ARG_ACTIVITYTYPE, activityType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay 0, so mActivityType then means the active state.
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
            mColumn = getArguments().getInt(ARG_PARAM2);
            mId = getArguments().getInt(ARG_ID);
            mActivityType = getArguments().getInt(ARG_ACTIVITYTYPE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parity;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // Sends the first-page request, using the token read from SPUtils shared preferences.
        presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mColumn, mId);
        limitAdapter = new ParityAdapter(columnListBeans);
        rvLimit.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLimit.setAdapter(limitAdapter);
        // Refresh resets pageNum to 1 so the reply replaces the list; load-more raises it so the
        // reply is appended.
        smartRefreshLayou.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mColumn, mId);
                Log.e("hhhhhhhhhhhh", "加载," + mId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.limitList(SPUtils.getInstance().getString("token"), pageNum, pageSize, mColumn, mId);
                Log.e("hhhhhhhhhhhh", "刷新," + mId);
            }
        });

        // An ended activity (-1) gets a different title colour than the active or preparing
        // states.
        if (mActivityType == -1) {
            tvTitleInfo.setTextColor(getResources().getColor(R.color.passwordview));
        } else {
            tvTitleInfo.setTextColor(getResources().getColor(R.color.text));
        }

        // Only states 0 and 1 open details, and only for rows whose stock is above 0; every other
        // case just logs.
        limitAdapter.setOnItemClickListener((adapter, view, position) -> {
            //活动状态 0=活动中 1=准备中 结束=-1
            switch (mActivityType) {
                case 0:
                case 1:
                    if (limitAdapter.getData().get(position).getStock() > 0) {
                        String id = String.valueOf(limitAdapter.getData().get(position).getId());
                        String columnid = String.valueOf(limitAdapter.getData().get(position).getColumnId());
                        if (!id.isEmpty()) {
                            // Passes goods id, column id, activity id and state to
                            // DetailsActivity, with the ids as strings.
                            Intent irv = new Intent(getActivity(), DetailsActivity.class);
                            irv.putExtra("Details_goodsid", id);
                            irv.putExtra("Details_columnId", columnid);
                            irv.putExtra("Details_activityId", "" + mId);
                            irv.putExtra("Area_level", "");
                            irv.putExtra("mActivityType", mActivityType);
                            startActivityForResult(irv, 99);
                            smartRefreshLayou.finishRefresh();
                        }
                    }
                    break;
                default:
                    Log.e("ppppppppppp", "已经抢光或者已结束 ");
                    break;
            }
        });


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public LimitPresenter initPresenter() {
        return new LimitPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getListSuccess(LazyResponse<ColumnBean> body, ColumnBean data) {
        // errno 0 means success; any other value shows errmsg and ends the running refresh or
        // load.
        if (body.errno == 0) {
            if (data != null) {
                // mType must be a valid index into the activity list of the reply, or get throws.
                String desc = data.getActivityList().get(mType).getDesc();
                tvTitleInfo.setText(desc);

                // First page: replace the rows and switch between the empty layout and the list;
                // later pages are appended and leave the empty layout alone.
                if (pageNum == 1) {
                    limitAdapter.replaceData(data.getColumnDataList().getList());
                    smartRefreshLayou.finishRefresh();
                    // An empty first page hides the RecyclerView and shows the empty placeholder.
                    if (data.getColumnDataList().getList().size() == 0) {
                        layoutCartnull.setVisibility(View.VISIBLE);
                        rvLimit.setVisibility(View.GONE);
                    } else {
                        layoutCartnull.setVisibility(View.GONE);
                        rvLimit.setVisibility(View.VISIBLE);
                    }
                } else {

                    limitAdapter.setApendData(data.getColumnDataList().getList());
                    smartRefreshLayou.finishLoadMore();
                }

            }
        } else {
            Toast.makeText(getActivity(), body.errmsg, Toast.LENGTH_SHORT).show();
            // On a failed later page pageNum is stepped back, so a retry asks for the same page:
            // failing on page 3 leaves pageNum at 2, and the next load-more asks for 3 again.
            if (pageNum == 1) {
                smartRefreshLayou.finishRefresh();
            } else {
                pageNum--;
                smartRefreshLayou.finishLoadMore();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Non-static inner class, so it can read mActivityType and call getResources of the fragment.
     */
    class ParityAdapter extends BaseQuickAdapter<ColumnListBean, BaseViewHolder> {

        public ParityAdapter(List<ColumnListBean> data) {
            super(R.layout.item_parity, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColumnListBean item) {

            // The progress bar shows sales against total stock: with total 50 and sales 20 it is
            // 40% full.
            int TotalStock = item.getTotalStock();
            int Stock = item.getStock();
            int Sales = item.getSales();

            ImageView ivProduct = helper.itemView.findViewById(R.id.iv_parity);
            TextView btnBuy = helper.itemView.findViewById(R.id.btn_parity_buy);
            TextView tvCprice = helper.itemView.findViewById(R.id.tv_parity_cprice);
            TextView tvStock = helper.itemView.findViewById(R.id.tv_parity_stock);
            ProgressBar progressBar = helper.itemView.findViewById(R.id.progress_bar_parity);

            tvStock.setText("已售" + Sales + "件");
            progressBar.setMax(TotalStock);
            progressBar.setProgress(Sales);

            // A sold-out row in an active activity shows a full bar and a gray button; other rows
            // get the normal buy label and background.
            if (mActivityType == 0 && Stock == 0) {
                btnBuy.setText("已抢光");
                progressBar.setMax(100);
                progressBar.setProgress(100);
                btnBuy.setBackground(getResources().getDrawable(R.drawable.login_btn_gray));
            } else {
                btnBuy.setText("立即购买");
                btnBuy.setBackground(getResources().getDrawable(R.drawable.login_btn));
            }
            //活动状态 0=活动中 1=准备中 结束=-1
            if (mActivityType == -1) {
                btnBuy.setVisibility(View.INVISIBLE);
                tvCprice.setVisibility(View.INVISIBLE);
                progressBar.setMax(100);
                progressBar.setProgress(100);
                tvStock.setText("已结束");
            } else if (mActivityType == 1) {
                tvStock.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                btnBuy.setText("即将开始");
            }

            // The points line joins mbPrice and minMbPrice with a plus sign.
            helper.setText(R.id.tv_parity_info, item.getName())
                    .setText(R.id.tv_parity_minmb, "麦豆" + item.getMbPrice() + "+" + item.getMinMbPrice() + "积分");

            tvCprice.setText("市场价:¥ " + item.getContrastPrice());

            // Shows the loading placeholder until Glide delivers the image for the row.
            Glide.with(ivProduct).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(ivProduct);
        }

        /**
         * Adds the rows to the adapter's own list and redraws the whole list instead of inserting
         * a range.
         */
        public void setApendData(List<ColumnListBean> data) {
            getData().addAll(data);
            notifyDataSetChanged();

        }

    }
}
