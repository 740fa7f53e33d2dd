/*
 * Each onCreate reads the saved "language": "chinese" gives Urls.language "1" and a simplified
 * Chinese locale, and "english" gives "2" and English. Calling onCreate again reapplies the
 * setting, and Fresco is set up at startup.
 */
package com.dordanor.collo.doctor.app;

import org.robolectric.RuntimeEnvironment;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.SPutils;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.*;

public class MyApplicationTest extends AppTest {

    @Test
    public void startsAndAppliesTheSavedLanguage() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(Fresco.hasBeenInitialized());
        SPutils.save(app, "language", "chinese");
        app.onCreate();
        assertEquals("1", Urls.language);
        assertEquals(Locale.SIMPLIFIED_CHINESE, app.getResources().getConfiguration().getLocales().get(0));
        SPutils.save(app, "language", "english");
        app.onCreate();
        assertEquals("2", Urls.language);
        assertEquals(Locale.ENGLISH, app.getResources().getConfiguration().getLocales().get(0));
    }
}
