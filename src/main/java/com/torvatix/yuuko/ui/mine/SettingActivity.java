/*
 * Settings screen for the signed-in user. On start it asks for storage and phone-state
 * permissions. When they are granted, it registers the device IMEI, app version and stored token
 * as common request data on the OkGo client, then asks the presenter for update info; the reply
 * comes back through Update, which shows or hides the viewDian1 dot. Each row opens another
 * screen, all started for result 100, and the pay-password row picks its target from the cached
 * pwd field. Logout wipes the stored credentials and opens the login screen.
 */
package com.torvatix.yuuko.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.Bean.mine.AppUpdateBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.module.Mine.SettingPresenter;
import com.torvatix.yuuko.module.Mine.SettingView;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.UseragreementActivity;
import com.torvatix.yuuko.utils.GetImeiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.permission.AndPermission;

public class SettingActivity extends BaseActivity<SettingView, SettingPresenter> implements SettingView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.set_login)
    TextView setLogin;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.set_pay)
    TextView setPay;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    @BindView(R.id.set_version)
    TextView setVersion;
    @BindView(R.id.layout_version)
    LinearLayout layoutVersion;
    @BindView(R.id.layout_privacy)
    LinearLayout layoutPrivacy;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_ver)
    TextView tvVer;
    /**
     * Cached pay password, read from key pwd_mmh of the UserPwd_mmh store, or "" when none is
     * saved; it decides which screen the pay row opens, so it has to be re-read whenever a child
     * screen may have changed it.
     */
    String pwd;
    @BindView(R.id.view_dian1)
    View viewDian1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 reloads pwd, and the request code is not checked, so every child
        // started here is treated alike; UpdataPwdActivity's back button is one source of this
        // result.
        if (resultCode == 100) {
            // A result that carries no Intent leaves pwd at its previous value.
            if (data != null) {
                pwd = getSharedPreferences("UserPwd_mmh", 0).getString("pwd_mmh", "");
            }

        }
    }

    /**
     * The permission request runs asynchronously, so the view wiring below runs at once, without
     * waiting for the user's answer.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews(Bundle savedInstanceState) {
        //权限
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .rationale((context, datas, executor) -> {
                    // 这里填写一个Dialog，做一下提示，不然用户会一头雾水。为什么要这个权限。当用户再次触发申请的时候，会先走这里。
                    new AlertDialog.Builder(context)
                            .setTitle("权限申请")
                            .setMessage("这里必须要申请该权限")
                            .setPositiveButton("好的", (dialog, which) -> {
                                // 如果用户同意去设置：
                                executor.execute();
                            })
                            .setNegativeButton("取消", null)
                            .create().show();
                })
                .onGranted(permission -> {
                    // Reading the IMEI needs READ_PHONE_STATE, which is why this sits in the grant
                    // callback; with an empty IMEI or a version code of 0 or less the common data
                    // is skipped, but the update check below still runs.
                    String imei = GetImeiUtils.getIMEI(this);
                    int versionCode = AppUtils.getAppVersionCode();
                    if (!imei.isEmpty() && versionCode > 0) {
                        HttpHeaders headers = new HttpHeaders();
                        // Headers and params go onto the OkGo singleton, so they apply to later
                        // requests made through it, not only to the update check; the token is
                        // whatever the SPUtils default store holds at this moment.
                        headers.put("Jssd-Mall-Token", SPUtils.getInstance().getString("token"));
                        HttpParams params = new HttpParams();
                        // The empty boolean array only fills the trailing varargs flag of
                        // HttpParams.put, leaving its default behaviour.
                        params.put("platform", "android", new boolean[0]);
                        params.put("appVersion", versionCode, new boolean[0]);
                        params.put("imei", imei, new boolean[0]);
                        OkGo.getInstance()
                                .addCommonHeaders(headers)
                                .addCommonParams(params);
                    }
                    // The answer arrives in Update(AppUpdateBean); because this runs only on
                    // grant, a denial leaves the update dot untouched.
                    presenter.Update();
                })
                .onDenied(permissions -> {
                    // 权限申请失败回调。
                    // 这些权限被用户总是拒绝。
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，允许用户去应用设置里面去修改权限。
                        dealwithPermiss(this);
                    } else {
                        // A denial that is not permanent only shows a toast, and the permissions
                        // are not requested again.
                        Toast.makeText(this, "开启权限失败", Toast.LENGTH_SHORT).show();
                    }
                }).start();
        //获取版本名称
        String versionName = AppUtils.getAppVersionName();
        // Installed version name with a "v" prefix, e.g. "1.2.0" is shown as "v1.2.0".
        tvVer.setText("v" + versionName);
        toolbarTitle.setText("   设置   ");
        layoutVersion = findViewById(R.id.layout_version);
        SharedPreferences sp_pwd = getSharedPreferences("UserPwd_mmh", 0);
        pwd = sp_pwd.getString("pwd_mmh", "");
        //支付密码：已设置则修改，否则新设置
        layoutPay.setOnClickListener(view -> {

            // A stored password opens the change screen and an empty one opens the first-time
            // setup screen; e.g. pwd "" starts PaypwdActivity.
            if (pwd != null && !pwd.isEmpty() && !pwd.equals("")) {
                Intent intent = new Intent(SettingActivity.this, PaypwdUpdateActivity.class);
                startActivityForResult(intent, 100);
            } else {
                Intent intent = new Intent(SettingActivity.this, PaypwdActivity.class);
                startActivityForResult(intent, 100);

            }
        });
        //返回键
        imgBack.setOnClickListener(view -> {
            // Returns code 100 with an empty but non-null Intent, the same shape this activity's
            // own onActivityResult accepts from its children.
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        });
        //关于我们
        layoutVersion.setOnClickListener(view -> {
            Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
            startActivityForResult(intent, 100);
        });
        //修改登录密码
        layoutLogin.setOnClickListener(view -> {
            Intent intent = new Intent(SettingActivity.this, UpdataPwdActivity.class);
            startActivityForResult(intent, 100);
        });
        //退出
        btnExitLogin.setOnClickListener(view -> {
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown; replacing the window content afterwards swaps in pop_user, and the
            // empty BitmapDrawable leaves the default dialog background out.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window == null) {
                return;
            }
            window.setContentView(R.layout.pop_user);
            // 60 px left and right keep the dialog away from the screen edges.
            window.getDecorView().setPadding(60, 0, 60, 0);
            TextView tv_msg = alertDialog.findViewById(R.id.tv_msg);
            TextView tv_name = alertDialog.findViewById(R.id.tv_name);
            TextView btn_cancle = alertDialog.findViewById(R.id.btn_cancle);
            TextView btn_sure = alertDialog.findViewById(R.id.btn_sure);
            tv_name.setVisibility(View.GONE);
            // If any of these three views is absent from pop_user, the dialog stays open with no
            // click handlers.
            if (null != tv_msg && null != btn_cancle && null != btn_sure) {
                tv_msg.setText("是否退出登录？");
                btn_cancle.setOnClickListener(v -> alertDialog.dismiss());
                btn_sure.setOnClickListener(v -> {
                    // Logout removes any saved login password, clears the UserPwd_mmh and Referee
                    // stores and drops the token. commit() writes synchronously, so the login
                    // screen reads the cleared values.
                    SharedPreferences sp_logo = PreferenceManager.getDefaultSharedPreferences(this);
                    sp_logo.edit().remove("password").commit();
                    SharedPreferences pwd = getSharedPreferences("UserPwd_mmh", 0);
                    SharedPreferences.Editor editor = pwd.edit();
                    SharedPreferences referee = getSharedPreferences("Referee", 0);
                    SharedPreferences.Editor emm = referee.edit();
                    editor.clear().commit();
                    emm.clear().commit();
                    SPUtils.getInstance().remove("token");
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    // The Referee store cleared above is left untouched when the login password is
                    // changed; only this logout path clears it.
                    intent_login.putExtra("exit", 0);
                    startActivity(intent_login);
                    // Result 99 lets the caller tell a logout apart from the plain back result
                    // 100; the dialog is dismissed last, after the activity has already been asked
                    // to finish.
                    setResult(99);
                    finish();
                    alertDialog.dismiss();
                });
            }
        });
        // Started without a result, so returning from the agreement never reloads pwd.
        layoutPrivacy.setOnClickListener(v -> {
            Intent intent=new Intent(this, UseragreementActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Shown only for permanently denied permissions: "去授权" opens the system's app-details page for
     * this package, built from a package: URI, where the user can grant the permissions by hand;
     * "取消" only shows a toast.
     */
    public void dealwithPermiss(Activity context) {
        new android.app.AlertDialog.Builder(this).setTitle("操作提示")
                .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限" + "\n最后点击两次后退按钮，即可返回")
                .setPositiveButton("去授权", (dialog1, which) -> {
                    Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                    intent1.setData(uri);
                    context.startActivity(intent1);
                }).setNegativeButton("取消", (dialog1, which) -> {
            Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
        }).show();
    }


    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    /**
     * Null data leaves the dot as it was. When isUpdate is true, the server's version code string
     * is parsed and compared with the installed one: installed 12 with "13" shows the dot, and
     * "12" or "11" hides it. A non-numeric string makes parseInt throw NumberFormatException.
     */
    @Override
    public void Update(AppUpdateBean data) {
        if (data != null) {
            if (data.isUpdate) {
                //比较版本
                int versionCode = AppUtils.getAppVersionCode();
                int newVersionCode = Integer.parseInt(data.getUpdateInfo().getVersionCode());
                if (newVersionCode > versionCode) {
                    viewDian1.setVisibility(View.VISIBLE);
                } else {
                    viewDian1.setVisibility(View.GONE);
                }
            } else {
                viewDian1.setVisibility(View.GONE);
            }
        }
    }
}
