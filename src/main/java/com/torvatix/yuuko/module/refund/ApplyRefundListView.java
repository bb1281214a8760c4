/*
 * Receives the refund list page only when the server reports errno 0.
 */
package com.torvatix.yuuko.module.refund;

import com.torvatix.baselib.mvp.BaseView;
import com.torvatix.yuuko.Bean.orders.refund.RefundListBean;

public interface ApplyRefundListView extends BaseView {
     void refund(RefundListBean data);
}
