/*
 * Binds each saved address into an item_address row showing the name, phone, a one-line address
 * and a default marker. Tapping the non-default label calls the hosting AddressListActivity's
 * presenter with the row's fields, the token stored in SPUtils and the boolean true. Tapping edit
 * opens AddressInfoActivity with the row attached, so the result comes back to the list activity.
 * Delete taps are handled by the adapter's child-click listener.
 */
package com.torvatix.yuuko.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.Address.ListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.ui.address.AddressInfoActivity;
import com.torvatix.yuuko.ui.address.AddressListActivity;

import java.util.List;

public class RvAddressAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private AddressListActivity context;

    /**
     * The context must be an AddressListActivity, or the cast throws ClassCastException; the click
     * handlers below need its presenter and its startActivityForResult.
     */
    public RvAddressAdapter(Context context, List<ListBean> list) {
        super(R.layout.item_address, list);
        this.context = (AddressListActivity) context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        helper.setText(R.id.tv_addressname, item.getName())
                .setText(R.id.tv_addressphone, item.getTel());
        // The town name is added only when it is non-null, non-empty and not the literal text
        // "null". For example, a null town gives province + city + county + detail, joined with no
        // separator.
        if(item.getTownName()!=null&&!TextUtils.isEmpty(item.getTownName())&&!item.getTownName().equals("null")){
            helper.setText(R.id.tv_addressinfo, item.getProviceName() +
                    item.getCityName() + item.getCountyName()+item.getTownName()+ item.getAddressDetail())
            ;
        }else {
            helper.setText(R.id.tv_addressinfo, item.getProviceName() +
                    item.getCityName() + item.getCountyName()+ item.getAddressDetail())
            ;
        }
        // Registers tv_delect as a child view, so its tap goes to the listener set through the
        // adapter's child-click hook instead of being handled here.
        helper.addOnClickListener(R.id.tv_delect);

        // Exactly one of the two labels is visible per row, and both are set on every bind so a
        // recycled view never keeps the previous item's state.
        if (item.isDefault()) {
            helper.itemView.findViewById(R.id.tv_true).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.tv_none).setVisibility(View.GONE);
        } else {
            helper.itemView.findViewById(R.id.tv_true).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.tv_none).setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows. Numeric ids are turned into decimal strings, whether by String.valueOf
        // or by "" + concatenation.
        helper.getView(R.id.tv_none).setOnClickListener(view -> {
            context.presenter.updateaddress(SPUtils.getInstance().getString("token"), item.getName(), item.getAddressDetail(),
                    item.getTel(), true, String.valueOf(item.getId()), String.valueOf(item.getProvince()), "" + item.getCity(),
                    "" + item.getCounty(),"" + item.getTown(),
                    item.getProviceName(), item.getCityName(), item.getCountyName(),item.getTownName(),
                    item.getProviceCode(),item.getCityCode(),item.getCountyCode(),item.getTownCode());
        });
        helper.getView(R.id.tv_edit).setOnClickListener(view -> {
            Intent intent = new Intent(context, AddressInfoActivity.class);
            intent.putExtra("ADDRESS_INFO", item);
            // Request code 100 identifies this edit flow when AddressListActivity receives the
            // result.
            context.startActivityForResult(intent, 100);
        });
    }

    /**
     * Appends to the adapter's own list and redraws every row. An empty list only triggers the
     * redraw.
     */
    public void setApendData(List<ListBean> listBeans) {
        getData().addAll(listBeans);
        notifyDataSetChanged();
    }
}
