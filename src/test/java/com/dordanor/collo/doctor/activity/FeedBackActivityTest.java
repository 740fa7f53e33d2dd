/*
 * Checks that the feedback screen refuses a blank message with a toast, then sends a real one
 * under the logged-in doctor's id and closes.
 */
package com.dordanor.collo.doctor.activity;

import com.dordanor.collo.doctor.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends AppTest {

    @Test
    public void refusesEmptyThenSendsAndCloses() {
        logIn();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // A single space counts as empty, so the screen has to trim the text before it checks it.
        a.edContent.setText(" ");
        click(shadowOf(a), a.btnSubmit);
        assertEquals("Please enter your opinion or suggestion", ShadowToast.getTextOfLatestToast());
        a.edContent.setText("Works well");
        click(shadowOf(a), a.btnSubmit);
        // The send is answered off the main thread, so the test waits for the screen to finish
        // before it reads the toast and the stored feedback.
        await(a::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        var sent = server.store().feedback;
        assertEquals(1, sent.size());
        assertEquals("1 Works well", sent.get(0).doctorId + " " + sent.get(0).content);
    }
}
