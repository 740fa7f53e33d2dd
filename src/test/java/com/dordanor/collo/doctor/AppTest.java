package com.dordanor.collo.doctor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import backend.BackendServer;

import com.dordanor.collo.doctor.activity.LoginActivity;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.bean.User;
import com.dordanor.collo.doctor.testing.AppTestRunner;
import com.dordanor.collo.doctor.view.MyWebActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the screen tests: the backend stand-in reset to its seed, nobody logged in. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server = AppTestRunner.SERVER;

    @Before
    public void resetBackend() {
        server.reset();
        MyApplication.setUser(null);
    }

    /** The seeded doctor who can log in (account 13800000000, password 123456). */
    protected static void logIn() {
        User user = new User();
        user.setId("1");
        user.setName(server.store().doctors.get(0).name);
        user.setState("2");
        MyApplication.setUser(user);
    }

    /** Runs the main looper until the condition holds: the backend answers on OkHttp's threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with the looper idle before and after. */
    protected static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    /** Clicks the view and returns the screen it started, if any. */
    protected static Intent click(ShadowActivity a, View v) {
        click(v);
        return a.getNextStartedActivity();
    }

    /** A real touch (down and up) at the middle of the view inside the list, at time 0: never a double tap. */
    protected static void tap(RecyclerView rv, View v) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        rv.offsetDescendantRectToMyCoords(v, r);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.centerX(), r.centerY(), 0));
        }
        idle();
    }

    /** Taps the row at this adapter position. */
    protected static void tap(RecyclerView rv, int position) {
        tap(rv, rv.getLayoutManager().findViewByPosition(position));
    }

    /** Pages until the footer shows the end of n rows. */
    protected static void loadAll(RecyclerView rv, int n) {
        await(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            View end = rv.findViewById(R.id.load_more_load_end_view);
            return rv.getAdapter().getItemCount() == n + 1 && end != null && end.isShown();
        });
    }

    /** Asserts that the intent opens this screen. */
    protected static void opens(Class<?> screen, Intent i) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
    }

    /** Asserts that the activity started this screen and returns the intent. */
    protected static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Title and loaded URL of the web screen the intent opens. */
    protected static String web(Intent i) {
        MyWebActivity w = Robolectric.buildActivity(MyWebActivity.class, i).setup().get();
        return ((TextView) w.findViewById(R.id.mTitle)).getText() + " " + shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** A fresh login screen that submits this account and password. */
    protected static LoginActivity login(String account, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_user_account)).setText(account);
        ((TextView) a.findViewById(R.id.et_user_pwd)).setText(pwd);
        click(a.findViewById(R.id.btn_login));
        return a;
    }

    /** The dialog shown last. */
    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the positive button of the last dialog. */
    protected static void confirm() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Sets the date in the picker the field opens. */
    protected static void date(View field, Calendar c) {
        click(field);
        ((DatePicker) dialog().findViewById(R.id.datePicker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        confirm();
    }

    /** Today plus n days. */
    protected static Calendar days(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, n);
        return c;
    }

    /** The day as the screens show it. */
    protected static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
