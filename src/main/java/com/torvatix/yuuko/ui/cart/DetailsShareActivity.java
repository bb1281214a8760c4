/*
 * Builds the share page for one product. initData reads the column id, activity id, level, goods
 * info and optional share info from the Intent. It fills the card with a price line chosen by
 * showType and renders a QR code for a product web link. The share icon opens a ShareDialog: type
 * 0 shares a snapshot of the card as an image, and any other type shares the link as a web card.
 * The card's title, description and thumbnail come from the share info when showType is 16, and
 * from the goods name and galleryThumb otherwise. shareListener reports errors and cancels for
 * both paths.
 */
package com.torvatix.yuuko.ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.API;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.details.GoodsInfoBean;
import com.torvatix.yuuko.Bean.details.ShareInfoBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.AboutPresenter;
import com.torvatix.yuuko.module.Mine.AboutView;
import com.torvatix.yuuko.utils.CodeUtils;
import com.torvatix.yuuko.utils.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class DetailsShareActivity extends BaseActivity<AboutView, AboutPresenter> implements AboutView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_bg)
    LinearLayout rlBg;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_item_top)
    LinearLayout llItemTop;
    @BindView(R.id.tv_puzzle_title)
    TextView tvPuzzleTitle;
    @BindView(R.id.tv_puzzle_price)
    TextView tvPuzzlePrice;
    @BindView(R.id.iv_puzzle_bg)
    ImageView ivPuzzleBg;
    @BindView(R.id.rl_puzzle)
    RelativeLayout rlPuzzle;
    private Bitmap mBitmap;
    int goodsid;
    String url;

    /**
     * Set only in the showType 16 web-share branch. Other branches use a local variable of the
     * same name.
     */
    private UMImage thumb;
    /**
     * Picture from the ShareInfo extra. It stays null when that extra is absent, which sends the
     * thumbnail to the gallery fallback.
     */
    private String picUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detailsshare;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, and the link then carries "columnid=0".
        int columnid = intent.getIntExtra("columnid", 0);
        String activityId = intent.getStringExtra("activityId");
        String level = intent.getStringExtra("level");
        // GoodsInfo is required, since it is dereferenced without a check. ShareInfo is optional
        // and is null-checked before each use.
        GoodsInfoBean goodsInfoBean = (GoodsInfoBean) intent.getSerializableExtra("GoodsInfo");
        ShareInfoBean shareInfo = (ShareInfoBean) intent.getSerializableExtra("ShareInfo");
        if(shareInfo!=null){
            picUrl = shareInfo.getPicUrl();
        }
        // goodsid stays 0 when the goods has no id, and the link then carries "goodsid=0".
        if (goodsInfoBean.getId() != null) {
            goodsid = goodsInfoBean.getId();
        }
        // Only the first gallery image is shown. With an empty or missing gallery, ivGoods keeps
        // its layout default.
        if (goodsInfoBean.getGallery() != null && goodsInfoBean.getGallery().size() > 0) {
            Glide.with(this)
                    .asBitmap()
                    .load(goodsInfoBean.getGallery().get(0))
                    .into(ivGoods);
        }
        if (goodsInfoBean.getName() != null) {
            tvGoodsName.setText(goodsInfoBean.getName());
        }


        // The whole price block runs only for a non-null showType. With null, every price view
        // keeps its layout text. The struck-through contrast price is set first, and several
        // branches below hide it again.
        if (goodsInfoBean.getShowType() != null) {
            tvCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvCost.setText("¥ " + goodsInfoBean.getContrastPrice());
            // Prefixing "" converts the boxed or primitive price into its plain string form,
            // unformatted.
            if (goodsInfoBean.getShowType() == 3|| goodsInfoBean.getShowType() == 5) {
                tvPrice.setText(""+goodsInfoBean.getRetailPrice());
            } else if (goodsInfoBean.getShowType() == 4) {

                // ShowType 4 replaces the label, hides the cost and text views, and shows the
                // big-bean price.
                tvMark.setText("大麦豆");
                tvText.setVisibility(View.GONE);
                tvCost.setVisibility(View.GONE);
                tvPrice.setText(""+goodsInfoBean.getBigMbPrice());
            } else if (goodsInfoBean.getShowType() == 10||goodsInfoBean.getShowType() == 11) {

                tvMark.setText("麦豆");
                tvText.setVisibility(View.GONE);
                tvCost.setVisibility(View.GONE);
                tvPrice.setText(""+goodsInfoBean.getMbPrice());
            } else if (goodsInfoBean.getShowType() == 12) {

                // The check compares the formatted cash text with "0.00". Zero cash shows only
                // "购物积分" plus points. Non-zero cash shows "¥ ", the cash, "+购物积分" and the points.
                if (doubleToString(goodsInfoBean.getShoppingCash()).equals("0.00")) {
                    tvPrice.setText("购物积分" + doubleToString(goodsInfoBean.getShoppingPoints()));
                } else {
                    tvPrice.setText("¥ " + doubleToString(goodsInfoBean.getShoppingCash()) + "+购物积分" + doubleToString(goodsInfoBean.getShoppingPoints()));
                }
                tvMark.setVisibility(View.GONE);
            } else if (goodsInfoBean.getShowType() == 13) {
                tvCost.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                rlPuzzle.setVisibility(View.VISIBLE);
                tvMark.setText("原价 ¥ ");
                tvPrice.setText(doubleToString(goodsInfoBean.getRetailPrice()));
                // The 50 px span covers only index 0, so in "¥ 12.5" only "¥" is enlarged.
                SpannableString spanString = new SpannableString("¥ " + goodsInfoBean.getSpellGroupPrice());
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(50);
                spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPuzzlePrice.setText(spanString);
            } else if (goodsInfoBean.getShowType() == 15) {
                tvMark.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                tvCost.setVisibility(View.GONE);
                // Both values are concatenated unformatted, unlike the type 16 branch, which
                // formats its points part.
                tvPrice.setText("麦豆"+goodsInfoBean.getMbPrice()+"+积分"+ goodsInfoBean.getMinMbPrice());
            } else if (goodsInfoBean.getShowType() == 16) {
                tvPrice.setText(goodsInfoBean.getGroupCashPrice() + "+积分" + doubleToString(goodsInfoBean.getGroupMinMbPrice()));
            }else if(goodsInfoBean.getShowType()==17){
                tvPrice.setText(""+goodsInfoBean.getRetailPrice());
            }
            else {
                // Any other non-null showType, for example 1 or 14, shows the group cash price.
                tvPrice.setText(""+ goodsInfoBean.getGroupCashPrice());
            }

        }

        SharedPreferences preferences1 = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
        String userAccount = preferences1.getString("phone_mmh", "");
        imgBack.setOnClickListener(view -> finish());
        // Logs -1 when the API base string has no "admin".
        Log.e("111111111111111", "initData: " + API.API.indexOf("admin") );
        // Both branches use the same host and query; only the page path differs. A null activityId
        // or level is written into the query as the text "null" by string concatenation.
        if (API.API.indexOf("admin")!= -1 ) {
             mBitmap = CodeUtils.createQRImage("http://wap.shop.example/orderxqy/index.php?goodsid=" + goodsid + "&columnid=" + columnid + "&phone=" + userAccount+"&activityId="+activityId+"&level="+level, 150, 150, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            url = "http://wap.shop.example/orderxqy/index.php?goodsid=" + goodsid + "&columnid=" + columnid + "&phone=" + userAccount+"&activityId="+activityId+"&level="+level  ;
        } else {
          mBitmap = CodeUtils.createQRImage("http://wap.shop.example/orderxqy/testindex.php?goodsid=" + goodsid + "&columnid=" + columnid + "&phone=" + userAccount+"&activityId="+activityId+"&level="+level, 150, 150, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            url = "http://wap.shop.example/orderxqy/testindex.php?goodsid=" + goodsid + "&columnid=" + columnid + "&phone=" + userAccount+"&activityId="+activityId+"&level="+level  ;
        }

        img.setImageBitmap(mBitmap);

        ivShare.setOnClickListener(v -> {
            ShareDialog shareDialog = new ShareDialog(mInstance);
            shareDialog.show();
            shareDialog.setOnViewClickListener((type) -> {
                if (type == 0) {

                    rlBg.setDrawingCacheEnabled(true);

                    //测量使得view指定大小
                    rlBg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                    // Limits the name to two lines ending in an ellipsis. The setting stays on the
                    // view after the share.
                    tvGoodsName.setEllipsize(TextUtils.TruncateAt.END);
                    tvGoodsName.setMaxLines(2);
                    Bitmap bb = Bitmap.createBitmap(rlBg.getDrawingCache());
                    rlBg.setDrawingCacheEnabled(false);
                    //分享到微信
                    UMImage umImage = new UMImage(this, bb);
                    // This local thumb shadows the field of the same name.
                    UMImage thumb = new UMImage(this, bb);
                    umImage.setThumb(thumb);
                    ivGoods.postDelayed(() ->
                            new ShareAction(DetailsShareActivity.this)
                                    .withMedia(umImage)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(shareListener)
                                    .open(), 200);
                } else {
                    //分享H5
                    if(goodsInfoBean.getShowType()!=null && goodsInfoBean.getShowType()==16){
                        // The thumbnail prefers the ShareInfo picture and falls back to the first
                        // gallery image, or the logo when there is none.
                        if(!TextUtils.isEmpty(picUrl)){
                            // A non-empty ShareInfo picture wins. Otherwise galleryThumb supplies
                            // the first gallery image or the logo.
                            thumb  = new UMImage(this,picUrl);
                        }else{
                            thumb  = galleryThumb(goodsInfoBean);
                        }
                        UMWeb web = new UMWeb(url);
                        // With ShareInfo present, its title and subtitle are used even when its
                        // picture was empty.
                        web.setTitle(shareInfo != null ? shareInfo.getTitle() : goodsInfoBean.getName());//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription(shareInfo != null ? shareInfo.getSubtitle() : "我发现了一个不错的商品，赶紧来看看吧！");//描述
                        new ShareAction((Activity) this)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .open();

                    }else{
                        UMImage thumb = galleryThumb(goodsInfoBean);
                        UMWeb web = new UMWeb(url);
                        web.setTitle(goodsInfoBean.getName());//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("我发现了一个不错的商品，赶紧来看看吧！");//描述
                        new ShareAction((Activity) this)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .open();

                    }


                }

            });

        });
    }


    /**
     * Never returns null. It returns the first gallery URL as an image when the gallery has
     * entries, and the decoded logo resource otherwise.
     */
    private UMImage galleryThumb(GoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean.getGallery() != null && goodsInfoBean.getGallery().size() > 0) {
            return new UMImage(this, goodsInfoBean.getGallery().get(0));
        }
        return new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
    }

    /**
     * Also a field initialiser, so it exists before initData registers the click handlers. Only
     * error and cancel give feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrip 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * @descrip 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }
        /**
         * @descrip 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A null error message is appended as the text "null".
            Toast.makeText(DetailsShareActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrip 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("platformsss", "onCancel: "+ platform );
            Toast.makeText(DetailsShareActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public AboutPresenter initPresenter() {
        // Each call builds a fresh presenter.
        return new AboutPresenter();
    }

    @Override
    public void version(AppUpdateBean data) {

    }

    @Override
    public void phoneSuccess(InitBean data) {

    }

    @Override
    public void appUpdate(AppUpdateBean data) {

    }
}
