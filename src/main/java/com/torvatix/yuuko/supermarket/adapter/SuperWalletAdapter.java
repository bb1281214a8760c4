/*
 * Shows wallet ledger entries in item_wallet rows: the balance, the time, the remark, a signed
 * amount and a label chosen from the trading code. Rows come from the list given to the
 * constructor. setApendData adds later pages to that same list and redraws everything.
 */
package com.torvatix.yuuko.supermarket.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvatix.yuuko.Bean.supermarket.SuperWalletBean;
import com.torvatix.yuuko.R;

import java.util.List;

public class SuperWalletAdapter extends BaseQuickAdapter<SuperWalletBean.ListBean,BaseViewHolder> {



    public SuperWalletAdapter(List<SuperWalletBean.ListBean> data) {
        super(R.layout.item_wallet,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperWalletBean.ListBean item) {

        helper.setText(R.id.tv_price,item.getBalance()+"")
                .setText(R.id.tv_date,item.getAddTime())
                .setText(R.id.tv_remark,item.getRemark());
        // The sign comes from whichever side is zero. Income 0 with expend 20 shows "-20", and
        // expend 0 with income 15 shows "+15". When both are 0 the first branch wins and shows
        // "-0". When both are nonzero, neither branch sets tv_addprice.
        if (item.getIncome() == 0){
            helper.setText(R.id.tv_addprice,"-"+item.getExpend());
        } else if (item.getExpend() == 0){
            helper.setText(R.id.tv_addprice,"+"+item.getIncome());
        }
        // Codes 3001 to 3012 and 4001 each map to a fixed label, and any other code shows 未知. Some
        // labels begin with a space, and that space is shown as it is.
        if (item.getTradingCode() == 3001){
            helper.setText(R.id.tv_type,"商超收益");
        } else if (item.getTradingCode() == 3002){
            helper.setText(R.id.tv_type,"现金抵扣积分");
        }else if (item.getTradingCode() == 3003){
            helper.setText(R.id.tv_type,"开通会员");
        }else if (item.getTradingCode() == 3004){
            helper.setText(R.id.tv_type,"收益提现");
        }else if (item.getTradingCode() == 3005) {
            helper.setText(R.id.tv_type,"收益提现手续费");
        }else if (item.getTradingCode() == 3006){
            helper.setText(R.id.tv_type,"收益账户充值");
        }else if (item.getTradingCode() == 3007){
            helper.setText(R.id.tv_type," 信用卡收益");
        }else if (item.getTradingCode() == 3008){
            helper.setText(R.id.tv_type," 金牌收益");
        }else if (item.getTradingCode() == 3009){
            helper.setText(R.id.tv_type," 麦金收益");
        }else if (item.getTradingCode() == 3010){
            helper.setText(R.id.tv_type,"收益解冻");
        }else if (item.getTradingCode() == 3011){
            helper.setText(R.id.tv_type," 收益入账");
        }else if (item.getTradingCode() == 3012){
            helper.setText(R.id.tv_type," 银牌收益");
        }else if (item.getTradingCode() == 4001){
            helper.setText(R.id.tv_type,"商场购物收益");
        }else{
            helper.setText(R.id.tv_type,"未知");
        }

    }

    /**
     * Appends to the list that getData() returns rather than replacing it, so earlier rows stay.
     * notifyDataSetChanged then rebinds every row, not only the new ones.
     */
    public void setApendData(List<SuperWalletBean.ListBean> data) {
        getData().addAll(data);
        this.notifyDataSetChanged();
    }
}
