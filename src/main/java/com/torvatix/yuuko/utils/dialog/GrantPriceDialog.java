/*
 * A bottom sheet for picking one PackageListBean by its unit price, sharing the
 * dialog_refund_reasons layout with the other pickers. onCreate wires the views and an adapter
 * whose rows show priceText of each price, show pins the window to the bottom at full width, and
 * the tv_cannel view confirms. The checked flag on each bean carries the choice from the tap
 * handler to onClick, which formats the price with the same priceText so the label and the
 * callback value agree.
 */
package com.torvatix.yuuko.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.operate.PackageListBean;
import com.torvatix.yuuko.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 运营  选择金额(份额档位)dialog
 */

public class GrantPriceDialog extends Dialog implements View.OnClickListener {
    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvReasons;
    Adapter mAdapter;
    TextView tvCannel;
    TextView tvTitle;
    List<PackageListBean> priceBeans;


    /**
     * Bottom sheet for picking one package by its unit price. The choice is kept on the beans
     * (isChecked). Confirming passes the price as shown, e.g. "2400" for 2400.0, and the
     * package id.
     */
    public GrantPriceDialog(Context context, List<PackageListBean> priceBeans) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.priceBeans = priceBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_refund_reasons, null);

        rvReasons = (RecyclerView) view.findViewById(R.id.rv_reasons);
        tvCannel = (TextView) view.findViewById(R.id.tv_cannel);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("选择金额");
        // initViews uses tvCannel, so it runs after the lookups.
        initViews();
        setCanceledOnTouchOutside(true);

        setContentView(view);

        // The adapter is created only in onCreate; onClick reads mAdapter and so depends on the
        // dialog having been shown.
        mAdapter = new Adapter(priceBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        // Attributes are set after super.show(); the sheet is bottom-aligned, full width and 900
        // pixels tall.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 900;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

    }

    private void initViews() {
        tvCannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cannel) {
            // With no row checked the dialog closes without calling the listener.
            for (PackageListBean bean : mAdapter.getData()) {
                if (bean.isChecked() && listener != null) {
                    listener.onAttViewClick(priceText(bean.getUnitPrice()), bean.getPackageId());
                    break;
                }
            }
            dismiss();
        }
    }

    /**
     * The price without trailing zeros: 2400.0 gives "2400", 99.5 gives "99.5".
     */
    static String priceText(double price) {
        // valueOf goes through Double.toString, so 2400.0 becomes a scale-1 value; stripping the
        // trailing zero leaves 2.4E+3, and toPlainString turns that into 2400 rather than exponent
        // form.
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }


    class Adapter extends BaseQuickAdapter<PackageListBean, BaseViewHolder> {

        public Adapter(@Nullable List<PackageListBean> data) {
            super(R.layout.item_refund_reasons, data);
        }

        @Override
        public void convert(BaseViewHolder helper, PackageListBean item) {
            // The position is fixed at bind time; tapping this row sets its bean's flag true and
            // every other bean's flag false.
            int p = helper.getAdapterPosition();
            CheckBox checkBox = (CheckBox) helper.getView(R.id.item_checkBox);
            checkBox.setText(priceText(item.getUnitPrice()));
            // This is applied before the new listener is attached, and the isPressed check ignores
            // changes that do not come from a touch, so rebinding cannot change the data.
            checkBox.setChecked(item.isChecked());
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed()) {
                    // Single choice: a checked row cannot be unchecked by tapping it, only moved.
                    if (!b) {
                        checkBox.setChecked(true);
                    } else {
                        for (int i = 0; i < getData().size(); i++) {
                            getData().get(i).setChecked(i == p);
                        }
                        // A full refresh redraws the previously checked row's box as unchecked.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface OnViewClickListener {
        /**
         * price is the text produced by priceText, not the raw double.
         */
        void onAttViewClick(String price, int packageId);
    }
}
