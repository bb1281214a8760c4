/*
 * Builds the contact list from the phone-number rows of the contacts provider, sorted by display
 * name. Rows that share a contact id are folded into one MyContacts. A LinkedHashMap keyed by
 * contact id keeps each contact at the place of its first row, and that contact's later rows only
 * add numbers. The cursor is closed in the finally block whether the query succeeds, returns null
 * or throws.
 */
package com.torvatix.yuuko.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.torvatix.yuuko.Bean.Tel.MyContacts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's contacts (needs READ_CONTACTS).
 */
public class ContactUtils {

    /**
     * One entry per contact with its display name and every phone number (spaces and dashes
     * removed, duplicates dropped). Contacts without a number are left out. An empty list when
     * nothing can be read.
     */
    public static ArrayList<MyContacts> getAllContacts(Context context) {
        // Insertion order is kept, so the returned list follows the query's ascending name order.
        Map<Long, MyContacts> byId = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column indexes 0, 1 and 2 follow the order of the projection above, so
                    // reordering the projection means changing these too.
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    if (number == null) {
                        continue;
                    }
                    // For example "138 0013-8000" becomes "13800138000"; a number made only of
                    // spaces and dashes ends up empty and is skipped.
                    number = number.replace(" ", "").replace("-", "");
                    if (number.isEmpty()) {
                        continue;
                    }
                    MyContacts contact = byId.get(id);
                    if (contact == null) {
                        contact = new MyContacts();
                        // A contact without a display name is shown under its first number.
                        contact.setName(name == null ? number : name);
                        contact.setPhone(new ArrayList<>());
                        byId.put(id, contact);
                    }
                    List<String> phones = contact.getPhone();
                    // Duplicates are compared after the spaces and dashes are stripped, so
                    // "138-0013" and "138 0013" are kept once.
                    if (!phones.contains(number)) {
                        phones.add(number);
                    }
                }
            }
        } catch (SecurityException e) {
            // Permission missing: nothing to show.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Empty when the cursor is null or the permission is refused.
        return new ArrayList<>(byId.values());
    }
}
