/*
 * Adds nothing to CartListBean; it only gives that shape a separate type.
 */
package com.torvatix.yuuko.Bean.Cart;

public class FullReductionListBean extends CartListBean {
}
