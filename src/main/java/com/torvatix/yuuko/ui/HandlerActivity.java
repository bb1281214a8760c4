/*
 * Splash screen that shows a start image and then opens MainActivity through a delayed Handler
 * message. initViews posts GO_HOME on both branches, and handleMessage starts the target activity
 * and finishes this one. onDestroy clears the queue so a closed splash starts nothing later.
 * handlerSuccess picks the image: the start-page URL from a successful InitBean response, or the
 * bundled handle_bg otherwise.
 */
package com.torvatix.yuuko.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.Bank.info.InitBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.module.wheelview.HandlerPresenter;
import com.torvatix.yuuko.module.wheelview.HandlerView;
import com.torvatix.yuuko.utils.UserManage;

public class HandlerActivity extends BaseActivity<HandlerView, HandlerPresenter> implements HandlerView {
    @BindView(R.id.iv_handle)
    ImageView ivHandle;
    private static final int GO_HOME = 0;
    private static final int GO_LOGIN = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handler;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // With stored user info, GO_HOME is delivered 2 * 1000 = 2000 ms after posting.
        if (UserManage.getInstance().hasUserInfo(this))
            mHandler.sendEmptyMessageDelayed(GO_HOME, 2 * 1000);
        else
            mHandler.sendEmptyMessageAtTime(GO_HOME, 2 * 1000);
        // FLAG_FULLSCREEN hides the status bar while the splash image shows.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initData() {

    }

    @Override
    public HandlerPresenter initPresenter() {
        return new HandlerPresenter();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending message and callback. Without this, a delayed GO_HOME could start
        // MainActivity after the user has already left the splash.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            // msg.what picks the destination. Each case calls finish after starting it, so Back
            // from the next screen does not land on the splash.
            switch (msg.what) {
                case GO_LOGIN:
                    intent = new Intent(HandlerActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case GO_HOME:
                    intent = new Intent(HandlerActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void handlerSuccess(LazyResponse<InitBean> body, InitBean data) {
        // Only errno 0 with a non-null startPageUrl loads a remote image. For example, errno 0
        // with a null URL, or any nonzero errno, falls back to handle_bg.
        if (body.errno==0){
            String url = data.getStartPageUrl();
            if (url!=null){
                Glide.with(ivHandle).load(url).into(ivHandle);
            }else {
                Glide.with(ivHandle).load(R.mipmap.handle_bg).into(ivHandle);
            }
        }else {
            Glide.with(ivHandle).load(R.mipmap.handle_bg).into(ivHandle);
        }
    }
}
