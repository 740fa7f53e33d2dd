/*
 * Wraps a request in a spinner dialog: the dialog is created in the constructor, shown in onBefore
 * and dismissed in onAfter, which receives either the result or the exception.
 */
package com.dordanor.collo.doctor.utils.net.callback;

import android.app.ProgressDialog;
import android.content.Context;

import com.dordanor.collo.doctor.R;
import com.lzy.okgo.request.PostRequest;

/**
 * 请求时显示进度框的 JsonCallback
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private ProgressDialog dialog;

    public DialogCallback(Context context) {
        dialog = new ProgressDialog(context);
        // Only outside-touch cancelling is turned off, so the back key can still close the dialog
        // while the request runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(R.string.loading));
    }

    @Override
    public void onBefore(PostRequest request) {
        super.onBefore(request);
        //网络请求前显示对话框
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        //网络请求结束后关闭对话框
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
