/*
 * Wires LanguageChangeActivity's views and clicks. The constructor finds the title and toolbar,
 * plus the two language options, which serve both as fields and as click sources. The back image
 * and both options send clicks to the activity's onClick through debouncing listeners, which
 * collapse rapid repeated taps. The three clicked views are kept so unbind, callable only once,
 * can remove their listeners after nulling the four activity fields.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class LanguageChangeActivity_ViewBinding implements Unbinder {
    private LanguageChangeActivity target;

    private View mLeftImgView;
    private View chineseView;
    private View englishView;

    @UiThread
    public LanguageChangeActivity_ViewBinding(LanguageChangeActivity target) {
        // Lookups start at the window's decor view, so the activity must have set its layout
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageChangeActivity_ViewBinding(final LanguageChangeActivity target, View source) {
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
        // The view is looked up once, cast to TextView for the field, and that same instance
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.chinese, "field 'chinese' and method 'onClick'");
        target.chinese = Utils.castView(view, R.id.chinese, "field 'chinese'", TextView.class);
        chineseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.english, "field 'english' and method 'onClick'");
        target.english = Utils.castView(view, R.id.english, "field 'english'", TextView.class);
        englishView = view;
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
        LanguageChangeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.chinese = null;
        target.english = null;

        // Clearing each listener releases the activity that the anonymous listener captured.
        mLeftImgView.setOnClickListener(null);
        mLeftImgView = null;
        chineseView.setOnClickListener(null);
        chineseView = null;
        englishView.setOnClickListener(null);
        englishView = null;
    }
}
