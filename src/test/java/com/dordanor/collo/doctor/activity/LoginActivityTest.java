/*
 * Covers login: a success with remember-me ticked, the saved credentials being refilled or dropped
 * by the checkbox, going to the home screen on back, and each refusal toast the screen shows for
 * empty fields and for seeded accounts in their various states.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.utils.SPutils;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void logsInRemembersAndGoesHomeOnBack() {
        LoginActivity a = buildActivity(LoginActivity.class).setup().get();
        a.checkbox.setChecked(true);
        a.etUserAccount.setText("13800000000");
        a.etUserPwd.setText("123456");
        click(a.btnLogin);
        await(MyApplication::checkUserLogin);
        assertEquals("1", MyApplication.getLoginUserId());
        // Login also uploads the device's push registration id, which the server stores on the
        // doctor's record.
        assertEquals(JPushInterface.getRegistrationID(a), server.store().doctors.get(0).jpushToken);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        a = buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000000", a.etUserAccount.getText().toString());
        assertEquals("123456", a.etUserPwd.getText().toString());
        a.checkbox.setChecked(false);
        // Unticking takes effect at once: the next screen fills in no password, even though no
        // login has run since.
        assertEquals("", buildActivity(LoginActivity.class).setup().get().etUserPwd.getText().toString());
        LoginActivity b = login("13800000000", "123456");
        await(b::isFinishing);
        // A login made with remember-me off leaves the stored password empty.
        assertEquals("", SPutils.getString(a, "password"));
        a.onBackPressed();
        // Back on the login screen opens the home screen instead of returning to an earlier
        // screen.
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void refusesEmptyFieldsAndShowsEachState() {
        LoginActivity a = buildActivity(LoginActivity.class).setup().get();
        idle();
        a.btnLogin.performClick();
        assertEquals(a.getString(R.string.input_phone), getTextOfLatestToast());
        // Each empty field both shows a toast and starts an animation on that field.
        assertNotNull(a.etUserAccount.getAnimation());
        a.etUserAccount.setText("13800000009");
        idle();
        a.btnLogin.performClick();
        assertEquals("请输入密码", getTextOfLatestToast());
        assertNotNull(a.etUserPwd.getAnimation());
        // From here on the checks need the server, so each login waits for its toast.
        login("13800000009", "1");
        awaitToast(a.getString(R.string.null_account));
        login("13800000001", "123456");
        awaitToast(a.getString(R.string.auditl_account));
        login("13800000002", "123456");
        awaitToast(a.getString(R.string.notgo_account));
        login("13800000002", "1");
        awaitToast("密码错误");
        // Setting the stored state to 4 shows that this value gets the same refusal as the
        // account's seeded state.
        server.store().doctors.get(2).state = "4";
        login("13800000002", "123456");
        awaitToast(a.getString(R.string.notgo_account));
        // None of the refused attempts leaves a user logged in.
        assertFalse(MyApplication.checkUserLogin());
    }
}
