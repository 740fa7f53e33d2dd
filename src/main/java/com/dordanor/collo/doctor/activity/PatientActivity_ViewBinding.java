/*
 * Connects a PatientActivity to the views in its layout. The constructor finds each required view
 * by id, stores it in the activity's fields, and attaches debounced click listeners that call the
 * activity's onClick. unbind undoes all of this and works only once for each binding.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class PatientActivity_ViewBinding implements Unbinder {
    private PatientActivity target;

    /**
     * Kept only so that unbind can remove the click listener. mLeftImg is a click target with no
     * field of its own in the activity.
     */
    private View mLeftImgView;
    private View mRightView;

    @UiThread
    public PatientActivity_ViewBinding(PatientActivity target) {
        // The one-argument form searches the whole window's decor view. A required id that is not
        // found makes the find calls throw, and the message names the field or method.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatientActivity_ViewBinding(final PatientActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onClick'");
        mLeftImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mRight is both a field and a click target, so it is looked up once, cast for the field,
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.mRight, "field 'mRight' and method 'onClick'");
        target.mRight = Utils.castView(view, R.id.mRight, "field 'mRight'", TextView.class);
        mRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mRight = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.refresh = null;

        // Detaching the listeners matters because each one holds a reference to the activity
        // through target.
        mLeftImgView.setOnClickListener(null);
        mLeftImgView = null;
        mRightView.setOnClickListener(null);
        mRightView = null;
    }
}
