/*
 * Walks registration from the login screen. The disclaimer opens a web page with language=2, the
 * value MyApplication sets for English. Register then reports a missing phone, code and password
 * in that order through toasts. The server rejects a wrong code, and the code from server.codeFor
 * is accepted and finishes the screen. Logging in with the new account then yields the audit toast
 * instead of a session.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.view.MyWebActivity;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class RegisterActivityTest extends AppTest {

    @Test
    public void registersAnAccountUnderAudit() {
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        click(login.btnRegister);
        RegisterActivity a = buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(a.disclaimer);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Urls.MIANZE + "?language=2", web.getStringExtra(MyWebActivity.Intent_Url));
        click(a.btnRegister);
        assertEquals(a.getString(R.string.input_phone), getTextOfLatestToast());
        a.etPhone.setText("13700000000");
        click(a.btnRegister);
        assertEquals(a.getString(R.string.input_code), getTextOfLatestToast());
        // Any non-empty code passes the local check; only the server can reject it.
        a.etCode.setText("x");
        click(a.btnRegister);
        assertEquals(a.getString(R.string.input_pwd), getTextOfLatestToast());
        a.etPassword.setText("654321");
        click(a.btnCode);
        awaitToast(a.getString(R.string.code_sent));
        click(a.btnRegister);
        awaitToast("验证码错误");
        a.etCode.setText(server.codeFor("13700000000"));
        click(a.btnRegister);
        awaitToast(a.getString(R.string.register_success));
        assertTrue(a.isFinishing());
        login("13700000000", "654321");
        awaitToast(a.getString(R.string.auditl_account));
    }
}
