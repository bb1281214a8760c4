/*
 * Binds CartListBean rows into item_cart views for a cart list and greys out rows whose goods are
 * deleted or off sale. Each bind sets text, image, counter and checkbox state from the item. It
 * also wires the counter to the shared UpdateGoodsNumberListener and reports user checkbox taps to
 * an OnCheckOrCancelListener. setStatus and setPosition only store values that the next bind
 * reads, so the caller must refresh the list for them to show.
 */
package com.torvatix.yuuko.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Cart.CartListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.utils.CustomCarGoodsCounterView;

import java.util.List;

public class HomeCartAdapter extends BaseQuickAdapter<CartListBean, BaseViewHolder> {
    /**
     * Given at construction and handed to every row's counter view on each bind.
     */
    CustomCarGoodsCounterView.UpdateGoodsNumberListener updateGoodsNumberListener;

    public HomeCartAdapter(
            @Nullable List<CartListBean> data, CustomCarGoodsCounterView.UpdateGoodsNumberListener updateGoodsNumberListener) {
        super(R.layout.item_cart, data);
        this.updateGoodsNumberListener = updateGoodsNumberListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean item) {
        helper
                .setText(R.id.cart_name, item.getGoodsName())
                .setText(R.id.cart_info, item.getSpecifications() + "");
        CheckBox checkBox = helper.itemView.findViewById(R.id.cart_goods);
        ImageView iv_lose_bg = helper.itemView.findViewById(R.id.iv_lose_bg);
        TextView tv_lose = helper.itemView.findViewById(R.id.tv_lose);
        ImageView cart_img = helper.itemView.findViewById(R.id.cart_img);
        TextView cart_name = helper.itemView.findViewById(R.id.cart_name);
        TextView cart_info = helper.itemView.findViewById(R.id.cart_info);
        TextView cart_price1 = helper.itemView.findViewById(R.id.cart_price1);
        View view = helper.itemView.findViewById(R.id.view);
        CustomCarGoodsCounterView change_num = helper.itemView.findViewById(R.id.change_num);
        int adapterPosition = helper.getAdapterPosition();
        // The extra view is shown only on the row whose adapter position equals the value from
        // setPosition and whose getIsFull is 0. If setPosition is never called, size is 0 and only
        // the first row can qualify.
        if (item.getIsFull() == 0 && adapterPosition == size) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        //1代表已经删除了    0代表下架了
        if (item.getDeleted() == 1 || item.getOnSale() == 0) {
            tv_lose.setVisibility(View.VISIBLE);
            iv_lose_bg.setVisibility(View.VISIBLE);
            cart_name.setTextColor(Color.parseColor("#B4B4B4"));
            cart_info.setTextColor(Color.parseColor("#B4B4B4"));
            cart_price1.setTextColor(Color.parseColor("#B4B4B4"));
            // editorStatuss comes from setStatus. When it is true, an unavailable row's checkbox
            // is disabled and forced unchecked; otherwise it mirrors item.isChecked.
            if (!editorStatuss) {
                checkBox.setEnabled(true);
                checkBox.setChecked(item.isChecked());
            } else {
                checkBox.setEnabled(false);
                checkBox.setChecked(false);
            }
            change_num.setEnabled(false);
        } else {
            checkBox.setChecked(item.isChecked());
            cart_name.setTextColor(Color.parseColor("#333333"));
            cart_info.setTextColor(Color.parseColor("#B4B4B4"));
            cart_price1.setTextColor(Color.parseColor("#F13D13"));
            checkBox.setEnabled(true);
            change_num.setEnabled(true);
            tv_lose.setVisibility(View.GONE);
            iv_lose_bg.setVisibility(View.GONE);
        }
        change_num.setGoodsNumber(item.getNumber());
        change_num.setCartId(item.getCartId());
        Glide.with(cart_img).load(item.getPicUrl()).placeholder(R.mipmap.loading).into(cart_img);
        change_num.setUpdateGoodsNumberListener(updateGoodsNumberListener);
        helper.addOnClickListener(R.id.cart_goods);
        // Builds text such as "¥ 12.5+积分" followed by doubleToString of the min mb price. The span
        // covers index 0 to 1, so only the leading ¥ is drawn at 30 pixels.
        SpannableString sp = new SpannableString("¥ " + item.getGroupCashPrice() + "+积分" + BaseActivity.doubleToString(item.getGroupMinMbPrice()));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30);
        sp.setSpan(ass, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        helper
                .setText(R.id.cart_price1, sp);
        // The listener is replaced on every bind, and the isPressed check lets through only
        // changes made by a touch. This way the setChecked calls above on a recycled view do not
        // trigger a callback.
        checkBox.setOnCheckedChangeListener(
                (checkbox, isChecked) -> {
                    if (checkbox.isPressed()) {
                        if (mListener != null) {
                            // The item's checked flag is updated before the callback. The position
                            // passed is getData().indexOf(item), not the holder's adapter
                            // position, so headers are not counted.
                            item.setChecked(isChecked);
                            mListener.onCheck(isChecked, item.getCartId(), getData().indexOf(item),item.getDeleted(),item.getOnSale());
                        }
                    }
                });
    }

    private boolean editorStatuss;

    public void setStatus(boolean editorStatus) {
        editorStatuss = editorStatus;
    }
    private int size;

    public void setPosition(int size) {
        this.size = size;
    }

    /**
     * Item里的checkbox被选中或取消时的监听器
     */
    public interface OnCheckOrCancelListener {
        /**
         * @param isChecked 当前checkbox是否选中
         * @param cartId    购物车id
         * @param position  对应item的位置
         * @param deleted   1:已删除
         * @param onSale    0:下架
         */
        void onCheck(boolean isChecked, int cartId, int position, int deleted, int onSale);
    }

    private OnCheckOrCancelListener mListener;

    public void setOnCheckOrCancelListener(OnCheckOrCancelListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setNewData(List<CartListBean> data) {
        // Refills the adapter's existing list instead of replacing it. Passing the adapter's own
        // list therefore empties it: clear runs first and addAll then has nothing to copy.
        getData().clear();
        getData().addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 追加数据 刷新列表
     */
    public void setApendData(List<CartListBean> datas) {
        // Appends to the end and refreshes every row via notifyDataSetChanged rather than
        // notifying only the inserted range.
        getData().addAll(datas);
        notifyDataSetChanged();
    }
}
