package com.torvatix.yuuko.utils.jdAreaSelect;

/**
 * A message on RxBusUtil: what is the message code, msg and obj carry its values. The area picker
 * sends the picked id in msg and its parent id in obj.
 */
public class RxBusMessage {
    public int what;
    public Object msg;
    public Object obj;

    public RxBusMessage(int what) {
        this.what = what;
    }

    public RxBusMessage(int what, Object msg) {
        this.what = what;
        this.msg = msg;
    }

    public RxBusMessage(int what, Object msg, Object obj) {
        this.what = what;
        this.msg = msg;
        this.obj = obj;
    }
}
