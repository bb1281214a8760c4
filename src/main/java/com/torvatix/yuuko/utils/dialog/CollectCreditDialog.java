/*
 * Bottom-sheet dialog that lists bank cards in a RecyclerView as single-choice checkboxes. Each
 * row shows the bank name, the last four digits of the card number and an icon picked from the
 * bank code. The caller passes the list to the constructor and registers an OnViewClickListener.
 * onCreate inflates the layout and binds the adapter, and show() then stretches the window across
 * the bottom of the screen. Row taps rewrite the isChecked flags on the shared bean list, and
 * tapping tv_cannel reads those flags back, hands each checked card's fields to the listener and
 * closes the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.Bank.banklist.BankListBean;
import com.torvatix.yuuko.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 收款银行列表dialog
 */

public class CollectCreditDialog extends Dialog implements View.OnClickListener {
    Context context;
    View view;
    OnViewClickListener listener;
    RecyclerView rvReasons;
    ReasonsAdapter reasonsAdapter;
    TextView tvCannel;
    /**
     * Overwritten by each convert call, so it refers to the bank bean bound most recently rather
     * than the selected one.
     */
    BankListBean lineBankBean;
    /**
     * Held until onCreate, where it becomes the adapter's data; its isChecked flags carry the
     * selection state.
     */
    List<BankListBean> lineBankBeans;


