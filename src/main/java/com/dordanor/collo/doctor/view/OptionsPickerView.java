/*
 * Shows a dialog with a single NumberPicker wheel over a list of strings and reports the chosen
 * index when the user confirms. setPicker fills the wheel; it has to run before show, or confirm
 * finds an empty list and reports nothing. The listener is read at click time, so it can be set
 * before or after show. Cancel only closes the dialog.
 */
package com.dordanor.collo.doctor.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import com.dordanor.collo.doctor.R;

import java.util.ArrayList;

/**
 * 从列表中选一项的对话框，用系统的 NumberPicker
 */
public class OptionsPickerView {

    private AlertDialog dialog;
    private NumberPicker numberPicker;
    private ArrayList<String> items = new ArrayList<>();
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        numberPicker = new NumberPicker(context);
        // Blocks focus on the picker's inner text field, so the wheel can only be scrolled and no
        // value can be typed.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dialog = new AlertDialog.Builder(context)
                .setView(numberPicker)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // 列表为空时没有可选的项
                        if (optionsSelectListener != null && !items.isEmpty()) {
                            // Only the first of the three indexes carries the pick; the other two
                            // are always 0.
                            optionsSelectListener.onOptionsSelect(numberPicker.getValue(), 0, 0);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * 设置可选的列表，选中第一项
     */
    public void setPicker(ArrayList<String> optionsItems) {
        items = optionsItems;
        // The old displayed values are dropped before the range changes, so that a new max larger
        // than the old array never indexes past its end.
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        // An empty list still needs the range 0..0, so max is clamped at 0 and one blank entry is
        // shown; confirm then reports nothing because items is empty.
        numberPicker.setMaxValue(Math.max(items.size() - 1, 0));
        numberPicker.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        numberPicker.setValue(0);
    }

    /**
     * 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        numberPicker.setWrapSelectorWheel(cyclic);
    }

    public void show() {
        dialog.show();
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
