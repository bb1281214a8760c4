package com.torvatix.yuuko.Bean.orders.Payed;

/**
 * Reply of a bean-paid prepay; OrdersPaypwdActivity reads only that it arrived, no field.
 */
public class PrePayBean {
}
