/*
 * Tests the list of friend requests. Opening it marks every request as read and sets result 1000,
 * and the list pages from 10 rows to 12. Each row shows texts that depend on the request's state,
 * and accepting or rejecting updates both the server and the row.
 */
package com.dordanor.collo.doctor.activity;

import android.view.View;
import android.widget.TextView;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyMessageActivityTest extends AppTest {

    MyMessageActivity a;

    /**
     * Scrolls first because a row that is off screen has no view holder.
     */
    View row(int i) {
        a.recyclerView.scrollToPosition(i);
        idle();
        return a.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Joins the title, accept, state and reject texts with '/', using a blank for each one that is
     * not visible, so a single string captures what a row shows.
     */
    String shown(int i) {
        String s = "";
        for (int id : new int[]{R.id.title, R.id.consent, R.id.state, R.id.reject}) {
            TextView t = row(i).findViewById(id);
            s += (t.getVisibility() == View.VISIBLE ? t.getText() : "") + "/";
        }
        return s;
    }

    void open() {
        logIn();
        a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        await(() -> a.adapter.getData().size() == 10);
    }

    @Test
    public void marksReadAndPages() {
        open();
        assertTrue(server.store().requests.stream().allMatch(r -> r.read));
        assertEquals(1000, shadowOf(a).getResultCode());
        a.recyclerView.scrollToPosition(10);
        await(() -> a.adapter.getData().size() == 12);
    }

    @Test
    public void agreesAndRejects() {
        open();
        String ask = "Asks to add you as a friend/";
        assertEquals(ask + "Accept//Reject/", shown(0));
        assertEquals("//Awaiting verification//", shown(4));
        assertEquals("Rejected your friend request////", shown(7));
        assertEquals("Accepted your friend request////", shown(9));
        tap(a.recyclerView, row(0).findViewById(R.id.consent));
        // Row 0 is the store's request 11 and row 1 is request 10.
        await(() -> "2".equals(server.store().requests.get(11).state) && shown(0).equals(ask + "/Accepted//"));
        // Accepting also adds the patient as a friend.
        assertTrue(server.store().friends.stream().anyMatch(f -> f.patientId.equals("112")));
        row(1).findViewById(R.id.reject).performClick();
        await(() -> "3".equals(server.store().requests.get(10).state) && shown(1).equals(ask + "/Rejected//"));
    }
}
