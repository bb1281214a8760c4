/*
 * Binds recommended-column items into the shared item_recommended layout and uses only its area
 * section. An item with showType 4 or 11 has its icon loaded into iv_area_two, with a loading
 * placeholder, and the area section becomes the only visible one of the six. Any other showType
 * hides all six sections, so that row shows none of them.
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

public class RvRecommended3Adapter extends BaseQuickAdapter<RecommendColumnListBean, BaseViewHolder> {
    Context context;

    public RvRecommended3Adapter(Context context, List<RecommendColumnListBean> list) {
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
        ImageView iv_area_two = helper.itemView.findViewById(R.id.iv_area_two);
        // Cases 4 and 11 load the icon in the same way. Any other value falls through without
        // loading anything.
        switch (recommendColumnListBean.getShowType()) {
            case 4: {
                Glide.with(iv_area_two).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(iv_area_two);
            }
            break;
            case 11: {
                Glide.with(iv_area_two).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(iv_area_two);
            }
            break;

        }
        // Must list the same showType values as the switch above; otherwise a row could be made
        // visible without its icon being loaded.
        if (recommendColumnListBean.getShowType()==11||recommendColumnListBean.getShowType()==4) {
            rlNormal.setVisibility(View.GONE);
            rlNewuser.setVisibility(View.GONE);
            rlLimit.setVisibility(View.GONE);
            rlMember.setVisibility(View.GONE);
            rlArea.setVisibility(View.VISIBLE);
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
