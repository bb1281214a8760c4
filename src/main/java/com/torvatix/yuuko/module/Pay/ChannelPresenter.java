/*
 * Presenter bound to ChannelView that adds nothing to what BasePresent already supplies.
 */
package com.torvatix.yuuko.module.Pay;

import com.torvatix.baselib.mvp.BasePresent;

public class ChannelPresenter extends BasePresent<ChannelView> {

}
