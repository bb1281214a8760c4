/*
 * View contract for the orders screen that adds nothing beyond BaseView.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.mvp.BaseView;

public interface MineOrdersView extends BaseView {
}
