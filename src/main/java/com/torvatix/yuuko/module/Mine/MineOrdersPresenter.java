/*
 * Presenter bound to MineOrdersView that sends no requests of its own.
 */
package com.torvatix.yuuko.module.Mine;

import com.torvatix.baselib.mvp.BasePresent;

public class MineOrdersPresenter extends BasePresent<MineOrdersView> {
}
