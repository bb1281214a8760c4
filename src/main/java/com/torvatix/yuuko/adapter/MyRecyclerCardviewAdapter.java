/*
 * Binds product cards showing a picture, a name, a cash-plus-points price, a struck-through
 * comparison price and the retail price. Each card has a hidden action panel that its more icon
 * toggles. vcollect remembers the one item view whose panel is open, so opening another card's
 * panel closes the previous one. Tapping an open panel sends a collect request through the hosting
 * MainActivity's presenter and hides the panel. setApendData adds a page of items to the end.
 */
package com.torvatix.yuuko.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.home.ListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MainActivity;

import java.util.List;

public class MyRecyclerCardviewAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    /**
     * Shadows the base adapter's mContext. The constructor casts the given Context to
     * MainActivity, so any other Context throws ClassCastException there.
     */
    private MainActivity mContext;
    /**
     * The item view whose panel is open, or null when none is. It is compared by identity, because
     * views are reused across different items.
     */
    private View vcollect;


    public MyRecyclerCardviewAdapter(Context context, List<ListBean> data) {
        super(R.layout.items_goods_new, data);
        mContext = (MainActivity)context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        ImageView imageView = helper.getView(R.id.img_goods);
        Glide.with(imageView)
                .load(item.getPicUrl())
                .placeholder(R.mipmap.loading )
                .into(imageView);

        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_price,"¥ "+item.getGroupCashPrice()+"+积分"+item.getGroupMinMbPrice());

        TextView tvGoodsNum = helper.itemView.findViewById(R.id.tv_goods_num);
        // setFlags replaces the paint's whole flag set with the strike-through flag alone, rather
        // than adding it to the existing flags.
        tvGoodsNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsNum.setText("¥ "+item.getContrastPrice());

        helper.addOnClickListener(R.id.ll_more_home);
        TextView tvPrice = helper.getView(R.id.tv_goods_money);
        tvPrice.setText(""+item.getRetailPrice());
        // Every bind starts with the panel hidden. If this reused view was the open one, vcollect
        // is cleared so that its next tap opens the panel instead of closing it.
        helper.itemView.findViewById(R.id.ll_more_home).setVisibility(View.GONE);
        if (vcollect == helper.itemView) {
            vcollect = null;
        }

        // There are three cases: with nothing open, this panel opens; with another card's panel
        // open, this one opens and that one hides; with this one open, it hides.
        helper.itemView.findViewById(R.id.iv_more).setOnClickListener(view -> {
            if (vcollect==null){
                helper.itemView.findViewById(R.id.ll_more_home).setVisibility(View.VISIBLE);
                vcollect = helper.itemView;
            }else if (vcollect!=helper.itemView){
                helper.itemView.findViewById(R.id.ll_more_home).setVisibility(View.VISIBLE);
                vcollect.findViewById(R.id.ll_more_home).setVisibility(View.GONE);
                vcollect = helper.itemView;
            }else {
                helper.itemView.findViewById(R.id.ll_more_home).setVisibility(View.GONE);
                vcollect = null;
            }

        });

        helper.itemView.findViewById(R.id.ll_more_home).setOnClickListener(view -> {
            // The token is read from SPUtils under "token" at tap time. item is the bean captured
            // at this view's latest bind.
            mContext.presenter.collectDetails(SPUtils.getInstance().getString("token"),item.getId(),item.getColumnId());
            vcollect = null;
            helper.itemView.findViewById(R.id.ll_more_home).setVisibility(View.GONE);
        });

    }

    public void setApendData(List<ListBean> data) {
        // Appends in place to the adapter's own list and redraws all rows, not just the new range.
        getData().addAll(data);
        notifyDataSetChanged();
    }

}
