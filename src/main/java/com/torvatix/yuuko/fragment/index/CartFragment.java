/*
 * Shows the shopping cart, with its full-reduction groups first, a footer for checkout or bulk
 * delete, and a guess-you-like grid underneath. The handlers shown here do not edit cart rows
 * themselves. Each one sends a request through the hosting MainActivity with the stored token and
 * the isEdit flag. The public set... methods then rebuild mList from a CartBean and push it into
 * HomeCartAdapter. editorStatuss holds the mode (true normal, false editing), which decides which
 * rows count for selection and which footer bar shows. pageNum and mineId decide whether the
 * guess-you-like grid is reloaded, appended to or left alone.
 */
package com.torvatix.yuuko.fragment.index;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Cart.CartBean;
import com.torvatix.yuuko.Bean.Cart.CartInfoBean;
import com.torvatix.yuuko.Bean.Cart.CartListBean;
import com.torvatix.yuuko.Bean.Cart.FullReductionListBean;
import com.torvatix.yuuko.Bean.Cart.GoodsListBean;
import com.torvatix.yuuko.Bean.home.LikeBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.adapter.HomeCartAdapter;
import com.torvatix.yuuko.adapter.home.MineLikeMoreAdapter;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.Orders.FillOrdersActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.home.FullReductionActivity;
import com.torvatix.yuuko.utils.CustomCarGoodsCounterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the counter view's listener so that quantity changes reach updateGoodsNumber; the
 * fragment is also passed to HomeCartAdapter in initView.
 */
public class CartFragment extends Fragment implements CustomCarGoodsCounterView.UpdateGoodsNumberListener {
    private SwipeRecyclerView rvCart;
    private CheckBox cbAll;//是否全选
    private TextView cartManager;
    private RecyclerView rvLike;
    private LinearLayout llLike;
    private NestedScrollView mScrollView;
    private LinearLayout llDiscount;
    private LinearLayout llDiscountPrice;
    private TextView tvAgain;
    MineLikeMoreAdapter mMineLikeMoreAdapter;

