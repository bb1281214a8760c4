/*
 * Wraps a submit response as an error code, an error message, a SubmitBean payload and a dataX
 * list of DataBeanX items.
 */
package com.torvatix.yuuko.Bean.orders.submit;

import java.util.List;

public class bean {

    public int errno;
    public SubmitBean data;
    public String errmsg;
    public List<DataBeanX> dataX;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public SubmitBean getData() {
        return data;
    }

    public void setData(SubmitBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }



    /**
     * DataBeanX declares no fields, so each dataX element carries no values of its own.
     */
    public static class DataBeanX{

    }

    public List<DataBeanX> getDataX() {
        return dataX;
    }

    public void setDataX(List<DataBeanX> dataX) {
        this.dataX = dataX;
    }
}
