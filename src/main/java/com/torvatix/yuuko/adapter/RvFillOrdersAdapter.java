/*
 * Renders one goods line of an order-filling screen, choosing the price format from the goods
 * type. tv_price shows the unit price and tv_total the unit price multiplied by getNumber(). Two
 * pieces of adapter state change the result: invite, set through setInvite, chooses between retail
 * and spell-group price for type 13. areaLevel, given to the constructor, chooses the bean amount
 * for type 3 when type is 1. Branches that begin with "¥" enlarge that symbol with a span.
 */
package com.torvatix.yuuko.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayGoodsListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class RvFillOrdersAdapter extends BaseQuickAdapter<UnPayGoodsListBean, BaseViewHolder> {
    /**
     * Starts at 0, which makes type-13 rows show the retail price. setInvite does not refresh the
     * list, so rows that are already bound keep their old price until they are bound again.
     */
    int invite;
/**
 * Compared with "301" only in the type-3/type-1 branch, so it must be non-null whenever such a row
 * is bound.
 */
String areaLevel;
    /**
     * Cached pixel text sizes; -1 means not yet read.
     */
    private float defaultPriceSize = -1;
    private float defaultTotalSize = -1;
    public RvFillOrdersAdapter(List<UnPayGoodsListBean> list,String areaLevel) {
        super(R.layout.item_fill, list);
        this.areaLevel=areaLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnPayGoodsListBean bean) {
        helper.setText(R.id.tv_name_fill, bean.getGoodsName())
                .setText(R.id.tv_num,"共"+ bean.getNumber() + "件 小计：" );
        ImageView iv = helper.itemView.findViewById(R.id.iv_goods);
        TextView tvPrice = helper.itemView.findViewById(R.id.tv_price);
        TextView tvTotal = helper.itemView.findViewById(R.id.tv_total);
        // The sizes come from the first bound row, while they still hold the layout's values and
        // before any branch has changed them.
        if (defaultPriceSize < 0) {
            defaultPriceSize = tvPrice.getTextSize();
            defaultTotalSize = tvTotal.getTextSize();
        }
        // Restored in pixels on every bind, so a recycled row that showed a type-15 item does not
        // keep its smaller 13 sp size.
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceSize);
        tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTotalSize);
        Glide.with(iv).load(bean.getPicUrl()).placeholder(R.mipmap.loading).into(iv);
        // The span gives 28 px to the range 0..1, that is the "¥" character. The same span object
        // is used on both strings in a branch. Branches that produce plain text do not apply it.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(28);
        // Type 4 shows only the big-bean amount, formatted by BaseActivity.doubleToString. The
        // total is the formatted product of the price and the count.
        if(bean.getGoodsType()==4){
            tvPrice.setText("大麦豆"+ BaseActivity.doubleToString( bean.getBigMbPrice()));
            tvTotal.setText("大麦豆"+ BaseActivity.doubleToString( bean.getBigMbPrice()*bean.getNumber()));
        }else if(bean.getGoodsType()==5||bean.getGoodsType()==17){
            SpannableString spannableString = new SpannableString("¥ " + bean.getRetailPrice());
            SpannableString spannableString2 = new SpannableString("¥ " + bean.getRetailPrice() * bean.getNumber());
            spannableString.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString2.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spannableString);
            tvTotal.setText(spannableString2);
        }else{
            // Types 10 and 11 show only the bean price.
            if(bean.getGoodsType()==10||bean.getGoodsType()==11){
                tvPrice.setText("麦豆"+BaseActivity.doubleToString(bean.getMbPrice()));
                tvTotal.setText("麦豆"+BaseActivity.doubleToString(bean.getMbPrice()*bean.getNumber()));
            }else{
                if(bean.getGoodsType()==12){
                    // The cash part is tested by its formatted text, so a cash amount that formats
                    // to "0.00" shows points only, as a plain string.
                    if(BaseActivity.doubleToString(bean.getShoppingCash()).equals("0.00")){
                        tvPrice.setText("购物积分"+BaseActivity.doubleToString(bean.getShoppingPoints()));
                        tvTotal.setText("购物积分"+BaseActivity.doubleToString(bean.getShoppingPoints()*bean.getNumber()));
                    }else{
                        // Here the cash part is concatenated raw, while the points part goes
                        // through doubleToString.
                        SpannableString spannableStringAll = new SpannableString("¥ " + bean.getShoppingCash()*bean.getNumber() + "+购物积分" + BaseActivity.doubleToString(bean.getShoppingPoints() * bean.getNumber()));
                        SpannableString spannableString = new SpannableString("¥ " + bean.getShoppingCash() + "+购物积分" + BaseActivity.doubleToString(bean.getShoppingPoints()) );
                        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableStringAll.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvPrice.setText(spannableString);
                        tvTotal.setText(spannableStringAll);
                    }

                }else{
                    if(bean.getGoodsType()==13){
                        // invite 0 means the retail price, and any other value means the
                        // spell-group price. Both are concatenated raw.
                        if(invite==0){
                            SpannableString spannableString = new SpannableString("¥ " + bean.getRetailPrice());
                            SpannableString spannableString2 = new SpannableString("¥ " + bean.getRetailPrice() * bean.getNumber());
                            spannableString.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString2.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            tvPrice.setText(spannableString);
                            tvTotal.setText(spannableString2);
                        }else{
                            SpannableString spannableString = new SpannableString("¥ " + bean.getSpellGroupPrice());
                            SpannableString spannableString2 = new SpannableString("¥ " + bean.getSpellGroupPrice() * bean.getNumber());
                            spannableString.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString2.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            tvPrice.setText(spannableString);
                            tvTotal.setText(spannableString2);
                        }
                    }else{
                        // Type 15 shows the bean price plus an amount taken from getMinMbPrice(),
                        // each multiplied by the count for the total.
                        if(bean.getGoodsType()==15){
                            // Only this branch reduces the text size, setting it to 13 sp.
                            tvTotal.setTextSize(13);
                            tvPrice.setTextSize(13);
                            tvPrice.setText("麦豆"+BaseActivity.doubleToString(bean.getMbPrice())+"+积分"+BaseActivity.doubleToString(bean.getMinMbPrice()));
                            tvTotal.setText("麦豆"+BaseActivity.doubleToString(bean.getMbPrice()*bean.getNumber())+"+积分"+BaseActivity.doubleToString(bean.getMinMbPrice()*bean.getNumber()));
                        }else{
                            // Only this combination, goodsType 3 with type 1, looks at areaLevel.
                            if(bean.getGoodsType()==3&&bean.getType()==1){
                                // With areaLevel "301" the bean part uses getMbPrice(); any other
                                // value uses getGroupMinMbPrice().
                                if(areaLevel.equals("301")){
                                    SpannableString spannableString = new SpannableString("¥ " + BaseActivity.doubleToString(bean.getGroupCashPrice())+"+麦豆"+BaseActivity.doubleToString(bean.getMbPrice()));
                                    SpannableString spannableString2 = new SpannableString("¥ " + BaseActivity.doubleToString(bean.getGroupCashPrice() * bean.getNumber())+"+麦豆"+BaseActivity.doubleToString(bean.getMbPrice()*bean.getNumber()));
                                    spannableString.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString2.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    tvPrice.setText(spannableString);
                                    tvTotal.setText(spannableString2);
                                }else{
                                    SpannableString spannableString = new SpannableString("¥ " + BaseActivity.doubleToString(bean.getGroupCashPrice())+"+麦豆"+BaseActivity.doubleToString(bean.getGroupMinMbPrice()));
                                    SpannableString spannableString2 = new SpannableString("¥ " + BaseActivity.doubleToString(bean.getGroupCashPrice() * bean.getNumber())+"+麦豆"+BaseActivity.doubleToString(bean.getGroupMinMbPrice()*bean.getNumber()));
                                    spannableString.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString2.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    tvPrice.setText(spannableString);
                                    tvTotal.setText(spannableString2);
                                }
                            }else{
                                // Every goods type not matched above ends here: group cash price
                                // plus getGroupMinMbPrice() under a different prefix.
                                SpannableString spannableString = new SpannableString("¥ " + BaseActivity.doubleToString(bean.getGroupCashPrice())+"+积分"+BaseActivity.doubleToString(bean.getGroupMinMbPrice()));
                                SpannableString spannableString2 = new SpannableString("¥ " + BaseActivity.doubleToString(bean.getGroupCashPrice() * bean.getNumber())+"+积分"+BaseActivity.doubleToString(bean.getGroupMinMbPrice()*bean.getNumber()));
                                spannableString.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableString2.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                helper.setText(R.id.tv_price, spannableString);
                                tvTotal.setText(spannableString2);
                            }

                        }


                    }
                }

            }

        }
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setInvite(int invite) {
        this.invite = invite;
    }
}
