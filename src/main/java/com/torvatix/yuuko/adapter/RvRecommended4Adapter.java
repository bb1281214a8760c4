/*
 * Binds recommended-column items into the shared item_recommended layout and uses only its normal
 * section. An item whose showType is 0, 1, 5, 9, 14, 15, 16 or 17 has its icon loaded into
 * iv_Normal_two, with a loading placeholder, and the normal section becomes the only visible one
 * of the six. Any other showType hides every section. The switch and the visibility test each list
 * the same eight values, so a value added to one must be added to the other.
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

public class RvRecommended4Adapter extends BaseQuickAdapter<RecommendColumnListBean, BaseViewHolder> {
    Context context;

    public RvRecommended4Adapter(Context context, List<RecommendColumnListBean> list) {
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
        // Fetched through helper.getView rather than itemView.findViewById. Both look the view up
        // inside this row.
        ImageView ivRecommended = helper.getView(R.id.iv_Normal_two);
        // All eight cases load the icon in the same way, and the order of the cases does not
        // matter. For example, showType 2 matches no case, so no image is requested.
        switch (recommendColumnListBean.getShowType()) {
            case 14: {
                Glide.with(ivRecommended).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended);
            }
            break;
            case 9: {
                Glide.with(ivRecommended).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended);
            }
            break;
            case 15: {
                Glide.with(ivRecommended).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended);
            }
            break;
            case 17: {
                Glide.with(ivRecommended).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended);
            }
            break;
            case 5: {
                Glide.with(ivRecommended).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended);
            }
            break;
            case 16: {
                Glide.with(ivRecommended).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended);
            }
            break;
            case 1: {
                Glide.with(ivRecommended).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended);
            }
            break;
            case 0: {
                Glide.with(ivRecommended).load(recommendColumnListBean.getIcon()).placeholder(R.mipmap.loading).into(ivRecommended);
            }
            break;

        }
        // The same eight values as the switch. For example, showType 9 loads the icon and shows
        // rlNormal, while showType 3 does neither.
        if (recommendColumnListBean.getShowType()==0||recommendColumnListBean.getShowType()==1||recommendColumnListBean.getShowType()==5
                ||recommendColumnListBean.getShowType()==9||recommendColumnListBean.getShowType()==14||recommendColumnListBean.getShowType()==15
                ||recommendColumnListBean.getShowType()==16||recommendColumnListBean.getShowType()==17) {
            rlNormal.setVisibility(View.VISIBLE);
            rlMember.setVisibility(View.GONE);
            rlArea.setVisibility(View.GONE);
            rlNewuser.setVisibility(View.GONE);
            rlLimit.setVisibility(View.GONE);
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
