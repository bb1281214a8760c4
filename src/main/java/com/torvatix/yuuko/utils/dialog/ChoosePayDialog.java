/*
 * Shows a bottom-sheet payment-method picker whose radio buttons are hidden, shown and pre-checked
 * according to the goods type of the first entry in the given list and the type argument.
 * Confirming reports the checked button's text and the kept goods type to the registered
 * OnViewClickListener, then closes the dialog. The close icon only closes it.
 */
package com.torvatix.yuuko.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvatix.yuuko.Bean.orders.UnPay.UnPayGoodsListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class ChoosePayDialog extends Dialog implements View.OnClickListener {

    private View view;
    RadioButton rbMinmb, rbMoney,rbBigMb, rbMd, rbMbMinMb,rbMb;
    TextView btnPayway;
    RadioGroup rbGroup;
    private OnViewClickListener listener;
    /**
     * Goods type of the first list entry, passed back in the callback. It is reset to 0 in the
     * type-3 branch and in the default branch.
     */
    int goodsType;
    /**
     * Read only when goodsType is 3. It is unboxed there, so it must not be null in that case.
     */
    Integer type;
    ImageView ivClose;
    private Context context;
    List<UnPayGoodsListBean> unPayGoodsListBean;

    public ChoosePayDialog(Context context, List<UnPayGoodsListBean> unPayGoodsListBean, Integer type) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.unPayGoodsListBean = unPayGoodsListBean;
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.dialog_pay_way, null);
        btnPayway = view.findViewById(R.id.btn_payway);
        rbGroup = view.findViewById(R.id.rb_group);
        rbMinmb = view.findViewById(R.id.rb_minmb);
        rbMbMinMb = view.findViewById(R.id.rb_mb_minmb);
        rbBigMb = view.findViewById(R.id.rb_bigmaibei);
        rbMoney = view.findViewById(R.id.rb_money);
        rbMd = view.findViewById(R.id.rb_md);
        ivClose = view.findViewById(R.id.iv_close);
        rbMb = view.findViewById(R.id.rb_mb);

        initViews();
        setCanceledOnTouchOutside(true);  //点击外部可取消
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = 900;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
    }

    private void initViews() {
        // The list must be non-empty, and only its first entry decides the layout.
        UnPayGoodsListBean bean = unPayGoodsListBean.get(0);
        goodsType = bean.getGoodsType();
        // Each branch hides options that do not apply and checks one default; buttons a branch
        // does not mention keep the visibility set by the layout. Types 5 and 13 are handled
        // identically, as are 10 and 11.
        if (goodsType == 4) {
            rbMinmb.setVisibility(View.GONE);
            rbMoney.setVisibility(View.GONE);
            rbBigMb.setVisibility(View.VISIBLE);
            rbBigMb.setChecked(true);
        } else if (goodsType == 5) {
            rbMinmb.setVisibility(View.GONE);
            rbMd.setVisibility(View.GONE);
            rbMoney.setChecked(true);
        }else if (goodsType == 13) {
            rbMinmb.setVisibility(View.GONE);
            rbMd.setVisibility(View.GONE);
            rbMoney.setChecked(true);
        }  else if (goodsType == 10) {
            rbMinmb.setVisibility(View.GONE);
            rbMoney.setVisibility(View.GONE);
            rbMd.setVisibility(View.VISIBLE);
            rbMd.setChecked(true);
        } else if (goodsType == 11) {
            rbMinmb.setVisibility(View.GONE);
            rbMoney.setVisibility(View.GONE);
            rbMd.setVisibility(View.VISIBLE);
            rbMd.setChecked(true);
        } else if (goodsType == 12) {
            rbMoney.setVisibility(View.GONE);
            rbMinmb.setVisibility(View.VISIBLE);
            // Example: goodsType 12 relabels this option and checks it, so confirming passes
            // 现金+购物积分 and 12 to the listener.
            rbMinmb.setText("现金+购物积分");
            rbMinmb.setChecked(true);
        } else if (goodsType == 15) {
            rbMinmb.setVisibility(View.GONE);
            rbMoney.setVisibility(View.GONE);
            rbMbMinMb.setVisibility(View.VISIBLE);
            rbMbMinMb.setChecked(true);
        }  else if (goodsType == 16) {
            rbMinmb.setChecked(true);
        }else if (goodsType == 17) {
            rbMinmb.setVisibility(View.GONE);
            rbMoney.setChecked(true);
        }
        else if(goodsType == 3 && type == 1){
            rbMb.setVisibility(View.VISIBLE);
            rbMb.setChecked(true);
            rbMinmb.setVisibility(View.GONE);
            rbMoney.setVisibility(View.GONE);
            goodsType =0 ;
        }
        else {
            rbMinmb.setChecked(true);
            goodsType = 0;
        }
        btnPayway.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_payway:
                // Every child of the group is cast to RadioButton, so the group must hold only
                // radio buttons. A RadioGroup keeps at most one checked, so the callback runs at
                // most once.
                for (int i = 0; i < rbGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) rbGroup.getChildAt(i);
                    if (rb.isChecked()) {
                        listener.onAttViewClick(rb.getText().toString(),goodsType);
                    }
                }
                // Closes even when no option is checked and no callback was made.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    /**
     * Must be called before the confirm button is tapped, because onClick invokes the listener
     * without a null check.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onAttViewClick(String way,int goodsType);
    }

}
