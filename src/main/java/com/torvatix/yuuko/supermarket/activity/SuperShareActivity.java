/*
 * Builds a referral poster and shares it to WeChat through Umeng. initData reads the stored phone
 * number, puts it into a QR code on the layout, renders the background layout into a bitmap, and
 * wraps that bitmap as both the shared image and its thumbnail. The share button opens Umeng's
 * panel limited to WeChat chat and moments, and shareListener logs each outcome and toasts on
 * error or cancel. The steps must run in this order: the QR image has to be set before the layout
 * is captured or it will not appear in the shared picture. The AboutView callbacks are empty.
 */
package com.torvatix.yuuko.supermarket.activity;

import android.content.Context;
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

public class SuperShareActivity extends BaseActivity<AboutView, AboutPresenter> implements AboutView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Holds the QR code so it can be set on img before the layout is captured.
     */
    private Bitmap mBitmap;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl_bg)
    LinearLayout rlBg;
    @BindView(R.id.ll_item_top)
    LinearLayout llItemTop;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_share;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        SharedPreferences Phone = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        // Falls back to an empty string when no phone was stored.
        String phone = Phone.getString("phone_mmh", "");

        imgBack.setOnClickListener(view -> finish());
        //二维码
        mBitmap = CodeUtils.createQRImage("http://admin.register.example/register/index.html?referrerCode=" + phone + "", 100, 100, BitmapFactory.decodeResource(getResources(), R.mipmap.about_logo));
        img.setImageBitmap(mBitmap);
        //图片
        rlBg.setDrawingCacheEnabled(true);
        // Measures and lays out by hand with UNSPECIFIED specs so the layout takes its natural
        // size and the drawing cache is not empty even before the screen is first drawn.
        rlBg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rlBg.layout(0, 0, rlBg.getMeasuredWidth(), rlBg.getMeasuredHeight());
        // Taken before the cache is turned off on the next line, because turning it off releases
        // the cached bitmap.
        Bitmap bb = Bitmap.createBitmap(rlBg.getDrawingCache());
        rlBg.setDrawingCacheEnabled(false);

        UMImage umImage = new UMImage(this, bb);
        UMImage thumb = new UMImage(this, bb);
        // The same captured bitmap is used as the shared image and its thumbnail.
        umImage.setThumb(thumb);

        //点击分享
        ivShare.setOnClickListener(view -> new ShareAction(this)
                .withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    /**
     * Success is only logged; errors and cancels also show a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("platformsss","onResult: "+platform);

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("platformsss","onError: "+platform);
            // When the throwable has no message, string concatenation shows the text "null" after
            // the prefix.
            Toast.makeText(SuperShareActivity.this, "分享失败"+t.getMessage(), Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("platformsss","onCancel: "+platform);
            Toast.makeText(SuperShareActivity.this, "分享取消", Toast.LENGTH_LONG).show();

        }
    };


    /**
     * Empty implementations required by AboutView; this screen makes no presenter calls that would
     * trigger them.
     */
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
