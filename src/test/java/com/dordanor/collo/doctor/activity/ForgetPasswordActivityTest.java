/*
 * Follows the reset path from the login screen's link: it requests a code for the seeded account,
 * enters the code the server issued and a new password, and then proves that a fresh login
 * succeeds with that password.
 */
package com.dordanor.collo.doctor.activity;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;

import org.junit.Test;

import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends AppTest {

    @Test
    public void resetsThePasswordForTheNextLogin() {
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        click(login.losePwd);
        ForgetPasswordActivity a = buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        a.etPhone.setText("13800000000");
        click(a.btnCode);
        awaitToast(a.getString(R.string.code_sent));
        // The code is read back from the server, so it exists only because the code was requested
        // above.
        a.etCode.setText(server.codeFor("13800000000"));
        a.etPassword.setText("654321");
        click(a.btnSubmit);
        awaitToast(a.getString(R.string.reset_password_success));
        login("13800000000", "654321");
        await(MyApplication::checkUserLogin);
    }
}
