/*
 * Binds search result rows: name, estimated share earnings, sales count, an optional
 * full-reduction label, a price and a product picture. The price text depends on the item's
 * showType. Cash prices are built as a SpannableString whose first character, the currency sign,
 * gets a fixed text size. setApendData appends a further page to the data already shown.
 */
package com.torvatix.yuuko.adapter.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.search.SearchListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class SearchResultsAdapter extends BaseQuickAdapter<SearchListBean, BaseViewHolder> {
    private Context context;

    public SearchResultsAdapter(Context context, @Nullable List<SearchListBean> data) {
        super(R.layout.item_results, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean item) {

        helper.setText(R.id.tv_results_info, item.getName())
                .setText(R.id.tv_share_price, "预估分享赚 ¥ " + item.getBenefitCost())
                .setText(R.id.tv_results_sales, "销量：" + item.getSales());
        //满减
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(28);
        // The full-reduction label is hidden when its text is null or empty, and shown with that
        // text otherwise.
        TextView find = (TextView) helper.itemView.findViewById(R.id.tv_discount);
        String s = item.getFullReduction();
        if (TextUtils.isEmpty(s)){
            find.setVisibility(View.GONE);
        }else {
            find.setVisibility(View.VISIBLE);
            find.setText(s);
        }
        // showType selects the price format. 4 gives big-bean text. 5 and 13 give cash. 10 and 11
        // give bean text. 15 gives beans plus points. Any other value, including unknown ones,
        // falls through to cash plus points.
        if (item.getShowType() == 4) {  //大麦豆
            helper.setText(R.id.tv_price, "大麦豆" + BaseActivity.doubleToString(item.getBigMbPrice()));
        } else if (item.getShowType() == 5) { //现金
            SpannableString price = new SpannableString("¥ " + item.getRetailPrice());
            // The span runs from index 0 to 1, which covers only the currency sign. For "¥ 12.5",
            // only "¥" is drawn at size 28, in pixels because AbsoluteSizeSpan is given a plain
            // int.
            price.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_price, price);
        } else if (item.getShowType() == 10||item.getShowType() == 11) { //麦豆
            helper.setText(R.id.tv_price, "麦豆" + BaseActivity.doubleToString(item.getMbPrice()));
        }else if (item.getShowType() == 13) { //现金
            SpannableString price = new SpannableString("¥ " + item.getRetailPrice());
            price.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_price, price);
        }else if (item.getShowType() == 15) {  //麦豆+积分
            // Unlike the other bean branches, both values here are concatenated as they are,
            // without going through BaseActivity.doubleToString.
            helper.setText(R.id.tv_price, "麦豆" + item.getMbPrice()+"+积分"+item.getMinMbPrice());
        } else {                          //现金+积分
            // This is the fallback branch, so any showType not matched above shows the group cash
            // price plus group points, with the currency sign resized the same way.
            SpannableString price = new SpannableString("¥ " + item.getGroupCashPrice() + "+积分" + BaseActivity.doubleToString(item.getGroupMinMbPrice()));
            price.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_price, price);
        }

        ImageView img =
                (ImageView) helper.getView(R.id.iv_results);
        // The loading image is shown until Glide finishes loading the picture URL.
        Glide.with(img).
                load(item.getPicUrl()).
                placeholder(R.mipmap.loading).into(img);
    }

    /**
     * Adds the new items after the current ones and rebinds every row.
     */
    public void setApendData(List<SearchListBean> data) {
        getData().addAll(data);
        notifyDataSetChanged();
    }
}
