/*
 * A blocking bottom sheet shown when an order's goods cannot be sold at the chosen address. The
 * constructor keeps the goods and the allOutSale flag. onCreate inflates dialog_none_stock, lets
 * initViews set the title and the visible buttons, and binds the goods list. Each button dismisses
 * the sheet and then hands the listener one of the three type constants, together with the cart
 * ids of all listed goods.
 */
package com.torvatix.yuuko.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单  京东商品在所选地址无货/不可售dialog
 */
public class NoneStockDialog extends Dialog implements View.OnClickListener {

    /**
     * Types passed to the listener: pick another address, leave the order page, or go on without
     * the goods listed.
     */
    public static final int TYPE_ADDRESS = 0, TYPE_BACK = 1, TYPE_CONTINUE = 2;

    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvNoneStock;
    TextView tvTitle;
    TextView tvChangeAddress;
    TextView tvBack;
    TextView tvContinue;
    List<SubmitBean.jdGoodsListBean> goodsList;
    /**
     * This value is compared only with 1 in initViews; any other value shows the continue button.
     */
    int allOutSale;

    /**
     * Lists the goods that cannot be sold to the chosen address. allOutSale 1 means none of the
     * order's goods can be sold, so the choice to go on without them is hidden.
     */
    public NoneStockDialog(Context context, List<SubmitBean.jdGoodsListBean> goodsList, int allOutSale) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        // A null list becomes empty, so the adapter and noneStockCartIds never see null, and the
        // listener then gets an empty id list.
        this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
        this.allOutSale = allOutSale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_none_stock, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rvNoneStock = (RecyclerView) view.findViewById(R.id.rv_none_stock);
        tvChangeAddress = (TextView) view.findViewById(R.id.tv_change_address);
        tvBack = (TextView) view.findViewById(R.id.tv_back);
        tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        initViews();
        // Only the three buttons close it, so the order page always learns what the user chose.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(view);

        rvNoneStock.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNoneStock.setAdapter(new GoodsAdapter(goodsList));
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The sheet is bottom-aligned, full width and a fixed 900 pixels tall, set after
        // super.show().
        params.height = 900;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    private void initViews() {
        // Both branches still attach a listener to tvContinue below; when it is hidden with GONE
        // it simply cannot be tapped.
        if (allOutSale == 1) {
            tvTitle.setText("以下商品在当前地址无货或不可售");
            tvContinue.setVisibility(View.GONE);
        } else {
            tvTitle.setText("部分商品在当前地址无货或不可售");
            tvContinue.setVisibility(View.VISIBLE);
        }
        tvChangeAddress.setText("修改地址");
        tvBack.setText("返回");
        tvContinue.setText("移除无货商品");
        tvChangeAddress.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int type;
        // Any other view id returns early, so the listener is called only for these three buttons.
        switch (v.getId()) {
            case R.id.tv_change_address:
                type = TYPE_ADDRESS;
                break;
            case R.id.tv_back:
                type = TYPE_BACK;
                break;
            case R.id.tv_continue:
                type = TYPE_CONTINUE;
                break;
            default:
                return;
        }
        // The dialog closes before the listener runs, so the listener can open another dialog or
        // leave the page without this one still on screen.
        dismiss();
        if (listener != null) {
            // Every listed cart id is sent for each type, not only for TYPE_CONTINUE; for example,
            // two goods with cart ids 5 and 9 give [5, 9].
            listener.onAttViewClick(type, noneStockCartIds());
        }
    }

    /**
     * The cart ids of the goods listed.
     */
    private List<Integer> noneStockCartIds() {
        // A new list is built on each call, so the listener may keep or change it without touching
        // goodsList.
        List<Integer> ids = new ArrayList<>();
        for (SubmitBean.jdGoodsListBean bean : goodsList) {
            ids.add(bean.getCartId());
        }
        return ids;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onAttViewClick(int type, List<Integer> cartIds);
    }

    class GoodsAdapter extends BaseQuickAdapter<SubmitBean.jdGoodsListBean, BaseViewHolder> {

        public GoodsAdapter(@Nullable List<SubmitBean.jdGoodsListBean> data) {
            super(R.layout.item_none_stock, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubmitBean.jdGoodsListBean item) {
            ImageView ivGoods = (ImageView) helper.getView(R.id.iv_goods);
            TextView tvGoodsName = (TextView) helper.getView(R.id.tv_goods_name);
            TextView tvGoodsNum = (TextView) helper.getView(R.id.tv_goods_num);
            tvGoodsName.setText(item.getGoodsName());
            // The quantity is shown with an x prefix; for example, number 3 shows as x3.
            tvGoodsNum.setText("x" + item.getNumber());
            // Glide is tied to the image view, so a recycled row's earlier load is replaced by
            // this one.
            Glide.with(ivGoods).load(item.getPicUrl()).into(ivGoods);
        }
    }
}