    /**
     * Value handed to homeCartAdapter.setStatus by the row and select-all handlers, which first
     * set it to match editorStatuss.
     */
    private boolean editorStatus = true;
    /**
     * Current mode: true is normal (checkout bar, only rows neither deleted nor off sale count),
     * false is editing (delete bar, every row counts); onStart and setDeleteData reset it to true.
     */
    private boolean editorStatuss = true;
    private MainActivity mainActivity;
    private TextView tvDiscount;
    private RelativeLayout mineFooter;
    private LinearLayout llCartnull;
    /**
     * Set to 0 after a guess-you-like item is opened, which makes the next setCartData skip
     * reloading that grid; a pull-to-refresh or hiding the fragment sets it back to 1.
     */
    private int mineId = 1;
    /**
     * Sent with every request: 0 in normal mode and 1 in editing; each handler recomputes it from
     * editorStatuss before sending.
     */
    int isEdit = 0;
    private CartInfoBean cartInfoBean;
    /**
     * First list given to MineLikeMoreAdapter; setLikeList later points this field at each
     * response's list.
     */
    List<LikeBean.GuessLikeBean> mRecordListBeans = new ArrayList<>();
    private TextView tvDelete;
    private TextView tvBuy, tvMinmb;
    private TextView footerPrice, discountPrice;
    private LinearLayout llNormal;
    private LinearLayout llEditing;
    private List<GoodsListBean> goodsListBean = new ArrayList<>();
    private List<FullReductionListBean> mFullReductionListBeans = new ArrayList<>();
    /**
     * Combined rows for the cart adapter, full-reduction entries first and then goods; both
     * element types are added here, so both are subtypes of CartListBean.
     */
    private List<CartListBean> mList = new ArrayList<>();
    private HomeCartAdapter homeCartAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvGoshopping;
    private CartBean.FullColumnBean fullColumn;
    private View cartView;
    /**
     * Only the swipe-delete handler uses this field; the other handlers build local arrays.
     */
    private JSONArray cartIds = new JSONArray();

    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, position) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_62);
        // MATCH_PARENT 自适应高度，保持和Item一样高
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Each row gets one right-side button with a width taken from dp_62. Because this is the
        // menu's only item, every menu click handled in initData is a delete.
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setBackground(R.drawable.yuan_red_radius8)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height)
                .setTextSize(18);
        swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。

    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only binds views; adapters and listeners are attached in onViewCreated, once every field
        // here is set.
        View chartView = inflater.inflate(R.layout.index_cart_layout, container, false);
        tvGoshopping = chartView.findViewById(R.id.tv_four_goshopping);
        rvCart = chartView.findViewById(R.id.rv_cart);
        cartManager = chartView.findViewById(R.id.cart_manager);
        mineFooter = chartView.findViewById(R.id.mine_footer);
        tvDiscount = chartView.findViewById(R.id.tv_discount);
        llDiscount = chartView.findViewById(R.id.ll_discount);
        llDiscountPrice = chartView.findViewById(R.id.ll_discount_price);
        mScrollView = chartView.findViewById(R.id.scrollView);
        tvAgain = chartView.findViewById(R.id.tv_again);
        cbAll = chartView.findViewById(R.id.cb_select_all);
        llLike = chartView.findViewById(R.id.ll_like_title);
        rvLike = chartView.findViewById(R.id.rv_like);
        cartView = chartView.findViewById(R.id.cart_view);
        llNormal = chartView.findViewById(R.id.ll_normal_all_state);
        llCartnull = chartView.findViewById(R.id.layout_cartnull);
        tvDelete = chartView.findViewById(R.id.btn_del);
        tvBuy = chartView.findViewById(R.id.btn_check);
        llEditing = chartView.findViewById(R.id.ll_editing_all_state);
        footerPrice = chartView.findViewById(R.id.footer_price);
        discountPrice = chartView.findViewById(R.id.discount_price);
        smartRefreshLayout = chartView.findViewById(R.id.smartRefreshLayout);
        tvMinmb = chartView.findViewById(R.id.tv_minmb);
        // The cast requires the host activity to be MainActivity, and every request in this class
        // goes through it.
        mainActivity = (MainActivity) getActivity();
        return chartView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData attaches the swipe-delete and guess-you-like handlers; initView creates the
        // cart adapter and the remaining listeners.
        initData();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads the cart each time the fragment starts, using isEdit as the last action left it.
        mainActivity.getCartData(SPUtils.getInstance().getString("token"), isEdit);
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        // Forces normal mode on every start. updataEditMode then restores the normal bar and
        // unchecks invalid rows, and isAllCheck syncs select-all with the rows the adapter
        // currently holds.
        editorStatuss = true;
        updataEditMode();
        isAllCheck();

    }

    /**
     * pageSize stays 20. Load-more increments pageNum, and setCartData resets it to 0 unless
     * mineId is 0. Example: after two load-mores pageNum is 2, so the next setLikeList appends and
     * closes the load-more indicator.
     */
    private int pageNum = 0;
    private int pageSize = 20;

    private void initView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the guess-you-like grid is paged; the cart has no paging here.
                pageNum++;
                mainActivity.getLike(pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // In editing mode a pull does not reload the cart; the indicator is closed at once
                // instead.
                if (editorStatuss) {
                    mainActivity.getCartData(SPUtils.getInstance().getString("token"), isEdit);
                } else {

                    smartRefreshLayout.finishRefresh();
                }
                // Set back to 1 so that the setCartData that follows also reloads page 0 of the
                // guess-you-like grid.
                mineId = 1;

            }
        });
        rvCart.setHasFixedSize(true);
        rvLike.setHasFixedSize(true);
        rvCart.setNestedScrollingEnabled(false);
        rvLike.setNestedScrollingEnabled(false);
        // Starts empty; rows arrive through setCartData and the other set... methods.
        homeCartAdapter = new HomeCartAdapter(new ArrayList<>(), this);
        rvCart.setSwipeMenuCreator(swipeMenuCreator);
        rvCart.setAdapter(homeCartAdapter);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setSmoothScrollbarEnabled(false);
        rvCart.setLayoutManager(gridLayoutManager);
        // editorStatus is still true at this point, so rows start in normal mode.
        homeCartAdapter.setStatus(editorStatus);
        updataEditMode();
        // Row checkbox handler. It sends the toggled row's cartId with status 0 when isCheck is
        // true and 1 otherwise. Example: in normal mode, a valid row with cartId 42 and isCheck
        // true sends [42], 0 and isEdit 0.
        homeCartAdapter.setOnCheckOrCancelListener((isCheck, id, postion, delete, onsale) -> {
            if (editorStatuss) {//非编辑状态，
                editorStatus = true;
                isEdit = 0;
                // The request is sent only when the row is neither deleted (1) nor off sale (0).
                // Any other row is skipped.
                if (delete != 1 && onsale != 0) {
                    JSONArray cartIds = new JSONArray();
                    // isAllCheck runs before the request, so it reflects the rows as the adapter
                    // holds them now, not any reply.
                    isAllCheck();
                    cartIds.put(id);
                    mainActivity.getCheckedData(SPUtils.getInstance().getString("token"), cartIds, isCheck ? 0 : 1, isEdit);
                }
            } else {//编辑状态
                // In editing mode every row is sent, deleted or off-sale ones included.
                isEdit = 1;
                editorStatus = false;
                JSONArray cartIds = new JSONArray();
                isAllCheck();
                cartIds.put(id);
                mainActivity.getCheckedData(SPUtils.getInstance().getString("token"), cartIds, isCheck ? 0 : 1, isEdit);
            }
            // Keeps the adapter's mode in line with the branch taken above.
            homeCartAdapter.setStatus(editorStatus);
        });

        // Toggles the mode. isEdit is set to 1 when entering edit mode and 0 when leaving it, and
        // that value goes with the reload below.
        cartManager.setOnClickListener(view -> {
            if (editorStatuss) {
                editorStatuss = false;
                isEdit = 1;
                homeCartAdapter.setStatus(editorStatuss);
                isAllCheck();
            } else {
                editorStatuss = true;
                isEdit = 0;
                homeCartAdapter.setStatus(editorStatuss);
                isAllCheck();
            }
            mainActivity.getCartData(SPUtils.getInstance().getString("token"), isEdit);
            // Redraws every row so it picks up the new status. updataEditMode then swaps the
            // footer bars and, when returning to normal mode, unchecks rows that are deleted or
            // off sale.
            homeCartAdapter.notifyDataSetChanged();
            updataEditMode();
        });
        // Only rows whose deleted flag is 0 open DetailsActivity. The ids are passed as strings,
        // Area_level as an empty string, and the raw onSale and deleted ints are passed too.
        homeCartAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = String.valueOf(homeCartAdapter.getData().get(position).getGoodsId());
            String columnid = String.valueOf(homeCartAdapter.getData().get(position).getColumnId());
            String activityId = String.valueOf(homeCartAdapter.getData().get(position).getActivityid());
            int onSale = homeCartAdapter.getData().get(position).getOnSale();
            int delete = homeCartAdapter.getData().get(position).getDeleted();

            if (delete == 0) {
                Intent irv = new Intent(getActivity(), DetailsActivity.class);
                irv.putExtra("Details_goodsid", id);
                irv.putExtra("Details_columnId", columnid);
                irv.putExtra("Details_activityId", activityId);
                irv.putExtra("Area_level", "");
                irv.putExtra("Detailse_onSale", onSale);
                irv.putExtra("Detailse_delete", delete);
                startActivity(irv);
            }
        });


        tvBuy.setOnClickListener(view -> {
            // Collects the cartIds of checked rows in adapter order. No scheduler is given, so the
            // chain runs synchronously inside the click. Example: rows 10 (checked), 11 and 12
            // (checked) give [10,12].
            Observable.fromIterable(homeCartAdapter.getData())
                    .filter(mList -> mList.isChecked())
                    .map(mList -> mList.getCartId())
                    .toList()
                    .map(mList -> new JSONArray(mList))
                    .subscribe(jsonArray -> {
                        // An empty selection only shows a toast, and no order request is made.
                        if (jsonArray.length() == 0) {
                            Toast.makeText(mainActivity, "未选择任何商品！", Toast.LENGTH_SHORT).show();
                        } else {
                            mainActivity.getsureOrder(SPUtils.getInstance().getString("token"), jsonArray);
                        }
                    });
        });

        cbAll.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // isPressed is true only for a user tap, so the setChecked calls made by isAllCheck do
            // not send selection requests again.
            if (compoundButton.isPressed()) {
                if (editorStatuss) {//非编辑状态
                    editorStatus = true;
                    isEdit = 0;
                    // Normal mode sends only rows that are neither deleted nor off sale, the same
                    // rule isAllCheck applies in that mode.
                    Observable.fromIterable(homeCartAdapter.getData())
                            .filter(mList -> mList.getDeleted() != 1 && mList.getOnSale() != 0)
                            .map(mList -> mList.getCartId())
                            .toList()
                            .map(integers -> new JSONArray(integers))
                            .subscribe(jsonArray -> mainActivity.getCheckedData(SPUtils.getInstance().getString("token"), jsonArray, isChecked ? 0 : 1, isEdit));
                } else {//编辑状态
                    editorStatus = false;
                    isEdit = 1;
                    // Editing mode sends every row's cartId.
                    Observable.fromIterable(homeCartAdapter.getData())
                            .map(mList -> mList.getCartId())
                            .toList()
                            .map(integers -> new JSONArray(integers))
                            .subscribe(jsonArray -> mainActivity.getCheckedData(SPUtils.getInstance().getString("token"), jsonArray, isChecked ? 0 : 1, isEdit));
                }
                homeCartAdapter.setStatus(editorStatus);
            }
        });
        tvDelete.setOnClickListener(view -> {
            // Same checked-row collection as checkout; a non-empty selection must be confirmed in
            // a dialog before getDelete is called.
            Observable.fromIterable(homeCartAdapter.getData())
                    .filter(mList -> mList.isChecked())
                    .map(mList -> mList.getCartId())
                    .toList()
                    .map(mList -> new JSONArray(mList))
                    .subscribe(jsonArray -> {
                        if (jsonArray.length() == 0) {
                            Toast.makeText(mainActivity, "未选择任何商品！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog is shown before its content view is set, and the layout's
                            // views are looked up only after that.
                            AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                            // An empty BitmapDrawable replaces the window background, and the
                            // decor view gets 60px of padding on each side.
                            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                            builder.show();
                            if (builder.getWindow() == null) {
                                return;
                            }
                            builder.getWindow().setContentView(R.layout.pop_user);
                            builder.getWindow().setGravity(Gravity.CENTER);
                            TextView msg = (TextView) builder.findViewById(R.id.tv_msg);
                            TextView cancle = (TextView) builder.findViewById(R.id.btn_cancle);
                            TextView sure = (TextView) builder.findViewById(R.id.btn_sure);
                            if (msg == null || cancle == null || sure == null) {
                                return;
                            }
                            //更改文本框内容
                            if (jsonArray.length() == 1) {
                                msg.setText("删除后不可恢复，是否删除该商品？");
                            } else {
                                msg.setText("删除后不可恢复，是否删除这" + jsonArray.length() + "个商品？");
                            }
                            cancle.setOnClickListener(v -> builder.dismiss());
                            sure.setOnClickListener(v -> {
                                // isEdit is taken from the mode at the moment the confirm button
                                // is pressed, not from the mode when the dialog opened.
                                if (editorStatuss) {
                                    isEdit = 0;
                                } else {
                                    isEdit = 1;
                                }
                                mainActivity.getDelete(SPUtils.getInstance().getString("token"), jsonArray, isEdit);
                                builder.dismiss();
                            });
                        }
                    });
        });
    }

    private void initData() {
        // Swipe-menu delete: it closes the menu and deletes that single row right away, without
        // the confirmation dialog used by the footer's delete button. adapterPosition indexes
        // homeCartAdapter's data directly.
        rvCart.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            if (editorStatuss) {
                isEdit = 0;
            } else {
                isEdit = 1;
            }
            menuBridge.closeMenu();
            // The cartIds field is reset to hold only the swiped row's cartId, and that array is
            // sent with the request.
            cartIds = new JSONArray();
            cartIds.put(homeCartAdapter.getData().get(adapterPosition).getCartId());
            mainActivity.getDelete(SPUtils.getInstance().getString("token"), cartIds, isEdit);

        });

        tvGoshopping.setOnClickListener(view -> {
            mainActivity.goToThree();
        });
        // Two-column grid for guess-you-like items; it starts on mRecordListBeans and is refilled
        // by setLikeList.
        mMineLikeMoreAdapter = new MineLikeMoreAdapter(mRecordListBeans);
        rvLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvLike.setAdapter(mMineLikeMoreAdapter);
        rvLike.setNestedScrollingEnabled(false);

        // Opens details for a guess-you-like item, turning each value into a string by prefixing
        // "". Setting mineId to 0 makes the next setCartData keep this grid and its page as they
        // are.
        mMineLikeMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("Details_goodsid", "" + mMineLikeMoreAdapter.getData().get(position).getGoodsId());
            intent.putExtra("Details_columnId", "" + mMineLikeMoreAdapter.getData().get(position).getColumnId());
            intent.putExtra("Area_level", "" + mMineLikeMoreAdapter.getData().get(position).getLevel());
            intent.putExtra("Details_activityId", "" + mMineLikeMoreAdapter.getData().get(position).getActivityId());
            startActivity(intent);
            mineId = 0;
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment clears the 0 set by a guess-you-like click, so the next cart load
        // reloads the grid.
        if (hidden) {
            mineId = 1;
        }
    }

    /**
     * Sets select-all from the adapter rows: in normal mode only rows neither deleted nor off sale
     * must be checked, in editing mode every row must be. Observable.all emits true for an empty
     * source, so an empty cart, or a normal-mode cart whose rows are all deleted or off sale,
     * leaves the box checked.
     */
    private void isAllCheck() {
        if (editorStatuss) {//这块是非编辑状态单独处理全选
            Observable.fromIterable(homeCartAdapter.getData())
                    .filter(mList -> mList.getDeleted() != 1 && mList.getOnSale() != 0)
                    .all(mList -> mList.isChecked())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            cbAll.setChecked(true);
                        } else {
                            cbAll.setChecked(false);
                        }
                    });
        } else {//编辑状态
            Observable.fromIterable(homeCartAdapter.getData())
                    .all(mList -> mList.isChecked())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            cbAll.setChecked(true);
                        } else {
                            cbAll.setChecked(false);
                        }
                    });
        }

    }

    /**
     * 编辑状态渲染
     */
    private void updataEditMode() {
        // In normal mode the checkout bar is shown. Any row that is deleted or off sale but still
        // checked is sent with status 1, the value the row handlers send when isCheck is false.
        // Example: with row A off sale and checked and row B valid and checked, only A's cartId is
        // sent.
        if (editorStatuss) {//非编辑状态，显示“编辑”
            cartManager.setText("编辑");

            llEditing.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
            // 状态变化后，把失效商品的选中状态取消
            Observable.fromIterable(homeCartAdapter.getData())
                    .filter(mList -> (mList.getDeleted() == 1 || mList.getOnSale() == 0) && mList.isChecked())
                    .map(mList -> mList.getCartId())
                    .toList()
                    .map(integers -> new JSONArray(integers))
                    .subscribe(jsonArray -> {
                        // The chain runs synchronously inside the normal-mode branch, so this
                        // always yields isEdit 0.
                        if (editorStatuss) {
                            isEdit = 0;
                        } else {
                            isEdit = 1;
                        }
                        // No request is made when no row needs unchecking.
                        if (jsonArray.length() > 0) {
                            mainActivity.getCheckedData(SPUtils.getInstance().getString("token"), jsonArray, 1, isEdit);
                        }
                    });


        } else {//编辑状态，显示“完成”
            cartManager.setText("完成");

            llEditing.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);

        }
    }


    /**
     * Full cart reload. It may reload the guess-you-like grid, then rebuilds mList, switches the
     * empty-cart layout, replaces the adapter rows, restores the mode's footer, fills in prices
     * and the discount banner, and last syncs select-all. A null data changes nothing.
     */
    public void setCartData(com.torvatix.yuuko.Bean.Cart.CartBean data) {
        if (data != null) {
            // mineId 0 means a guess-you-like item was just opened, so the grid and its pageNum
            // are kept.
            if (mineId == 0) {
                Log.e("1111111", "从个人中心跳转到商品详情，所以返回不刷新");

            } else {//重新刷新猜你喜欢
                pageNum = 0;
                pageSize = 20;
                mainActivity.getLike(pageNum, pageSize);
            }
            mList.clear();
            goodsListBean = data.getGoodsList();
            mFullReductionListBeans = data.getFullReductionList();

            // The discount banner shows only when the cart has at least one full-reduction entry.
            if (mFullReductionListBeans.size() == 0) {
                llDiscount.setVisibility(View.GONE);
            } else {
                llDiscount.setVisibility(View.VISIBLE);
            }
            // isFull marks the row type for the adapter: 0 for goods, 1 for full-reduction
            // entries.
            for (int i = 0; i < goodsListBean.size(); i++) {
                goodsListBean.get(i).setIsFull(0);
            }
            for (int i = 0; i < mFullReductionListBeans.size(); i++) {
                mFullReductionListBeans.get(i).setIsFull(1);
            }
            mList.addAll(mFullReductionListBeans);
            mList.addAll(goodsListBean);
            // setPosition receives the count of full-reduction entries, which is the index where
            // goods start. Example: 2 entries and 3 goods give an mList of size 5 and a position
            // of 2.
            homeCartAdapter.setPosition(mFullReductionListBeans.size());
            // Has to follow the mList rebuild, because it chooses the empty-cart layout from
            // mList.size().
            setVisibility();
            // pageNum is the guess-you-like page counter, so it decides which indicator is closed
            // here. It is reset to 0 above only when mineId is not 0. The cart rows are replaced
            // either way.
            if (pageNum == 0) {
                smartRefreshLayout.finishRefresh();
                homeCartAdapter.replaceData(mList);
            } else {
                smartRefreshLayout.finishLoadMore();
                homeCartAdapter.replaceData(mList);
            }


            // For a non-empty cart setVisibility always shows the normal bar, so the editing bar
            // and label are applied again here.
            if (editorStatuss) {//非编辑状态，显示“编辑”
                cartManager.setText("编辑");

                llEditing.setVisibility(View.GONE);
                llNormal.setVisibility(View.VISIBLE);

            } else {//编辑状态，显示“完成”
                cartManager.setText("完成");

                llEditing.setVisibility(View.VISIBLE);
                llNormal.setVisibility(View.GONE);
            }


            double fullReductionPrice = data.getGroupCashFullReductionPrice();//优惠券满减金额
            cartInfoBean = data.getCartInfo();
            // The footer shows the checked amount, tvMinmb the checked MinMb amount, and the buy
            // button the checked count.
            footerPrice.setText("¥ " + cartInfoBean.getCheckedGoodsAmount());
            tvMinmb.setText("" + cartInfoBean.getCheckedMinMbAmount());
            tvBuy.setText("结算(" + cartInfoBean.getCheckedGoodsCount() + ")");
            discountPrice.setText("¥ " + fullReductionPrice);

            String fullReductionTitle = data.getFullReductionTitle();
            tvDiscount.setText(fullReductionTitle);
            // When the reduction price formats to 0.00, the button reads 去凑单 and the saved-amount
            // row is hidden; any other value shows 再逛逛 and the row.
            if (BaseActivity.doubleToString(fullReductionPrice).equals("0.00")) {
                tvAgain.setText("去凑单");
                llDiscountPrice.setVisibility(View.GONE);
            } else {
                tvAgain.setText("再逛逛");
                llDiscountPrice.setVisibility(View.VISIBLE);
            }

            // fullColumn is read when the banner is clicked, so a click uses the column from the
            // most recent setCartData.
            fullColumn = data.getFullColumn();
            llDiscount.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), FullReductionActivity.class);
                intent.putExtra("classifyId", "" + fullColumn.getId());
                intent.putExtra("classifyName", "" + fullColumn.getName());
                startActivity(intent);
            });
            // Runs after replaceData so that it checks the new rows.
            isAllCheck();
        }
    }

    //购物车是否为空，还有“编辑”“完成”是否显示
    private void setVisibility() {
        // Empty cart: both footer bars, the footer, the manager toggle and the list are hidden,
        // and the empty layout and cartView are shown. A non-empty cart gets the reverse, always
        // with the normal bar whatever the mode.
        if (mList.size() == 0) {
            llEditing.setVisibility(View.GONE);
            llNormal.setVisibility(View.GONE);
            llCartnull.setVisibility(View.VISIBLE);
            cartManager.setVisibility(View.GONE);
            cartView.setVisibility(View.VISIBLE);
            mineFooter.setVisibility(View.GONE);
            rvCart.setVisibility(View.GONE);
        } else {
            llEditing.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
            llCartnull.setVisibility(View.GONE);
            cartManager.setVisibility(View.VISIBLE);
            cartView.setVisibility(View.GONE);
            mineFooter.setVisibility(View.VISIBLE);
            rvCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds rows the same way as setCartData but through setNewData. It leaves the empty-cart
     * layout, the footer bar, the select-all box and the guess-you-like grid untouched.
     */
    public void setChecked(CartBean data) {
        if (data != null) {
            mList.clear();
            goodsListBean = data.getGoodsList();
            mFullReductionListBeans = data.getFullReductionList();

            if (mFullReductionListBeans.size() == 0) {
                llDiscount.setVisibility(View.GONE);
            } else {
                llDiscount.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < goodsListBean.size(); i++) {
                goodsListBean.get(i).setIsFull(0);
            }
            for (int i = 0; i < mFullReductionListBeans.size(); i++) {
                mFullReductionListBeans.get(i).setIsFull(1);
            }
            mList.addAll(mFullReductionListBeans);
            mList.addAll(goodsListBean);
            homeCartAdapter.setPosition(mFullReductionListBeans.size());
            homeCartAdapter.setNewData(mList);
            cartInfoBean = data.getCartInfo();
            double fullReductionPrice = data.getGroupCashFullReductionPrice();//优惠券满减金额
            cartInfoBean = data.getCartInfo();
            footerPrice.setText("¥ " + cartInfoBean.getCheckedGoodsAmount());
            tvMinmb.setText("" + cartInfoBean.getCheckedMinMbAmount());
            tvBuy.setText("结算(" + cartInfoBean.getCheckedGoodsCount() + ")");
            discountPrice.setText("¥ " + fullReductionPrice);

            String fullReductionTitle = data.getFullReductionTitle();
            tvDiscount.setText(fullReductionTitle);
            //优惠券中是否达到满减额度
            if (BaseActivity.doubleToString(fullReductionPrice).equals("0.00")) {
                tvAgain.setText("去凑单");
                llDiscountPrice.setVisibility(View.GONE);
            } else {
                tvAgain.setText("再逛逛");
                llDiscountPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rebuild as setChecked but through replaceData; visibility, mode and select-all are also
     * left alone.
     */
    public void setUpdate(CartBean data) {
        if (data != null) {

            mList.clear();
            goodsListBean = data.getGoodsList();
            mFullReductionListBeans = data.getFullReductionList();

            if (mFullReductionListBeans.size() == 0) {
                llDiscount.setVisibility(View.GONE);
            } else {
                llDiscount.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < goodsListBean.size(); i++) {
                goodsListBean.get(i).setIsFull(0);
            }
            for (int i = 0; i < mFullReductionListBeans.size(); i++) {
                mFullReductionListBeans.get(i).setIsFull(1);
            }
            mList.addAll(mFullReductionListBeans);
            mList.addAll(goodsListBean);
            homeCartAdapter.setPosition(mFullReductionListBeans.size());

            homeCartAdapter.replaceData(mList);

            cartInfoBean = data.getCartInfo();
            double fullReductionPrice = data.getGroupCashFullReductionPrice();//优惠券满减金额
            cartInfoBean = data.getCartInfo();
            footerPrice.setText("¥ " + cartInfoBean.getCheckedGoodsAmount());
            tvMinmb.setText("" + cartInfoBean.getCheckedMinMbAmount());
            tvBuy.setText("结算(" + cartInfoBean.getCheckedGoodsCount() + ")");
            discountPrice.setText("¥ " + fullReductionPrice);

            String fullReductionTitle = data.getFullReductionTitle();
            tvDiscount.setText(fullReductionTitle);
            //优惠券中是否达到满减额度
            if (BaseActivity.doubleToString(fullReductionPrice).equals("0.00")) {
                tvAgain.setText("去凑单");
                llDiscountPrice.setVisibility(View.GONE);
            } else {
                tvAgain.setText("再逛逛");
                llDiscountPrice.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Has no null check, unlike the other setters, so data must not be null. After the rebuild it
     * runs setVisibility again, since a delete can leave the cart empty.
     */
    public void setDeleteData(CartBean data) {
        goodsListBean = data.getGoodsList();
        mFullReductionListBeans = data.getFullReductionList();

        if (mFullReductionListBeans.size() == 0) {
            llDiscount.setVisibility(View.GONE);
        } else {
            llDiscount.setVisibility(View.VISIBLE);
        }
        mList.clear();
        for (int i = 0; i < goodsListBean.size(); i++) {
            goodsListBean.get(i).setIsFull(0);
        }
        for (int i = 0; i < mFullReductionListBeans.size(); i++) {
            mFullReductionListBeans.get(i).setIsFull(1);
        }
        mList.addAll(mFullReductionListBeans);
        mList.addAll(goodsListBean);

        homeCartAdapter.setPosition(mFullReductionListBeans.size());

        homeCartAdapter.setNewData(mList);
        setVisibility();
        cartInfoBean = data.getCartInfo();
        double fullReductionPrice = data.getGroupCashFullReductionPrice();//优惠券满减金额
        cartInfoBean = data.getCartInfo();
        footerPrice.setText("¥ " + cartInfoBean.getCheckedGoodsAmount());
        tvMinmb.setText("" + cartInfoBean.getCheckedMinMbAmount());
        tvBuy.setText("结算(" + cartInfoBean.getCheckedGoodsCount() + ")");
        discountPrice.setText("¥ " + fullReductionPrice);

        String fullReductionTitle = data.getFullReductionTitle();
        tvDiscount.setText(fullReductionTitle);
        //优惠券中是否达到满减额度
        if (BaseActivity.doubleToString(fullReductionPrice).equals("0.00")) {
            tvAgain.setText("去凑单");
            llDiscountPrice.setVisibility(View.GONE);
        } else {
            tvAgain.setText("再逛逛");
            llDiscountPrice.setVisibility(View.VISIBLE);
        }


        // isAllCheck runs while editorStatuss still holds the mode from before the delete, so the
        // box follows that mode's rule.
        isAllCheck();
        //删除后购物车状态为非编辑状态
        editorStatuss = true;
        // Returning to normal mode here means updataEditMode also unchecks any remaining deleted
        // or off-sale rows.
        homeCartAdapter.setStatus(editorStatuss);
        homeCartAdapter.notifyDataSetChanged();
        updataEditMode();
    }

    @Override
    public void updateGoodsNumber(int number, int cartId) {
        if (editorStatuss) {
            isEdit = 0;
        } else {
            isEdit = 1;
        }
        mainActivity.getUpdateNum(SPUtils.getInstance().getString("token"), cartId, number, isEdit);
    }


    /**
     * The data argument is not read. The order screen gets the cartIds of the rows checked at this
     * moment, as an Integer list extra named Cart_jsonArray.
     */
    public void setSureOrderData(UnPayBean data) {
        Observable.fromIterable(homeCartAdapter.getData())
                .filter(mList -> mList.isChecked())
                .map(mList -> mList.getCartId())
                .toList()
                .subscribe(integers -> {

                    Intent ibuy = new Intent(getActivity(), FillOrdersActivity.class);
                    ibuy.putIntegerArrayListExtra("Cart_jsonArray", (ArrayList<Integer>) integers);

                    startActivity(ibuy);
                });
    }

    /**
     * Closes the refresh indicator when pageNum is 0 and the load-more indicator otherwise, the
     * same choice setCartData and setLikeList make.
     */
    public void setFalse() {
        if (pageNum == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }


    //通过不同的pageNum，来判断新增数据用append，刷新用replace
    public void setLikeList(LikeBean data) {
        // Page 0 replaces the grid and hides the section when the list is empty; later pages
        // append and leave visibility as it is. mRecordListBeans is pointed at the response list
        // each time, and a null list changes nothing.
        if (data != null) {
            mRecordListBeans = data.getGuessLike();
            if (mRecordListBeans != null) {
                if (pageNum == 0) {//刷新
                    mMineLikeMoreAdapter.replaceData(mRecordListBeans);
                    smartRefreshLayout.finishRefresh();
                    if (mRecordListBeans.size() == 0) {
                        Log.e("Fiveeeee", "猜你喜欢没数据 ");
                        llLike.setVisibility(View.GONE);
                        rvLike.setVisibility(View.GONE);
                    } else {
                        Log.e("Fiveeeee", "猜你喜欢有数据 ");
                        llLike.setVisibility(View.VISIBLE);
                        rvLike.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e("Fiveeeee", "猜你喜欢没有数据，关闭加载 ");
                    mMineLikeMoreAdapter.setApendData(mRecordListBeans);
                    smartRefreshLayout.finishLoadMore();
                }
            }
        }
    }

}
