/* Stand-in for Android-PickerView 4.x (not served here): up to three linked option wheels, returns the chosen indices. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Column 2 and 3 lists are indexed by the rows chosen in the columns before them; either may be null. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheelRow.removeAllViews();
        wheel1 = addWheel();
        wheel2 = items2 != null ? addWheel() : null;
        wheel3 = items2 != null && items3 != null ? addWheel() : null;
        setRows(wheel1, labels(items1), options.option1);
        wheel1.setOnValueChangedListener((p, o, n) -> refreshFrom(2));
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> refreshFrom(3));
        refreshFrom(2);
    }

    /** Reloads the columns from {@code column} on, each back to its first row. */
    private void refreshFrom(int column) {
        if (wheel2 != null && column <= 2) {
            setRows(wheel2, labels(at(items2, wheel1.getValue())), 0);
        }
        if (wheel3 != null) {
            setRows(wheel3, labels(at(at(items3, wheel1.getValue()), wheel2.getValue())), 0);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String[] labels(List<?> items) {
        if (items == null) return new String[0];
        String[] rows = new String[items.size()];
        for (int i = 0; i < rows.length; i++) rows[i] = String.valueOf(items.get(i));
        return rows;
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener == null || wheel1 == null) return;
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 != null ? wheel2.getValue() : 0, wheel3 != null ? wheel3.getValue() : 0, clickView);
    }
}
