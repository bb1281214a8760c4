/*
 * Compares two contacts by their index string, with a null index treated as "#", and then by name,
 * with a null name treated as empty text.
 */
package com.torvatix.yuuko.utils;

import com.torvatix.yuuko.adapter.tel.ContactModel;

import java.util.Comparator;

/**
 * Orders contacts by index letter A-Z with "#" (no letter) last, then by name.
 */
public class LetterComparator implements Comparator<ContactModel> {

    @Override
    public int compare(ContactModel l, ContactModel r) {
        String left = l.getIndex() == null ? "#" : l.getIndex();
        String right = r.getIndex() == null ? "#" : r.getIndex();
        boolean leftHash = "#".equals(left);
        boolean rightHash = "#".equals(right);
        // Exactly one side is "#", and that side sorts after, e.g. "#" against "B" gives 1.
        if (leftHash != rightHash) {
            return leftHash ? 1 : -1;
        }
        // String.compareTo works on UTF-16 code units, so "a" sorts after "Z". Two "#" indexes
        // give 0 here and fall through to the names.
        int byIndex = left.compareTo(right);
        if (byIndex != 0) {
            return byIndex;
        }
        String leftName = l.getName() == null ? "" : l.getName();
        String rightName = r.getName() == null ? "" : r.getName();
        return leftName.compareTo(rightName);
    }
}
