/*
 * Callback that hands two chosen string values to its implementer.
 */
package com.torvatix.yuuko.utils.shop;

/**
 * 商品分类筛选完后的监听
 */

public interface OnSelectedListener {

    void onSelected(String arg1, String arg2);


}
