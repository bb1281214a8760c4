/*
 * A bottom sheet dialog that lists SuperWalletBean.UserRolesBean items as single-choice checkboxes
 * and reports the checked item's short name and id through OnViewClickListener. onCreate inflates
 * a layout with no title, binds the views and wires ExPressAdapter to the list given to the
 * constructor. Inside the adapter, a user tap sets isChecked on exactly one item, clears the rest
 * and rebinds every row. Clicking tvCannel reads the checked items back from the adapter data and
 * then dismisses the dialog.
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
import com.torvatix.yuuko.Bean.supermarket.SuperWalletBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 通用
 */
public class WalletDialog extends Dialog implements View.OnClickListener{

    Context context;
    View view;

    RecyclerView rvReasons;
    TextView tvCannel;
    List<SuperWalletBean.UserRolesBean> expressBeans;
    ExPressAdapter exPressAdapter;
    SuperWalletBean.UserRolesBean bean;

    /**
     * The list is kept for onCreate, where it becomes the adapter's data, so isChecked flags
     * already set on it decide which row starts checked.
     */
    public WalletDialog(Context context,List<SuperWalletBean.UserRolesBean> expressBeans) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.expressBeans = expressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with a null root, so its root layout params are ignored and
        // show() sizes the window instead.
        view = inflater.inflate(R.layout.dialog_nonetitle, null);
        rvReasons = view.findViewById(R.id.rv_reasons);
        tvCannel = view.findViewById(R.id.tv_cannel);

        // Must run after the findViewById calls, since it registers the click handler on tvCannel.
        initViews();

        setCanceledOnTouchOutside(true);
        setContentView(view);

        // The adapter exists only from onCreate onward, and onClick reads its data.
        exPressAdapter = new ExPressAdapter(expressBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(exPressAdapter);
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() on every show: bottom gravity, full width and a fixed height
        // of 900 pixels. Unlike the express dialog, no window animation is set here.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 900;
        // Zero decor padding lets the sheet span the full screen width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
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
                // The stream runs synchronously during subscribe, so each checked item reaches the
                // listener before dismiss(). If nothing is checked, the dialog closes without any
                // callback.
                Observable.fromIterable(exPressAdapter.getData()).filter(bean -> bean.isChecked).subscribe(beanean->{
                    listener.onAttViewClick(beanean.getShortName(),beanean.getId());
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
        void onAttViewClick(String text, int code);
    }


    class ExPressAdapter extends BaseQuickAdapter<SuperWalletBean.UserRolesBean, BaseViewHolder> {

        public ExPressAdapter(@Nullable List<SuperWalletBean.UserRolesBean> data) {
            super(R.layout.item_refund_reasons, data);
        }

        @Override
        public void convert(BaseViewHolder helper, SuperWalletBean.UserRolesBean item) {
            bean=item;
            // Captured per bind for use in the listener. notifyDataSetChanged rebinds all rows,
            // which refreshes it.
            int position = helper.getAdapterPosition();
            CheckBox checkBox = helper.getView(R.id.item_checkBox);
            checkBox.setText(item.getShortName());
            checkBox.setChecked(item.isChecked);
            // The isPressed check ignores the setChecked above, which fires the listener left on a
            // recycled row, and reacts only to real taps.
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (compoundButton.isPressed()){
                    if (!isChecked){
                        // A tap on the already-checked row is undone, so the selection can move
                        // but never becomes empty by tapping.
                        checkBox.setChecked(true);
                    }else {
                        //只保留当前项为选中，其余设为未选择
                        for (int i=0;i<getData().size();i++){
                            // For example, with four roles and a tap on index 2, the flags end as
                            // false, false, true, false.
                            if (i==position)
                                getData().get(i).setChecked(true);
                            else
                                getData().get(i).setChecked(false);
                        }
                        // Rebinding all rows updates the checkbox whose flag the loop just
                        // cleared.
                        notifyDataSetChanged();
                    }
                }

            });
        }
    }

}
