/*
 * Exercises the home screen. It covers the banners and the unread-message badge loaded from the
 * server, the banner link, and the badge being cleared when the message screen returns 1000. It
 * also covers the share chooser, the screen each tile opens, and the redirect to login when nobody
 * is logged in.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void bannerBadgeAndShare() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner's first child is its ViewPager, whose pages appear only after the banner
        // request has been answered.
        ViewPager pager = (ViewPager) main.mBanner.getChildAt(0);
        // Waits for both the banner request and the unread count, which are answered separately.
        await(() -> pager.getChildCount() > 0 && MainActivity.mQBadgeView.getBadgeNumber() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        ShadowActivity s = shadowOf(main);
        assertEquals(server.store().banners.get(0).content, click(s, pager.getChildAt(0)).getDataString());
        Intent msg = click(s, main.myMessages);
        MyMessageActivity m = Robolectric.buildActivity(MyMessageActivity.class, msg).setup().get();
        await(() -> shadowOf(m).getResultCode() == 1000);
        // The result is delivered by hand because the two activities are not linked in the test;
        // result code 1000 makes home reload the count.
        s.receiveResult(msg, 1000, null);
        await(() -> MainActivity.mQBadgeView.getBadgeNumber() == 0);
        // The share button starts a chooser, and the intent it wraps is the ACTION_SEND.
        Intent share = click(s, main.mRightImg).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void tilesOpenTheirScreens() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity s = shadowOf(main);
        opens(MineActivity.class, click(s, main.myMine));
        opens(PrescribeActivity.class, click(s, main.kcf));
        opens(PrescriptionListActivity.class, click(s, main.mycf));
        opens(PatientActivity.class, click(s, main.myhz));
        // This tile starts no screen.
        assertNull(click(s, main.dkf));
        assertEquals("My Store " + main.getString(R.string.shop_url), web(click(s, main.myStore)));
    }

    @Test
    public void nobodyLoggedInGoesToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        opens(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }
}
