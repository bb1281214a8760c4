/*
 * Builds the share page for a group-buy invitation. initData reads the goods info, invite id and
 * share message from the launching Intent, fills the product card, and renders a QR code for a web
 * link built from the invite id, the column id and the stored phone number. Tapping the share icon
 * opens a ShareInviteDialog whose callback takes one of three actions: share a snapshot of the
 * card as an image, share the same link as a web card, or copy the share message to the clipboard.
 * Both share actions report errors and cancels through the shared shareListener.
 */
package com.torvatix.yuuko.ui.cart;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.torvatix.yuuko.Bean.invite.InviteBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.AboutPresenter;
import com.torvatix.yuuko.module.Mine.AboutView;
import com.torvatix.yuuko.utils.CodeUtils;
import com.torvatix.yuuko.utils.dialog.ShareInviteDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * The AboutView callbacks at the end have empty bodies, so nothing the presenter delivers changes
 * this screen.
 */
public class DetailsInviteShareActivity extends BaseActivity<AboutView, AboutPresenter> implements AboutView {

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
    /**
     * QR image created once in initData and shown in img.
     */
    private Bitmap mBitmap;
    /**
     * Read from the "GoodsId" extra. The link below is built from openSpellId and columnid, not
     * from this value.
     */
    int goodsid;
    /**
     * Target of both the QR code and the web-card share. It is assigned in initData, which runs
     * before any share click can read it.
     */
    String url;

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
        // Falls back to 0 when the extra is absent.
        goodsid = intent.getIntExtra("GoodsId", 0);
        String openSpellId = intent.getStringExtra("openSpellId");
        String shareMsg = intent.getStringExtra("shareMsg");
        // The "GoodsInfo" extra is required, because the next line dereferences it without a
        // check.
        InviteBean.GoodsInfoBean goodsInfoBean = (InviteBean.GoodsInfoBean) intent.getSerializableExtra("GoodsInfo");
        int columnid = goodsInfoBean.getColumnId();
        // Boxed, so it can be null. The null test at the 13 check keeps unboxing from failing.
        Integer showType = goodsInfoBean.getShowType();

        // The card image loads asynchronously, so it appears after initData has returned.
        Glide.with(this)
                .asBitmap()
                .load(goodsInfoBean.getPicUrl())
                .into(ivGoods);
        tvGoodsName.setText(goodsInfoBean.getName());
        //拼团
        if (showType != null && showType == 13) {
            // For showType 13 the struck-through cost and tvText are hidden and rlPuzzle is shown.
            // Any other showType keeps the layout's default visibility and texts.
            tvCost.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
            rlPuzzle.setVisibility(View.VISIBLE);
            tvMark.setText("原价 ¥ ");
            tvPrice.setText(doubleToString(goodsInfoBean.getShareRetailPrice()));
            SpannableString spanString = new SpannableString("¥ " + goodsInfoBean.getShareSpellGroupPrice());
            // The 50 px size covers only index 0, the "¥" sign. For example, in "¥ 9.9" only "¥"
            // is enlarged and the amount keeps the view's text size.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(50);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPuzzlePrice.setText(spanString);
        }

        SharedPreferences preferences1 = getSharedPreferences("UserPwd_mmh", MODE_PRIVATE);
        // Falls back to "" when no phone was saved, and the link then ends with an empty "phone="
        // value.
        String userAccount = preferences1.getString("phone_mmh", "");


        imgBack.setOnClickListener(view -> finish());

        // The host is picked from whether the API base string contains "admin". The path and the
        // query are the same in both branches, so only the host differs.
        if (API.API.indexOf("admin") != -1) {
            // CodeUtils.createQRImage receives the link, a 150 by 150 size and the decoded logo
            // resource.
            mBitmap = CodeUtils.createQRImage("http://wap.shop.example/orderxqy/ys_assemple.php?openspellid=" + openSpellId + "&columnid=" + columnid + "&phone=" + userAccount, 150, 150, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            url = "http://wap.shop.example/orderxqy/ys_assemple.php?openspellid=" + openSpellId + "&columnid=" + columnid + "&phone=" + userAccount;

        } else {
            mBitmap = CodeUtils.createQRImage("http://cs.shop.example/orderxqy/ys_assemple.php?openspellid=" + openSpellId + "&columnid=" + columnid + "&phone=" + userAccount, 150, 150, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            url = "http://cs.shop.example/orderxqy/ys_assemple.php?openspellid=" + openSpellId + "&columnid=" + columnid + "&phone=" + userAccount;

        }

        img.setImageBitmap(mBitmap);

        ivShare.setOnClickListener(v->{
            ShareInviteDialog shareDialog = new ShareInviteDialog(mInstance);
            shareDialog.show();
            shareDialog.setOnViewClickListener(type -> {
                // The dialog reports 0 for the image share and 1 for the web-card share. Any other
                // value copies the share message.
                if (type == 0) {

                    // The drawing cache must be on before getDrawingCache is called. It is
                    // switched off again once the bitmap has been created from it.
                    rlBg.setDrawingCacheEnabled(true);
                    //测量使得view指定大小
                    rlBg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    Bitmap bb = Bitmap.createBitmap(rlBg.getDrawingCache());
                    rlBg.setDrawingCacheEnabled(false);
                    //分享到微信
                    UMImage umImage = new UMImage(this, bb);
                    UMImage thumb = new UMImage(this, bb);
                    umImage.setThumb(thumb);
                    // The share panel opens 200 ms later, posted through ivGoods, listing only the
                    // two WEIXIN targets.
                    ivGoods.postDelayed(() ->
                            new ShareAction(DetailsInviteShareActivity.this)
                                    .withMedia(umImage)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(shareListener)
                                    .open(), 200);
                } else if (type == 1) {
                    //分享H5
                    UMImage thumb = new UMImage(this, goodsInfoBean.getPicUrl());
                    UMWeb web = new UMWeb(url);
                    web.setTitle(goodsInfoBean.getName());//标题
                    web.setThumb(thumb);  //缩略图
                    // Both prices pass through doubleToString, the same formatting used on the
                    // card.
                    web.setDescription("原价 ¥ " + doubleToString(goodsInfoBean.getShareRetailPrice()) + " 现在拼团只要¥ " + doubleToString(goodsInfoBean.getShareSpellGroupPrice()) + "就可以购买了就差你了，还在犹豫什么，赶紧下单吧!");//描述
                    new ShareAction((Activity) this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .open();
                } else {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", shareMsg);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mInstance, "口令复制成功，快去分享吧！", Toast.LENGTH_SHORT).show();
                }

            });
        });
    }


    /**
     * Initialised when the instance is built, so it already exists when the click handlers pass it
     * to ShareAction. Start and success do nothing; errors and cancels show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrip 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台类型
         * @descrip 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrip 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // String concatenation turns a null message into the text "null".
            Toast.makeText(DetailsInviteShareActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @param platform 平台类型
         * @descrip 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("platformsss", "onCancel: " + platform);
            Toast.makeText(DetailsInviteShareActivity.this, "分享取消", Toast.LENGTH_LONG).show();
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
