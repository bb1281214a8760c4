/*
 * Holds one package entry: an int id, a double unit price and a checked flag, each a public field
 * with a plain accessor pair; unset values read 0, 0.0 and false.
 */
package com.torvatix.yuuko.Bean.operate;

public class PackageListBean {
    public int packageId;
    public double unitPrice;
    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }
}
