/*
 * Shows a bottom-sheet dialog listing the given CashBean entries as single-choice check boxes,
 * each labelled with the entry's times value followed by 次. Tapping the confirm view reports the
 * checked entry's times, together with a pay count derived from it, to the registered
 * OnViewClickListener. The dialog then closes.
 */
package com.torvatix.yuuko.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.dialog.CashBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CashDialog extends Dialog implements View.OnClickListener {

    /**
     * Invoked without a null check, so setOnViewClickListener must be called before the confirm
     * view is tapped.
     */
    OnViewClickListener listener;
    ReasonsAdapter reasonsAdapter;
    View view;
    CashBean reasonsBean;
    /**
     * Holds the pay count derived in onClick and is overwritten on every confirm.
     */
    String paytimes;
    TextView tvCannel;
    RecyclerView rvCash;
    Context context;
    List<CashBean> reasonsBeansList;


    public CashDialog(Context context, List<CashBean> reasonsBeansList) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.reasonsBeansList = reasonsBeansList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.dialog_cash, null);
        rvCash = view.findViewById(R.id.rv_cash);
        tvCannel = view.findViewById(R.id.tv_cannel);
        initViews();
        setCanceledOnTouchOutside(true);  //点击外部可取消
        setContentView(view);

        reasonsAdapter = new ReasonsAdapter(reasonsBeansList);
        rvCash.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCash.setAdapter(reasonsAdapter);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 900 pixels, full width, anchored to the bottom edge.
        mParams.height = 900;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
    }

    private void initViews() {
        tvCannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cannel:
                // Each checked bean triggers one callback. After any user tap the single-choice
                // logic leaves exactly one entry checked. If nothing is checked, no callback is
                // made but the dialog still closes.
                Observable.fromIterable(reasonsAdapter.getData())
                        .filter(reasonsBean -> reasonsBean.isChecked)
                        .subscribe(new Consumer<CashBean>() {
                            @Override
                            public void accept(CashBean beanean) throws Exception {
                                // Example: times "4" gives paytimes "2"; any other value, such as
                                // "3", gives "1".
                                if (beanean.getTimes().equals("4")){
                                    paytimes = "2";
                                }else {
                                    paytimes = "1";
                                }
                                listener.onAttViewClick(beanean.getTimes(), paytimes);
                            }
                        });

                dismiss();
                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onAttViewClick(String times, String paytimes);
    }

    class ReasonsAdapter extends BaseQuickAdapter<CashBean, BaseViewHolder> {
        public ReasonsAdapter(List<CashBean> data) {
            super(R.layout.item_cash, data);
        }
        //单选逻辑：1.直接更新数据，此方法数据错乱。2，勾选的时候只是先全部设置为false，然后勾选的设置为true。
        @Override public void convert(BaseViewHolder helper, CashBean item) {

            reasonsBean  = item;
            // Captured at bind time and refreshed because each selection rebinds every row through
            // notifyDataSetChanged.
            int position = helper.getAdapterPosition();
            CheckBox checkBox = helper.getView(R.id.checkbox);
            checkBox.setText(item.getTimes() + "次");
            checkBox.setChecked(item.isChecked());
            // Programmatic changes during rebinding are ignored through isPressed, and an uncheck
            // by the user is undone. Checking an entry clears every other flag before a full
            // refresh, so the beans, not the views, hold the selection.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed()) {  //只响应用户点击
                    if (!b) {  //取消勾选
                        checkBox.setChecked(true);//强制为勾选状态，不允许手点消除
                    } else {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == position) {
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
}
