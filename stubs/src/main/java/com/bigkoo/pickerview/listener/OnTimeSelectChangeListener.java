/* Stand-in for Android-PickerView 4.x (not served here): callback while the wheels of a TimePickerView move. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
