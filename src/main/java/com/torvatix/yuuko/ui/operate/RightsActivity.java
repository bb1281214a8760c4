/*
 * Shows the user's rights screen. initData reads the avatar, member number and user name cached in
 * a private preference file, then asks the presenter for personal data using the stored token. The
 * presenter's answer arrives in personal(), which does several things in turn. It picks which
 * level row and card row to show and builds the share text from the share counts. It then loads
 * the avatar and nickname and opens the returned URL in the WebView. The back arrow closes the
 * screen with result code 100.
 */
package com.torvatix.yuuko.ui.operate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.operate.PersonalBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.operate.RightsPresenter;
import com.torvatix.yuuko.module.operate.RightsView;
import com.tencent.smtt.sdk.WebView;

public class RightsActivity extends BaseActivity<RightsView, RightsPresenter> implements RightsView {

    @BindView(R.id.img_gold)
    ImageView imgGold;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mlevel)
    TextView tvMlevel;
    @BindView(R.id.iv_usertouxiang)
    ImageView ivUsertouxiang;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_mlevel)
    RelativeLayout rlMlevel;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.img_gold1)
    ImageView imgGold1;
    /**
     * Cached profile values, read once in initData; an absent key gives an empty string, and
     * personal() treats empty as not set.
     */
    private String userimg;
    private String username;
    private String mmnumber;
    /**
     * Share-text fragments, each either a fixed label ending in a full-width comma or empty; they
     * are rebuilt on every successful response and joined in this order inside tvInfo.
     */
    String tenVeryShares;
    String halfMillion;
    String micreo;
    String beidouMobileShares;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operate_rights;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        // The "" defaults make a missing key come back as an empty string, which the isEmpty
        // checks in personal() rely on.
        SharedPreferences sharedPreferences = getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE); //私有数据
        userimg = sharedPreferences.getString("user_img", "");
        mmnumber = sharedPreferences.getString("mmnumber_mmh", "");
        username = sharedPreferences.getString("username_mmh", "");
        // The token comes from the SPUtils store, not from the preference file read above; the
        // presenter's result is handed back through personal().
        presenter.personal(SPUtils.getInstance().getString("token"));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("个人权益");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Result code 100 goes back with an empty intent, so the calling screen can tell this
            // screen was left with the back arrow.
            setResult(100, intent);
            finish();
        });
    }

    @Override
    public RightsPresenter initPresenter() {
        return new RightsPresenter();
    }

    @Override
    public void personal(LazyResponse<PersonalBean> body, PersonalBean data) {
        if (body.errno==0){
            if (data != null){
                // For 101, 201 and 301 the card flag alone decides the layout: with the flag only
                // rlMlevel shows, and without it 201 and 301 show rlLevel as bronze or silver
                // while 101 hides both rows. Level 401 always shows rlMlevel only.
                if (data.getUserLevel()!= null && data.getUserLevel() == 101){
                    if (data.isShowMaiGoldCard()){
                        rlMlevel.setVisibility(View.VISIBLE);
                        rlLevel.setVisibility(View.GONE);
                    }else {
                        rlMlevel.setVisibility(View.GONE);
                        rlLevel.setVisibility(View.GONE);
                    }
                }else if (data.getUserLevel()!= null && data.getUserLevel() == 201){
                    if (data.isShowMaiGoldCard()){
                        rlMlevel.setVisibility(View.VISIBLE);
                        rlLevel.setVisibility(View.GONE);
                    }else {
                        rlMlevel.setVisibility(View.GONE);
                        tvLevel.setText("铜牌");
                        rlLevel.setVisibility(View.VISIBLE);
                    }
                }else if (data.getUserLevel()!= null && data.getUserLevel() == 301){
                    if (data.isShowMaiGoldCard()){
                        rlMlevel.setVisibility(View.VISIBLE);
                        rlLevel.setVisibility(View.GONE);
                    }else {
                        rlMlevel.setVisibility(View.GONE);
                        tvLevel.setText("银牌");
                        rlLevel.setVisibility(View.VISIBLE);
                    }
                }else if (data.getUserLevel()!= null && data.getUserLevel() == 401){
                    rlMlevel.setVisibility(View.VISIBLE);
                    rlLevel.setVisibility(View.GONE);
                }else if (data.getUserLevel()!= null && data.getUserLevel() == 409){
                    rlLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText("金牌");
                    if (data.isShowMaiGoldCard()){
                        rlMlevel.setVisibility(View.VISIBLE);
                    }else {
                        rlMlevel.setVisibility(View.GONE);
                    }
                }else {
                    rlLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText("钻牌");
                    if (data.isShowMaiGoldCard()){
                        rlMlevel.setVisibility(View.VISIBLE);
                    }else {
                        rlMlevel.setVisibility(View.GONE);
                    }
                }
                // Each positive count adds its fragment: tenVeryShares=2, halfMillion=0, micreo=1,
                // beidouMobileShares=0 gives "1/10万，1/100万，" ahead of the closing sentence.
                if (data.getTenVeryShares()>0){
                    tenVeryShares ="1/10万，";
                }else {
                    tenVeryShares = "";
                }
                if (data.getHalfMillion()>0){
                    halfMillion ="1/50万，";
                }else {
                    halfMillion = "";
                }
                if (data.getMicreo()>0){
                    micreo ="1/100万，";
                }else {
                    micreo = "";
                }
                if (data.getBeidouMobileShares()>0){
                    beidouMobileShares = "北斗公司赠送1/50万，";
                }else {
                    beidouMobileShares = "";
                }
                // This chain has no final else, so for a level outside 101, 201, 301, 401 and 409
                // (null included) tvInfo keeps its earlier text. Levels 101, 201 and 301 use the
                // share text only when the card flag is set.
                if (data.getUserLevel()!= null && data.getUserLevel() == 101){
                    if (data.isShowMaiGoldCard()){
                        tvInfo.setText("您当前是麦唛行麦金合伙人，享受麦唛行上市后分红份额："+tenVeryShares+halfMillion+micreo +beidouMobileShares+ "赶快分享给您的小伙伴们吧~");
                    }else {
                        tvInfo.setText("您当前是麦唛行普通会员，升级金牌合伙人即可享受麦唛行上市后分红十万分之一份。");
                    }
                }else if (data.getUserLevel()!= null && data.getUserLevel() == 201){
                    if (data.isShowMaiGoldCard()){
                        tvInfo.setText("您当前是麦唛行麦金合伙人，享受麦唛行上市后分红份额："+tenVeryShares+halfMillion+micreo +beidouMobileShares+ "赶快分享给您的小伙伴们吧~");
                    }else {
                        tvInfo.setText("您当前是麦唛行铜牌合伙人会员，升级金牌合伙人即可享受麦唛行上市后分红十万分之一份。");
                    }
                }else if (data.getUserLevel()!= null && data.getUserLevel() == 301){
                    if (data.isShowMaiGoldCard()){
                        tvInfo.setText("您当前是麦唛行麦金合伙人，享受麦唛行上市后分红份额："+tenVeryShares+halfMillion+micreo +beidouMobileShares+ "赶快分享给您的小伙伴们吧~");
                    }else {
                        tvInfo.setText("您当前是麦唛行银牌合伙人会员，升级金牌合伙人即可享受麦唛行上市后分红十万分之一份。");
                    }
                }else if (data.getUserLevel()!= null && data.getUserLevel() == 401){
                    tvInfo.setText("您当前是麦唛行麦金合伙人，享受麦唛行上市后分红份额："+tenVeryShares+halfMillion+micreo +beidouMobileShares+ "赶快分享给您的小伙伴们吧~");
                }else if (data.getUserLevel()!= null && data.getUserLevel() == 409){
                    if (data.isShowMaiGoldCard()){
                        tvInfo.setText("您当前是麦唛行金牌合伙人&麦金合伙人，享受麦唛行上市后分红份额："+tenVeryShares+halfMillion+micreo +beidouMobileShares+ "赶快分享给您的小伙伴们吧~");
                    }else {
                        tvInfo.setText("您当前是麦唛行金牌合伙人，享受麦唛行上市后分红份额："+tenVeryShares+halfMillion+micreo +beidouMobileShares+ "赶快分享给您的小伙伴们吧~");
                    }
                }
                // An empty cached avatar uses the bundled default head image without cropping; any
                // other value is loaded by Glide and cut to a circle.
                if (userimg.isEmpty()){
                    Glide.with(ivUsertouxiang).load(R.mipmap.my_default_head).into(ivUsertouxiang);
                }else {
                    Glide.with(ivUsertouxiang).load(userimg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUsertouxiang);
                }
                // When the cached user name is empty, the member number is shown as the nickname
                // instead.
                if (username.isEmpty()){
                    tvNickname.setText(mmnumber);
                }else {
                    tvNickname.setText(username);
                }
                // The page loads only on success with non-null data, using whatever URL the
                // response carries.
                webView.loadUrl(data.getUrl());
            }
        }else {
            Toast.makeText(this, body.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

}
