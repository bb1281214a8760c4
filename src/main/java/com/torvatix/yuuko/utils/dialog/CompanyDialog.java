/*
 * Bottom-sheet dialog titled "物流公司" that lists ExpressBean entries as single-choice checkboxes
 * labelled with the ship channel. The constructor stores the list, onCreate builds the view and
 * adapter, and show() pins the window full-width to the bottom. Row taps flip the isChecked flags
 * on the beans. Tapping tv_cannel passes the channel and ship number of each checked bean to the
 * registered listener before closing.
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
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.judge.ExpressBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 选择物流公司dialog
 */

public class CompanyDialog  extends Dialog implements View.OnClickListener {
    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvReasons;
    ExPressAdapter exPressAdapter;
    TextView tvCannel;
    /**
     * Reassigned on every convert call, so it holds the bean bound last, not the chosen one.
     */
    ExpressBean bean;
    List<ExpressBean> expressBeans;
    TextView tvTitle;


    public CompanyDialog(Context context, List<ExpressBean> expressBeans) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.expressBeans = expressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_refund_reasons, null);

        rvReasons = view.findViewById(R.id.rv_reasons);
        tvCannel = view.findViewById(R.id.tv_cannel);
        tvTitle = view.findViewById(R.id.tv_title);
        // The layout is shared with other dialogs, so the title is set in code.
        tvTitle.setText("物流公司");
        initViews();
        setCanceledOnTouchOutside(true);

        setContentView(view);

        // Created only in onCreate, so onClick relies on onCreate having run before exPressAdapter
        // is read.
        exPressAdapter = new ExPressAdapter(expressBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(exPressAdapter);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed pixel height; rows beyond it scroll inside the RecyclerView.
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

            // The subscription is synchronous, so listener calls finish before dismiss(). With
            // zero checked beans there is no callback and the dialog just closes. The listener
            // must be set whenever a bean is checked, or accept fails on the null reference.
            Observable.fromIterable(exPressAdapter.getData()).filter(expressBean -> expressBean.isChecked)
                    .subscribe(new Consumer<ExpressBean>() {
                        @Override
                        public void accept(ExpressBean beanean) throws Exception {
                            listener.onAttViewClick(beanean.getShipChannel(), beanean.getShipSn());
                        }
                    });

            dismiss();
        }

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }


    class ExPressAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {

        public ExPressAdapter(@Nullable List<ExpressBean> data) {
            super(R.layout.item_refund_reasons, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ExpressBean item) {
            bean = item;
            // Position at bind time, used by the handler to pick the single checked row.
            int p = helper.getAdapterPosition();
            CheckBox checkBox = helper.getView(R.id.item_checkBox);
            checkBox.setText(item.getShipChannel());
            checkBox.setChecked(item.isChecked);
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                // Ignores programmatic setChecked calls, including the one just above that may
                // trigger a recycled row's old listener. A user uncheck is reverted; a user check
                // leaves only position p checked across the data and rebinds all rows.
                if (compoundButton.isPressed()) {
                    if (!b) {
                        checkBox.setChecked(true);
                    } else {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == p) {
                                getData().get(i).setChecked(true);
                            } else {
                                getData().get(i).setChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface OnViewClickListener {
        /**
         * Receives the checked bean's ship channel and ship number.
         */
        void onAttViewClick(String name, String number);

    }
}
