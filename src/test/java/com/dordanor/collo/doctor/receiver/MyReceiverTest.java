/*
 * Sends push broadcasts to MyReceiver and checks each branch. A custom message posts a
 * notification with a custom layout, rebroadcasts the text under its own action and refreshes the
 * badge on MainActivity; tapping the notification opens MainActivity. Registration, notification,
 * rich-push and connection events are only logged under the tag JPush, and an unknown action is
 * logged without starting anything.
 */
package com.dordanor.collo.doctor.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static cn.jpush.android.api.JPushInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyReceiverTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Tags the broadcast with the app's package as a category, then idles so onReceive has run.
     */
    private void send(Intent i) {
        app.sendBroadcast(i.addCategory(app.getPackageName()));
        idle();
    }

    private void assertLogged(String text) {
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.contains(text)));
    }

    @Test
    public void customMessageNotifiesBroadcastsAndRefreshesBadge() throws Exception {
        logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The badge starts at 2 unread requests.
        await(() -> MainActivity.mQBadgeView.getBadgeNumber() == 2);
        // Marking the first request unread makes the refresh after the message show 3.
        server.store().requests.get(0).read = false;
        send(new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, "New request"));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("New request", n.tickerText.toString());
        assertEquals(R.layout.customer_notitfication_layout, n.contentView.getLayoutId());
        View content = n.contentView.apply(app, null);
        assertEquals("New request", ((TextView) content.findViewById(R.id.text)).getText().toString());
        // The message is also rebroadcast under this action.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.example.demo.medical_android.JPUSH_MESSAGE".equals(i.getAction())));
        await(() -> MainActivity.mQBadgeView.getBadgeNumber() == 3);
        n.contentIntent.send();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherBranchesLogOrOpenHome() {
        send(new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, "reg-42"));
        assertLogged("reg-42");
        send(new Intent(ACTION_NOTIFICATION_RECEIVED).putExtra(EXTRA_NOTIFICATION_ID, 4711));
        assertLogged("4711");
        send(new Intent(ACTION_RICHPUSH_CALLBACK).putExtra(EXTRA_EXTRA, "{\"rich\":1}"));
        assertLogged("{\"rich\":1}");
        send(new Intent(ACTION_CONNECTION_CHANGE).putExtra(EXTRA_CONNECTION_CHANGE, true));
        assertLogged("connected state change to true");
        // An unknown action is delivered to onReceive directly.
        new MyReceiver().onReceive(app, new Intent("other.ACTION"));
        assertLogged("other.ACTION");
        assertNull(shadowOf(app).getNextStartedActivity());
        send(new Intent(ACTION_NOTIFICATION_OPENED));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
