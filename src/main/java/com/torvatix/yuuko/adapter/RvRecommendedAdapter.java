/*
 * Binds each recommended-section row by showing one of several panels inside item_recommended,
 * chosen by the bean's showType. convert first fills the chosen panel's texts and images from the
 * bean's data list, then sets visibility so that only that panel shows; types 2, 7, 8 and 13 each
 * have a panel, and any other type hides all six. Type 2 also starts an RxJava countdown that
 * writes hours, minutes and seconds to its labels once a second on the main thread. The single
 * mSubscribe field holds that countdown, so binding another type-2 row disposes the earlier one,
 * and detaching the RecyclerView from the window disposes it as well.
 */
package com.torvatix.yuuko.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.home.RecommendColumnListBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 推荐专区适配器
 **/
public class RvRecommendedAdapter extends BaseQuickAdapter<RecommendColumnListBean, BaseViewHolder> {
    //拿到Context
    Context context;
    //倒计时
    List<Long> countDowns;
    //声明一个Disposable
    private Disposable mSubscribe;

    public RvRecommendedAdapter(Context context, List<RecommendColumnListBean> data) {
        //第一个参数是Item填充的布局,第二个参数是数据源
        super(R.layout.item_recommended, data);
        this.context = context;
    }

    /**
     * The countdown lives as long as the list is on screen: when the list leaves the window (its
     * screen closes), the subscription is disposed.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each call adds a new listener to the given RecyclerView; nothing in the shown code
        // removes it.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // mSubscribe stays null until a type-2 row has been bound, so the check covers
                // detaching before any countdown started.
                if (mSubscribe != null) {
                    mSubscribe.dispose();
                }
            }
        });
    }
 
    @Override
    protected void convert(BaseViewHolder helper, RecommendColumnListBean item) {
        //找控件
        final RelativeLayout rl_limit = helper.itemView.findViewById(R.id.rl_limit);
        final RelativeLayout rl_newuser = helper.itemView.findViewById(R.id.rl_newuser);
        final RelativeLayout rl_nine = helper.itemView.findViewById(R.id.rl_nine);
        final RelativeLayout rl_normal = helper.itemView.findViewById(R.id.rl_Normal);
        final RelativeLayout rl_member = helper.itemView.findViewById(R.id.rl_member);
        final RelativeLayout rl_area = helper.itemView.findViewById(R.id.rl_area);
        final ImageView iv_newuser_two = helper.itemView.findViewById(R.id.iv_newuser_two);
        final ImageView iv_nine_one = helper.itemView.findViewById(R.id.iv_nine_one);
        final ImageView iv_nine_two = helper.itemView.findViewById(R.id.iv_nine_two);
        final ImageView iv_limit_one = helper.itemView.findViewById(R.id.iv_limit_one);
        TextView tv_limit_countprice = helper.itemView.findViewById(R.id.tv_limit_countprice);
        TextView tv_newuser_countprice_two = helper.itemView.findViewById(R.id.tv_newuser_countprice_two);
        //根据ListBean的类型标签决定显示的样式
        switch (item.getShowType()) {
            // Type 7 fills the new-user panel; with an empty data list only the title and
            // description are set, and the image and prices keep whatever the reused row showed
            // before.
            case 7:
                helper.setText(R.id.tv_newuser_title, item.getName());
                helper.setText(R.id.tv_newuser_info, item.getDes());
                //价格加了中划线
                tv_newuser_countprice_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The first entry fills this slot, however many entries the list holds.
                if (item.getDataList().size() != 0) {
                    Glide.with(iv_newuser_two).load(item.getDataList().get(0).getPicUrl()).placeholder(R.mipmap.picture4).into(iv_newuser_two);
                    helper.setText(R.id.tv_newuser_price_two, "¥ " + item.getDataList().get(0).getGroupCashPrice());
                    helper.setText(R.id.tv_newuser_countprice_two, "¥ " + item.getDataList().get(0).getContrastPrice());
                }
                break;
            // Type 8 fills up to two images from the first two entries; with one entry the second
            // image view is not touched, and entries past the second are ignored.
            case 8:
                helper.setText(R.id.tv_nine_title, item.getName());
                helper.setText(R.id.tv_nine_info, item.getDes());
                if (item.getDataList().size() != 0) {
                    if (item.getDataList().size() == 1) {
                        Glide.with(iv_nine_one).load(item.getDataList().get(0).getPicUrl()).placeholder(R.mipmap.picture5).into(iv_nine_one);
                    } else {
                        Glide.with(iv_nine_one).load(item.getDataList().get(0).getPicUrl()).placeholder(R.mipmap.picture5).into(iv_nine_one);
                        Glide.with(iv_nine_two).load(item.getDataList().get(1).getPicUrl()).placeholder(R.mipmap.picture6).into(iv_nine_two);
                    }
                }
                break;
            case 2:
                helper.setText(R.id.tv_limit_title, item.getName());
                //价格加了中划线
                tv_limit_countprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (item.getDataList().size() != 0) {
                    // Both branches bind the same fields from entry 0, so the size only matters
                    // for the empty check above.
                    if (item.getDataList().size() == 1) {
                        Glide.with(iv_limit_one).load(item.getDataList().get(0).getPicUrl()).placeholder(R.mipmap.picture1).into(iv_limit_one);
                        helper.setText(R.id.tv_limit_price, "¥ " + item.getDataList().get(0).getGroupCashPrice());
                        helper.setText(R.id.tv_limit_countprice, "¥ " + item.getDataList().get(0).getContrastPrice());
                    } else {
                        Glide.with(iv_limit_one).load(item.getDataList().get(0).getPicUrl()).placeholder(R.mipmap.picture1).into(iv_limit_one);
                        helper.setText(R.id.tv_limit_price, "¥ " + item.getDataList().get(0).getGroupCashPrice());
                        helper.setText(R.id.tv_limit_countprice, "¥ " + item.getDataList().get(0).getContrastPrice());
                    }
                }

                //进行倒计时
                countDowns = item.getCountDown();
                // The first three entries are hours, minutes and seconds, and all three must
                // exist; for [1, 2, 3] the total is 3600 + 120 + 3 = 3723 seconds.
                long count = countDowns.get(0) * 60 * 60 + countDowns.get(1) * 60 + countDowns.get(2);
                // Only one countdown runs at a time: the latest bound type-2 row replaces the one
                // before it.
                if (mSubscribe != null && !mSubscribe.isDisposed()) {
                    mSubscribe.dispose();
                }
                // intervalRange emits 1 through count, the first value at once and then one per
                // second; a count of zero emits nothing, so the labels keep their earlier text.
                mSubscribe = Observable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The remaining seconds run from count - 1 down to 0; with count
                                // 3723 the first tick shows 3722.
                                long time = count - aLong;
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-HH-mm-ss", Locale.getDefault());
                                // Formatting in GMT+0 makes the seconds-since-epoch value read as
                                // a plain duration, without the device's zone offset added.
                                formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                                String countDowns = formatter.format(time * 1000);
                                String[] list = countDowns.split("-");
                                // The day field starts at 01 for the first day, hence the minus
                                // one: 3722 seconds formats as 01-01-02-02, giving (1 - 1) * 24 +
                                // 1 = 1 hour, then 02 minutes and 02 seconds.
                                String hour = String.valueOf((Integer.parseInt(list[0]) - 1) * 24 + Integer.parseInt(list[1]));
                                // Hours are padded to two digits by hand; the minute and second
                                // fields are already two digits from the pattern.
                                String m = hour.length() == 1 ? "0" + hour : hour;
                                helper.setText(R.id.tv_hour, m);
                                helper.setText(R.id.tv_min, list[2]);
                                helper.setText(R.id.tv_s, list[3]);
                            }
                        });
                break;
            // Type 13 fills the same panel in the same way as type 8.
            case 13:
                helper.setText(R.id.tv_nine_title, item.getName());
                helper.setText(R.id.tv_nine_info, item.getDes());
                if (item.getDataList().size() != 0) {
                    if (item.getDataList().size() == 1) {
                        Glide.with(iv_nine_one).load(item.getDataList().get(0).getPicUrl()).placeholder(R.mipmap.picture5).into(iv_nine_one);
                    } else {
                        Glide.with(iv_nine_one).load(item.getDataList().get(0).getPicUrl()).placeholder(R.mipmap.picture5).into(iv_nine_one);
                        Glide.with(iv_nine_two).load(item.getDataList().get(1).getPicUrl()).placeholder(R.mipmap.picture6).into(iv_nine_two);
                    }
                }
                break;
        }
        // Visibility is set after the content; rl_normal, rl_member and rl_area are hidden in
        // every branch, so only the limit, new-user and nine panels ever show.
        if (item.getShowType() == 2){
            rl_normal.setVisibility(View.GONE);
            rl_newuser.setVisibility(View.GONE);
            rl_member.setVisibility(View.GONE);
            rl_area.setVisibility(View.GONE);
            rl_limit.setVisibility(View.VISIBLE);
            rl_nine.setVisibility(View.GONE);
        }else if (item.getShowType() == 7){
            rl_normal.setVisibility(View.GONE);
            rl_newuser.setVisibility(View.VISIBLE);
            rl_limit.setVisibility(View.GONE);
            rl_member.setVisibility(View.GONE);
            rl_area.setVisibility(View.GONE);
            rl_nine.setVisibility(View.GONE);

        }else if (item.getShowType() == 8||item.getShowType() == 13){
            rl_normal.setVisibility(View.GONE);
            rl_newuser.setVisibility(View.GONE);
            rl_member.setVisibility(View.GONE);
            rl_area.setVisibility(View.GONE);
            rl_limit.setVisibility(View.GONE);
            rl_nine.setVisibility(View.VISIBLE);
        }else {
            rl_normal.setVisibility(View.GONE);
            rl_newuser.setVisibility(View.GONE);
            rl_member.setVisibility(View.GONE);
            rl_area.setVisibility(View.GONE);
            rl_limit.setVisibility(View.GONE);
            rl_nine.setVisibility(View.GONE);
        }
    }
}
