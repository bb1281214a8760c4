/*
 * Launch step that registers common request parameters (platform, app version code and the value
 * from GetImeiUtils.getIMEI) on the app's shared OkGo instance, then hands over to
 * HandlerActivity. On Android 6.0 and later it goes through PermissionHelper for the storage and
 * location groups and READ_PHONE_STATE, and runs one of two callbacks. The first callback also
 * adds the stored token as a header. The second adds only parameters and may ask for
 * READ_PHONE_STATE again. Below 6.0 it registers the parameters directly. Every path ends in
 * startactvity, which opens HandlerActivity and finishes this screen.
 */
package com.torvatix.yuuko.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.app.MyApplication;
import com.torvatix.yuuko.module.wheelview.RepaymentView;
import com.torvatix.yuuko.module.wheelview.SplashPresenter;
import com.torvatix.yuuko.utils.GetImeiUtils;
import com.torvatix.yuuko.utils.PermissionHelper;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

public class BeginActivity extends BaseActivity<RepaymentView, SplashPresenter> implements RepaymentView {
    private boolean isFirstUse;
    private AlertDialog builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_begin;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * Reads the first-use flag, which defaults to true when it was never stored. It then opens
     * HandlerActivity and finishes this activity, so Back does not return to the launch step.
     */
    private void startactvity() {
        SharedPreferences isFirstUsePrfes = getSharedPreferences("isFirstUse", 0);
        isFirstUse = isFirstUsePrfes.getBoolean("isFirstUse", true);
        startActivity(new Intent(this, HandlerActivity.class));
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        // The READ_PHONE_STATE status is captured before the permission flow starts, so the second
        // callback compares against this earlier value, not the current one.
        int state = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.manyRequestPermission(
                    () -> {
                        String serialNum = GetImeiUtils.getIMEI(this);
                        int version = AppUtils.getAppVersionCode();
                        HttpHeaders headers = new HttpHeaders();
                        // The token is read from SPUtils under the key "token", and it is attached
                        // as a header only in this callback.
                        headers.put("Jssd-Mall-Token", SPUtils.getInstance().getString("token"));
                        HttpParams params = new HttpParams();
                        params.put("platform", "android");
                        params.put("appVersion", version);
                        params.put("imei", serialNum);
                        // Common headers and parameters are attached to later requests made
                        // through this OkGo instance, so they must be registered before the next
                        // screen starts calling the server.
                        MyApplication.getInstance().mOkGo.addCommonHeaders(headers).addCommonParams(params);
                        startactvity();
                    },
                    () -> {
                        // Asks for READ_PHONE_STATE with request code 1 when it was not granted at
                        // the start. The code then carries on to register parameters and leave
                        // without waiting for the user's answer.
                        if (state != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]
                                    {Manifest.permission.READ_PHONE_STATE}, 1);
                        }
                        HttpParams params = new HttpParams();
                        params.put("platform", "android");
                        params.put("appVersion", AppUtils.getAppVersionCode());
                        params.put("imei", GetImeiUtils.getIMEI(this));
                        MyApplication.getInstance().mOkGo.addCommonParams(params);
                        startactvity();
                    }, Manifest.permission_group.STORAGE, Manifest.permission_group.LOCATION,
                    Manifest.permission.READ_PHONE_STATE
            );
        } else {
            // Before API 23, Android grants permissions at install time, so the parameters are
            // registered at once without asking. No token header is added on this path.
            String serialNum = GetImeiUtils.getIMEI(this);
            int version = AppUtils.getAppVersionCode();
            HttpParams params = new HttpParams();
            params.put("platform", "android");
            params.put("appVersion", version);
            params.put("imei", serialNum);
            MyApplication.getInstance().mOkGo.addCommonParams(params);
            startactvity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog only when one was assigned, so it does not stay attached to a
        // destroyed window.
        if (builder != null) {
            builder.dismiss();
        }
    }

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter();
    }
}
