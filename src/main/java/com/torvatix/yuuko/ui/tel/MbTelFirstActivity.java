/*
 * Shows an explanation screen for calling with beans, using the activity_drawmoney layout. If the
 * "MbTel" extra is exactly 0, the checkbox, its title and the confirm button are hidden, leaving a
 * read-only page. Otherwise, pressing confirm stores the checkbox state as the string "true" or
 * "false" under "true_or_false" in the "MbTel_first" preferences. It then opens MbTelActivity at
 * position 0 and closes this screen. The checkbox listener keeps isChecked in step with the box,
 * and the button lambda reads it.
 */
package com.torvatix.yuuko.ui.tel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvatix.baselib.component.BaseActivity;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MbTelActivity;
import com.torvatix.yuuko.module.Pay.DrawMoneyPresenter;
import com.torvatix.yuuko.module.Pay.DrawMoneyView;

public class MbTelFirstActivity extends BaseActivity<DrawMoneyView, DrawMoneyPresenter> implements DrawMoneyView{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Starts false, so confirming without touching the box stores "false".
     */
    boolean isChecked;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.item_checkBox)
    CheckBox itemCheckBox;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @Override
    public int getLayoutId() {
        return R.layout.activity_drawmoney;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Back returns result code 100 with an empty Intent.
        imgBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(100,intent);
            finish();
        });
        toolbarTitle.setText("麦豆打电话相关说明");
        // A missing extra gives -1, which shows the controls; only 0 hides them.
        int first = getIntent().getIntExtra("MbTel", -1);
        if (first == 0){
            itemCheckBox.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            btnSure.setVisibility(View.GONE);
        }else {
            itemCheckBox.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            btnSure.setVisibility(View.VISIBLE);
        }
        SharedPreferences preferences = getSharedPreferences("MbTel_first", MODE_PRIVATE);
        // One editor is created here and reused by every press of the confirm button.
        SharedPreferences.Editor edit = preferences.edit();
        itemCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                isChecked = true;
            }else {
                isChecked = false;
            }
        });
        btnSure.setOnClickListener(view -> {
            if (isChecked){
                // Stored as a string, not a boolean, so readers must compare against "true".
                edit.putString("true_or_false","true");
                edit.commit();
            }else {
                edit.putString("true_or_false","false");
                edit.commit();
            }
            Intent intent = new Intent(MbTelFirstActivity.this, MbTelActivity.class);
            intent.putExtra("MbTel_POSITION",0);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public DrawMoneyPresenter initPresenter() {
        return new DrawMoneyPresenter();
    }
}
