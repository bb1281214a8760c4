/*
 * Holds one contact: a name, its phone numbers, and a first-letter index computed from the name.
 * The contact list uses that index for its letter headers.
 */
package com.torvatix.yuuko.adapter.tel;

import com.nanchen.wavesidebar.FirstLetterUtil;

import java.util.List;

public class ContactModel {
    private String name;
    /**
     * Left null by the name-only constructor.
     */
    public List<String> phone;
    private String index;
    public ContactModel(String name) {
        // FirstLetterUtil gives the grouping letter; ContactsAdapter compares it between
        // neighbouring rows.
        this.index = FirstLetterUtil.getFirstLetter(name);
        this.name = name;
    }
    public ContactModel(String name, List<String> phone) {
        this.name = name;
        this.phone = phone;
        this.index = FirstLetterUtil.getFirstLetter(name);
    }
    public String getIndex() {
        return index;
    }
    public String getName() {
        return name;
    }
}
