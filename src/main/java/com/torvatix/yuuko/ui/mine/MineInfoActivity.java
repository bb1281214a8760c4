/*
 * Shows and edits the signed-in user's profile. The profile is fetched through the presenter with
 * the "token" string from SPUtils when the screen opens, on pull-to-refresh, after an avatar
 * upload and when a sub-screen returns with result code 100. getSuccess fills the views, caches
 * the user in MyApplication and saves the avatar URL to SharedPreferences. Picking an avatar opens
 * PictureSelector with request code 188, and its result uploads the chosen file. Name, address,
 * referee and real-name screens are started with request code 100.
 */
package com.torvatix.yuuko.ui.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.app.MyApplication;
import com.torvatix.yuuko.module.Mine.MinePresenter;
import com.torvatix.yuuko.module.Mine.MineView;
import com.torvatix.yuuko.ui.address.AddressListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class MineInfoActivity extends BaseActivity<MineView, MinePresenter> implements MineView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.info_tv_click) TextView infoTvClick;
    @BindView(R.id.info_cimagview) CircleImageView infoCimagview;
    @BindView(R.id.info_tv_idnum) TextView infoTvIdnum;
    @BindView(R.id.info_tv_names) TextView infoTvNames;
    @BindView(R.id.info_tv_phone) TextView infoTvPhone;
    @BindView(R.id.info_tv_smrz) TextView infoTvSmrz;
    @BindView(R.id.info_add) ImageView infoAdd;
    @BindView(R.id.ll_chose_address) LinearLayout llChoseAddress;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.info_tv_referee) TextView infoTvReferee;
    @BindView(R.id.iv_go) ImageView ivGo;
    @BindView(R.id.info_ll_referee) LinearLayout infoLlReferee;
    @BindView(R.id.info_tv_register) TextView infoTvRegister;
    @BindView(R.id.iv_go_register) ImageView ivGoRegister;
    @BindView(R.id.info_ll_register) LinearLayout infoLlRegister;
    @BindView(R.id.ll_nickname) LinearLayout llNickname;
    @BindView(R.id.tv_nickname) TextView tvNickname;


    /**
     * Copied from the last profile response in getSuccess. These values feed the click handlers
     * set in initViews.
     */
    private String avatar;
    private String registeredAddress;
    private String mobile;
    private String username;
    private String nickname;
    /**
     * Set to 0 or 1 from the server's registered flag in getSuccess. The register row only opens
     * its editor while this is 0.
     */
    private int registered = 0;//0 未注册  1:注册完成
    private boolean realNameAuthentication;
    /**
     * Path of the most recently picked image, read in onActivityResult right after the picker loop
     * sets it.
     */
    private String filename;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

        // A pull re-fetches the profile. The refresh spinner is stopped by finishRefresh in
        // getSuccess, which runs only when the response is non-null.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.getUserInfo( SPUtils.getInstance().getString("token")));


        /**
         * 相册选择图片
         */
        infoTvClick.setOnClickListener(view -> {

            // 进入相册 以下是例子：不需要的api可以不写
            PictureSelector.create(MineInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style) // 主题样式(不设置为默认样式)
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(1)// 单选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 ture or false   need   <uses-permission android:name="android.permission.CAMERA" />
                    .isZoomAnim(true)// 图片列表点击 缩放效果

                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .setOutputCameraPath("/mmhang")// 自定义拍照保存路径
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false

                    .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .forResult(188); //结果回调onActivityResult 的请求码

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is handled only for the picker request. Sub-screen returns are matched on
        // result code 100 in the else branch instead.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                for (LocalMedia media : selectList) {
                    Log.i("wwwww", "压缩---->" + media.getCompressPath());
                    Log.i("wwwww", "原图---->" + media.getPath());
                    Log.i("wwwww", "裁剪---->" + media.getCutPath());
                    // The picker allows one image, so the loop leaves that one path. The original
                    // path is uploaded rather than the compressed or cut path.
                    filename = media.getPath();
                }
                File f = new File(filename);
                // The upload's outcome arrives in uploadSuccess, which reloads the profile on
                // errno 0.
                presenter.upLoad(SPUtils.getInstance().getString("token"), f);
            }
        }else if (resultCode == 100 && data != null){
            presenter.getUserInfo(SPUtils.getInstance().getString("token"));
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle.setText("个人资料");
        imgBack.setOnClickListener(view -> {
            Intent i = new Intent();
            // Returns result code 100 with an empty Intent so the calling screen can tell the user
            // came back from here.
            setResult(100, i);
            finish();
        });

        /**
         * 实名认证
         */
        infoTvSmrz.setOnClickListener(view -> {
            // The label written by getSuccess decides the action. When it reads "已认证" the tap does
            // nothing; otherwise the real-name screen opens.
            if (infoTvSmrz.getText().toString().trim().equals("已认证")) {
            } else {
                Intent intent = new Intent(MineInfoActivity.this, RealNameActivity.class);
                startActivityForResult(intent, 100);

            }
        });


        /**
         * 获取个人信息
         */
        presenter.getUserInfo( SPUtils.getInstance().getString("token"));


        /**
         * 管理地址
         */
        llChoseAddress.setOnClickListener(view -> {
            Intent intent = new Intent(MineInfoActivity.this, AddressListActivity.class);
            // The "MineInfo" extra set to "mine" goes to the address list. Because it is started
            // without a request code, returning from it triggers no reload.
            intent.putExtra("MineInfo","mine");
            startActivity(intent);
        });

        /**
         * 修改昵称
         */
        llNickname.setOnClickListener(view -> {
            Intent intent = new Intent(MineInfoActivity.this, NickNameActivity.class);
            // Hands the current nickname to the editor, or null before the first profile load.
            intent.putExtra("NickName_mine",nickname);
            startActivityForResult(intent, 100);
        });

        /**
         * 完善注册信息
         */
        infoLlRegister.setOnClickListener(view -> {
            // Opens the editor only while unregistered. The current address goes out under the key
            // "NickName_mine", the same key the nickname screen uses.
            if (registered == 0){
                Intent intent = new Intent(MineInfoActivity.this , RegisterAddressActivity.class);
                intent.putExtra("NickName_mine",registeredAddress);
                startActivityForResult(intent, 100);
            }
        });


        /**
         * 我的推荐人
         */

        infoLlReferee.setOnClickListener(view -> {
            // Opens only while no referee is shown. getSuccess sets this text only when a referrer
            // mobile exists, so after that the row no longer opens the screen.
            if (infoTvReferee.getText().toString().trim().isEmpty()){
                Intent intent = new Intent(MineInfoActivity.this, RefereeActivity.class);
                startActivityForResult(intent, 100);
            }

        });


    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void getSuccess(UserInfoBean data) {
        if (data != null) {

            // Stores the user object on the application singleton so other screens can read it.
            MyApplication.getInstance().setUserInfo(data.getUserInfo());

            avatar = data.getUserInfo().getAvatar();
            mobile = data.getUserInfo().getMobile();
            username = data.getUserInfo().getUsername();
            nickname = data.getUserInfo().getNickname();
            // Joins province, city and area with nulls turned into empty strings. For example,
            // "GD" + null + "X" gives "GDX", and all null gives "".
            registeredAddress = StringUtils.null2Length0(data.getUserInfo().getCmbProvinceName()) + StringUtils.null2Length0(data.getUserInfo().getCmbCityName()) + StringUtils.null2Length0(data.getUserInfo().getCmbAreaName());

            // Any non-zero server value counts as registered and hides the arrow.
            if (data.getUserInfo().getRegistered() == 0){
                ivGoRegister.setVisibility(View.VISIBLE);
                registered = 0;
            }else {
                ivGoRegister.setVisibility(View.GONE);
                registered = 1;
            }

            // With no referrer mobile the arrow shows and the text is left as it was. Otherwise
            // the arrow hides and the mobile is shown.
            if (data.getUserInfo().getReferrerMobile() == null || data.getUserInfo().getReferrerMobile().isEmpty() || data.getUserInfo().getReferrerMobile().equals("")) {
                ivGo.setVisibility(View.VISIBLE);
            } else {
                ivGo.setVisibility(View.GONE);
                infoTvReferee.setText(data.getUserInfo().getReferrerMobile());
            }


            realNameAuthentication = data.getUserInfo().isRealNameAuthentication();
            // A null or empty avatar URL falls back to the bundled default head image.
            if (avatar == null || avatar.isEmpty() || avatar.equals("")) {
                Glide.with(infoCimagview).load(R.mipmap.my_default_head).fitCenter().into(infoCimagview);
            } else {
                Glide.with(infoCimagview).load(avatar).fitCenter().into(infoCimagview);
            }

            infoTvIdnum.setText(data.getUserInfo().getUserAccount());
            infoTvNames.setText(username);
            infoTvPhone.setText(mobile);
            tvNickname.setText(nickname);
            infoTvRegister.setText(registeredAddress);
            if (realNameAuthentication) {
                // The click handler at the real-name label compares against this exact text.
                infoTvSmrz.setText("已认证");
            } else {
                infoTvSmrz.setText("未认证");
            }
            smartRefreshLayout.finishRefresh();

            // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the avatar URL is on disk
            // before the method returns.
            SharedPreferences preferences = getSharedPreferences("UserPwd_mmh",  0);
            SharedPreferences.Editor editor = preferences.edit(); //editor是编辑器的意思
            editor.putString("user_img",data.getUserInfo().getAvatar());
            editor.commit();


        }

    }

    @Override
    public void uploadSuccess(LazyResponse body) {

        // Only errno 0 is handled: the server message is shown and the profile reloaded to display
        // the new avatar. Any other errno gives no feedback.
        if (body.errno == 0) {

            Toast.makeText(MineInfoActivity.this, body.errmsg, Toast.LENGTH_SHORT).show();
            Log.e("xxxxxxx", "uploadSuccess: " + body.errmsg);
            presenter.getUserInfo(SPUtils.getInstance().getString("token"));
        }
    }
}
