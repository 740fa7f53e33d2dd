// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.TimePickerView): only its Type
// enum, which the app's own view.TimePickerView takes.
package com.bigkoo.pickerview;

public class TimePickerView {

    public enum Type {
        /** 年月日 */
        YEAR_MONTH_DAY
    }
}
