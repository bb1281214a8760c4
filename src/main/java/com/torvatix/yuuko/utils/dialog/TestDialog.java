/*
 * A centered dialog with a tap-to-open envelope flow. Tapping ivIcon plays a short sound and sends
 * a GET request carrying the stored token; the response then switches visibility between an opened
 * state with the amount, with a retry link, and a zero-amount state offering sharing. ivAgain
 * switches the layout back to the unopened background, ivShare opens ShareActivity, and ivClose
 * dismisses the dialog. Each handled click also calls the listener with true, so the listener must
 * be set before the dialog is shown. A SoundPool is built in onCreate, released in onStop and
 * rebuilt in onStart, so it is null only while the dialog is stopped.
 */
package com.torvatix.yuuko.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.baselib.http.API;
import com.torvatix.baselib.http.JsonCallback;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.RedEnvelopeBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.ui.mine.ShareActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

/**
 * 红包弹窗
 */
public class TestDialog extends Dialog implements View.OnClickListener{

    Context context;

    View view;

    ImageView ivIcon;
    LinearLayout ivBgOpen;
    TextView tvPrice;
    LinearLayout llPrice;
    TextView ivAgain;
    LinearLayout ivBgAgain;
    TextView tvFriend;
    TextView ivShare;
    ImageView ivClose;

    public TestDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // All view references are resolved here, and both initViews and the request callback
        // depend on them.
        view = inflater.inflate(R.layout.dialog_red_packet, null);
        ivIcon=view.findViewById(R.id.iv_icon);
        ivBgOpen=view.findViewById(R.id.iv_bg_open);
        tvPrice=view.findViewById(R.id.tv_price);
        llPrice=view.findViewById(R.id.ll_price);
        ivAgain=view.findViewById(R.id.iv_again);
        ivBgAgain=view.findViewById(R.id.iv_bg_again);
        tvFriend=view.findViewById(R.id.tv_friend);
        ivShare=view.findViewById(R.id.iv_share);
        ivClose=view.findViewById(R.id.iv_close);

        initViews();

        // initSound runs here for the first show; later shows rely on onStart rebuilding the pool
        // after onStop released it.
        initSound();

        // Touching outside the window does not close it, so ivClose and ivShare are the dialog's
        // own ways out.
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Unlike the list dialogs, this one is centered and sized to its content. The attributes
        // are reapplied on every show() call.
        params.gravity= Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(params);
    }

    /**
     * 点击事件布局处理
     */
    private void initViews() {
        ivIcon.setOnClickListener(this);
        ivAgain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_icon:
                // The sound plays immediately. open() only starts an asynchronous request, so the
                // listener below is called before any response arrives.
                playSound();
                open();
                listener.onAttViewClick(true);
                break;
            case R.id.iv_close:
                dismiss();
                // Here the listener is notified after dismiss(), while the share case notifies it
                // before dismissing.
                listener.onAttViewClick(true);
                break;
            case R.id.iv_share:
                // The activity is started from the dialog's context, the same context used to
                // inflate the layout.
                Intent intent1=new Intent(context, ShareActivity.class);
                context.startActivity(intent1);
                listener.onAttViewClick(true);
                dismiss();
                break;
            case R.id.iv_again:
                // This reverses the background swap made by a successful response and sends no
                // request. A new request starts only when ivIcon is tapped again.
                ivBgAgain.setVisibility(View.GONE);
                ivBgOpen.setVisibility(View.VISIBLE);
                listener.onAttViewClick(true);
                break;
        }
    }

    private void open() {
        // headers() returns the base request type, hence the casts back to GetRequest. The token
        // is read from SPUtils under "token" on every call, so a token stored later is still
        // picked up.
        GetRequest request = (GetRequest) ((GetRequest) OkGo.get(API.GET_OPENREDENVELOPE)
                .headers("Jssd-Mall-Token", SPUtils.getInstance().getString("token")))
                .headers("Content-Type", "application/json");
        request.execute(new JsonCallback<LazyResponse<RedEnvelopeBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<RedEnvelopeBean>> response) {
                // A non-zero errno skips all view changes and only shows the server's errmsg.
                if (response.body().errno == 0) {
                    // isRedPacket is checked first, so a red packet shows the amount even when it
                    // is 0. Otherwise, a bonus of exactly 0 shows tvFriend and ivShare; any other
                    // value, such as 1.5, shows the amount with ivAgain.
                    if (response.body().data.isRedPacket()){
                        //红包
                        ivBgAgain.setVisibility(View.VISIBLE);
                        ivBgOpen.setVisibility(View.GONE);
                        llPrice.setVisibility(View.VISIBLE);
                        tvFriend.setVisibility(View.GONE);
                        ivAgain.setVisibility(View.VISIBLE);
                        ivShare.setVisibility(View.GONE);
                        // String concatenation uses Java's default number text, so a bonus of 2
                        // shows as "2.0" rather than "2.00".
                        tvPrice.setText(""+response.body().data.getBonus());
                    }else if (response.body().data.getBonus() == 0.00){
                        //金额为0
                        ivBgAgain.setVisibility(View.VISIBLE);
                        ivBgOpen.setVisibility(View.GONE);
                        tvFriend.setVisibility(View.VISIBLE);
                        ivShare.setVisibility(View.VISIBLE);
                        ivAgain.setVisibility(View.GONE);
                        llPrice.setVisibility(View.GONE);
                    }else{
                        //有金额
                        ivBgAgain.setVisibility(View.VISIBLE);
                        ivBgOpen.setVisibility(View.GONE);
                        llPrice.setVisibility(View.VISIBLE);
                        tvFriend.setVisibility(View.GONE);
                        ivAgain.setVisibility(View.VISIBLE);
                        ivShare.setVisibility(View.GONE);
                        tvPrice.setText(""+response.body().data.getBonus());

                    }

                } else {
                    Toast.makeText(context, response.body().errmsg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response<LazyResponse<RedEnvelopeBean>> response) {
                // HTTP or parse failures show a fixed toast, and the views stay in the unopened
                // state.
                super.onError(response);
                Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    OnViewClickListener listener;

    public void setOnViewClickListener(OnViewClickListener listener){
        this.listener = listener;
    }

    //点击事件监听
    public interface OnViewClickListener {
        /**
         * Every call in onClick passes true, so the argument never tells the click types apart.
         */
        void onAttViewClick(boolean isClick);

    }

    /**
     * The pool is null between onStop and the next onStart, and soundID belongs to whichever pool
     * loaded it.
     */
    private SoundPool soundPool;
    private int soundID;

    //   初始化音乐信息
    @SuppressLint("NewApi")
    private void initSound() {
        // SoundPool.Builder needs API 21, which is why the NewApi lint check is suppressed on this
        // method.
        soundPool = new SoundPool.Builder().build();
        // load() is asynchronous, so a play() issued before loading finishes can stay silent.
        soundID = soundPool.load(context, R.raw.aaaa, 1);
    }

    private void playSound() {

        // The arguments set left and right volume to 0.9, priority 0, no loop and normal playback
        // rate.
        soundPool.play(soundID, 0.9f, 0.9f, 0, 0, 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start, onCreate has already built the pool, so this only rebuilds after an
        // onStop release.
        if (soundPool == null) {
            initSound();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (soundPool != null) {
            // Releasing frees the pool's native resources. Setting the field to null lets onStart
            // detect that it must rebuild.
            soundPool.release();
            soundPool = null;
        }
    }
}
