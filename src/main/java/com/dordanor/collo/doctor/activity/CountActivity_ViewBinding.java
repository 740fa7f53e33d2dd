/*
 * Wires CountActivity's views and clicks. The constructor finds the title, toolbar, count field
 * and confirm button in the source view and stores them in the activity's fields. Clicks on the
 * back image and the confirm button go to the activity's onClick through debouncing listeners,
 * which collapse rapid repeated taps. The two clicked views are kept so unbind can detach their
 * listeners; unbind may run only once and clears both the activity fields and its own references.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class CountActivity_ViewBinding implements Unbinder {
    private CountActivity target;

    private View mLeftImgView;
    private View btnConfirmView;

    @UiThread
    public CountActivity_ViewBinding(CountActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountActivity_ViewBinding(final CountActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onClick'");
        mLeftImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.etCount = null;
        target.btnConfirm = null;

        // Detaching the listeners matters because each anonymous listener holds the activity,
        // which would otherwise stay reachable from the views.
        mLeftImgView.setOnClickListener(null);
        mLeftImgView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
