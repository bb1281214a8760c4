/*
 * A bottom sheet that lists ReasonsBean rows as single-choice checkboxes on the
 * dialog_refund_reasons layout, with tv_cannel as the confirm view. Unlike the goods and price
 * pickers, the choice is not written onto the beans. Instead the adapter keeps the checked row in
 * selectPosition, its tap handler updates that value, and onClick reads it back to pick the bean
 * for the listener. A new dialog therefore starts with nothing checked.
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
import com.torvatix.yuuko.Bean.orders.refund.ReasonsBean;
import com.torvatix.yuuko.R;

import java.util.List;

/**
 * 售后  选择退款原因 / 包装情况dialog
 */

public class RefundDialog extends Dialog implements View.OnClickListener {
    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvReasons;
    ReasonsAdapter reasonsAdapter;
    TextView tvCannel;
    TextView tvTitle;
    /**
     * This list is passed to the adapter as its data; onClick reads rows back from the adapter by
     * selectPosition.
     */
    List<ReasonsBean> reasonsBeans;


    /**
     * Bottom sheet with a single-choice list of reasons. Confirming passes the chosen reason's text
     * and id; with nothing chosen the dialog just closes.
     */
    public RefundDialog(Context context, List<ReasonsBean> reasonsBeans) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.reasonsBeans = reasonsBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_refund_reasons, null);

        rvReasons = (RecyclerView) view.findViewById(R.id.rv_reasons);
        tvCannel = (TextView) view.findViewById(R.id.tv_cannel);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择");
        // initViews needs tvCannel, so it follows the lookups.
        initViews();
        setCanceledOnTouchOutside(true);  //点击外部可取消

        setContentView(view);

        // The adapter, and with it selectPosition, exists only after onCreate, and onClick depends
        // on it.
        reasonsAdapter = new ReasonsAdapter(reasonsBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(reasonsAdapter);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The sheet is bottom-aligned, full width and a fixed 900 pixels tall, set after
        // super.show().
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
            int p = reasonsAdapter.selectPosition;
            // The bounds check covers the -1 start and any position past the end of the data; for
            // example, selectPosition 3 with three reasons calls nothing.
            if (p >= 0 && p < reasonsAdapter.getData().size() && listener != null) {
                ReasonsBean bean = reasonsAdapter.getData().get(p);
                listener.onAttViewClick(bean.getReason(), bean.getId());
            }
            dismiss();
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        /**
         * reasonsId is the bean's id, not its list position.
         */
        void onAttViewClick(String reason, int reasonsId);
    }

    class ReasonsAdapter extends BaseQuickAdapter<ReasonsBean, BaseViewHolder> {
        /**
         * The checked row, -1 while none is.
         */
        int selectPosition = -1;

        public ReasonsAdapter(@Nullable List<ReasonsBean> data) {
            super(R.layout.item_refund_reasons, data);
        }

        //单选逻辑：勾选的时候记下位置，刷新后只有该行为勾选状态。
        @Override
        public void convert(BaseViewHolder helper, ReasonsBean item) {
            // The position is captured at bind time, and a tap stores this value as the selection.
            int p = helper.getAdapterPosition();
            CheckBox checkBox = (CheckBox) helper.getView(R.id.item_checkBox);
            checkBox.setText(item.getReason());
            // This is set before the new listener is attached, so the isPressed check in a
            // recycled view's old listener ignores this programmatic change.
            checkBox.setChecked(p == selectPosition);
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed()) {  //只响应用户点击
                    if (!b) {
                        checkBox.setChecked(true);//强制为勾选状态，不允许手点消除
                    } else {
                        selectPosition = p;
                        // Rebinding all rows clears the tick from the previously selected row.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
