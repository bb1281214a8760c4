/*
 * Sets up process-wide services when the app starts: the static instance, third-party crash,
 * statistics, push and share SDKs, global SmartRefreshLayout styles, the X5 web core, crash
 * logging and the shared OkGo/OkHttp client. API errors are wired into a throttled RxJava stream:
 * mErrorInterceptor hands each ApiException to observa, and the subscriber wipes stored
 * credentials and opens LoginActivity on code 501. Activity lifecycle callbacks count started
 * activities, so a return from the background runs a clipboard check that can open MainActivity.
 * Other classes reach the shared state through getInstance, getErrorInterceptor and the user
 * getters and setters.
 */
package com.torvatix.yuuko.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.http.ApiException;
import com.torvatix.baselib.http.ErrorInterceptor;
import com.torvatix.baselib.http.OkGoUtil;
import com.torvatix.baselib.http.OkGoWrapper;
import com.torvatix.yuuko.Bean.UserInfoBean;
import com.torvatix.yuuko.Bean.UsersBean;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.rxutils.CommonObserva;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.utils.MyPreferenceManager;
import com.torvatix.yuuko.utils.errno.ExceptionHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Application
 *
 */
public class MyApplication extends Application {

    //获取到主线程的上下文
    private Context context;
    /**
     * Set by leaveApp when the last started activity stops and cleared by back2App; it is false at
     * launch, so a cold start never runs the clipboard check.
     */
    private boolean isRunInBackground;
    /**
     * Number of activities started but not yet stopped, changed only in the lifecycle callbacks,
     * which arrive on the main thread.
     */
    private int appCount;
    //单例
    private static MyApplication sInstance;
    /**
     * Assigned at the end of onCreate, so it is null for any code that runs earlier.
     */
    public OkGo mOkGo;

    /**
     * Null until setUser is called; read back through getUser_2.
     */
    private UsersBean user;

    /**
     * Null until setUserInfo is called.
     */
    private UserInfoBean.UserInfo userInfo;
    /**
     * Static, but only assigned inside onCreate; getErrorInterceptor returns null before then.
     */
    private static ErrorInterceptor mErrorInterceptor;

    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the SDK setup, push registration and error subscriber below all
        // use sInstance.
        sInstance = this;
        context = getApplicationContext();
        // Runs before any SDK setup; it does nothing below Android P.
        disableAPIDialog();

