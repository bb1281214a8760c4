/*
 * Backs an endlessly scrolling list of open group entries on the details screen. The adapter
 * reports a huge item count and maps each position back onto the real list by modulo, so the
 * entries repeat as the list keeps scrolling. Each row shows a nickname, avatar and the number of
 * people still needed, and its join button opens InviteInfoActivity through the DetailsActivity.
 */
package com.torvatix.yuuko.ui.cart;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvatix.yuuko.Bean.details.OpenSpellGroupListBean;
import com.torvatix.yuuko.R;
import com.torvatix.yuuko.ui.invite.InviteInfoActivity;

import java.util.List;

public class AutoRollAdapter extends RecyclerView.Adapter<AutoRollAdapter.BaseViewHolder> {
    private List<OpenSpellGroupListBean> mData;
    DetailsActivity mDetailsActivity;
    String columnid;

    /**
     * Keeps the list reference as given, so changes to it show up the next time rows are bound.
     */
    public AutoRollAdapter(DetailsActivity context, List<OpenSpellGroupListBean> list, String columnid) {
        mData = list;
        this.columnid = columnid;
        this.mDetailsActivity = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_discount, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //多个重复数据可供滚动item

        final OpenSpellGroupListBean data = mData.get(position % mData.size());

        holder.mTvName.setText(data.nickname);

        String leavePeople=data.getLackNumber();

        // 头像
        Glide.with(holder.mIvAvator)
                .load(data.getPortrait())
                .placeholder(R.mipmap.my_default_head)
                .into(holder.mIvAvator);
        // Every id is turned into a string by concatenation. The screen starts from the
        // DetailsActivity, so its result goes to that activity's onActivityResult with request
        // code 100.
        holder.mLayoutGoGourp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mDetailsActivity, InviteInfoActivity.class);
                        intent.putExtra("ColumnId", ""+columnid);
                        intent.putExtra("openSpellId", ""+data.openSpellGroupId);
                        intent.putExtra("activityId", ""+data.spellGroupId);
                        mDetailsActivity.startActivityForResult(intent, 100);

                    }
                }
        );

        holder.mTvleaveMembers.setText(""+leavePeople);


    }

    @Override
    public int getItemCount() {
        // 无数据时不滚动，避免对 0 取模
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Looks up the four row views once for each inflated row, so binding only sets their contents.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvAvator;//头像
        private TextView mLayoutGoGourp;//前去拼团
        private TextView mTvName;//姓名
        private TextView mTvleaveMembers;//还剩几人拼团

        public BaseViewHolder(View view) {
            super(view);
            mIvAvator = (ImageView) view.findViewById(R.id.iv_discount);
            mTvName = (TextView) view.findViewById(R.id.tv_discount);
            mTvleaveMembers = (TextView) view.findViewById(R.id.tv_pepole);
            mLayoutGoGourp = (TextView) view.findViewById(R.id.btn_discount);
        }
    }
}
