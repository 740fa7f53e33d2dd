/*
 * Tests the profile screen. It shows the stored name and phone, and it calls the contact number
 * only after a confirm dialog and a granted CALL_PHONE permission. It also opens its sub-screens,
 * and it reloads the name only when user info returns 1200.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.utils.SPutils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static android.Manifest.permission.CALL_PHONE;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MineActivityTest extends AppTest {

    MineActivity a;
    ShadowActivity s;

    void open() {
        logIn();
        // The phone shown comes from preferences, so it is saved before the screen is built.
        SPutils.save(org.robolectric.RuntimeEnvironment.getApplication(), "phone", "13800000000");
        a = Robolectric.buildActivity(MineActivity.class).setup().get();
        s = shadowOf(a);
    }

    /**
     * Runs the contact flow with a permission result of 0 (granted) or -1 (denied) and returns the
     * call intent that was started, or null.
     */
    Intent call(int result) {
        // The first click only opens the confirm dialog.
        assertNull(click(s, a.llContact));
        AlertDialog d = dialog();
        assertEquals("Call 0000-00000000?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        Intent ask = click(s, d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(CALL_PHONE, s.getLastRequestedPermission().requestedPermissions[0]);
        // A grant is also recorded on the application, so that a permission check made after the
        // result sees it.
        if (result == 0) shadowOf(a.getApplication()).grantPermissions(CALL_PHONE);
        s.receiveResult(ask, -1, new Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CALL_PHONE})
                .putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        return s.getNextStartedActivity();
    }

    @Test
    public void showsUserAndCallsOnlyWhenGranted() {
        open();
        assertEquals("张医生", a.name.getText().toString());
        assertEquals("13800000000", a.phone.getText().toString());
        assertNull(call(-1));
        Intent dial = call(0);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    @Test
    public void opensScreens() {
        open();
        opens(FeedBackActivity.class, click(s, a.llFeedback));
        opens(SettingActivity.class, click(s, a.llSetting));
        assertTrue(web(click(s, a.llAboutUs)).matches("About Us http.*/app/Articles/Detail/1\\?language=2"));
        Intent info = click(s, a.llUserInfo);
        opens(UserInfoActivity.class, info);
        MyApplication.getLoginUser().setName("Dr. New");
        // Result code 0 leaves the old name on screen; only 1200 makes the screen read the
        // logged-in user again.
        s.receiveResult(info, 0, null);
        assertEquals("张医生", a.name.getText().toString());
        s.receiveResult(info, 1200, null);
        assertEquals("Dr. New", a.name.getText().toString());
    }
}
