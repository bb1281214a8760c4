/*
 * Wraps a single boolean, userHasCollect, which reads as false until setUserHasCollect is called.
 */
package com.torvatix.yuuko.Bean.details;

public class CollectTrueBean {

    private boolean userHasCollect;

    public boolean isUserHasCollect() {
        return userHasCollect;
    }

    public void setUserHasCollect(boolean userHasCollect) {
        this.userHasCollect = userHasCollect;
    }
}
