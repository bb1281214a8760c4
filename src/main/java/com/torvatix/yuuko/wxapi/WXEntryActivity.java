package com.torvatix.yuuko.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录
 */
public class WXEntryActivity extends WXCallbackActivity {
}
