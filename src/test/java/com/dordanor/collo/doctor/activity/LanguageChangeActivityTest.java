/*
 * Checks that choosing English or Chinese stores the choice in preferences, sets the language code
 * the URLs carry, and reopens login with its labels in that language.
 */
package com.dordanor.collo.doctor.activity;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.SPutils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

public class LanguageChangeActivityTest extends AppTest {

    @Test
    public void showsLoginInTheChosenLanguage() {
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        click(login.mRight);
        LanguageChangeActivity a = buildActivity(LanguageChangeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(a.english);
        assertEquals("english", SPutils.getString(a, "language"));
        // English maps to code 2 and Chinese to code 1.
        assertEquals("2", Urls.language);
        // This login screen is built from the intent the language screen started, so the check
        // proves both that the screen reopens login and that the new locale reaches it.
        login = buildActivity(LoginActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Language", login.mRight.getText().toString());
        a = buildActivity(LanguageChangeActivity.class).setup().get();
        click(a.chinese);
        assertEquals("chinese", SPutils.getString(a, "language"));
        assertEquals("1", Urls.language);
        login = buildActivity(LoginActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("语言", login.mRight.getText().toString());
    }
}
