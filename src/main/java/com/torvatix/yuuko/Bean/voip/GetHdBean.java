/*
 * Wraps a call bill reply, where bill holds BillBean entries that each carry calle164, a calltime
 * string and a timecount as a long.
 */
package com.torvatix.yuuko.Bean.voip;

import java.util.List;

/**
 * Read by MbTelThreeFragment; field names are the JSON keys.
 */
public class GetHdBean {
    /**
     * bill is null when absent, and the getter returns the stored list itself.
     */
    private List<BillBean> bill;

    public List<BillBean> getBill() {
        return bill;
    }

    public void setBill(List<BillBean> bill) {
        this.bill = bill;
    }

    /**
     * Read by TelRecordsAdapter and MbTelThreeFragment.
     */
    public static class BillBean {
        private String calle164;
        private String calltime;
        /**
         * timecount is a long, so large counts do not overflow as an int would, and this class
         * does not fix its unit.
         */
        private long timecount;

        public String getCalle164() {
            return calle164;
        }

        public void setCalle164(String calle164) {
            this.calle164 = calle164;
        }

        public String getCalltime() {
            return calltime;
        }

        public void setCalltime(String calltime) {
            this.calltime = calltime;
        }

        public long getTimecount() {
            return timecount;
        }

        public void setTimecount(long timecount) {
            this.timecount = timecount;
        }
    }
}
