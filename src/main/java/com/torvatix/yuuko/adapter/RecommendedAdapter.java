/*
 * Renders recommendation columns, choosing a layout from each item's type and then filling views
 * by the column's sort value in a switch. Sort 1 shows up to two products with prices and a live
 * hours-minutes-seconds countdown. The other sorts show product images, or an icon with a title
 * and description. The countdown is one RxJava interval subscription held by the adapter. Binding
 * a sort-1 row disposes the previous countdown, and detaching the RecyclerView from the window
 * disposes the current one.
 */
package com.torvatix.yuuko.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.home.RecommendColumnListBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class RecommendedAdapter extends BaseMultiItemQuickAdapter<RecommendColumnListBean, BaseViewHolder> {

    /**
     * Overwritten with the bound column's list at the start of every convert, so it only holds the
     * latest row's products.
     */
    List<RecommendColumnListBean.DataListBean> mDataListBeans = new ArrayList<>();

    Context context;
    /**
     * The single live countdown. A new one is created only after the old one has been disposed.
     */
    private Disposable mSubscribe;
    /**
     * Holds hours, minutes and seconds at indices 0, 1 and 2, as the countdown length calculation
     * uses them.
     */
    List<Long> countDowns;
    SpannableString spanString;
    SpannableString spanString1;

    public RecommendedAdapter(Context context,List<RecommendColumnListBean> data) {
        super(data);
        this.context = context;
        // The base adapter picks the layout from the item's type, but convert switches on
        // getSort(). Each case finds its views only when sort and type lead to the same layout.
        // Types 3 and 4 share item_recommended4.
        addItemType(1, R.layout.item_recommended1);
        addItemType(2, R.layout.item_recommended2);
        addItemType(3, R.layout.item_recommended4);
        addItemType(4, R.layout.item_recommended4);
        addItemType(5, R.layout.item_recommended3);
        addItemType(6, R.layout.item_recommended5);
    }

    /**
     * The countdown lives as long as the list is on screen: when the list leaves the window (its
     * screen closes), the subscription is disposed.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Null until a sort-1 row has been bound.
                if (mSubscribe != null) {
                    mSubscribe.dispose();
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendColumnListBean item) {

        // getDataList() must be non-null, because cases 1 and 2 call size() on it.
        mDataListBeans = item.getDataList();

        switch (item.getSort()) {
            case 1: {
                helper.setText(R.id.tv_title_one, item.getName());
                ImageView img_rmd_one_left = helper.itemView.findViewById(R.id.iv_left_one);
                ImageView img_rmd_one_right = helper.itemView.findViewById(R.id.iv_right_one);

                TextView tvPriceLeftOne = helper.itemView.findViewById(R.id.tv_price_left_one);
                TextView tvStartHour = helper.itemView.findViewById(R.id.tv_startHour);
                TextView tvPriceRightOne = helper.itemView.findViewById(R.id.tv_price_right_one);

                TextView tvCountpriceLeftOne = helper.itemView.findViewById(R.id.tv_countprice_left_one);
                TextView tvCountpriceRightOneo = helper.itemView.findViewById(R.id.tv_countprice_right_oneo);
                tvCountpriceLeftOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvCountpriceRightOneo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // -1 means there is no session and shows 无场次. Any other hour h shows "h点场"; for
                // example, 20 gives "20点场".
                if (item.getStartHour()==-1){
                    tvStartHour.setText("无场次");
                }else {
                    tvStartHour.setText(item.getStartHour() +"点场");
                }

                // 10*5/2 is integer arithmetic: 50/2 = 25 px. Flag 18 is
                // Spanned.SPAN_INCLUSIVE_INCLUSIVE. The range 0–1 covers only the ¥ sign, so only
                // that sign takes this size.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(10*  5/2 );

                // Exactly two products fill both sides. One product fills the left side and blanks
                // the right image and crossed price. Any other count, 0 or more than 2, goes to
                // the zero-price branch.
                if (mDataListBeans.size() == 2) {
                    spanString = new SpannableString("¥ "+mDataListBeans.get(0).getGroupCashPrice());
                    spanString.setSpan(span,0,1, 18);
                    tvPriceLeftOne.setText(spanString);

                    spanString1 = new SpannableString("¥ "+ mDataListBeans.get(1).getGroupCashPrice());
                    spanString1.setSpan(span,0,1, 18);
                    tvPriceRightOne.setText(spanString1);

                    Glide.with(img_rmd_one_left)
                            .load(mDataListBeans.get(0).getPicUrl())
                            .placeholder(R.mipmap.loading )
                            .into(img_rmd_one_left);
                    Glide.with(img_rmd_one_right)
                            .load(mDataListBeans.get(1).getPicUrl())
                            .placeholder(R.mipmap.loading )
                            .into(img_rmd_one_right);

                    tvCountpriceLeftOne.setText("¥ "+mDataListBeans.get(0).getContrastPrice());
                    tvCountpriceRightOneo.setText("¥ "+mDataListBeans.get(1).getContrastPrice());

                } else if (mDataListBeans.size() == 1) {

                    spanString = new SpannableString("¥ "+mDataListBeans.get(0).getGroupCashPrice());
                    spanString.setSpan(span,0,1, 18);
                    tvPriceLeftOne.setText(spanString);

                    Glide.with(img_rmd_one_left)
                            .load(mDataListBeans.get(0).getPicUrl())
                            .placeholder(R.mipmap.loading )
                            .into(img_rmd_one_left);

                    tvCountpriceLeftOne.setText("¥ "+mDataListBeans.get(0).getContrastPrice());

                    Glide.with(img_rmd_one_right).clear(img_rmd_one_right);
                    tvCountpriceRightOneo.setText("");

                } else {

                    // "¥ "+0.0 yields "¥ 0.0", and the same SpannableString is shown on both
                    // sides.
                    spanString = new SpannableString("¥ "+0.0);
                    spanString.setSpan(span,0,1, 18);
                    tvPriceLeftOne.setText(spanString);

                    tvPriceRightOne.setText(spanString);

                    Glide.with(img_rmd_one_left).clear(img_rmd_one_left);
                    Glide.with(img_rmd_one_right).clear(img_rmd_one_right);
                    tvCountpriceLeftOne.setText("");
                    tvCountpriceRightOneo.setText("");
                }
                countDowns = item.getCountDown();
                // Total seconds; for example, countDown [1, 2, 3] gives 3600 + 120 + 3 = 3723. The
                // list needs at least three non-null entries.
                Long count = (countDowns.get(0)*60*60)+(countDowns.get(1)*60)+(countDowns.get(2));
                /**
                 * 倒计时
                 */

                if (mSubscribe!=null&&!mSubscribe.isDisposed()){
                    mSubscribe.dispose();
                }
                // Emits 1 to count, so mTime runs from count-1 down to 0 and the last tick shows
                // zeros. A count of 0 emits nothing, and the clock keeps whatever text it had. A
                // negative count makes intervalRange throw IllegalArgumentException.
                mSubscribe = Observable.intervalRange(1,count,0, 1, TimeUnit.SECONDS)// 从1开始发射count个数字, 延迟0秒, 间隔1秒
                        .observeOn(AndroidSchedulers.mainThread())// 在主线程中执行
                        .subscribe(aLong -> {

                            Long mTime = count - aLong;

                            // Seconds become milliseconds and are formatted as a GMT+0 instant
                            // after the epoch. Its day-of-month starts at 1, which is why one is
                            // subtracted below.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd-HH-mm-ss", Locale.getDefault());
                            formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                            String[] formatBLLT = formatter.format(mTime * 1000).split("-");

                            // Whole days are folded into hours. For example, mTime 90061 formats
                            // as 02-01-01-01, so day is 1 and hour is 1 + 24 = 25, shown as
                            // 25:01:01.
                            int day = Integer.parseInt(formatBLLT[0]) - 1;
                            int hour = Integer.parseInt(formatBLLT[1]) + day * 24;
                            String hour1 = String.valueOf(hour);
                            // Only the hour needs padding, because mm and ss already give two
                            // digits; hours of 100 or more stay three digits wide.
                            if (hour1.length() == 1) {
                                hour1 = "0" + hour1;
                            }
                            helper.setText(R.id.tv_hour,hour1);
                            helper.setText(R.id.tv_min,formatBLLT[2]);
                            helper.setText(R.id.tv_s,formatBLLT[3]);

                        });

            }



                break;
            case 2:
                helper.setText(R.id.tv_title_two, item.getName());
                ImageView img_rmd_two_left = helper.itemView.findViewById(R.id.iv_left_two);
                ImageView img_rmd_two_right = helper.itemView.findViewById(R.id.iv_right_two);
                // Loads up to two product images. With zero or more than two products, neither
                // image is loaded here.
                if (mDataListBeans.size() == 2) {
                    Glide.with(img_rmd_two_left)
                            .load(mDataListBeans.get(0).getPicUrl())
                            .placeholder(R.mipmap.loading )
                            .into(img_rmd_two_left);
                    Glide.with(img_rmd_two_right)
                            .load(mDataListBeans.get(1).getPicUrl())
                            .placeholder(R.mipmap.loading )
                            .into(img_rmd_two_right);
                } else if (mDataListBeans.size() == 1) {
                    Glide.with(img_rmd_two_left)
                            .load(mDataListBeans.get(0).getPicUrl())
                            .placeholder(R.mipmap.loading )
                            .into(img_rmd_two_left);
                }
                break;
            case 3:
                // Sorts 3, 4 and 5 bind the same three things (description, title and icon), with
                // sort 5 using different view ids in its own layout.
                helper.setText(R.id.tv_info_four, item.getDes())
                        .setText(R.id.tv_title_four, item.getName());
                ImageView iv_four = helper.itemView.findViewById(R.id.iv_four);
                Glide.with(iv_four)
                        .load(item.getIcon())
                        .placeholder(R.mipmap.loading )
                        .into(iv_four);

                break;
            case 4:
                helper.setText(R.id.tv_info_four, item.getDes())
                        .setText(R.id.tv_title_four, item.getName());
                ImageView iv_four_special = helper.itemView.findViewById(R.id.iv_four);
                LinearLayout llRecommended = helper.itemView.findViewById(R.id.ll_recommended);
                Glide.with(iv_four_special)
                        .load(item.getIcon())
                        .placeholder(R.mipmap.loading )
                        .into(iv_four_special);
                // Sets case 4 apart from case 3, which shares its layout and views.
                llRecommended.setBackgroundColor(Color.WHITE);// 不透明的白色背景
                break;
            case 5:
                helper.setText(R.id.tv_info_three, item.getDes())
                        .setText(R.id.tv_title_three, item.getName());
                ImageView iv_three = helper.itemView.findViewById(R.id.iv_three);
                Glide.with(iv_three)
                        .load(item.getIcon())
                        .placeholder(R.mipmap.loading )
                        .into(iv_three)
                ;
                break;
            case 6:
                // Sort 6 binds only the icon, with no title or description.
                ImageView iv_Five = helper.itemView.findViewById(R.id.iv_Five);
                Glide.with(iv_Five)
                        .load(item.getIcon())
                        .placeholder(R.mipmap.loading )
                        .into(iv_Five)
                ;

                break;
        }

            }
    }
