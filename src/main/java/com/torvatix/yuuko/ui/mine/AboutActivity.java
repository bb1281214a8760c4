/*
 * Shows the about screen: the installed version name, a hotline number from the presenter, and a
 * marker for whether a newer build exists. On start it requests storage and phone-state
 * permissions. Once they are granted, it registers the token header and the platform, version and
 * IMEI params with OkGo, then asks the presenter for update info. appUpdate stores the download
 * URL and makes the "new" row open either an update dialog or an up-to-date dialog. The update
 * path runs DownloadApk on a background thread, which streams the APK to external storage and
 * passes it to installApk; permanent denial instead sends the user to dealwithPermiss.
 */
package com.torvatix.yuuko.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.AboutPresenter;
import com.torvatix.yuuko.module.Mine.AboutView;
import com.torvatix.yuuko.ui.home.VersionActivity;
import com.torvatix.yuuko.utils.GetImeiUtils;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AboutActivity extends BaseActivity<AboutView, AboutPresenter> implements AboutView {

    /**
     * Bound by ButterKnife from activity_about, so each id must exist in that layout.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_cut)
    LinearLayout llCut;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.tv_ver)
    TextView tvVer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_new)
    TextView tvNew;

    private static final int REQUEST_INSTALL_CODE = 100;
    /**
     * Inserted into the file name of the downloaded APK.
     */
    String vername; //版本号
    /**
     * Stays 0 until the permission grant callback reads it from AppUtils; the tap handler in
     * appUpdate compares the server version against it.
     */
    int versionCode; //版本码
    /**
     * Tag placed in Message.what when the download fails.
     */
    public static final int SHOW_ERROR = 0x01;//显示错误对话框标志
    /**
     * Set only by appUpdate when the server returns a non-empty download URL; DownloadApk returns
     * at once while it is null.
     */
    String url;//手动升级的URL

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {
        llFeedback.setOnClickListener(view -> {
            Intent intent = new Intent(AboutActivity.this, FeeBackActivity.class);
            startActivity(intent);
        });
        llCut.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this,VersionActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Starts the permission flow first, then loads the hotline and sets the title, back action and
     * version label without waiting for the permission result.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Both permissions are requested together; the rationale's positive button resumes the
        // request through executor.execute(), while the negative button calls nothing on the
        // executor.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
                .rationale((context, data, executor) ->
                        new AlertDialog.Builder(context)
                                .setTitle("权限申请")
                                .setMessage("这里必须要申请该权限")
                                .setPositiveButton("好的",
                                        (dialog, which) -> executor.execute())
                                .setNegativeButton("取消", null)
                                .create()
                                .show())
                .onGranted(result -> {
                    // The IMEI is read only here, after READ_PHONE_STATE has been granted.
                    String imei = GetImeiUtils.getIMEI(this);
                    versionCode = AppUtils.getAppVersionCode();//app 当前版本号
                    // The common values are registered only when both the IMEI and the version
                    // code are usable; presenter.appUpdate() below runs in either case.
                    if (!imei.isEmpty() && versionCode > 0) {
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("Jssd-Mall-Token", SPUtils.getInstance().getString("token"));

                        HttpParams params = new HttpParams();
                        params.put("platform", "android");
                        params.put("appVersion", versionCode);
                        params.put("imei", imei);
                        // These are registered on the OkGo singleton, so they attach to later OkGo
                        // requests throughout the app, not just this screen's.
                        OkGo.getInstance().addCommonHeaders(headers).addCommonParams(params);
                    }
                    presenter.appUpdate();
                })
                .onDenied(permissions -> {
                    // True when the user chose not to be asked again, so only the system settings
                    // page can grant the permission now.
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        dealwithPermiss(this);
                    } else {
                        Toast.makeText(this, "开启权限失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();

        // The hotline request sits outside the permission callbacks, so it loads even when
        // permissions are denied.
        presenter.phone();
        toolbarTitle.setText("关于麦唛行");
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns result code 100 with an empty Intent to the caller.
            setResult(100,intent);
            finish();
        });
        String versionName = AppUtils.getAppVersionName();
        tvVer.setText("v" + versionName);
    }

    //权限被永久拒绝后，引导用户去设置页开启权限
    public void dealwithPermiss(Activity context) {
        // The dialog is built on this activity, but the settings intent starts from the passed-in
        // context; at the one call site shown, both are this activity.
        new android.app.AlertDialog.Builder(this)
                .setTitle("操作提示")
                .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                .setPositiveButton("去授权", (dialog, which) -> {

                    // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own
                    // settings page, where the permissions can be switched on.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
                })
                .show();
    }

    @Override
    public AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void phoneSuccess(InitBean data) {
        // With null data, the hotline text stays as it was laid out.
        if (data != null) {
            tvPhone.setText(data.getHotline());
        }

    }

    @Override
    public void version(AppUpdateBean data) {

    }

    @Override
    public void appUpdate(AppUpdateBean data) {
        // With null data, no click listener is installed on the ll_new row here.
        if (data != null) {
            if (data.isUpdate) {
                // If the server sends no download URL, url keeps its earlier value, which starts
                // as null.
                if (data.getUpdateInfo().getDownloadUrl() != null && !data.getUpdateInfo().getDownloadUrl().isEmpty()) {
                    url = data.getUpdateInfo().getDownloadUrl();
                }
                tvNew.setVisibility(View.VISIBLE);
            } else {
                tvNew.setVisibility(View.GONE);
            }
            // The listener captures data and decides at tap time. It offers an update only when
            // isUpdate is set and the server versionCode, parsed as an int, is greater than the
            // installed one. For example, server "12" against installed 11 shows pop_updates,
            // while "11", or isUpdate false, shows pop_update_none. A non-numeric versionCode
            // makes parseInt throw.
            llNew.setOnClickListener(v -> {
                //判断是否可以更新
                if (data.isUpdate && Integer.parseInt(data.getUpdateInfo().getVersionCode()) > (versionCode)) {// 判断服务器最新版本的versionCode是否大于当前应用的versionCode，如果大于就更新，否则就提示已是最新版本
                    //设置更新的对话框
                    AlertDialog builder = new AlertDialog.Builder(AboutActivity.this).create();
                    // Replaces the default dialog window background with an empty bitmap drawable.
                    builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                    // show() must come before setContentView on the window: AlertDialog installs
                    // its own content when first shown, and setting the layout afterwards replaces
                    // it.
                    builder.show();
                    if (builder.getWindow() == null) return;
                    builder.getWindow().setContentView(R.layout.pop_updates);

                    builder.getWindow().setGravity(Gravity.CENTER);
                    TextView msg = builder.findViewById(R.id.tv_msg);//  得到加载view的控件
                    ImageView close = builder.findViewById(R.id.img_close);
                    Button btn = (Button) builder.findViewById(R.id.tv_update);
                    // If any expected view is missing from pop_updates, the handler returns and
                    // leaves the bare dialog showing.
                    if (msg == null || close == null || btn == null) return;
                    // The first line is the version header and the next line holds the release
                    // notes.
                    msg.setText("最新版本：v" + data.getUpdateInfo().getVersionName() + "\n" + data.getUpdateInfo().getVersionInfo());// 设置更新的头和内容
                    close.setOnClickListener(closeView -> builder.dismiss());
                    // downloadApk opens its own progress dialog before this one is dismissed.
                    btn.setOnClickListener(updateView -> {
                        downloadApk();
                        builder.dismiss();
                    });
                } else {
                    AlertDialog builder = new AlertDialog.Builder(AboutActivity.this).create();
                    builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                    builder.show();
                    if (builder.getWindow() == null) return;
                    builder.getWindow().setContentView(R.layout.pop_update_none);
                    // setPadding takes pixels, so this adds 60px on each side of the up-to-date
                    // dialog.
                    builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                    Button sure = builder.findViewById(R.id.btn_sure);//  得到加载view的控件
                    if (sure == null) return;
                    sure.setOnClickListener(sureView -> builder.dismiss());
                }

            });
        }

    }

    /**
     * Shows a non-cancellable horizontal progress dialog on the calling thread, then hands it to a
     * DownloadApk runnable on a new thread, which updates the dialog and finally dismisses it.
     */
    private void downloadApk() {
        ProgressDialog dialog = new ProgressDialog(AboutActivity.this);
        dialog.setTitle("版本更新中，请稍等...");// 设置标题
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 设置样式为长条形
        dialog.setCancelable(false); // 设置点击外部区域不会消失
        // ProgressDialog formats this with progress first and max second; %1d and %2d are minimum
        // field widths, not argument positions, and both values are whole megabytes.
        dialog.setProgressNumberFormat("%1d M /%2d M"); // 设置进度数字格式
        dialog.show();
        new Thread(new DownloadApk(dialog)).start();
    }

    //从服务器下载安装包
    private class DownloadApk implements Runnable {
        private ProgressDialog dialog;

        public DownloadApk(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * The streams are fields so the finally block can close whichever of them were opened.
         */
        FileOutputStream fos;
        InputStream is;
        /**
         * A second connection to the same URL, used only to read Content-Length when the loop sets
         * max in megabytes.
         */
        HttpURLConnection connection;

        //代码在子线程中运行
        @Override
        public void run() {
            //建立连接，获取数据
            OkHttpClient client = new OkHttpClient();
            if (url == null) {
                return;
            }
            // This GET request is what actually downloads the file.
            Request request = new Request.Builder().get().url(url).build(); //建立连接
            try {
                URL apk_url = new URL(url);
                connection = (HttpURLConnection) apk_url.openConnection();
                // The 5000 ms connect timeout applies only to this HttpURLConnection, not to the
                // OkHttp call; an IOException here is only logged.
                connection.setConnectTimeout(5000);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                //通过request开启一个可以执行的连接
                Response response = client.newCall(request).execute(); //获取数据
                // A non-2xx response skips writing and installing; the finally block and
                // dialog.dismiss() still run.
                if (response.isSuccessful()) {
                    Log.d("ggggggg", "开始下载apk");
                    // contentLength() is -1 when the server sends no length. This byte count is
                    // only the first max; the loop then resets max in megabytes.
                    long total = response.body().contentLength();//下载apk文件的总大小
                    dialog.setMax((int) total);//将下载文件的总大小设置给进度条
                    // Saved in the external storage root. On API 24+ the same File goes through
                    // FileProvider in installApk, whose path config must cover this location or
                    // getUriForFile throws.
                    File apk = new File(Environment.getExternalStorageDirectory(), "mmhang" + vername + ".apk");//指定从服务器下载的应用程序的存储位置[本地存储路径] /storage/emulated/0 表示内置SD卡
                    fos = new FileOutputStream(apk); //指向指定位置的文件输出流
                    is = response.body().byteStream();
                    byte[] bys = new byte[1024];
                    int len;//每次读取长度
                    int progress = 0;
                    // read returns -1 at end of stream, which ends the copy.
                    while ((len = is.read(bys)) != -1) {
                        try {
                            Thread.sleep(1);//让线程短暂停一下，防止文件还没下载完就安装而出错
                            fos.write(bys, 0, len);
                            // Flushing after every write means the file is complete on disk before
                            // installApk runs, even though fos is closed only later in finally.
                            fos.flush();
                            progress += len;//计算进度
                            // Integer division turns bytes into whole megabytes: after 3,500,000
                            // bytes, 3500000/1024/1024 = 3.
                            dialog.setProgress(progress / 1024 / 1024); //实时修改下载进度
                            // For example, a Content-Length of 20,971,520 bytes gives a max of 20.
                            dialog.setMax(connection.getContentLength() / 1024 / 1024);
                        } catch (InterruptedException e) {
                            Message msg = Message.obtain();
                            msg.what = SHOW_ERROR;
                            msg.obj = "ERROR:10002";
                        }
                    }
                    installApk(apk);//下载完后就开始安装应用程序
                }
            } catch (IOException e) {
                Message msg = Message.obtain();
                msg.what = SHOW_ERROR;
                msg.obj = "ERROR:10003";
            } finally {
                // Each stream is closed and nulled on its own; close errors are only logged, so
                // one failure does not stop the other close.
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
            // Reached after a successful download, a non-2xx response, or a caught IOException.
            dialog.dismiss();
        }
    }

    //安装应用的方法
    private void installApk(File apk) {
        // The INSTALL_PACKAGE action from the constructor is replaced by ACTION_VIEW on the next
        // line; the package-archive MIME type set below lets an installer take the intent.
        Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        //Android 7.0 以下直接使用文件 Uri，以上通过 FileProvider 授权
        if (Build.VERSION.SDK_INT < 24) {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // setFlags first sets the read grant so the installer can open the content Uri;
            // NEW_TASK is then added with addFlags, which keeps the grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //拿到一个封装好的uri
            /**
             * 第二个参数:是配置中心provider里面的authorities那个名字
             */
            Uri contentUri = FileProvider.getUriForFile(this, "com.torvatix.yuuko.provider", apk);
            // The authority string must match the provider declared for this app, or getUriForFile
            // throws.
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Request code 100 is the same value as REQUEST_INSTALL_CODE.
        startActivityForResult(intent, 100);
    }

}
