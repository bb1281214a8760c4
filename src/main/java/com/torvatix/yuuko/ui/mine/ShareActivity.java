/*
 * Builds a referral image and shares it. initData reads the stored phone number, encodes a
 * registration link that carries it as referrerCode into a QR code shown in img, then renders the
 * whole rlBg layout off-screen into one bitmap. The share button sends that bitmap through the
 * share library to the two WEIXIN targets, and shareListener reports the outcome. The presenter
 * callbacks from AboutView do nothing here.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.AboutPresenter;
import com.torvatix.yuuko.module.Mine.AboutView;
import com.torvatix.yuuko.utils.CodeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareActivity extends BaseActivity<AboutView, AboutPresenter> implements AboutView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl_bg)
    LinearLayout rlBg;
    @BindView(R.id.ll_item_top)
    LinearLayout llItemTop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        SharedPreferences preferences = getSharedPreferences("UserPwd_mmh", 0);
        // With no stored phone the link still builds, just with an empty referrerCode.
        String userAccount = preferences.getString("phone_mmh", "");
        imgBack.setOnClickListener(view -> finish());

        String url = "http://admin.shop.example/register/index.html?" + "referrerCode=" + userAccount;
        // 100×100 QR code with the about_logo image passed in; mBitmap is declared further down
        // but is an ordinary instance field.
        mBitmap = CodeUtils.createQRImage(url, 100, 100, BitmapFactory.decodeResource(this.getResources(), R.mipmap.about_logo));
        img.setImageBitmap(mBitmap);
        rlBg.setDrawingCacheEnabled(true);
        // An explicit UNSPECIFIED measure and a layout at the origin give rlBg a size, so the
        // drawing cache can be built even if the view has not been laid out on screen yet.
        rlBg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rlBg.layout(0, 0, rlBg.getMeasuredWidth(), rlBg.getMeasuredHeight());
        // The cache is copied before caching is turned off, because disabling the cache releases
        // its bitmap.
        Bitmap bb = Bitmap.createBitmap(rlBg.getDrawingCache());
        rlBg.setDrawingCacheEnabled(false);
//图片分享
        UMImage umImage = new UMImage(this, bb);
        // The same rendered bitmap also serves as the thumbnail.
        UMImage thumb = new UMImage(this, bb);
        umImage.setThumb(thumb);
        // Each tap builds a new ShareAction, and its picker lists only the two WEIXIN targets.
        ivShare.setOnClickListener(v -> new ShareAction(this)
                .withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open());

    }

    /**
     * Outcomes only produce logs and toasts; a successful share is logged but shows nothing to the
     * user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            /*友盟分享开始*/
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("platformsss", "onResult: " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("platformsss", "onError: " + platform);
            Toast.makeText(ShareActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("platformsss", "onCancel: " + platform);
            Toast.makeText(ShareActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };
    private Bitmap mBitmap;

    @Override
    public void initViews(Bundle savedInstanceState) {

    }


    @Override
    public AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void phoneSuccess(InitBean data) {

    }

    @Override
    public void version(AppUpdateBean data) {

    }

    @Override
    public void appUpdate(AppUpdateBean data) {
    }
}
