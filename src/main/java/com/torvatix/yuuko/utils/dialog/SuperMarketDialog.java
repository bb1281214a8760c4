/*
 * A bottom sheet dialog that lists ExpressBean items as single-choice checkboxes and reports the
 * checked one through OnViewClickListener. onCreate inflates the layout, binds the views and wires
 * ExPressAdapter to the list passed to the constructor. Inside the adapter, a user tap rewrites
 * every item's isChecked flag and rebinds all rows, so the data list itself holds the selection.
 * Clicking tvCannel reads the checked items from that list, passes their ship channel and ship
 * number to the listener, and then dismisses the dialog.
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
import com.torvatix.yuuko.Bean.judge.ExpressBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 物流公司选择
 */
public class SuperMarketDialog extends Dialog implements View.OnClickListener{

    Context context;
    View view;

    RecyclerView rvReasons;
    TextView tvCannel;
    TextView tvTitle;

    List<ExpressBean> expressBeans;
    ExPressAdapter exPressAdapter;

    ExpressBean bean;


    /**
     * The list is only stored here. It becomes the adapter's data in onCreate, so isChecked flags
     * set on it beforehand decide the initial selection.
     */
    public SuperMarketDialog(Context context,List<ExpressBean> expressBeans) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.expressBeans = expressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with a null root, so its root layout params are ignored; show()
        // sets the window size instead.
        view = inflater.inflate(R.layout.dialog_refund_reasons, null);
        rvReasons = view.findViewById(R.id.rv_reasons);
        tvCannel = view.findViewById(R.id.tv_cannel);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("物流公司");

        // This must come after the findViewById calls, because initViews attaches the click
        // handler to tvCannel.
        initViews();

        setCanceledOnTouchOutside(true);
        setContentView(view);

        // The adapter is created only here, so onClick can use exPressAdapter only after the
        // dialog has been created.
        exPressAdapter = new ExPressAdapter(expressBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(exPressAdapter);
    }

    @Override
    public void show() {
        super.show();
        // These attributes are applied after super.show() on every show. Height 900 is in pixels,
        // not dp, so it covers a different share of the screen on different densities.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 900;
        // Clearing the decor padding lets the content reach both screen edges instead of leaving
        // the window's default inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setWindowAnimations(R.style.dialog);
        getWindow().setAttributes(params);
    }

    /**
     * 点击事件布局处理
     */
    private void initViews() {
        tvCannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cannel:
                // fromIterable with no scheduler runs during subscribe, so the listener fires
                // before dismiss(). It fires once per checked item; if nothing is checked, no
                // callback is made but the dialog still closes.
                Observable.fromIterable(exPressAdapter.getData()).filter(bean -> bean.isChecked).subscribe(beanean->{
                    listener.onAttViewClick(beanean.getShipChannel(), beanean.getShipSn());
                });
                dismiss();
                break;
        }
    }

    OnViewClickListener listener;

    public void setOnViewClickListener(OnViewClickListener listener){
        this.listener = listener;
    }

    //点击事件监听
    public interface OnViewClickListener {
        void onAttViewClick(String shipChannel, String shipSn);
    }


    class ExPressAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {

        public ExPressAdapter(@Nullable List<ExpressBean> data) {
            super(R.layout.item_refund_reasons, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ExpressBean item) {
            bean=item;
            // The position is captured at bind time for the listener below. notifyDataSetChanged
            // rebinds every row after each change, which keeps the value current.
            int position = helper.getAdapterPosition();
            CheckBox checkBox = helper.getView(R.id.item_checkBox);
            checkBox.setText(item.getShipChannel());
            checkBox.setChecked(item.isChecked);
            // Recycled rows still carry the previous listener when setChecked runs above. The
            // isPressed check ignores those programmatic changes and acts only on taps.
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (compoundButton.isPressed()){
                    if (!isChecked){
                        // Tapping the checked item again re-checks it, so a tap can move the
                        // selection but never clear it.
                        checkBox.setChecked(true);
                    }else {
                        //只保留当前项为选中，其余设为未选择
                        for (int i=0;i<getData().size();i++){
                            // For example, with three items and a tap on index 1, the flags become
                            // false, true, false.
                            if (i==position)
                                getData().get(i).setChecked(true);
                            else
                                getData().get(i).setChecked(false);
                        }
                        // Rebinding every row is what visually unchecks the previously selected
                        // checkbox, whose flag the loop has just cleared.
                        notifyDataSetChanged();
                    }
                }

            });
        }
    }

}
