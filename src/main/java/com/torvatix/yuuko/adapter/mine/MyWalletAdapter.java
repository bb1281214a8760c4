/*
 * Binds each WalletBean.FlowRecordListBean to an item_wallet row. convert fills tv_price with the
 * balance and tv_date with the add time. It then builds tv_remark from the two accounts and the
 * trading code, sets the signed amount in tv_addprice, and finally picks a tv_type label by
 * trading code. The label step runs last, so it can overwrite the remark, as code 2003 does.
 */
package com.torvatix.yuuko.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.mine.WalletBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<WalletBean.FlowRecordListBean, BaseViewHolder> {

    public MyWalletAdapter(List<WalletBean.FlowRecordListBean> data) {
        super(R.layout.item_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.FlowRecordListBean item) {
        helper.setText(R.id.tv_price, "" + item.getBalance())
                .setText(R.id.tv_date, item.getAddTime());


        // If either account is null, only the remark is shown, so the arrow forms below never
        // print "null".
        if (item.getUserAccount() == null || item.getFaceUserAccount() == null) {
            helper.setText(R.id.tv_remark, item.getRemark());

        } else if ((item.getTradingCode() == 1002) ||
                (item.getTradingCode() == 1004) ||
                (item.getTradingCode() == 1006) ||
                (item.getTradingCode() == 1015) ||
                (item.getTradingCode() == 2006) ||
                (item.getTradingCode() == 2002) ||
                (item.getTradingCode() == 4002)) {
            // The codes in this group are those whose tv_type label below reads 支出, and the arrow
            // runs from userAccount to faceUserAccount. With accounts "A" and "B" and remark "R",
            // the text is "A >> B    R".
            helper.setText(R.id.tv_remark, item.getUserAccount() + " >> " + item.getFaceUserAccount() + "    " + item.getRemark());

        } else if ((item.getTradingCode() == 1003) ||
                (item.getTradingCode() == 1005) ||
                (item.getTradingCode() == 1007) ||
                (item.getTradingCode() == 1014) ||
                (item.getTradingCode() == 2007) ||
                (item.getTradingCode() == 2013) ||
                (item.getTradingCode() == 4003)) {
            // The codes here are the matching 收入 labels, so the arrow is reversed to run from
            // faceUserAccount to userAccount.
            helper.setText(R.id.tv_remark, item.getFaceUserAccount() + " >> " + item.getUserAccount() + "    " + item.getRemark());

        } else {
            // Codes in neither group, such as 1001, show the plain remark even when both accounts
            // are present.
            helper.setText(R.id.tv_remark, item.getRemark());
        }


        // Zero income shows "-" + expend, otherwise zero expend shows "+" + income. When both are
        // zero the first branch wins and shows "-" + expend. When both are nonzero tv_addprice is
        // cleared.
        if (item.getIncome() == 0) {
            helper.setText(R.id.tv_addprice, "-" + item.getExpend());
        } else if (item.getExpend() == 0) {
            helper.setText(R.id.tv_addprice, "+" + item.getIncome());
        } else {
            helper.setText(R.id.tv_addprice, "");
        }

        //tv_type
        if (item.getTradingCode() == 1001) {
            // The label chain tests codes one by one. Each code appears only once, so the order of
            // the branches does not change the result.
            helper.setText(R.id.tv_type, "释放");

        } else if (item.getTradingCode() == 1002) {
            helper.setText(R.id.tv_type, "麦豆支出");

        } else if (item.getTradingCode() == 1012) {
            helper.setText(R.id.tv_type, "麦豆提现");

        } else if (item.getTradingCode() == 1003) {
            helper.setText(R.id.tv_type, "麦豆收入");

        } else if (item.getTradingCode() == 1004) {
            helper.setText(R.id.tv_type, "大麦豆支出");

        } else if (item.getTradingCode() == 1005) {
            helper.setText(R.id.tv_type, "大麦豆收入");

        } else if (item.getTradingCode() == 1006) {
            helper.setText(R.id.tv_type, "积分支出");

        } else if (item.getTradingCode() == 1007) {
            helper.setText(R.id.tv_type, "积分收入");

        } else if (item.getTradingCode() == 1008) {
            helper.setText(R.id.tv_type, "卡麦豆收入");

        } else if (item.getTradingCode() == 1009) {
            helper.setText(R.id.tv_type, "卡麦豆支出");

        } else if (item.getTradingCode() == 1010) {
            helper.setText(R.id.tv_type, "转入飞付");

        } else if (item.getTradingCode() == 1011) {
            helper.setText(R.id.tv_type, "钱包变动");

        } else if (item.getTradingCode() == 1014) {
            helper.setText(R.id.tv_type, "大麦豆红利收入");

        } else if (item.getTradingCode() == 1015) {
            helper.setText(R.id.tv_type, "大麦豆红利支出");


        } else if (item.getTradingCode() == 2001) {
            helper.setText(R.id.tv_type, "签到");

        } else if (item.getTradingCode() == 2002) {
            helper.setText(R.id.tv_type, "相互转-支出");

        } else if (item.getTradingCode() == 2003) {
            helper.setText(R.id.tv_type, "系统充值");
            // Clearing tv_remark here overrides whatever the remark step wrote, so a 2003 row
            // shows no remark at all.
            helper.setText(R.id.tv_remark, "");

        } else if (item.getTradingCode() == 2004) {
            helper.setText(R.id.tv_type, "管理奖");

        } else if (item.getTradingCode() == 2005) {
            helper.setText(R.id.tv_type, "综合");

        } else if (item.getTradingCode() == 2006) {
            helper.setText(R.id.tv_type, "现金支出");

        } else if (item.getTradingCode() == 2007) {
            helper.setText(R.id.tv_type, "现金收入");

        } else if (item.getTradingCode() == 2008) {
            helper.setText(R.id.tv_type, "转飞付钱包手续费");

        } else if (item.getTradingCode() == 2009) {
            helper.setText(R.id.tv_type, "麦豆互转手续费");

        } else if (item.getTradingCode() == 2010) {
            helper.setText(R.id.tv_type, "兑换大麦豆手续费");

        } else if (item.getTradingCode() == 2011) {
            helper.setText(R.id.tv_type, "卡麦豆互转手续费");

        } else if (item.getTradingCode() == 2012) {
            helper.setText(R.id.tv_type, "麦豆提现手续费");

        } else if (item.getTradingCode() == 2013) {
            helper.setText(R.id.tv_type, "相互转-收入");

        } else if (item.getTradingCode() == 4002) {
            helper.setText(R.id.tv_type, "购物积分支出");

        } else if (item.getTradingCode() == 4003) {
            helper.setText(R.id.tv_type, "购物积分收入");

        } else {
            // Codes with no branch, for example 1013 or 3001, get this fallback label, while their
            // remark and amount are still shown.
            helper.setText(R.id.tv_type, "未知");

        }
    }

}
