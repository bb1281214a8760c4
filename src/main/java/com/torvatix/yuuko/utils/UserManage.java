package com.torvatix.yuuko.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Whether a user is logged in, read from what the login stores: the token (SPUtils "token") and
 * the account in the "UserPwd_mmh" preferences ("phone_mmh"). Logout and error 501 clear both.
 */
public class UserManage {

    private static final UserManage INSTANCE = new UserManage();

    private UserManage() {
    }

    public static UserManage getInstance() {
        return INSTANCE;
    }

    public boolean hasUserInfo(Context context) {
        String token = SPUtils.getInstance().getString("token");
        SharedPreferences user = context.getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE);
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(user.getString("phone_mmh", ""));
    }
}
