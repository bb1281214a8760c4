/*
 * Shows a bottom sheet listing addresses as checkboxes that behave as a single choice. Tapping an
 * entry marks only that entry checked in the shared ListBean data. It then reports that entry's
 * region codes, joined address text, type 1 and id to the listener, and dismisses the sheet. The
 * confirm button instead reports empty strings, type 0 and id 0. The listener must be set before
 * either action, because both paths call it directly.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.Address.ListBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * desc   : 底部弹窗
 */
public class AreaSelectorDialog extends Dialog implements View.OnClickListener {

    View view;
    Context context;
    List<ListBean> expressBeans;
    ImageView ivClose;
    RecyclerView rvEnsure;
    TextView btnEnsure;
    ExPressAdapter exPressAdapter;
    int screenHeight;
    OnViewClickListener listener;
    /**
     * Overwritten by every convert call, so it holds the item bound most recently.
     */
    ListBean bean;


    public AreaSelectorDialog(Context context, List<ListBean> expressBeans, int screenHeight) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.expressBeans = expressBeans;
        this.screenHeight = screenHeight;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_areaselector, null);
        ivClose = view.findViewById(R.id.iv_close);
        rvEnsure = view.findViewById(R.id.rv_ensure);
        btnEnsure = view.findViewById(R.id.btn_ensure);
        initViews();
        setCanceledOnTouchOutside(true);
        setContentView(view);
        exPressAdapter = new ExPressAdapter(expressBeans);
        rvEnsure.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEnsure.setAdapter(exPressAdapter);
    }


    /**
     * Docks the sheet at the bottom at full width and 70% of screenHeight, applied after
     * super.show each time.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = (int) (screenHeight * 0.7);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    private void initViews() {
        btnEnsure.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rvEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ensure:
                // Type 0 with empty codes and id 0 marks a confirm without a chosen address,
                // unlike the type 1 sent by a tapped entry.
                listener.onAttViewClick("", "", "", "", "", 0,0);
                dismiss();
                break;
        }
    }


    class ExPressAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
        public ExPressAdapter(List<ListBean> dataBean) {
            super(R.layout.item_area_selector, dataBean);
        }

        @Override
        public void convert(BaseViewHolder helper, ListBean item) {
            bean = item;
            // The position is captured at bind time and closed over by the listener below, which
            // uses it to pick the entry to keep checked.
            int position = helper.getAdapterPosition();
            CheckBox checkBox = helper.getView(R.id.item_checkBox);
            checkBox.setText(item.getProviceName() + item.getCityName() + item.getCountyName() + item.getTownName() + item.getAddressDetail());
            // The isPressed guard below ignores programmatic changes, so setting the state from
            // the data here does not trigger a report.
            checkBox.setChecked(item.isChecked);
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed()) {
                    // A user tap on an already-checked entry re-checks it, so a selection can't be
                    // cleared. The entry still reports and dismisses.
                    if (!b) {
                        checkBox.setChecked(true);
                    } else {
                        // Keeps exactly one entry checked. Tapping index 1 of three entries leaves
                        // the flags as false, true, false.
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == position) {
                                getData().get(i).setChecked(true);
                            } else {
                                getData().get(i).setChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                    // Emits each entry whose flag is set and calls the listener once for each.
                    // After the loop above, that is only the tapped entry.
                    Observable.fromIterable(exPressAdapter.getData()).filter(new Predicate<ListBean>() {
                        @Override
                        public boolean test(ListBean bean) throws Exception {
                            return bean.isChecked;
                        }
                    }).subscribe(new Consumer<ListBean>() {
                        @Override
                        public void accept(ListBean bean) throws Exception {
                            // The address text joins the names with no separators, the same string
                            // shown as the checkbox label.
                            listener.onAttViewClick(bean.getProviceCode(), bean.getCityCode(), bean.getCountyCode(), bean.getTownCode(), bean.getProviceName() + bean.getCityName() + bean.getCountyName() + bean.getTownName() + bean.getAddressDetail(), 1,bean.getId());
                        }
                    });
                    dismiss();
                }
            });

        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        /**
         * type tells a tapped address (1) apart from the confirm button (0). id carries the
         * address's id, or 0 on confirm.
         */
        void onAttViewClick(String provinceCode, String cityCode, String countyCode, String townCode, String address, int type,int id);
    }
}
