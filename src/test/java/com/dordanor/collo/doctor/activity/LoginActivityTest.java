package com.dordanor.collo.doctor.activity;

import android.content.Intent;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void logsInAndOpensHome() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etUserAccount.setText("13800000000");
        activity.etUserPwd.setText("123456");
        activity.btnLogin.performClick();
        await(MyApplication::checkUserLogin);
        assertEquals("1", MyApplication.getLoginUserId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
