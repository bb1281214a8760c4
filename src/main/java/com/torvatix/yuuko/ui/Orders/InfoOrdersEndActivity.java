/*
 * Shows a screen built on the take-delivery layout whose buttons only navigate or return result
 * code 100 to the caller. initData reads the type and infoId extras and wires the back arrow.
 * initViews wires the home and judge buttons, and the system back press returns the same extras as
 * the arrow. The InfoOrdersView callbacks have empty bodies, so presenter results change nothing
 * on this screen.
 */
package com.torvatix.yuuko.ui.Orders;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.baselib.http.LazyResponse;
import com.torvatix.yuuko.Bean.orders.info.OrdersInfoBean;
import com.torvatix.yuuko.Bean.orders.submit.SubmitBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.module.Orders.InfoOrdersPresenter;
import com.torvatix.yuuko.module.Orders.InfoOrdersView;
import com.torvatix.yuuko.ui.mine.MineOrdersActivity;

public class InfoOrdersEndActivity extends BaseActivity<InfoOrdersView, InfoOrdersPresenter> implements InfoOrdersView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_goback)
    TextView tvGoback;
    @BindView(R.id.tv_judge)
    TextView tvJudge;

    /**
     * Defaults to -1 when the caller passes no infoId extra. The judge button reacts only to 1 and
     * -1.
     */
    private int infoId;
    /**
     * Must hold a decimal integer, because Integer.valueOf in the back handlers throws
     * NumberFormatException when it is null or not numeric. For example, "3" sends mType "3" and
     * POSITION 3.
     */
    private String position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_take_delivery;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initData() {
        Intent intents = getIntent();
        position = intents.getStringExtra("type");
        infoId = intents.getIntExtra("infoId", -1);

        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("mType", position + "");
            intent.putExtra("POSITION", Integer.valueOf(position));
            setResult(100, intent);
            finish();
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        tvGoback.setOnClickListener(view -> {
            // Starts MainActivity with Main_POSITION 0 and does not finish this screen.
            Intent igoback = new Intent(this, MainActivity.class);
            igoback.putExtra("Main_POSITION", 0);
            startActivity(igoback);
        });

        tvJudge.setOnClickListener(view -> {
            // infoId is read at click time, so the value stored by initData is used whichever init
            // step runs first. Any value other than 1 or -1 makes the click do nothing.
            Log.e("111111111", "infoId: " + infoId);
            if (infoId == 1) {
                Intent intent = new Intent();
                setResult(100, intent);
                finish();
            } else if (infoId == -1) {
                // This intent is only passed to setResult, so MineOrdersActivity is not started.
                // The caller receives POSITION 4 and mType "4".
                Intent ijudge = new Intent(this, MineOrdersActivity.class);
                ijudge.putExtra("POSITION", Integer.valueOf(4));
                ijudge.putExtra("mType", "4");
                setResult(100, ijudge);
                finish();
            }
        });

    }

    @Override
    public InfoOrdersPresenter initPresenter() {
        return new InfoOrdersPresenter();
    }

    @Override
    public void OrdersInfo(OrdersInfoBean data) {
    }

    @Override
    public void orderCancel(LazyResponse body) {
    }

    @Override
    public void orderConfirm(LazyResponse body) {
    }

    @Override
    public void oldPaypwd(LazyResponse body) {
    }

    @Override
    public void submitBigMbSuccess(LazyResponse body) {
    }

    @Override
    public void submitSuccess(SubmitBean data) {
    }

    @Override
    public void onBackPressed() {
        // Sets the result before finishing, so the caller sees code 100 with the same extras the
        // back arrow sends.
        Intent intents = new Intent();
        intents.putExtra("mType", position + "");
        intents.putExtra("POSITION", Integer.valueOf(position));
        setResult(100, intents);
        finish();
        super.onBackPressed();
    }
}
