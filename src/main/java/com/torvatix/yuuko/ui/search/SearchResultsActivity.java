/*
 * Runs a product search screen in which typed keywords, history chips, guess-you-like chips and
 * suggestion rows all lead to a presenter request, and the presenter's callbacks fill a paged
 * result list. Requests take one of two shapes: search() for the default ranking, or
 * presenter.searchChooselist for price or sales ordering. The choose field, together with the
 * Cprice and Csales direction flags, picks the shape, and every path shares the keyword, price
 * range, page number and column id held in fields. A text watcher resets ordering and price range
 * on any change to the box, while isGet keeps a tap-driven setText from requesting suggestions.
 * pageNum is set to 0 by fresh searches and raised by two load-more paths, and the callbacks
 * replace the list on page 0 and append otherwise. History is kept as JSON in preferences under
 * search_history and redrawn from there in onStart.
 */
package com.torvatix.yuuko.ui.search;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.cy.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.google.gson.Gson;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.HistoryStrBean;
import com.torvatix.yuuko.Bean.search.SearchBean;
import com.torvatix.yuuko.Bean.search.SearchListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.search.SearchResultsAdapter;
import com.torvatix.yuuko.module.search.SearchResultsPresenter;
import com.torvatix.yuuko.module.search.SearchResultsView;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.utils.MyPreferenceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view the presenter reports to and as the owner of all search state; the fields
 * below are read and written by every listener and callback in this class.
 */
