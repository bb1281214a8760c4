/*
 * Holds a sign-in state, a consecutive count and a flag, as public fields with getters and setters
 * that do no checking.
 */
package com.torvatix.yuuko.Bean.mine;

public class SignBean {

    public int continuousCount;
    public boolean sign;

    public int getContinuousCount() {
        return continuousCount;
    }

    public void setContinuousCount(int continuousCount) {
        this.continuousCount = continuousCount;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
