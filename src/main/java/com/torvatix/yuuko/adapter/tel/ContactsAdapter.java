/*
 * Shows contacts grouped under letter headers. Each contact row holds its own three-column grid of
 * phone numbers. Tapping a number opens a confirm dialog. Confirming passes the stored account,
 * the chosen number and two saved tokens to the activity's MbTelOnePresenter. The context must be
 * an MbTelActivity, because the dialog and the presenter come from it.
 */
package com.torvatix.yuuko.adapter.tel;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.main.MbTelActivity;
import com.torvatix.yuuko.module.tel.MbTelOnePresenter;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {
    private List<ContactModel> contacts;
    /**
     * Replaced on every bind, so it refers only to the most recently bound row's number adapter.
     */
    private Adapter mAdapter;
    private MbTelActivity context;

    public ContactsAdapter(Context context, List<ContactModel> contacts) {
        // Any other Context type throws ClassCastException here. The cast is kept because the call
        // step needs the activity's presenter.
        this.context = (MbTelActivity)context;
        this.contacts = contacts;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tel_addlist, null);
        ContactsViewHolder hold = new ContactsViewHolder(inflate);
        return hold;
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {
        ContactModel contact = contacts.get(position);
        // A header shows only when a contact's index differs from the previous contact's, so the
        // list must already be sorted by index. With indices A, A, B: position 0 shows A, position
        // 1 hides its header, and position 2 shows B.
        if (position != 0 && contacts.get(position - 1).getIndex().equals(contact.getIndex())) {
            holder.tvIndex.setVisibility(View.GONE);
        } else {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(contact.getIndex());
        }
        // Each bind builds a fresh number adapter and grid layout manager for that contact's phone
        // list.
        mAdapter = new Adapter(contact.phone);
        holder.tvName.setText(contact.getName());
        holder.rvList.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rvList.setAdapter(mAdapter);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        TextView tvIndex;
        TextView tvName;
        RecyclerView rvList;


        ContactsViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_first);
            tvName = (TextView)itemView.findViewById(R.id.tv_telname);
            rvList = (RecyclerView) itemView.findViewById(R.id.rv_list);
        }
    }

    /**
     * A non-static inner class, so it can reach the outer activity for preferences, the dialog and
     * the presenter.
     */
    class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        List<String> data;

        public Adapter(@Nullable List<String> data) {
            super(R.layout.item_tel_addlist_son, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_telnumber, item);
            // The position is captured at bind time so the dialog shows and dials the number that
            // was tapped.
            int position = helper.getAdapterPosition();
            // The caller account comes from default shared preferences; it is an empty string when
            // none is stored.
            String phonenumber = PreferenceManager.getDefaultSharedPreferences(context).getString("account", "");
            helper.itemView.findViewById(R.id.tv_telnumber).setOnClickListener(v ->
                    {
                        AlertDialog builder = new AlertDialog.Builder(context).create();
                        // An empty BitmapDrawable replaces the dialog window's default background
                        // before the dialog is shown.
                        builder.getWindow().setBackgroundDrawable(new BitmapDrawable());
                        builder.show();
                        if (builder.getWindow() == null) {
                            return;
                        }
                        // The custom layout is set on the window after show(), which replaces the
                        // dialog's default content. The side padding narrows it by 60 pixels on
                        // each side.
                        builder.getWindow().setContentView(R.layout.pop_update);
                        builder.getWindow().getDecorView().setPadding(60, 0, 60, 0);
                        TextView tv_msg = builder.findViewById(R.id.tv_msg);
                        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
                        Button btn_sure = builder.findViewById(R.id.btn_sure);
                        // If the layout lacks any of these views, the dialog stays open with no
                        // handlers attached.
                        if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                            return;
                        }
                        tv_msg.setText("呼叫 " + data.get(position));
                        btn_cancle.setOnClickListener(v1 -> {
                            builder.dismiss();
                        });
                        // On confirm, the presenter's callback receives the saved token, the
                        // account, the chosen number and the saved accessToken; only then is the
                        // dialog dismissed.
                        btn_sure.setOnClickListener(v12 -> {
                            ((MbTelOnePresenter) context.presenter).callback(SPUtils.getInstance().getString("token"), phonenumber, data.get(position), SPUtils.getInstance().getString("accessToken"));
                            builder.dismiss();
                        });
                    }
            );
        }
    }
}
