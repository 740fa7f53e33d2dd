package com.dordanor.collo.doctor;

import android.os.Looper;

import backend.BackendServer;

import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.bean.User;
import com.dordanor.collo.doctor.testing.AppTestRunner;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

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
            shadowOf(Looper.getMainLooper()).idle();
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
}