    /**
     * Only stores the arguments; views are not built until onCreate runs on first show.
     */
    public CollectCreditDialog(Context context, List<BankListBean> lineBankBeans) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.lineBankBeans = lineBankBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null root, so the root's size comes from setContentView and the window
        // settings applied in show().
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_nonetitle, null);

        rvReasons = view.findViewById(R.id.rv_reasons);
        tvCannel = view.findViewById(R.id.tv_cannel);
        // Must follow the two findViewById calls, because initViews attaches the click listener to
        // tvCannel.
        initViews();
        setCanceledOnTouchOutside(true);

        setContentView(view);

        // The adapter only exists after onCreate, and the confirm handler reads
        // reasonsAdapter.getData(), so onClick depends on onCreate having run.
        reasonsAdapter = new ReasonsAdapter(lineBankBeans);
        rvReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReasons.setAdapter(reasonsAdapter);
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show() so they apply to the window the dialog
        // has just created and override the style's defaults.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window height is a fixed pixel value, independent of screen density or list length;
        // longer lists scroll inside the RecyclerView.
        params.height = 900;
        // Clears the decor view's default padding so the MATCH_PARENT width reaches both screen
        // edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

    }

    private void initViews() {
        tvCannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cannel) {

            // RxJava subscribes synchronously here, so every checked card reaches the listener
            // before dismiss() runs. With no card checked the listener is never called and the
            // dialog still closes. If the supplied list arrives with several cards already
            // checked, the listener fires once per card in list order. A listener must be set
            // beforehand whenever a card is checked.
            Observable.fromIterable(reasonsAdapter.getData()).filter(LinebankBean -> LinebankBean.isChecked)
                    .subscribe(beanean -> listener.onAttViewClick(beanean.getBankName(), beanean.getBankCode(),
                            beanean.getBankNumber(),beanean.getId(),beanean.getUserName(),beanean.getIdCard(),beanean.getReservedMobile()));

            dismiss();
        }

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }


    class ReasonsAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

        public ReasonsAdapter(@Nullable List<BankListBean> data) {
            super(R.layout.item_choose_bank, data);
        }

        @Override
        public void convert(BaseViewHolder helper, BankListBean item) {
            lineBankBean = item;
            // Captured at bind time; the click handler below uses it to decide which row becomes
            // the only checked one.
            int p = helper.getAdapterPosition();
            CheckBox checkBox = helper.getView(R.id.item_checkBox);
            // The card number needs at least four characters. For "6222021234567890" the label
            // ends in "(7890)", and a shorter number makes substring throw.
            checkBox.setText(item.getBankName() + "(" + item.getBankNumber().substring(item.getBankNumber().length() - 4) + ")");
            // Runs before the new listener is attached, so on a recycled row the previous
            // binding's listener may fire; the isPressed check below makes it ignore this
            // programmatic change.
            checkBox.setChecked(item.isChecked);
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                // Reacts only to the user's touch. Unchecking a checked row is undone, so a
                // selected row stays selected. Checking a row sets isChecked true for position p
                // and false everywhere else: tapping row 2 of 4 leaves flags
                // false,false,true,false. notifyDataSetChanged then rebinds every row to show it.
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

            ImageView imgBank = helper.itemView.findViewById(R.id.iv_bank);

            // Clears any image left on a recycled view, so a row whose code is null or matches
            // none of the cases below shows no icon instead of another bank's.
            Glide.with(imgBank).clear(imgBank);
            // Codes are compared case-sensitively with equals; only the exact uppercase strings
            // below load a bundled icon.
            if (item.getBankCode() != null) {
                if (item.getBankCode().equals("CMB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_cmb).into(imgBank);
                } else if (item.getBankCode().equals("BOC")) {
                    Glide.with(imgBank).load(R.mipmap.bank_boc).into(imgBank);
                } else if (item.getBankCode().equals("ICBC")) {
                    Glide.with(imgBank).load(R.mipmap.bank_icbc).into(imgBank);
                } else if (item.getBankCode().equals("CMBC")) {
                    Glide.with(imgBank).load(R.mipmap.bank_cmbc).into(imgBank);
                } else if (item.getBankCode().equals("POST")) {
                    Glide.with(imgBank).load(R.mipmap.bank_post).into(imgBank);
                } else if (item.getBankCode().equals("ECITIC")) {
                    Glide.with(imgBank).load(R.mipmap.bank_ecitic).into(imgBank);
                } else if (item.getBankCode().equals("CGB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_cgb).into(imgBank);
                } else if (item.getBankCode().equals("GRCB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_grcb).into(imgBank);
                } else if (item.getBankCode().equals("HFB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_hfb).into(imgBank);
                } else if (item.getBankCode().equals("HXB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_hxb).into(imgBank);
                } else if (item.getBankCode().equals("HSB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_hsb).into(imgBank);
                } else if (item.getBankCode().equals("BOCO")) {
                    Glide.with(imgBank).load(R.mipmap.bank_boco).into(imgBank);
                } else if (item.getBankCode().equals("NJCB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_njcb).into(imgBank);
                } else if (item.getBankCode().equals("SPDB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_spdb).into(imgBank);
                } else if (item.getBankCode().equals("QDCCB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_qdccb).into(imgBank);
                } else if (item.getBankCode().equals("SHB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_shb).into(imgBank);
                } else if (item.getBankCode().equals("SJB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_sjb).into(imgBank);
                } else if (item.getBankCode().equals("BSB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_bsb).into(imgBank);
                } else if (item.getBankCode().equals("CEB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_ceb).into(imgBank);
                } else if (item.getBankCode().equals("CIB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_cib).into(imgBank);
                } else if (item.getBankCode().equals("GZCB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_gzcb).into(imgBank);
                } else if (item.getBankCode().equals("CCB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_ccb).into(imgBank);
                } else if (item.getBankCode().equals("ABC")) {
                    Glide.with(imgBank).load(R.mipmap.bank_abc).into(imgBank);
                } else if (item.getBankCode().equals("PINGAN")) {
                    Glide.with(imgBank).load(R.mipmap.bank_pingan).into(imgBank);
                } else if (item.getBankCode().equals("HKB")) {
                    Glide.with(imgBank).load(R.mipmap.bank_hkb).into(imgBank);
                }
            }
        }
    }

    /**
     * Receives the checked card's name, code, full number, id, holder name, id card and reserved
     * mobile, taken directly from the bean's getters.
     */
    public interface OnViewClickListener {
        void onAttViewClick(String bankName, String bankCode, String bankNumber,int id,
        String userName, String idCard, String reservedMobile);

    }
}
