/*
 * Checks that a password change needs the right old password and updates both the server and the
 * saved preference, and that logout clears the user and starts a fresh login task.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.utils.SPutils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    SettingActivity a;

    /**
     * Always tries the new password 654321 with the given old one.
     */
    void modify(String old) {
        a.etOldPassword.setText(old);
        a.etNewPassword.setText("654321");
        click(shadowOf(a), a.btnModify);
    }

    @Test
    public void changesPasswordOnlyWithTheRightOldOne() {
        logIn();
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With isChecked saved as true, the new password is expected in preferences after a
        // successful change.
        SPutils.save(a, "isChecked", true);
        modify("");
        assertEquals("Please enter the old password", ShadowToast.getTextOfLatestToast());
        modify("wrong");
        // The server refuses a wrong old password and keeps 123456.
        awaitToast("原密码错误");
        assertEquals("123456", server.store().doctors.get(0).password);
        modify("123456");
        await(a::isFinishing);
        assertEquals("654321", server.store().doctors.get(0).password);
        assertEquals("654321", SPutils.getString(a, "password"));
    }

    @Test
    public void logOutClearsUserAndTask() {
        logIn();
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // click returns the intent the button started.
        Intent login = click(shadowOf(a), a.btnLogout);
        assertFalse(MyApplication.checkUserLogin());
        opens(LoginActivity.class, login);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }
}
