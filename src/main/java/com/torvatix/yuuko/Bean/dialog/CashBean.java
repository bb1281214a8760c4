/*
 * Pairs a text value, times, with a checked flag; the constructor sets both, and code can reach
 * them through the public fields or through the accessors.
 */
package com.torvatix.yuuko.Bean.dialog;

public class CashBean {
    public String times;
    public boolean isChecked;

    public CashBean(String times, boolean isChecked) {
        this.times = times;
        this.isChecked = isChecked;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        // new CashBean("3", true) gives CashBean{times='3', isChecked=true}, and a null times
        // prints as times='null'.
        return "CashBean{" +
                "times='" + times + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
