/* Stand-in for Android-PickerView 4.x (not served here): the settings a picker builder collects for its view. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;

    public boolean[] type = {true, true, true, false, false, false};
    public boolean isDialog;
    public boolean cancelable = true;
    public boolean cyclic;
    public String cancelText = "取消";
    public String submitText = "确定";
    public String titleText = "";
    public int titleSize;
    // Colours: 0 means "not set, use the default".
    public int titleColor;
    public int submitColor;
    public int cancelColor;
    public int titleBgColor;
    public int bgColor;
    public int textColorCenter;
    public int dividerColor;
    public int contentTextSize;
    public float lineSpacingMultiplier = 1.6f;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int[] textXOffset = new int[6];
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public boolean centerLabel = true;
    public ViewGroup decorView;
    public int option1;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