public class SearchResultsActivity extends BaseActivity<SearchResultsView, SearchResultsPresenter> implements SearchResultsView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.flowlayout)
    FlowLayoutScrollView flowlayout;
    @BindView(R.id.flowlayout_maybe)
    FlowLayoutScrollView flowlayoutMaybe;

    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_synthesize)
    LinearLayout llSynthesize;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.iv_synthesize)
    ImageView ivSynthesize;
    @BindView(R.id.ll_sieve)
    LinearLayout llSieve;
    @BindView(R.id.tv_sieve)
    TextView tvSieve;
    @BindView(R.id.ll_item_top)
    LinearLayout llItemTop;
    @BindView(R.id.et_low_price)
    EditText etLowPrice;
    @BindView(R.id.et_high_price)
    EditText etHighPrice;
    @BindView(R.id.ll_share)
    RelativeLayout llShare;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_resure)
    TextView tvResure;
    @BindView(R.id.ll_put)
    LinearLayout llPut;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Current ordering mode: 0 is the plain search(), 1 is price ordering and 2 is sales ordering.
     * Every re-run and paging path branches on it to repeat the same kind of request.
     */
    int choose = 0;
    /**
     * Holds the direction the next price-tab tap will send: true sends asc and flips to false.
     * Paging and re-runs read it the other way round (true gives desc), which repeats what the
     * last tap sent. For example, a tap with Cprice true sends asc and leaves it false, and a
     * later page with false sends asc again.
     */
    boolean Cprice = true;
    /**
     * Holds the sales direction with the opposite mapping: a tap with Csales true sends desc and
     * flips it to false, and follow-up requests send desc for false and asc for true. Neither the
     * text watcher nor the default tab resets this flag or Cprice.
     */
    boolean Csales = true;
    @BindView(R.id.ll_ing)
    RelativeLayout llIng;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_history_null)
    LinearLayout llHistoryNull;
    @BindView(R.id.rv_search_suggestion)
    RecyclerView rvSearchSuggestion;
    SearchResultsAdapter searchResultsAdapter;
    /**
     * Last page list from either success callback; it has no value until the first callback
     * arrives.
     */
    List<SearchListBean> searchListBeans;
    /**
     * Keyword of the last request. Most paths reread it from the box, trimmed, just before
     * sending. The reset watcher stores the untrimmed text, and tvReset and the first Enter
     * handler send it as stored.
     */
    String etkeywords;
    /**
     * Column id from the launching intent, where -1 means none. scolumnId is its string form, or
     * empty for -1, and goes with every request.
     */
    private int columnId;
    private String scolumnId;
    /**
     * Zero-based page index: fresh searches set 0 and load-more paths add 1. The success callbacks
     * use 0 to choose replacing the list over appending to it; each page asks for pageSize items.
     */
    int pageNum = 0;
    int pageSize = 20;
    private FlowLayoutAdapter<String> mFlowLayoutAdapter;
    private FlowLayoutAdapter<String> maybeFlowLayoutAdapter;
    /**
     * In-memory copy of the saved history. The success callbacks append to its dataList and write
     * the whole bean back as JSON, and gethistory replaces it from preferences.
     */
    private HistoryStrBean mHistoryStrBean = new HistoryStrBean(new ArrayList<>());
    private ObjectAnimator topPullAnimation;//顶部分享布局拉出动画
    private ObjectAnimator topUpAnimation;//顶部分享布局收起动画
    /**
     * Stays 0 until a non-empty first page from the plain search lets the posted task measure
     * llShare.
     */
    private int rlTopShareHeight;//顶部分享布局的高度
    /**
     * True while the price filter panel is folded. llSieve flips it, and reset, confirm and an
     * empty first page set it back to true.
     */
    boolean onClick = true;
    /**
     * Price bounds are kept as the raw trimmed text of the two fields, so an empty string means
     * that bound is unset.
     */
    private String highestPrice;
    private String lowestPrice;
    /**
     * Sort field sent with ordered requests: 0 for the default tab, 1 for sales, 2 for price.
     */
    private int sortType;

    SearchSuggestionAdapter mSearchSuggestionAdapter;
    /**
     * Backing list for the suggestion adapter; the adapter's setNewData replaces it later.
     */
    List<String> mList = new ArrayList<>();

    /**
     * A value of 1 lets typing fetch suggestions. Taps that put text into the box set it to 0
     * first so their own setText asks for none, and both success callbacks set it back to 1.
     */
    int isGet = 1; //判断是点击搜索还是点击搜索联想
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_results;
    }

    @Override
    public void initVariable() {
        //输入法弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Read before any watcher is attached, so etkeywords starts as whatever text the layout
        // gives the box.
        etkeywords = etSearch.getText().toString().trim();
        // Keeps the query on one line that scrolls sideways rather than wrapping.
        etSearch.setHorizontallyScrolling(true);
        mSearchSuggestionAdapter = new SearchSuggestionAdapter(mList);
        rvSearchSuggestion.setLayoutManager(new LinearLayoutManager(mInstance));
        rvSearchSuggestion.setAdapter(mSearchSuggestionAdapter);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Fetches suggestions while the user types. Non-empty text asks the presenter when isGet
        // is 1, and clearing the box hides the list; answers arrive in seachsuggestion.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().equals("")){
                    if(isGet == 1){
                        presenter.seachsuggestion(s.toString());
                    }

                }else {
                    rvSearchSuggestion.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A view keeps a single OnKeyListener, so this handler and the one set in initData replace
        // each other, and only the one set later stays in effect.
        etSearch.setOnKeyListener((view, keyCode, event) -> {
            if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                if(!etSearch.getText().toString().equals("")){
                    // Searches with etkeywords as last stored by the reset watcher rather than
                    // rereading the box.
                    pageNum = 0;
                    search(etkeywords);
                }
                return true;
            }
            return false;
        });
        // Writing an empty string sends gethistory down its empty branch, which resets the
        // in-memory bean and clears the chips.
        ivDel.setOnClickListener(view -> {
            MyPreferenceManager.commitString("search_history", "");
            gethistory();
        });
        // Finishes with result code 100 and an empty intent for the caller.
        ivBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        gethistory();
    }

    /**
     * Plain ranking request with no sort field or direction. It sends the saved token, the given
     * keyword, the current price bounds, the page, the page size and the column id, and the answer
     * comes back in getsearchlistSuccess.
     */
    public void search(String keywords){
        presenter.searchlist(SPUtils.getInstance().getString("token"), keywords, lowestPrice, highestPrice, pageNum, pageSize, scolumnId);
    }

    /**
     * Builds the unfold and fold animators for the filter panel. ofFloat with a single value
     * animates from the current translationY to that value: with a measured height of 300, pull
     * goes to 300 and up goes to -300 from wherever the panel is. Only the posted task in
     * getsearchlistSuccess calls it, so both animators are null before then.
     */
    private void initAnimation() {
        //顶部分享布局拉下动画
        topPullAnimation = ObjectAnimator.ofFloat(llShare, "translationY", rlTopShareHeight);
        topPullAnimation.setDuration(1000);
        topPullAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        //顶部分享布局收起动画
        topUpAnimation = ObjectAnimator.ofFloat(llShare, "translationY", -rlTopShareHeight);
        topUpAnimation.setDuration(1000);
        topUpAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            //接收传过来的columnId，没有则为-1
            columnId = intent.getIntExtra("columnId", -1);
        }
        // With no extra the id is -1 and the column string is empty; an extra of 12 gives "12".
        if (columnId == -1) {
            scolumnId = "";
        } else {
            scolumnId = String.valueOf(columnId);
        }
        //猜你喜欢
        presenter.like();
        // Only sets the keyboard's action label; the key listener below catches Enter itself.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        //输入变化时重置排序和筛选状态
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                etkeywords = s.toString();
                choose = 0;
                sortType = 0;
                tvSynthesize.setTextColor(Color.parseColor("#FF7200"));
                tvSales.setTextColor(Color.parseColor("#333333"));
                tvPrice.setTextColor(Color.parseColor("#333333"));
                tvSieve.setTextColor(Color.parseColor("#333333"));
                lowestPrice = "";
                highestPrice = "";
                etLowPrice.setText("");
                etHighPrice.setText("");
                Glide.with(ivPrice).load(R.mipmap.home_price_up_icon).into(ivPrice);
                Glide.with(ivSales).load(R.mipmap.home_price_up_icon).into(ivSales);
                Glide.with(ivSynthesize).load(R.mipmap.home_down_icon).into(ivSynthesize);

            }
        });

        // History chips start empty and are filled by gethistory.
        mFlowLayoutAdapter = new FlowLayoutAdapter<String>(new ArrayList<>()) {

            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                //绑定要显示的view和数据
                holder.setText(R.id.tv_record, bean);//bean是要显示的数据
            }

            @Override
            public void onItemClick(int position, String bean) {
                //条目的点击事件
                isGet = 0;
                etSearch.setText(bean);
                // setText fires both text watchers first. The filter state resets and, with isGet
                // at 0, no suggestion request is sent. The search below therefore runs with an
                // empty price range.
                etSearch.setSelection(bean.length());
                // Shows the loading text and hides the empty-result panel, the middle area and
                // suggestions until a callback answers.
                visible();
                // Passes the chip text directly; the reset watcher has already made etkeywords
                // equal to it.
                search(bean);
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                //返回布局的ID(必须返回)
                return R.layout.item_search_record;
            }
        };
        flowlayout.setAdapter(mFlowLayoutAdapter);

        // Guess-you-like chips act like history chips; guesslikeSuccess fills them.
        maybeFlowLayoutAdapter = new FlowLayoutAdapter<String>(new ArrayList<>()) {

            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                //绑定要显示的view和数据
                holder.setText(R.id.tv_record, bean);//bean是要显示的数据
            }

            @Override
            public void onItemClick(int position, String bean) {
                //条目的点击事件
                isGet = 0;
                etSearch.setText(bean);
                etSearch.setSelection(bean.length());
                visible();
                // Like a history tap, this runs a plain search() whatever tab was active, since
                // choose is already back at 0.
                search(bean);
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                //返回布局的ID(必须返回)
                return R.layout.item_search_record;
            }
        };
        flowlayoutMaybe.setAdapter(maybeFlowLayoutAdapter);

        // The adapter's contents are later swapped through replaceData and setApendData in the
        // success callbacks.
        searchResultsAdapter = new SearchResultsAdapter(this, searchListBeans);
        rvResults.setLayoutManager(new LinearLayoutManager(mInstance));

        // Second load-more path beside the refresh layout's onLoadMore. When scrolling stops near
        // the end after a downward move, it asks for the next page in the current ordering.
        rvResults.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the sign of the last onScrolled delta; loading is allowed only when that last
            // move was downward.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的item位置
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // Loads when the last fully visible position plus one reaches the item count
                    // minus 9. With 20 items and position 10 visible, 11 >= 11 and the next page
                    // is requested; at position 9, 10 < 11 and nothing happens. A position of -1
                    // (none fully visible) gives 0, which passes only when there are 9 items or
                    // fewer.
                    int totalItemCount = manager.getItemCount();

                    // 判断是否接近底部，并且是向下滚动
                    if ((lastVisibleItem + 1) >= (totalItemCount - 9)) {
                        //加载更多功能的代码
                        if (isSlidingToLast) {
                            // Rereads the box so the next page matches the text shown now.
                            etkeywords = etSearch.getText().toString().trim();
                            // Raised before the request, so the success callback sees a non-zero
                            // page and appends.
                            pageNum += 1;
                            if (choose == 0) {
                                search(etkeywords);
                            } else if (choose == 1) {
                                // Cprice true here means the last price tap sent desc, so desc is
                                // repeated.
                                if (Cprice) {
                                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice , highestPrice , pageNum, pageSize, sortType + "", "desc", scolumnId);
                                } else {
                                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice, pageNum, pageSize, sortType + "", "asc", scolumnId);
                                }
                            } else if (choose == 2) {
                                // Csales true here means the last sales tap sent asc, so asc is
                                // repeated.
                                if (Csales) {
                                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice, pageNum, pageSize, sortType + "", "asc", scolumnId);
                                } else {
                                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice, pageNum, pageSize, sortType + "", "desc", scolumnId);
                                }
                            }
                        }
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy大于零代表向下滑动
                if (dy > 0) {
                    //记录是否正在向下滑动
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        rvResults.setAdapter(searchResultsAdapter);
        // Opens the detail screen for the tapped result, passing its id and column as strings and
        // empty activity and area extras.
        searchResultsAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = String.valueOf(searchResultsAdapter.getData().get(position).getId());
            String columnid = String.valueOf(searchResultsAdapter.getData().get(position).getColumnId());
            if (!id.isEmpty()) {
                Intent irv = new Intent(this, DetailsActivity.class);
                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnid);
                irv.putExtra("Details_activityId", "");
                irv.putExtra("Area_level", "");
                startActivity(irv);
            }
        });
        //①综合刷新列表
        llSynthesize.setOnClickListener(view -> {
            // Swaps the list for the loading text; the success callbacks make the refresh layout
            // visible again.
            visibleLittle();
            sortType = 0;
            pageNum = 0;
            //收键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard through the window token of whichever view holds focus.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            /**
             * 点击综合后判断排序的字是什么颜色（筛选文字只要有输入就变色）
             * 点击综合排序图标是向下（不需要管ivPrice和ivSales）
             * 判断筛选价格是否有输入金额选择颜色
             */
            etkeywords = etSearch.getText().toString().trim();

            tvSynthesize.setTextColor(Color.parseColor("#FF7200"));
            tvSales.setTextColor(Color.parseColor("#333333"));
            tvPrice.setTextColor(Color.parseColor("#333333"));
            // The filter label stays highlighted while either bound is set, because the range
            // still applies to this request.
            if (TextUtils.isEmpty(lowestPrice) && TextUtils.isEmpty(highestPrice)) {
                tvSieve.setTextColor(Color.parseColor("#333333"));
            } else {
                tvSieve.setTextColor(Color.parseColor("#FF7200"));
            }
            search(etkeywords);
            // Price and sales arrows go back to neutral, but Cprice and Csales keep their values,
            // so the next tap on either tab continues its own alternation.
            Glide.with(ivPrice).load(R.mipmap.home_price_up_icon).into(ivPrice);
            Glide.with(ivSales).load(R.mipmap.home_price_up_icon).into(ivSales);
            Glide.with(ivSynthesize).load(R.mipmap.home_down_icon).into(ivSynthesize);
            choose = 0;
        });

        // Price ordering with sortType 2. Each tap sends the direction held in Cprice and flips
        // it, so taps alternate asc, desc, asc from the start, each with a matching arrow.
        llPrice.setOnClickListener(view -> {
            visibleLittle();
            pageNum = 0;
            sortType = 2;
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            etkeywords = etSearch.getText().toString().trim();
            tvSynthesize.setTextColor(Color.parseColor("#333333"));
            tvSales.setTextColor(Color.parseColor("#333333"));
            tvPrice.setTextColor(Color.parseColor("#FF7200"));
            if (TextUtils.isEmpty(lowestPrice) && TextUtils.isEmpty(highestPrice)) {
                tvSieve.setTextColor(Color.parseColor("#333333"));
            } else {
                tvSieve.setTextColor(Color.parseColor("#FF7200"));
            }
            Glide.with(ivSynthesize).load(R.mipmap.home_price_down_icon).into(ivSynthesize);
            Glide.with(ivSales).load(R.mipmap.home_price_up_icon).into(ivSales);
            // With Cprice true the tap sends asc and shows icon2, then sets false so the next tap
            // sends desc with icon1.
            if (Cprice) {
                presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice, pageNum, pageSize, sortType + "", "asc", scolumnId);
                Glide.with(ivPrice).load(R.mipmap.home_price_up_icon2).into(ivPrice);
                Cprice = false;
            } else {
                presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice, pageNum, pageSize,  sortType + "", "desc", scolumnId);
                Glide.with(ivPrice).load(R.mipmap.home_price_up_icon1).into(ivPrice);
                Cprice = true;
            }
            // Set last so that paging, refresh, reset and confirm repeat price ordering.
            choose = 1;

        });
        // Sales ordering with sortType 1. Taps alternate desc, asc, desc from the start, following
        // Csales, with the arrow icon matching each direction.
        llSales.setOnClickListener(view -> {

            visibleLittle();
            pageNum = 0;
            sortType = 1;
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            etkeywords = etSearch.getText().toString().trim();
            tvSynthesize.setTextColor(Color.parseColor("#333333"));
            tvSales.setTextColor(Color.parseColor("#FF7200"));
            tvPrice.setTextColor(Color.parseColor("#333333"));
            if (TextUtils.isEmpty(lowestPrice) && TextUtils.isEmpty(highestPrice)) {
                tvSieve.setTextColor(Color.parseColor("#333333"));
            } else {
                tvSieve.setTextColor(Color.parseColor("#FF7200"));
            }
            Glide.with(ivPrice).load(R.mipmap.home_price_up_icon).into(ivPrice);
            Glide.with(ivSynthesize).load(R.mipmap.home_price_down_icon).into(ivSynthesize);

            // With Csales true the tap sends desc and shows icon1, then sets false so the next tap
            // sends asc with icon2.
            if (Csales) {
                presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice, pageNum, pageSize,  sortType + "", "desc", scolumnId);
                Glide.with(ivSales).load(R.mipmap.home_price_up_icon1).into(ivSales);
                Csales = false;
            } else {
                presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice, pageNum, pageSize, sortType + "", "asc", scolumnId);
                Glide.with(ivSales).load(R.mipmap.home_price_up_icon2).into(ivSales);
                Csales = true;
            }
            choose = 2;
        });
        // Folds or unfolds the price panel without sending a request; the typed range takes effect
        // only through the confirm button. The label turns orange on either move.
        llSieve.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            etkeywords = etSearch.getText().toString().trim();
            //字体变色
            tvSieve.setTextColor(Color.parseColor("#FF7200"));
            // The flag flips even when a running animator makes the start a no-op.
            if (onClick) {
                if (!topPullAnimation.isRunning()) {
                    topPullAnimation.start();
                }
                onClick = false;
            } else {
                if (!topUpAnimation.isRunning()) {
                    topUpAnimation.start();
                }
                onClick = true;
            }
        });
        // Clears both bounds, folds the panel and re-runs the current ordering from page 0, using
        // etkeywords as last stored.
        tvReset.setOnClickListener(v -> {
            visibleLittle();
            etLowPrice.setText("");
            etHighPrice.setText("");
            // Reading back the just-cleared fields makes both bounds empty strings rather than
            // null.
            lowestPrice = etLowPrice.getText().toString().trim();
            highestPrice = etHighPrice.getText().toString().trim();
            tvSieve.setTextColor(Color.parseColor("#333333"));
            if (!topUpAnimation.isRunning()) {
                topUpAnimation.start();
            }
            pageNum = 0;
            onClick = true;
            // Uses the same direction mapping as paging, so the ordering the user last chose is
            // kept.
            if (choose == 0) {
                search(etkeywords);
            } else if (choose == 1) {
                if (Cprice) {
                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                            pageNum, pageSize, sortType + "", "desc", scolumnId);

                } else {
                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                            pageNum, pageSize, sortType + "", "asc", scolumnId);
                }
            } else if (choose == 2) {
                if (Csales) {

                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                            pageNum, pageSize,  sortType + "", "asc", scolumnId);
                } else {

                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                            pageNum, pageSize,  sortType + "", "desc", scolumnId);
                }
            }
        });
        // Applies the two typed bounds as entered, trimmed but not parsed or checked, folds the
        // panel and re-runs the current ordering from page 0. A low of 10 with an empty high sends
        // "10" and "".
        tvResure.setOnClickListener(v -> {
            visibleLittle();
            lowestPrice = etLowPrice.getText().toString().trim();
            highestPrice = etHighPrice.getText().toString().trim();
            if (!topUpAnimation.isRunning()) {
                topUpAnimation.start();
            }
            onClick = true;
            //筛选完点击确定后筛选筛选区域收起，筛选的数据在排列所有列表排列数据中生效
            etkeywords = etSearch.getText().toString().trim();
            pageNum = 0;
            if (choose == 0) {
                search(etkeywords);//综合排序请求接口  最高和最低价格
            } else if (choose == 1) {
                if (Cprice) {
                    //价格从高到低请求接口
                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                            pageNum, pageSize, sortType + "", "desc", scolumnId);
                } else {
                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                            pageNum, pageSize,  sortType + "", "asc", scolumnId);
                }
            } else if (choose == 2) {
                if (Csales) {
                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                            pageNum, pageSize, sortType+"", "asc", scolumnId);
                } else {
                    presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                            pageNum, pageSize,  sortType+"", "desc", scolumnId);
                }
            }
        });

        // Runs for every key event delivered to the box: the keyword is reread and pageNum set to
        // 0 before the Enter test. Only an Enter key-down hides the suggestion area, sends a
        // request in the current ordering and consumes the event.
        etSearch.setOnKeyListener((view, keyCode, event) -> {
            etkeywords = etSearch.getText().toString().trim();
            pageNum = 0;
            if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                //监听回车键
                visible();
                if (choose == 0) {
                    search(etkeywords);//综合接口
                } else if (choose == 1) {
                    if (Cprice) {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "desc", scolumnId);
                    } else {

                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize,  sortType + "", "asc", scolumnId);
                    }
                } else if (choose == 2) {
                    if (Csales) {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize,  sortType + "", "asc", scolumnId);
                    } else {

                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize,  sortType + "", "desc", scolumnId);
                    }
                }
                return true;
            }
            return false;
        });
        // Sends the same request as Enter, except that an empty keyword shows a prompt toast and
        // sends nothing. visible() and the page reset happen only when there is text.
        tvSearch.setOnClickListener(view -> {
            etkeywords = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(etkeywords)) {
                Toast.makeText(mInstance, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
            } else {
                visible();
                pageNum = 0;
                if (choose == 0) {
                    search(etkeywords);//综合接口
                } else if (choose == 1) {
                    if (Cprice) {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "desc", scolumnId);
                    } else {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize,  sortType + "", "asc", scolumnId);
                    }
                } else if (choose == 2) {
                    if (Csales) {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize,  sortType + "", "asc", scolumnId);
                    } else {

                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize,  sortType + "", "desc", scolumnId);
                    }
                }
            }
            // Logs the mode and sales flag on every tap, including the empty-keyword case.
            Log.e("choose是", choose + "true还是false" + Csales);
        });
        // Handles pull-down and pull-up gestures: onRefresh reloads page 0 and onLoadMore asks for
        // pageNum + 1, both in the current ordering. The success callbacks end the gesture with
        // finishRefresh or finishLoadMore.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                etkeywords = etSearch.getText().toString().trim();
                pageNum += 1;
                if (choose == 0) {
                    search(etkeywords);//综合接口
                } else if (choose == 1) {
                    if (Cprice) {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "desc", scolumnId);
                    } else {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "asc", scolumnId);

                    }
                } else if (choose == 2) {
                    if (Csales) {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "asc", scolumnId);

                    } else {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "desc", scolumnId);

                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                etkeywords = etSearch.getText().toString().trim();
                pageNum = 0;
                if (choose == 0) {
                    search(etkeywords);//综合接口
                } else if (choose == 1) {
                    if (Cprice) {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "desc", scolumnId);
                    } else {

                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "asc", scolumnId);
                    }
                } else if (choose == 2) {
                    if (Csales) {
                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "asc", scolumnId);

                    } else {

                        presenter.searchChooselist(SPUtils.getInstance().getString("token"), etkeywords, lowestPrice, highestPrice,
                                pageNum, pageSize, sortType + "", "desc", scolumnId);

                    }
                }
                Log.e("choose是", choose + "true还是false" + Csales);
            }
        });
    }

    /**
     * Loads history from preferences. A missing or empty value gives a fresh empty bean and no
     * chips; otherwise Gson parses the JSON and the chips are replaced with its dataList in saved
     * order, oldest first, since new entries are appended.
     */
    private void gethistory() {
        String history = MyPreferenceManager.getString("search_history", null);

        if (!TextUtils.isEmpty(history)) {
            mHistoryStrBean = new Gson().fromJson(history, HistoryStrBean.class);
            List<String> dataList = mHistoryStrBean.dataList;
            mFlowLayoutAdapter.clear();
            mFlowLayoutAdapter.addAll(dataList);
        } else {
            mHistoryStrBean = new HistoryStrBean(new ArrayList<>());
            mFlowLayoutAdapter.clear();
        }
    }

    //隐藏猜你喜欢
    private void visible() {
        // Used when a search starts from text or a chip. Unlike visibleLittle, it leaves the
        // refresh layout's visibility alone and hides the middle area and suggestions.
        tvLoading.setVisibility(View.VISIBLE);
        llPut.setVisibility(View.GONE);
        llIng.setVisibility(View.GONE);
        rvSearchSuggestion.setVisibility(View.GONE);
    }

    //列表上方加载提示的布局
    private void visibleLittle() {
        tvLoading.setVisibility(View.VISIBLE);
        // The 60 top margin is passed as raw pixels; the new params replace the text view's
        // previous layout params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 60, 0, 0);
        tvLoading.setLayoutParams(lp);
        llPut.setVisibility(View.GONE);
        // Stays hidden until a success callback shows it again.
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public SearchResultsPresenter initPresenter() {
        return new SearchResultsPresenter();
    }


    //成功后返回的数据
    @Override
    public void getsearchlistSuccess(SearchBean data) {
        smartRefreshLayout.setVisibility(View.VISIBLE);
        rvSearchSuggestion.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        // Typing may fetch suggestions again after a tap-driven search.
        isGet = 1;

        if (data != null) {
            hideInput();

            searchListBeans = data.getList();
            //把搜索记录保存在缓存下来
            String record = etSearch.getText().toString().trim();
            if (!mHistoryStrBean.dataList.contains(record) && !TextUtils.isEmpty(record)) {
                mHistoryStrBean.dataList.add(record);
                MyPreferenceManager.commitString("search_history", new Gson().toJson(mHistoryStrBean));
            }
            // pageNum is read when the answer arrives, so the page test follows the field's value
            // at that moment.
            if (pageNum == 0) {
                rvResults.scrollToPosition(0);
                searchResultsAdapter.replaceData(data.getList());
                smartRefreshLayout.finishRefresh();
                // No items on the first page shows the empty-result panel in place of the middle
                // area.
                if (data.getList().size() == 0) {
                    llPut.setVisibility(View.VISIBLE);
                    llIng.setVisibility(View.GONE);
                    // The reset branch shows the empty-history view, clears the price range, folds
                    // the panel if its animator exists and marks it folded; the other branch only
                    // toggles the two history views.
                    if (searchListBeans.size() > 0) {
                        llHistoryNull.setVisibility(View.GONE);
                        llHistory.setVisibility(View.VISIBLE);
                    } else {
                        llHistoryNull.setVisibility(View.VISIBLE);
                        llHistory.setVisibility(View.GONE);

                        etLowPrice.setText("");
                        etHighPrice.setText("");
                        lowestPrice = etLowPrice.getText().toString().trim();
                        highestPrice = etHighPrice.getText().toString().trim();

                        tvSieve.setTextColor(Color.parseColor("#333333"));
                        //动画只在有结果后才初始化
                        if (topUpAnimation != null && !topUpAnimation.isRunning()) {
                            topUpAnimation.start();
                        }
                        onClick = true;
                    }

                } else {
                    llPut.setVisibility(View.GONE);
                    llIng.setVisibility(View.VISIBLE);//打开中间流连图
                    //测量筛选布局高度后初始化动画
                    llShare.post(() -> {
                        rlTopShareHeight = llShare.getHeight();
                        //初始化动画
                        initAnimation();

                    });
                }

            } else {
                // Later pages are appended through the adapter's setApendData, and the load-more
                // gesture is ended.
                searchResultsAdapter.setApendData(data.getList());
                smartRefreshLayout.finishLoadMore();

            }
        }
    }

    @Override
    public void searchChooselist(SearchBean data) {
        isGet = 1;
        tvLoading.setVisibility(View.GONE);
        rvSearchSuggestion.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        if (data != null) {
            hideInput();
            searchListBeans = data.getList();
            String record = etSearch.getText().toString().trim();
            if (!mHistoryStrBean.dataList.contains(record) && !TextUtils.isEmpty(record)) {
                mHistoryStrBean.dataList.add(record);
                MyPreferenceManager.commitString("search_history", new Gson().toJson(mHistoryStrBean));
            }

            if (pageNum == 0) {
                rvResults.scrollToPosition(0);
                searchResultsAdapter.replaceData(data.getList());
                smartRefreshLayout.finishRefresh();
                if (data.getList().size() == 0) {
                    llPut.setVisibility(View.VISIBLE);
                    llIng.setVisibility(View.GONE);
                    if (searchListBeans.size() > 0) {
                        llHistoryNull.setVisibility(View.GONE);
                        llHistory.setVisibility(View.VISIBLE);
                    } else {
                        llHistoryNull.setVisibility(View.VISIBLE);
                        llHistory.setVisibility(View.GONE);
                        etLowPrice.setText("");
                        etHighPrice.setText("");
                        lowestPrice = etLowPrice.getText().toString().trim();
                        highestPrice = etHighPrice.getText().toString().trim();
                        tvSieve.setTextColor(Color.parseColor("#333333"));
                        // The null check covers the case where no plain search has yet built the
                        // animator.
                        if (topUpAnimation != null && !topUpAnimation.isRunning()) {
                            topUpAnimation.start();
                        }
                        onClick = true;
                    }

                } else {
                    llPut.setVisibility(View.GONE);
                    llIng.setVisibility(View.VISIBLE);//打开中间流连图
                }

            } else {

                searchResultsAdapter.setApendData(data.getList());
                smartRefreshLayout.finishLoadMore();

            }

        }
    }

    @Override
    public void guesslikeSuccess(List<String> data) {
        if (data != null) {
            maybeFlowLayoutAdapter.addAll(data);
        }
    }

    @Override
    public void seachsuggestion(List<String> data) {
        if(data.size()>0){
            mSearchSuggestionAdapter.setNewData(data);
            rvSearchSuggestion.setVisibility(View.VISIBLE);
            llIng.setVisibility(View.GONE);
            llPut.setVisibility(View.GONE);
        }

    }

    /**
     * Non-static inner adapter, so its rows reach the activity's fields and methods directly.
     */
    class SearchSuggestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SearchSuggestionAdapter( List<String> data) {
            super(R.layout.item_search_suggestion,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_suggestion,item);
            TextView tvSuggestiong = helper.itemView.findViewById(R.id.tv_suggestion);
            tvSuggestiong.setOnClickListener(v -> {
                // Resets paging and sets isGet to 0 before the setText below, so the tapped text
                // does not request suggestions for itself.
                if(!tvSuggestiong.getText().toString().equals("")){
                    pageNum = 0;
                    isGet = 0;
                    visible();
                    // The setText below fires the reset watcher first, which clears the range,
                    // choose and sortType and restores the default tab colours and icons. The
                    // request that follows therefore carries no price range, only the column.
                    etSearch.setText(tvSuggestiong.getText().toString().trim());
                    search(tvSuggestiong.getText().toString().trim());
                    // Moves the cursor to the end of the inserted text.
                    etSearch.setSelection(etSearch.getText().length());
                }
            });
        }
        /**
         * Appends to the existing rows and redraws the whole list.
         */
        public void setApendData(List<String> data) {
            getData().addAll(data);
            notifyDataSetChanged();

        }
    }

    //点击空白处隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // An activity receives this only for touches no view consumed. With a focused view it
        // hides the keyboard and returns whether that worked, skipping the default handling;
        // otherwise it falls back to super.
        if (null != this.getCurrentFocus()) {

            /**

             * 点击空白位置 隐藏软键盘

             */

            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

        }

        return super.onTouchEvent(event);

    }


}
