/*
 * Each helper builds an alert dialog with confirm and cancel buttons, shows it at once and stores
 * it in the static dialog field, so only the most recently built dialog is reachable there. Cancel
 * only closes the dialog. Confirm differs per helper: it may leave the dialog open for the caller
 * to close, run a callback, or hand a call intent to BaseActivity's permission check.
 */
package com.dordanor.collo.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.base.BaseActivity;

/**
 * 常用的对话框
 */
public class MaterialDialogUtils {

    /**
     * 当前显示的对话框，way() 的调用者用它关闭对话框
     */
    public static AlertDialog dialog;

    /**
     * 显示 view 的对话框。确定执行 onConfirm，对话框不会自动关闭，由调用者 dialog.dismiss()；取消关闭对话框
     */
    public static void way(Context context, View view, View.OnClickListener onConfirm) {
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        // show() 之后再设置，按钮点击就不会自动关闭对话框
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onConfirm);
    }

    /**
     * 提示对话框。确定执行 onConfirm 并关闭对话框
     */
    public static void Warning(Context context, String title, String text, final View.OnClickListener onConfirm) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The dialog listener is adapted to a View listener by passing the
                        // positive button as the clicked view; the dialog then closes by itself
                        // after onConfirm returns.
                        onConfirm.onClick(((AlertDialog) dialogInterface).getButton(which));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

    /**
     * 询问是否拨打 number，确定后检查打电话的权限再拨号
     */
    public static void Call(final Activity activity, final String number) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.call_number, number))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ((BaseActivity) activity).callPhoneWithCheck(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)), false);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }
}
