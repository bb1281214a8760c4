/*
 * Binds recommended-column items into the item_recommended layout, which holds six alternative
 * sections. This adapter uses only the member section. An item with showType 3 has its icon loaded
 * into iv_member_one, with a loading placeholder, and the member section becomes the only one
 * visible. Any other showType hides all six sections.
 */
package com.torvatix.yuuko.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.home.RecommendColumnListBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class RvRecommended2Adapter extends BaseQuickAdapter<RecommendColumnListBean, BaseViewHolder> {
    Context context;

    public RvRecommended2Adapter(Context context, List<RecommendColumnListBean> list) {
        super(R.layout.item_recommended, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendColumnListBean recommendColumnListBean) {
        RelativeLayout rlLimit = helper.itemView.findViewById(R.id.rl_limit);
        RelativeLayout rlNewuser = helper.itemView.findViewById(R.id.rl_newuser);
        RelativeLayout rlNine = helper.itemView.findViewById(R.id.rl_nine);
        RelativeLayout rlNormal = helper.itemView.findViewById(R.id.rl_Normal);
        RelativeLayout rlMember = helper.itemView.findViewById(R.id.rl_member);
        RelativeLayout rlArea = helper.itemView.findViewById(R.id.rl_area);
        ImageView ivRecommended_member = helper.itemView.findViewById(R.id.iv_member_one);
        // The icon is loaded only for showType 3. For other rows the member image is left as it
        // was, but its section is hidden below.
        if (recommendColumnListBean.getShowType()==3) {
            Glide.with(ivRecommended_member).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended_member);
        }
        if (recommendColumnListBean.getShowType()==3) {
            rlNormal.setVisibility(View.GONE);
            rlNewuser.setVisibility(View.GONE);
            rlLimit.setVisibility(View.GONE);
            rlMember.setVisibility(View.VISIBLE);
            rlArea.setVisibility(View.GONE);
            rlNine.setVisibility(View.GONE);
        }else{
            rlNormal.setVisibility(View.GONE);
            rlNewuser.setVisibility(View.GONE);
            rlMember.setVisibility(View.GONE);
            rlArea.setVisibility(View.GONE);
            rlLimit.setVisibility(View.GONE);
            rlNine.setVisibility(View.GONE);
        }
    }
}
