/*
 * Wraps a DatePicker, inflated from a layout, in a confirm/cancel dialog and reports the chosen
 * day as a Date at local midnight. setRange limits the choice to whole years and setTime
 * preselects a day. Both act on the picker directly, so they can run before show. The listener is
 * read when confirm is pressed, and cancel reports nothing.
 */
package com.dordanor.collo.doctor.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.dordanor.collo.doctor.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择年月日的对话框，用系统的 DatePicker
 */
public class TimePickerView {

    private AlertDialog dialog;
    private DatePicker datePicker;
    private OnTimeSelectListener timeSelectListener;

    /**
     * type 只支持 YEAR_MONTH_DAY（年月日），这也是 DatePicker 显示的内容
     */
    public TimePickerView(Context context, com.bigkoo.pickerview.TimePickerView.Type type) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_time_picker, null);
        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (timeSelectListener != null) {
                            Calendar c = Calendar.getInstance();
                            // clear zeroes the hour, minute, second and millisecond, so the Date
                            // is midnight of the picked day in the default time zone rather than
                            // carrying the current time of day.
                            c.clear();
                            // DatePicker months are 0-based like Calendar's, so they pass through
                            // unchanged: March is 2 in both.
                            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            timeSelectListener.onTimeSelect(c.getTime());
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * 可选的年份：startYear 年 1 月 1 日到 endYear 年 12 月 31 日
     */
    public void setRange(int startYear, int endYear) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(c.getTimeInMillis());
        // The same cleared Calendar is reused. set overwrites only the year, month and day, so the
        // range runs from midnight of January 1 of startYear to midnight of December 31 of
        // endYear.
        c.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(c.getTimeInMillis());
    }

    /**
     * 设置选中的日期
     */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        // Only the year, month and day are copied into the picker; the time of the given date is
        // dropped.
        c.setTime(date);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 是否循环滚动：DatePicker 的滚轮由系统控制，这里不改变
     */
    public void setCyclic(boolean cyclic) {
    }

    public void show() {
        dialog.show();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
