/*
 * Reuses CartListBean unchanged under a distinct type, adding no fields or methods.
 */
package com.torvatix.yuuko.Bean.Cart;

public class GoodsListBean extends CartListBean {
}