        // Default header and footer creators only affect SmartRefreshLayouts built afterwards, so
        // they are set early in startup.
        smart();
        x5webview();
        initCrashHandler();
        //后台唤醒监听
        initBackgroundCallBack();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        //  友盟初始化
        UMConfigure.init(sInstance, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        StatService.setAuthorizedState(context, true);
        StatService.autoTrace(context);
        StatService.start(context);//百度统计

        //友盟推送

        PushAgent mPushAgent = PushAgent.getInstance(sInstance);
        //注册推送服务 每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("aaaaaaaaa", "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("aaaaaaaaa", "注册失败：-------->  s:" + s + ",s1:" + s1);
            }
        });

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        MyPreferenceManager.init(this);

        // observa is the source of this stream and receives exceptions from mErrorInterceptor
        // further down.
        CommonObserva<ApiException> observa = new CommonObserva<ApiException>();
        // throttleFirst passes only the first exception in each 2-second window: errors at 0 s,
        // 0.5 s and 1.9 s give one login redirect, while one at 2.1 s opens a new window and is
        // handled again.
        Observable.create(observa)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(apiException -> {

                    // Only code 501 acts; every other code is dropped here.
                    if (apiException.getCode() == 501) {

                        // commit() writes synchronously, so the password, both preference files
                        // and the token are gone before LoginActivity starts.
                        PreferenceManager.getDefaultSharedPreferences(sInstance).edit().remove("password").commit();
                        sInstance.getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit().clear().commit();
                        sInstance.getSharedPreferences("Referee", Context.MODE_PRIVATE).edit().clear().commit();
                        SPUtils.getInstance().remove("token");
                        Intent intent = new Intent(sInstance, LoginActivity.class);
                        // The extra carries the code as a string, e.g. "501".
                        intent.putExtra("login", "" + apiException.getCode());
                        // NEW_TASK is required because this starts an activity from the
                        // application context rather than from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sInstance.startActivity(intent);

                    }

                });

        // Returns true only for ApiException, after handing it to observa; any other Throwable
        // gets false.
        mErrorInterceptor = error -> {
            if (error instanceof ApiException) {
                ApiException exception = (ApiException) error;
                observa.setInfo(exception);

                return true;
            }

            return false;
        };

        OkGoWrapper.instance().setErrorInterceptor(mErrorInterceptor);

        // Starts from the builder OkGoUtil provides and adds cookies and timeouts on top.
        OkHttpClient.Builder builder = OkGoUtil.getBuilder();

        // MemoryCookieStore keeps cookies only in memory, so they are lost when the process ends.
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));     // 用于自动获取、设置cookie
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);    // 读超时: 60s
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);   // 写超时: 60s
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS); // 连接超时: 60s

        // 默认不用缓存
        mOkGo = OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setRetryCount(0)
                .setCacheMode(CacheMode.NO_CACHE);

    }

    /**
     * 全局后台唤醒检监听机制（监听APP从后台唤醒）
     */
    private void initBackgroundCallBack() {
        //registerActivityLifecycleCallbacks是Application中的回调方法
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Incremented before the check, so appCount already includes the activity being
                // returned to.
                appCount++;
                // Only a start after appCount reached 0 runs back2App. Example: A starts (1), B
                // starts (2), A stops (1), B stops (0, background); B starts again (1) and
                // back2App runs.
                if (isRunInBackground) {
                    back2App();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                // Reaching 0 means no activity is started, which marks the app as in the
                // background.
                if (appCount == 0) {
                    leaveApp();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });
    }

    /**
     * 返回前台方法
     */
    private void back2App() {
        // Cleared first so later activity starts do not repeat the check until the app goes to the
        // background again.
        this.isRunInBackground = false;
        String TAG = "ooooooo";

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a primary clip there is nothing to inspect.
        if (!(clipboard.hasPrimaryClip())) {
            return;
        }
        // 剪贴板为纯文本时检查是否包含应用口令
        if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

            ClipData cdText = clipboard.getPrimaryClip();
            // Only the first item of the clip is read.
            ClipData.Item item = cdText.getItemAt(0);

            // getText() is null for items without text; text containing the fixed keyword anywhere
            // starts MainActivity.
            if (item.getText() != null && item.getText().toString().contains("麦唛行")) {

                Log.e(TAG, "包含 ");
                Intent intent = new Intent(sInstance, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sInstance.startActivity(intent);
            }
        }
    }

    /**
     * 将要到后台方法
     */
    private void leaveApp() {
        this.isRunInBackground = true;
    }

    /**
     * 安装全局异常处理，未捕获异常时记录日志
     */
    private void initCrashHandler() {
        // The handler only logs the message; ex.getMessage() + "" prints "null" when the exception
        // has no message.
        ExceptionHandler.install((thread, ex) -> {
            if (ex != null) {
                Log.e("060ExceptionHandler===", ex.getMessage() + "");
            }
        });
    }

    /**
     * 腾讯x5内核配置
     */
    private void x5webview() {
        // Both callbacks are empty, so the result of X5 initialisation is ignored.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {


            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * smartRefreshLayout统一加载样式
     */
    private void smart() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            // Translate makes the header move together with the content; the footer below uses the
            // same style.
            classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
            return classicsHeader;
        });

        //设置全局默认上拉加载更多Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            classicsFooter.setSpinnerStyle(SpinnerStyle.Translate);
            return classicsFooter;
        });

    }

    /**
     * Returns the application context set in onCreate unless setContext replaced it.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 实例化一次
     */
    public static MyApplication getInstance() {
        // Null until onCreate has run.
        return sInstance;
    }

    public ErrorInterceptor getErrorInterceptor() {
        return mErrorInterceptor;
    }

    public void setUser(UsersBean usersBean) {
        this.user = usersBean;
    }

    public UsersBean getUser_2() {
        return user;
    }

    public void setUserInfo(UserInfoBean.UserInfo usersBean) {
        this.userInfo = usersBean;
    }

    public UserInfoBean.UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 下面是解决Android P 反射被限制问题  start ----------------
     **/
    private void disableAPIDialog() {
        // Returns at once below API 28, leaving older releases untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            // Gets the ActivityThread instance through its static currentActivityThread method,
            // then sets that instance's mHiddenApiWarningShown field to true.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // A missing class, method or field only prints a stack trace; startup continues.
            e.printStackTrace();
        }
    }



    /**
     * 下面是解决Android P 反射被限制问题  over ----------------
     **/

}
