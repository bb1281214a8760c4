/*
 * Drives the app's main screen: it switches four bottom-tab fragments inside one container and
 * routes presenter results to whichever of those fragments exists. It also turns incoming link
 * URIs, clipboard text and a server popup into prompts that open other screens. A tab change goes
 * through setTabSelection, which resets every tab's style, hides every fragment already created
 * and adds or shows the chosen one in a single transaction. Fragments ask for data through the
 * public get* methods, which forward to the presenter. Its callbacks check errno, then hand the
 * bean to the matching fragment field if that fragment exists, or toast errmsg. Once storage and
 * phone-state permissions are granted, it registers common request headers and parameters and
 * checks for an update, which can download an APK on a worker thread and open the installer.
 */
package com.torvatix.yuuko.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.Cart.CartBean;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.Bean.classify.ClassifyListBean;
import com.torvatix.yuuko.Bean.classify.ClassifyRightListBean;
import com.torvatix.yuuko.Bean.column.ColumnBean;
import com.torvatix.yuuko.Bean.details.CollectTrueBean;
import com.torvatix.yuuko.Bean.home.HomeBean;
import com.torvatix.yuuko.Bean.home.LikeBean;
import com.torvatix.yuuko.Bean.invite.ShareMsgBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.Bean.mine.OrderCountBean;
import com.torvatix.yuuko.Bean.mine.SignBean;
import com.torvatix.yuuko.Bean.orders.UnPay.UnPayBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.fragment.index.CartFragment;
import com.torvatix.yuuko.fragment.index.ClassifyFragment;
import com.torvatix.yuuko.fragment.index.IndexFragment;
import com.torvatix.yuuko.fragment.index.MineFragment;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.home.AreaActivity;
import com.torvatix.yuuko.ui.home.AreaClassifyActivity;
import com.torvatix.yuuko.ui.home.ClassifyActivity;
import com.torvatix.yuuko.ui.home.ClassifyInfoActivity;
import com.torvatix.yuuko.ui.home.CultivateDisCountActivity;
import com.torvatix.yuuko.ui.home.FullReductionActivity;
import com.torvatix.yuuko.ui.home.LimitActivity;
import com.torvatix.yuuko.ui.home.MemberDisCountActivity;
import com.torvatix.yuuko.ui.home.NewProductActivity;
import com.torvatix.yuuko.ui.home.ParityActivity;
import com.torvatix.yuuko.ui.home.PopWindowActivity;
import com.torvatix.yuuko.ui.home.PopWindowShareActivity;
import com.torvatix.yuuko.ui.invite.InviteActivity;
import com.torvatix.yuuko.ui.invite.InviteInfoActivity;
import com.torvatix.yuuko.utils.ClipBoardUtil;
import com.torvatix.yuuko.utils.GetImeiUtils;
import com.torvatix.yuuko.utils.ToastUtilss;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView, View.OnClickListener {
    /**
     * Request code that installApk passes to startActivityForResult when it opens the package
     * installer.
     */
    private static final int REQUEST_INSTALL_CODE = 100;
    /**
     * Bottom tab bar views. Each tab has an icon, a label and a clickable layout. clearSelection
     * and setTabSelection restyle the icons and labels, and initViews registers the four layouts
     * as click targets.
     */
    @BindView(R.id.img_payments)
    ImageView imgPayments;
    @BindView(R.id.tv_payments)
    TextView tvPayments;
    @BindView(R.id.layout_payments)
    LinearLayout layoutPayments;
    @BindView(R.id.img_mall)
    ImageView imgMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.layout_mall)
    LinearLayout layoutMall;
    @BindView(R.id.img_shopping)
    ImageView imgShopping;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.layout_shopping)
    LinearLayout layoutShopping;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.layout_mine)
    LinearLayout layoutMine;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    /**
     * Value that the download thread writes into Message.what when the read loop is interrupted or
     * the request throws an IOException.
     */
    public static final int SHOW_ERROR = 1; // 下载发生错误
    /**
     * Assigned in initViews. setTabSelection opens every transaction on it, so it must be set
     * before any tab is selected.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the most recent tab transaction. Each setTabSelection call replaces it and commits it
     * before returning.
     */
    private FragmentTransaction transaction;
    /**
     * Each fragment field stays null until its tab is selected for the first time. The presenter
     * callbacks below drop their data while the target field is still null.
     */
    private ClassifyFragment mClassifyFragment;
    private IndexFragment mIndexFragment;
    private CartFragment mCartFragment;
    private MineFragment mMineFragment;
    /**
     * Created by downloadApk. Once it is non-null, onResume and onNewIntent dismiss it and run the
     * update check again each time the screen comes back.
     */
    private ProgressDialog progressDialog;                    // 下载文件时的进度条对话框
    /**
     * Set in appUpdate when an update dialog is built. DownloadApk fetches from url and uses
     * vername in the saved file name. If url is still null, the download thread returns before
     * making a request.
     */
    String url;
    String vername;
    /**
     * Popup fields are filled by popwindow from the server's popup data and read later by the
     * popup's click handler to choose a destination.
     */
    private String popPicurl;
    private String popUrl;
    private String popTitle;
    private String popType;
    private String columnName;
    private String specifiedJumpColumnId;
    private String goodsId;
    private String goodsColumnId;
    private String columnLevel;
    private String showtype;
    /**
     * Both are filled in the permission-granted callback. versionCode is the installed version
     * that appUpdate compares with the server's version.
     */
    String imei;
    int versionCode;

    @Override
    public int getLayoutId() {
        // Layout resource for this screen. It contains the tab bar and the R.id.content container
        // that receives the tab fragments.
        return R.layout.activity_main;
    }

    /**
     * 启动入口
     *
     * @param context
     */
    public static void start(Context context) {
        // The intent carries no extras, so onCreate reads enter_main as 0 and requests the server
        // popup.
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initVariable() {

        // With adjustPan the window is not resized when the keyboard opens, so the bottom tab bar
        // is not pushed up above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Because super is not called, fragment state is not written to the bundle. After a recreation
     * the fragment fields start null, the container starts empty, and setTabSelection adds fresh
     * instances, so no restored fragment sits hidden beside them.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用super，不保存Fragment状态
    }

    @SuppressLint("ResourceType")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        // Order on a fresh start: notification prompt, popup request, link or clipboard handling,
        // home tab, then the permission request that leads to the update check.
        super.onCreate(savedInstanceState);
        checkNotify();
        // 推荐人手机号存到本地
        SharedPreferences sp = getSharedPreferences("Referee", 0);
        // The editor is written only when a link carries a non-empty phone parameter.
        SharedPreferences.Editor editor = sp.edit();
        Intent intent = getIntent();
        // The extra defaults to 0, so any launch that does not set enter_main, including start(),
        // asks the presenter for the popup with the arguments 1 and 20.
        int enter = intent.getIntExtra("enter_main", 0);
        if (enter == 0) {
            presenter.popwindow(1, 20);
        }
        // A launch with a data URI shows a confirm dialog built from its query parameters. A
        // launch without one checks the clipboard for shared group-buy text instead.
        if (intent.getData() != null) {
            Uri uri = intent.getData();
            // getQueryParameter returns null for any key that is absent from the URI. Each of
            // these locals may therefore be null.
            String ids = uri.getQueryParameter("goodsid");
            String columnid = uri.getQueryParameter("columnid");
            String phone = uri.getQueryParameter("phone");
            String activityId = uri.getQueryParameter("activityId");
            String level = uri.getQueryParameter("level");
            String openSpellId = uri.getQueryParameter("openspellid");
            String title = uri.getQueryParameter("title");
            String showtypes = uri.getQueryParameter("showtype");
            Log.e("aaaaaaaa11", "uri:" + uri +",showtypes: "+showtypes);
            // The dialog is shown first and only then given the pop_go layout, so the custom
            // layout replaces the content the dialog sets up when it is shown.
            AlertDialog builder = new AlertDialog.Builder(this).create();
            // A BitmapDrawable with no bitmap draws nothing, which leaves the window background
            // transparent so that only the layout's own drawing is visible.
            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
            // Sixty pixels of horizontal padding keep the dialog inset from both screen edges.
            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            builder.getWindow().setContentView(R.layout.pop_go);
            builder.getWindow().setGravity(Gravity.CENTER);
            Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
            Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
            TextView tv_info = (TextView) builder.findViewById(R.id.tv_info);
            // All three views come from pop_go. If any one is missing, the method returns here,
            // which also skips the referee save further down.
            if (btn_cancle == null || btn_sure == null || tv_info == null) {
                return;
            }
            // A group-buy id takes priority over showtype 14 for the prompt text. When neither is
            // present, the layout's own default text stays in place.
            if (!TextUtils.isEmpty(openSpellId)) {
                tv_info.setText("是否查看该拼团？");
            } else if (showtypes != null && showtypes.equals("14")) {
                tv_info.setText("是否查看该活动？");
            }
            btn_cancle.setOnClickListener(v -> {
                builder.dismiss();
            });
            // Routing on confirm: showtype 14 always opens FullReductionActivity, whether or not
            // openspellid is set. Otherwise a non-empty openspellid opens InviteInfoActivity, and
            // anything else opens DetailsActivity. For example, openspellid=5 with showtype=3 goes
            // to InviteInfoActivity.
            btn_sure.setOnClickListener(v -> {
                if (TextUtils.isEmpty(openSpellId)) {
                    if (showtypes != null && showtypes.equals("14")) {
                        Intent intentf = new Intent(mInstance, FullReductionActivity.class);
                        intentf.putExtra("classifyId", columnid);
                        intentf.putExtra("classifyName", title);
                        startActivity(intentf);
                    } else {
                        Intent intent1 = new Intent(this, DetailsActivity.class);
                        intent1.putExtra("Details_goodsid", ids);
                        intent1.putExtra("Details_columnId", columnid);
                        // Prefixing with "" turns a missing parameter into the text "null". For
                        // example, a link without activityId passes "null", while goodsid and
                        // columnid are passed as raw values that may be null.
                        intent1.putExtra("Details_activityId", "" + activityId);
                        intent1.putExtra("Area_level", "" + level);
                        intent1.putExtra("Details_phone", "" + phone);
                        startActivity(intent1);
                    }
                } else {  //跳转拼团列表
                    if (showtypes != null && showtypes.equals("14")) {
                        Intent intentf = new Intent(mInstance, FullReductionActivity.class);
                        intentf.putExtra("classifyId", columnid);
                        intentf.putExtra("classifyName", title);
                        startActivity(intentf);
                    } else {
                        Intent intents = new Intent(this, InviteInfoActivity.class);
                        intents.putExtra("ColumnId", "" + columnid);
                        intents.putExtra("openSpellId", "" + openSpellId);
                        // The invite screen is always opened here with invite_log set to 0. The
                        // ids are sent as strings.
                        intents.putExtra("invite_log", 0);
                        startActivity(intents);
                    }
                }
                // The dialog is dismissed after whichever screen was started, so it closes in
                // every branch of the confirm handler.
                builder.dismiss();
            });
            // The referee phone and the current time are stored as soon as the dialog is built,
            // whether or not the user confirms. commit writes them synchronously.
            if (!TextUtils.isEmpty(phone)) {
                editor.putString("referee_number", phone);
                editor.putString("referee_time", TimeUtils.getNowString());
                editor.commit();
            }
        } else {
            Log.e("aaaaaaaa11", "uri没数据");
            //判断粘贴板上是否有拼团信息
            getClipboardData();
        }

        // The home tab is selected on every fresh create, after the link or clipboard handling
        // above.
        setTabSelection(0);

        // If a rationale is needed, a dialog is shown first. Its positive button resumes the
        // request through executor, and its negative button leaves the request unfinished.
        AndPermission.with(this).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
                .rationale((context, data, executor) -> {
                    new AlertDialog.Builder(context)
                            .setTitle("权限申请")
                            .setMessage("这里需要申请权限")
                            .setPositiveButton("好的", (dialog, which) -> executor.execute())
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                }).onGranted(permission -> {
            //添加imei检测
            imei = GetImeiUtils.getIMEI(this);
            // The installed version code, kept in a field for the later comparison in appUpdate.
            versionCode = AppUtils.getAppVersionCode();
            // Common headers and parameters are registered only when both the device id and the
            // version are usable. After that, every later request through the shared OkGo instance
            // carries the stored token header and the platform, appVersion and imei parameters.
            if (!imei.isEmpty() && versionCode > 0) {
                HttpHeaders headers = new HttpHeaders();
                headers.put("Jssd-Mall-Token", SPUtils.getInstance().getString("token"));
                HttpParams params = new HttpParams();
                params.put("platform", "android");
                params.put("appVersion", versionCode);
                params.put("imei", imei);
                OkGo.getInstance().addCommonHeaders(headers).addCommonParams(params);
            }

            // The update check runs only after the permissions are granted. Its result comes back
            // through appUpdate.
            presenter.appUpdate();
        }).onDenied(permissions -> {
            // A permanent denial leads to a dialog that sends the user to the settings page. A
            // plain denial only shows a toast, and a later launch will ask again.
            if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                dealwithPermiss(MainActivity.this);
            } else {
                Toast.makeText(this, "开启权限失败", Toast.LENGTH_SHORT).show();
            }
        }).start();
        ButterKnife.bind(this);
    }
    public void dealwithPermiss(final Activity context) {
        // The dialog is built on this activity, but the settings intent uses the package and the
        // startActivity of the given context. Cancel only shows a toast.
        new android.app.AlertDialog.Builder(this).setTitle("操作提示")
                .setMessage("注意：当前缺少必要权限！" + "\n请点击“设置”-“权限”-打开所需权限" + "\n最后点击两次后退按钮，即可返回")
                .setPositiveButton("去授权", (dialog, which) -> {
                    Intent intent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI with the app's package name makes
                    // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page, where
                    // the user can change its permissions.
                    Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                }).setNegativeButton("取消", (dialog, which) -> {
            Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null dialog means a download was started earlier. Coming back to this screen, for
        // example from the installer, closes the dialog and checks for an update again.
        if (progressDialog != null) {
            progressDialog.dismiss();
            presenter.appUpdate();
        }
        Integer postion = getIntent().getIntExtra("Main_POSITION", -1);
        Integer exit = getIntent().getIntExtra("exit", -1);
        // Main_POSITION picks a tab once. Resetting the extra to -1 on the held intent stops later
        // resumes from selecting that tab again, so a user's own tab choice is kept.
        if (postion != -1) {
            setTabSelection(postion);
            getIntent().putExtra("Main_POSITION", -1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The notification prompt is checked again on each new intent, so it can appear again as
        // long as notifications stay disabled.
        checkNotify();
        if (progressDialog != null) {
            progressDialog.dismiss();
            presenter.appUpdate();
        }
        if (intent.getData() != null) {
            // Switches to the home tab before showing the link prompt, so the prompt appears over
            // the home page.
            setTabSelection(0);
            Uri uri = intent.getData();
            String ids = uri.getQueryParameter("goodsid");
            String columnid = uri.getQueryParameter("columnid");
            String phone = uri.getQueryParameter("phone");
            String activityId = uri.getQueryParameter("activityId");
            String level = uri.getQueryParameter("level");
            String openSpellId = uri.getQueryParameter("openspellid");
            String title = uri.getQueryParameter("title");
            String showtypes = uri.getQueryParameter("showtype");
            Log.e("aaaaaaaa11", "uri:" + uri +",showtypes: "+showtypes);
            AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            builder.getWindow().setContentView(R.layout.pop_go);
            builder.getWindow().setGravity(Gravity.CENTER);
            Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
            Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
            TextView tv_info = (TextView) builder.findViewById(R.id.tv_info);
            if (btn_cancle == null || btn_sure == null || tv_info == null) {
                return;
            }
            if (!TextUtils.isEmpty(openSpellId)) {
                tv_info.setText("是否查看该拼团？");
            } else if (showtypes != null && showtypes.equals("14")) {
                tv_info.setText("是否查看该活动？");
            }
            btn_cancle.setOnClickListener(v -> {
                builder.dismiss();
            });
            // Follows the same routing as the link prompt in onCreate: showtype 14 opens the
            // full-reduction screen, an openspellid opens the invite screen, and anything else
            // opens the goods details screen.
            btn_sure.setOnClickListener(v -> {
                if (TextUtils.isEmpty(openSpellId)) {
                    if (showtypes != null && showtypes.equals("14")) {
                        Intent intentf = new Intent(mInstance, FullReductionActivity.class);
                        intentf.putExtra("classifyId", columnid);
                        intentf.putExtra("classifyName", title);
                        startActivity(intentf);
                    } else {
                        Intent intent1 = new Intent(this, DetailsActivity.class);
                        intent1.putExtra("Details_goodsid", ids);
                        intent1.putExtra("Details_columnId", columnid);
                        intent1.putExtra("Details_activityId", "" + activityId);
                        intent1.putExtra("Area_level", "" + level);
                        intent1.putExtra("Details_phone", "" + phone);
                        startActivity(intent1);
                    }
                } else {
                    if (showtypes != null && showtypes.equals("14")) {
                        Intent intentf = new Intent(mInstance, FullReductionActivity.class);
                        intentf.putExtra("classifyId", columnid);
                        intentf.putExtra("classifyName", title);
                        startActivity(intentf);
                    } else {
                        Intent intents = new Intent(this, InviteInfoActivity.class);
                        intents.putExtra("ColumnId", "" + columnid);
                        intents.putExtra("openSpellId", "" + openSpellId);
                        intents.putExtra("invite_log", 0);
                        startActivity(intents);
                    }
                }
                builder.dismiss();
            });
            SharedPreferences sp = getSharedPreferences("Referee", 0);
            SharedPreferences.Editor editor = sp.edit();
            // As in onCreate, the referee phone is stored with the current time whether or not the
            // user confirms the prompt.
            if (!TextUtils.isEmpty(phone)) {
                editor.putString("referee_number", phone);
                editor.putString("referee_time", TimeUtils.getNowString());
                editor.commit();
            }
        }else {
            //判断粘贴板上是否有拼团信息
            getClipboardData();
        }
        // onResume runs after onNewIntent. Replacing the held intent here lets onResume read
        // Main_POSITION from the new intent rather than from the one that first launched the
        // screen.
        setIntent(intent);
    }


    /**
     * 获取剪切板内容
     */
    private void getClipboardData() {
        // 等窗口就绪后再读取剪切板
        getWindow().getDecorView().post(
                () -> {
                    // Each paste() call reads the clipboard again. Only text that contains the
                    // fixed share marker is sent to presenter.shareMsg with the stored token, and
                    // the reply arrives in getShareMSg.
                    Log.i("ClipTag", ClipBoardUtil.paste());
                    //剪切板内容包含分享标识时，获取拼团信息
                    if (ClipBoardUtil.paste() != null) {
                        String s = ClipBoardUtil.paste();
                        if (s.contains("麦唛行")) {
                            presenter.shareMsg(SPUtils.getInstance().getString("token"), s);
                            Log.e("ooooooo","包含 ");
                        }
                    }
                });
    }
    public void GangUpInvite(Context context) {
        // Reads the clipboard directly from the given context, not through ClipBoardUtil.
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard ends the check right away.
        if (!cbm.hasPrimaryClip()) {
            return;
        }
        //Returns true if the clip contains content of the given MIME type.
        if (cbm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData data = cbm.getPrimaryClip();
            ClipData.Item item = data.getItemAt(0); //ClipData is composed of CLipData.ItemS.
            if (item.getText() != null) {
                //get the result from clipboard
                String s = item.getText().toString();
                // The same marker test as getClipboardData. A match sends the text with the stored
                // token to shareMsg.
                if(s.contains("麦唛行")){
                    presenter.shareMsg(SPUtils.getInstance().getString("token"),s);
                    Log.e("ooooooo","包含 ");
                }
            }
        }
    }

    public boolean checkNotifySetting(Context context) {
        // 通知权限是否已开启
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Returns false when the user has turned off notifications for this app, which makes
        // checkNotify show its prompt.
        return notificationManagerCompat.areNotificationsEnabled();
    }

    private void checkNotify() {
        // Nothing is shown while notifications are enabled. When they are disabled, the shared
        // pop_go layout is reused with its own title and text.
        if (!checkNotifySetting(this)) {
            AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
            builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            builder.getWindow().setContentView(R.layout.pop_go);
            builder.getWindow().setGravity(Gravity.CENTER);
            TextView tvInfo = (TextView) builder.findViewById(R.id.tv_info);
            TextView tvTitle = (TextView) builder.findViewById(R.id.tv_title);
            Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
            Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
            if (btn_cancle == null || btn_sure == null) {
                return;
            }
            // These texts override the layout's defaults, because the same pop_go layout also
            // serves the link and group-buy prompts.
            tvInfo.setText("尚未开启通知权限，点击去开启");
            tvTitle.setText("通知权限");
            btn_cancle.setOnClickListener(v -> {
                builder.dismiss();
            });
            btn_sure.setOnClickListener(v -> {
                // If the notification settings screen cannot be started, the exception is caught
                // and the app details settings page is opened instead.
                try {
                    goToNotificationSetting(mInstance);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                builder.dismiss();
            });
        }
    }

    private void goToNotificationSetting(Context context) {
        Intent intent = new Intent();
        // On API 26 and later, the settings screen reads the package from the documented
        // EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            // Below API 21 there is no per-app notification screen, so the app details page is
            // opened instead.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is set because context may be something other than an Activity, and starting an
        // activity from a non-Activity context needs this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // setTabSelection opens its transactions on this manager, so no tab can be selected before
        // this assignment.
        fragmentManager = getSupportFragmentManager();
        layoutPayments.setOnClickListener(this);
        layoutMall.setOnClickListener(this);
        layoutShopping.setOnClickListener(this);
        layoutMine.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(View v) {
        // Layout ids map to tab indexes: layout_mall gives 0 (home), layout_payments gives 1
        // (classify), layout_shopping gives 2 (cart) and layout_mine gives 3 (mine).
        switch (v.getId()) {
            case R.id.layout_payments:
                setTabSelection(1);
                break;
            case R.id.layout_mall:
                setTabSelection(0);
                break;
            case R.id.layout_shopping:
                setTabSelection(2);
                break;
            case R.id.layout_mine:
                setTabSelection(3);
                break;
            default:
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示首页，1表示分类，2表示购物车，3表示我的。
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清除掉上次的选中状态
        clearSelection();
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragment(transaction);
        // For example, the first call with 2 highlights the cart tab, then creates CartFragment
        // and adds it. A later call with 0 hides the cart and shows the home fragment it already
        // has. Any other index leaves every tab unhighlighted and every fragment hidden.
        switch (index) {
            case 0:
                // 当点击了首页tab时，改变控件的图片和文字颜色
                imgMall.setImageResource(R.mipmap.home_selected_icon);
                tvMall.setTextColor(Color.parseColor("#F96024"));
                if (mIndexFragment == null) {
                    // 如果IndexFragment为空，则创建一个并添加到界面上
                    mIndexFragment = new IndexFragment();
                    transaction.add(R.id.content, mIndexFragment);
                } else {
                    // 如果IndexFragment不为空，则直接将它显示出来
                    transaction.show(mIndexFragment);
                }
                break;
            case 1:
                // 当点击了分类tab时，改变控件的图片和文字颜色
                imgPayments.setImageResource(R.mipmap.financial_selected_icon);
                tvPayments.setTextColor(Color.parseColor("#F96024"));
                if (mClassifyFragment == null) {
                    // 如果ClassifyFragment为空，则创建一个并添加到界面上
                    mClassifyFragment = new ClassifyFragment();
                    transaction.add(R.id.content, mClassifyFragment);
                } else {
                    // 如果ClassifyFragment不为空，则直接将它显示出来
                    transaction.show(mClassifyFragment);
                }
                break;
            case 2:
                // 当点击了购物车tab时，改变控件的图片和文字颜色
                imgShopping.setImageResource(R.mipmap.shopping_selected_icon);
                tvShopping.setTextColor(Color.parseColor("#F96024"));
                if (mCartFragment == null) {
                    // 如果CartFragment为空，则创建一个并添加到界面上
                    mCartFragment = new CartFragment();
                    transaction.add(R.id.content, mCartFragment);
                } else {
                    // 如果CartFragment不为空，则直接将它显示出来
                    transaction.show(mCartFragment);
                }
                break;
            case 3:
                // 当点击了我的tab时，改变控件的图片和文字颜色
                imgMine.setImageResource(R.mipmap.my_selected_icon);
                // The mine tab uses a different highlight color from the other three tabs.
                tvMine.setTextColor(Color.parseColor("#ff4900"));
                if (mMineFragment == null) {
                    // 如果MineFragment为空，则创建一个并添加到界面上
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.content, mMineFragment);
                } else {
                    // 如果MineFragment不为空，则直接将它显示出来
                    transaction.show(mMineFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction, which then runs on the main thread after this method
        // returns.
        transaction.commit();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Resets all four icons to their normal images and all four labels to grey #666666, so
        // that only the tab chosen afterwards stands out.
        imgPayments.setImageResource(R.mipmap.financial_normal_icon);
        tvPayments.setTextColor(Color.parseColor("#666666"));
        imgMall.setImageResource(R.mipmap.home_normal_icon);
        tvMall.setTextColor(Color.parseColor("#666666"));
        imgShopping.setImageResource(R.mipmap.shopping_normal_icon);
        tvShopping.setTextColor(Color.parseColor("#666666"));
        imgMine.setImageResource(R.mipmap.my_normal_icon);
        tvMine.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only fragments that have already been created are hidden. A tab that was never selected
        // has nothing in the container.
        if (mClassifyFragment != null) {
            transaction.hide(mClassifyFragment);
        }
        if (mIndexFragment != null) {
            transaction.hide(mIndexFragment);
        }
        if (mCartFragment != null) {
            transaction.hide(mCartFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    //点返回键跳到桌面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the launcher's home screen, so this activity is not finished by the
        // key and its task stays in the background.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(launcherIntent);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // Opens the home screen in the same way and never calls super, so this activity is not
        // finished by back.
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(launcherIntent);
    }

    public void goToThree() {
        // Selects tab 0, which is the home tab.
        setTabSelection(0);
    }

    public void getData(String token, int pageNum, int pageSize) {
        Log.e("tttttttttttt", "getData: " + SPUtils.getInstance().getString("token"));
        // The token argument is not read. The token stored under "token" is sent with the paging
        // values to presenter.index.
        presenter.index(SPUtils.getInstance().getString("token"), pageNum, pageSize);
    }


    // 购物车数据接口
    public void getCartData(String token, int isEdit) {
        // isEdit is passed along with the token so that the cart request matches the fragment's
        // current edit state.
        presenter.cartlist(token, isEdit);
    }

    public void getUpdate() {
        // Asks the presenter for version information. Update below delivers it to the mine
        // fragment without showing a dialog.
        presenter.Update();
    }
    public void getMineFlag() {
        presenter.mineFlag();
    }

    // 修改选中状态
    public void getCheckedData(String token, JSONArray cartIds, int isChecked, int isEdit) {
        // cartIds is a JSON array of cart item ids. isChecked is applied to every id in it, and
        // isEdit is passed along as given.
        presenter.checked(token, cartIds, isChecked, isEdit);
    }

    /**
     * 获取分类
     */
    public void getcData() {
        presenter.classify();
    }


    public void getLike(int pageNum, int pageSize) {
        // Uses the stored token together with the paging values. The list comes back through
        // getLikeList.
        presenter.likeList(SPUtils.getInstance().getString("token"), pageNum, pageSize);
    }

    // 修改数量
    public void getUpdateNum(String token, int cartId, int number, int isEdit) {
        // Sends one cart item's new quantity together with the current edit flag.
        presenter.updateNum(token, cartId, number, isEdit);
    }

    // 删除
    public void getDelete(String token, JSONArray cartIds, int isEdit) {
        // Deletes every cart id in the JSON array in a single request.
        presenter.delete(token, cartIds, isEdit);
    }

    // 结算
    public void getsureOrder(String token, JSONArray cartIds) {
        // Settles the selected cart ids. The result comes back through sureOrderSuccess.
        presenter.sureOrder(token, cartIds);
    }

    // 我的订单数量
    public void getorderCount(String token) {
        presenter.orderCount(token);
    }

    // 签到
    public void getSign() {
        // The check-in uses the stored token, and sign below shows the server's message.
        presenter.sign(SPUtils.getInstance().getString("token"));
    }

    public void getchildrenData(int pageNum, int pageSize, int columnid) {
        // Unlike getindexListData, this request sends no token, only the paging values and the
        // column id.
        presenter.classifyChildren(pageNum, pageSize, columnid);
    }

    public void getindexListData(int pageNum, int pageSize, int columnid) {
        // Same paging and column id as getchildrenData, but with the stored token added.
        presenter.classList(SPUtils.getInstance().getString("token"), pageNum, pageSize, columnid);
    }

    // 获取用户信息
    public void getUserInfo(String token) {
        presenter.getUserInfo(token);
    }

    @Override
    public MainPresenter initPresenter() {
        // Creates the presenter that every get* method and the startup code forward their requests
        // to.
        return new MainPresenter();
    }


    @Override
    public void getcartlistSuccess(LazyResponse<CartBean> lazyResponse, CartBean cartBean) {
        // The shared pattern for the callbacks below: errno 0 means success. The bean is passed on
        // only when it is non-null and the target fragment has been created. Any other errno shows
        // errmsg as a toast.
        if (lazyResponse.errno == 0) {
            if (cartBean != null) {
                if (mCartFragment != null) {
                    mCartFragment.setCartData(cartBean);
                }
            }
        } else {
            ToastUtilss.showToast(this, lazyResponse.errmsg);
        }
    }

    @Override
    public void homeSuccess(LazyResponse<HomeBean> lazyResponse, HomeBean homeBean) {
        if (lazyResponse.errno == 0) {
            if (homeBean != null) {
                if (mIndexFragment != null) {
                    mIndexFragment.setData(homeBean);
                }
            }
        } else {
            ToastUtilss.showToast(this, lazyResponse.errmsg);
        }
    }

    @Override
    public void getclassifySuccess(LazyResponse<List<ClassifyListBean>> body, List<ClassifyListBean> listBeans) {
        if (body.errno == 0) {
            if (listBeans != null) {
                if (mClassifyFragment != null) {
                    mClassifyFragment.setData(listBeans);
                }
            }
        } else {
            ToastUtilss.showToast(this, body.errmsg);
        }
    }

    @Override
    public void getListSuccess(LazyResponse<ColumnBean> listBeanLazyResponse, ColumnBean bean) {
        if (listBeanLazyResponse.errno == 0) {
            if (bean != null) {
                if (mClassifyFragment != null) {
                    mClassifyFragment.setListData(bean);
                }
            }
        } else {
            ToastUtilss.showToast(this, listBeanLazyResponse.errmsg);
        }
    }

    @Override
    public void Checked(LazyResponse<CartBean> c, CartBean cartBean) {
        // Unlike the other cart callbacks, a failed checked-state change shows no toast.
        if (c.errno == 0) {
            if (cartBean != null) {
                if (mCartFragment != null) {
                    mCartFragment.setChecked(cartBean);
                }
            }
        }
    }

    @Override
    public void update(LazyResponse<CartBean> c, CartBean cartBean) {
        if (c.errno == 0) {
            if (cartBean != null) {
                if (mCartFragment != null) {
                    mCartFragment.setUpdate(cartBean);
                }
            }
        } else {
            ToastUtilss.showToast(this, c.errmsg);
        }
    }

    @Override
    public void delete(LazyResponse<CartBean> c, CartBean cartBean) {
        if (c.errno == 0) {
            if (cartBean != null) {
                if (mCartFragment != null) {
                    mCartFragment.setDeleteData(cartBean);
                }
            }
        } else {
            ToastUtilss.showToast(this, c.errmsg);
        }
    }

    @Override
    public void sureOrderSuccess(LazyResponse<UnPayBean> u, UnPayBean unPayBean) {
        if (u.errno == 0) {
            if (unPayBean != null) {
                if (mCartFragment != null) {
                    mCartFragment.setSureOrderData(unPayBean);
                }
            }
        } else {
            ToastUtilss.showToast(this, u.errmsg);
        }
    }

    @Override
    public void orderCount(LazyResponse<List<OrderCountBean>> orderCount, List<OrderCountBean> listBeans) {
        if (orderCount.errno == 0) {
            if (listBeans != null) {
                if (mMineFragment != null) {
                    mMineFragment.setCountData(listBeans);
                }
            }
        } else {
            ToastUtilss.showToast(this, orderCount.errmsg);
        }
    }

    @Override
    public void collectSuccess(LazyResponse<CollectTrueBean> collect, CollectTrueBean bean) {
        if (collect.errno == 0) {
            if (bean != null) {
                if (mIndexFragment != null) {
                    mIndexFragment.setCollectData(bean);
                }
            }
        } else {
            ToastUtilss.showToast(this, collect.errmsg);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getSuccess(LazyResponse<UserInfoBean> userInfoBeanLazyResponse, UserInfoBean userInfoBean) {
        if (userInfoBeanLazyResponse.errno == 0) {
            if (userInfoBean != null) {
                if (mMineFragment != null) {
                    mMineFragment.setData(userInfoBean);
                }
            }
        } else {
            ToastUtilss.showToast(this, userInfoBeanLazyResponse.errmsg);
        }
    }

    /**
     * homeFalse, cartFalse and mineFalse forward the failure to the matching fragment's setFalse,
     * but only if that fragment exists.
     */
    @Override
    public void homeFalse() {
        if (mIndexFragment != null) {
            mIndexFragment.setFalse();
        }
    }


    @Override
    public void cartFalse() {
        if (mCartFragment != null) {
            mCartFragment.setFalse();
        }
    }

    @Override
    public void mineFalse() {
        if (mMineFragment != null) {
            mMineFragment.setFalse();
        }
    }

    @Override
    public void appUpdate(LazyResponse<AppUpdateBean> c, AppUpdateBean bean) {
        if (c.errno == 0) {
            if (bean != null) {
                if (bean.isUpdate) {
                    // The server's version code is a string parsed as an int, so a non-numeric
                    // value throws. For example, a server value of "12" with 11 installed shows
                    // the dialog, while "11" shows nothing.
                    if (Integer.parseInt(bean.getUpdateInfo().getVersionCode()) > versionCode) {
                        AlertDialog builder = new AlertDialog.Builder(this).create();
                        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                        // The dialog cannot be cancelled, so back and outside taps do not close
                        // it. Only the close icon or the update button does.
                        builder.setCancelable(false);
                        builder.show();
                        if (builder.getWindow() == null) {
                            return;
                        }
                        builder.getWindow().setContentView(R.layout.pop_updates);
                        builder.getWindow().setGravity(Gravity.CENTER);
                        TextView msg = builder.findViewById(R.id.tv_msg);
                        ImageView close = builder.findViewById(R.id.img_close);
                        Button btn = builder.findViewById(R.id.tv_update);
                        if (msg == null || close == null || btn == null) {
                            return;
                        }
                        msg.setText("最新版本：v" + bean.getUpdateInfo().getVersionName() + "\n" + bean.getUpdateInfo().getVersionInfo());
                        close.setOnClickListener(v -> {
                            // When forced is 1, closing kills the process, so the old version
                            // cannot be used. Any other value just dismisses the dialog.
                            if (bean.getUpdateInfo().getForced() == 1) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            } else {
                                builder.dismiss();
                            }
                            Log.e("///////////", "appUpdate: " + bean.getUpdateInfo().getForced());
                        });
                        btn.setOnClickListener(v -> {
                            // downloadApk reads the url and vername fields, which are assigned
                            // just below. Both are set before the dialog can take any click.
                            downloadApk();
                            builder.dismiss();
                        });
                        url = bean.getUpdateInfo().getDownloadUrl();
                        vername = bean.getUpdateInfo().getVersionName();
                    }
                }
            }
        } else {
            ToastUtilss.showToast(this, c.errmsg);
        }
    }

    @Override
    public void Update(LazyResponse<AppUpdateBean> c, AppUpdateBean bean) {
        if (c.errno == 0) {
            if (bean != null) {
                if (mMineFragment != null) {
                    // Version information for the mine page, delivered without the prompt that
                    // appUpdate builds.
                    mMineFragment.setUpdate(bean);
                }
            }
        } else {
            ToastUtilss.showToast(this, c.errmsg);
        }
    }

    @Override
    public void getLikeList(LazyResponse<LikeBean> likeBeanLazyResponse, LikeBean likeBean) {
        if (likeBeanLazyResponse.errno == 0) {
            if (likeBean != null) {
                // The same list is given to both the mine fragment and the cart fragment, to each
                // one only if it exists.
                if (mMineFragment != null) {
                    mMineFragment.setLikeList(likeBean);
                }
            }
            if (likeBean != null) {
                if (mCartFragment != null) {
                    mCartFragment.setLikeList(likeBean);
                }
            }
        } else {
            ToastUtilss.showToast(mInstance, likeBeanLazyResponse.errmsg);
        }
    }

    @Override
    public void getShareMSg(LazyResponse<ShareMsgBean> body, ShareMsgBean data) {
        if (body.errno == 0) {
            if (data != null) {
                //清空剪切板后弹窗询问是否查看拼团
                ClipBoardUtil.clear();
                int columnid = data.getColumnId();
                int openSpellId = data.getOpenSpellGroupId();
                AlertDialog builder = new AlertDialog.Builder(this).create();
                builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                builder.show();
                if (builder.getWindow() == null) {
                    return;
                }
                builder.getWindow().setContentView(R.layout.pop_go);
                builder.getWindow().setGravity(Gravity.CENTER);
                Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
                Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
                TextView tv_info = (TextView) builder.findViewById(R.id.tv_info);
                if (btn_cancle == null || btn_sure == null || tv_info == null) {
                    return;
                }
                tv_info.setText("是否查看该拼团？");
                btn_cancle.setOnClickListener(v -> {
                    builder.dismiss();
                });
                btn_sure.setOnClickListener(v -> {
                    Intent intents = new Intent(this, InviteInfoActivity.class);
                    // The int ids are sent as strings, the same extras the link prompt passes to
                    // InviteInfoActivity.
                    intents.putExtra("ColumnId", "" + columnid);
                    intents.putExtra("openSpellId", "" + openSpellId);
                    intents.putExtra("invite_log", 0);
                    startActivity(intents);
                    builder.dismiss();
                });
            }
        }
    }

    @Override
    public void mineFlagSuccess(InitBean bean) {
        // This callback receives the bean alone, without a response wrapper, so there is no errno
        // to check and nothing to toast.
        if (bean != null) {
            if (mMineFragment != null) {
                mMineFragment.setMineFlags(bean);
            }
        }
    }

    @Override
    public void sign(LazyResponse<SignBean> response, SignBean bean) {
        // errmsg is shown on success and on failure alike. The sign result reaches the mine
        // fragment only when errno is 0.
        Toast.makeText(mInstance, response.errmsg, Toast.LENGTH_SHORT).show();
        if (response.errno == 0) {
            if (bean != null) {
                if (mMineFragment != null) {
                    mMineFragment.setSign(bean);
                }
            }
        }
    }

    @Override
    public void popwindow(LazyResponse<HomeBean> body, HomeBean data) {
        if (body.errno == 0) {
            if (data.getPopupWindow() != null) {
                popPicurl = data.getPopupWindow().getPicUrl();
                popUrl = data.getPopupWindow().getUrl();
                popTitle = data.getPopupWindow().getTitle();
                popType = data.getPopupWindow().getType();
                columnName = data.getPopupWindow().getColumnName();
                specifiedJumpColumnId = data.getPopupWindow().getSpecifiedJumpColumnId();
                goodsId = data.getPopupWindow().getGoodsId();
                goodsColumnId = data.getPopupWindow().getGoodsColumnId();
                columnLevel = data.getPopupWindow().getColumnLevel();
                showtype = data.getPopupWindow().getShowType();
                // The popup appears only when at least one of showtype, url or goodsId is
                // non-empty. An entry with only a picture is stored but not shown.
                if (!TextUtils.isEmpty(showtype) || !TextUtils.isEmpty(popUrl) || !TextUtils.isEmpty(goodsId)) {
                    AlertDialog builder = new AlertDialog.Builder(this).create();
                    builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                    // The extra bottom padding of sixty pixels, which the other prompts do not
                    // use, leaves space under the picture.
                    builder.getWindow().getDecorView().setPadding(60, 0, 60, 60);
                    builder.show();
                    if (builder.getWindow() == null) {
                        return;
                    }
                    builder.getWindow().setContentView(R.layout.pop_windows);
                    builder.getWindow().setGravity(Gravity.CENTER);
                    RelativeLayout rl_pop = (RelativeLayout) builder.findViewById(R.id.rl_pop);
                    ImageView imgBg = (ImageView) builder.findViewById(R.id.img_bg);
                    ImageView close = (ImageView) builder.findViewById(R.id.img_close);
                    // Glide loads the popup picture from its URL into the dialog's background
                    // image.
                    Glide.with(this).load(popPicurl).into(imgBg);
                    close.setOnClickListener(v -> builder.dismiss());
                    // Tapping the popup closes it and routes by popType. Type 3 opens the share
                    // web page, type 1 opens a goods page or a column screen, and any other type
                    // opens the plain web page.
                    rl_pop.setOnClickListener(view -> {
                        Log.e("bbbbbbbbbbbb", "popwindow: " + url);
                        builder.dismiss();
                        if (popType.equals("3")) {
                            // The text "null" is treated like an empty URL, so a value that was
                            // serialized from a null opens nothing.
                            if (!TextUtils.isEmpty(popUrl) && popUrl != null && !popUrl.equals("") && !popUrl.equals("null")) {
                                Intent intent = new Intent(this, PopWindowShareActivity.class);
                                intent.putExtra("Announce", popUrl);
                                intent.putExtra("Title", popTitle);
                                startActivity(intent);
                            }
                        } else if (popType.equals("1")) {
                            // A goods id takes priority over showtype. The id extras use "" + so
                            // that missing values arrive as the text "null", and activityId is
                            // always empty.
                            if (!TextUtils.isEmpty(goodsId) && !goodsId.equals("")) {
                                Intent intent = new Intent(mInstance, DetailsActivity.class);
                                intent.putExtra("Details_goodsid", "" + goodsId);
                                intent.putExtra("Details_columnId", "" + goodsColumnId);
                                intent.putExtra("Area_level", "" + columnLevel);
                                intent.putExtra("Details_activityId", "");
                                startActivity(intent);
                            } else {
                                // Several showtype values share a screen: 0 and 6 to 9 open
                                // ClassifyActivity, and 4, 10 and 11 open AreaClassifyActivity.
                                // Values without a case, such as "12", open nothing.
                                switch (showtype) {
                                    case "0":
                                        Intent iprice = new Intent(mInstance, ClassifyActivity.class);
                                        iprice.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        iprice.putExtra("classifyName", columnName);
                                        startActivity(iprice);
                                        break;
                                    case "1":
                                        Intent inewproduct = new Intent(mInstance, NewProductActivity.class);
                                        inewproduct.putExtra("columnId", "" + specifiedJumpColumnId);
                                        inewproduct.putExtra("classifyName", columnName);
                                        startActivity(inewproduct);
                                        break;
                                    case "2":
                                        Intent itime = new Intent(mInstance, LimitActivity.class);
                                        itime.putExtra("LimitColumnId", "" + specifiedJumpColumnId);
                                        startActivity(itime);
                                        break;
                                    case "3":
                                        Intent iarea = new Intent(mInstance, AreaActivity.class);
                                        // The area screen is always opened at position 0, together
                                        // with the popup's column id and name.
                                        iarea.putExtra("POSITION", 0);
                                        iarea.putExtra("areacolumnId", "" + specifiedJumpColumnId);
                                        iarea.putExtra("classifyName", columnName);
                                        startActivity(iarea);
                                        break;
                                    case "4":
                                        Intent iss = new Intent(mInstance, AreaClassifyActivity.class);
                                        iss.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        iss.putExtra("classifyName", columnName);
                                        startActivity(iss);
                                        break;
                                    case "5":
                                        Intent ibmb = new Intent(mInstance, ClassifyInfoActivity.class);
                                        ibmb.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        ibmb.putExtra("classifyName", columnName);
                                        startActivity(ibmb);
                                        break;
                                    case "6":
                                        Intent ibmb1 = new Intent(mInstance, ClassifyActivity.class);
                                        ibmb1.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        ibmb1.putExtra("classifyName", columnName);
                                        startActivity(ibmb1);
                                        break;
                                    case "7":
                                        Intent ibmb2 = new Intent(mInstance, ClassifyActivity.class);
                                        ibmb2.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        ibmb2.putExtra("classifyName", columnName);
                                        startActivity(ibmb2);
                                        break;
                                    case "8":
                                        Intent ibmb3 = new Intent(mInstance, ClassifyActivity.class);
                                        ibmb3.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        ibmb3.putExtra("classifyName", columnName);
                                        startActivity(ibmb3);
                                        break;
                                    case "9":
                                        Intent ibmb4 = new Intent(mInstance, ClassifyActivity.class);
                                        ibmb4.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        ibmb4.putExtra("classifyName", columnName);
                                        startActivity(ibmb4);
                                        break;
                                    case "10":
                                        Intent imd = new Intent(mInstance, AreaClassifyActivity.class);
                                        imd.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        imd.putExtra("classifyName", columnName);
                                        startActivity(imd);
                                        break;
                                    case "11":
                                        Intent iyzf = new Intent(mInstance, AreaClassifyActivity.class);
                                        iyzf.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        iyzf.putExtra("classifyName", columnName);
                                        startActivity(iyzf);
                                        break;
                                    case "13":
                                        Intent invite = new Intent(mInstance, InviteActivity.class);
                                        invite.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        invite.putExtra("classifyName", columnName);
                                        startActivity(invite);
                                        break;
                                    case "14"://满减活动
                                        Intent intent14 = new Intent(mInstance, FullReductionActivity.class);
                                        intent14.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        intent14.putExtra("classifyName", columnName);
                                        startActivity(intent14);
                                        break;
                                    case "15":
                                        Intent intent15 = new Intent(mInstance, ParityActivity.class);
                                        // ParityActivity takes the column id under the same
                                        // LimitColumnId key that LimitActivity uses.
                                        intent15.putExtra("LimitColumnId", "" + specifiedJumpColumnId);
                                        startActivity(intent15);
                                        break;
                                    case "16"://会员折扣活动
                                        Intent intent16 = new Intent(mInstance, MemberDisCountActivity.class);
                                        intent16.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        intent16.putExtra("classifyName", columnName);
                                        startActivity(intent16);
                                        break;
                                    case "17":
                                        Intent intent17 = new Intent(mInstance, CultivateDisCountActivity.class);
                                        intent17.putExtra("classifyId", "" + specifiedJumpColumnId);
                                        intent17.putExtra("classifyName", columnName);
                                        startActivity(intent17);
                                        break;
                                }
                            }
                        } else {
                            // Any popType other than 1 or 3 opens the plain web page, provided the
                            // URL is present and is not the text "null".
                            if (popUrl != null && !popUrl.equals("") && !popUrl.equals("null")) {
                                if (!TextUtils.isEmpty(popUrl)) {
                                    Intent intent = new Intent(this, PopWindowActivity.class);
                                    intent.putExtra("Announce", popUrl);
                                    intent.putExtra("Title", popTitle);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }
        } else {
            ToastUtilss.showToast(this, body.errmsg);
        }
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        // 进度条对话框
        progressDialog = new ProgressDialog(this);
        // Each call replaces the progressDialog field. onResume later uses that field to close the
        // dialog and check for an update again.
        progressDialog.setTitle("版本更新中，请稍等...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        // Shows progress and maximum as whole numbers followed by M. The download thread sets both
        // values in megabytes.
        progressDialog.setProgressNumberFormat("%1d M /%2d M");
        progressDialog.show();
        // The download runs on its own thread, so the network and file work stay off the main
        // thread.
        new Thread(new DownloadApk(progressDialog)).start();
    }


    /**
     * 下载app最新版本
     */
    private class DownloadApk implements Runnable {

        /**
         * The stream and connection fields live only for one run. The finally block closes both
         * streams and sets them to null.
         */
        private ProgressDialog dialog;
        InputStream is;
        FileOutputStream fos;
        HttpURLConnection connection;

        public DownloadApk(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            OkHttpClient client = new OkHttpClient();
            // Without a url from appUpdate there is nothing to download, so the thread stops
            // before any request is built.
            if (url == null) {
                return;
            }
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();

            try {
                // A separate HttpURLConnection with a five-second connect timeout is opened here.
                // It is used only to read the total size inside the copy loop.
                URL apk_url = new URL(url);
                connection = (HttpURLConnection) apk_url.openConnection();
                connection.setConnectTimeout(5000);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // execute is a blocking call, which is allowed here because run is on a background
                // thread.
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    // contentLength is in bytes and is -1 when the size is unknown. The loop below
                    // replaces this maximum with a value in megabytes.
                    long total = response.body().contentLength();
                    dialog.setMax((int) total);
                    // 保存APK的地址
                    File file = new File(getExternalFilesDir(null), "mmhang" + vername + ".apk");
                    fos = new FileOutputStream(file);
                    is = response.body().byteStream();
                    int len = 0;
                    byte[] bys = new byte[1024];
                    int sum = 0;

                    // Copies the body in 1024-byte chunks, sleeping 1 ms per chunk. Progress is
                    // the integer megabyte count: after 3,670,016 bytes, or 3.5 MB, the dialog
                    // shows 3.
                    while ((len = is.read(bys)) != -1) {
                        try {
                            Thread.sleep(1);
                            fos.write(bys, 0, len);
                            fos.flush();
                            sum += len;
                            dialog.setProgress(sum / 1024 / 1024);
                            dialog.setMax(connection.getContentLength() / 1024 / 1024);     // 显示总大小(M)
                        } catch (InterruptedException e) {
                            Message msg = Message.obtain();
                            msg.what = SHOW_ERROR;
                            msg.obj = "ERROR:10002";
                        }
                    }
                    fos.close();
                    fos = null;
                    // The downloaded file is parsed as an APK. It is installed only if its package
                    // name equals this app's, otherwise it is deleted.
                    PackageInfo archiveInfo = getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                    if (archiveInfo != null && getPackageName().equals(archiveInfo.packageName)) {
                        installApk(file);       // 下载完成后调用安装apk
                    } else {
                        file.delete();
                    }
                }
            } catch (IOException e) {
                Message msg = Message.obtain();
                msg.what = SHOW_ERROR;
                msg.obj = "ERROR:10003";
            } finally {
                // The streams are closed on every path, including after an IOException, and the
                // fields are cleared for the next run.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    is = null;
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fos = null;
                }
            }
            // Dismissal comes after the try block, so it happens both after a finished copy and
            // after a caught IOException.
            dialog.dismiss();
        }
    }

    /**
     * 安装apk
     *
     * @param file Apk file.
     */
    private void installApk(File file) {
        // setAction replaces the constructor's action, so the intent that is finally sent uses
        // ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT < 24) { // android7.0
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // setFlags replaces any earlier flags with the read grant, and addFlags then adds
            // NEW_TASK, so the intent carries both flags.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.torvatix.yuuko.provider", file);
            intent.setDataAndType(contentUri,
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 跳转到安装界面
        this.startActivityForResult(intent, REQUEST_INSTALL_CODE);

    }

    @Override
    public void getclassifychildrenSuccess(LazyResponse<ClassifyRightListBean> classifyResponse, ClassifyRightListBean classifybean) {
        // Passes the right-hand column data to the classify fragment if it exists, and toasts
        // errmsg on failure.
        if (classifyResponse.errno == 0) {
            if (classifybean != null) {
                if (mClassifyFragment != null) {
                    mClassifyFragment.setchildrenData(classifybean);
                }
            }
        } else {
            ToastUtilss.showToast(this, classifyResponse.errmsg);
        }
    }
}
