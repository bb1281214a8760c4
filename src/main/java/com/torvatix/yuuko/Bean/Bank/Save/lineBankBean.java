package com.torvatix.yuuko.Bean.Bank.Save;

/**
 * Read by SaveBankDialog; field names are the JSON keys.
 */
public class lineBankBean {
    private String bankName;
    private int id;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
