/*
 * Exercises the prescription list: a default range from the first of this month to today, ten rows
 * per page with load-more, opening a detail, deleting, retrying a failed page and filtering by
 * patient and range. ids reads the adapter's ids in order. row scrolls an id into view before
 * returning one of its child views.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.PrescriptionListBean;
import com.dordanor.collo.doctor.config.Urls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

public class PrescriptionListActivityTest extends AppTest {

    /**
     * Adds the months first, then sets the day of month; for example, month(-1, 28) is the 28th of
     * last month.
     */
    static Calendar month(int months, int date) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        c.set(Calendar.DATE, date);
        return c;
    }

    static List<String> ids(PrescriptionListActivity a) {
        return a.adapter.getData().stream().map(PrescriptionListBean::getId).collect(Collectors.toList());
    }

    /**
     * Scrolling and idling make the holder bound before lookup; an absent id gives position -1 and
     * fails here.
     */
    static View row(PrescriptionListActivity a, String id, int view) {
        int position = ids(a).indexOf(id);
        a.mRecyclerView.scrollToPosition(position);
        idle();
        return a.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    @Test
    public void pagesThisMonthOpensDetailAndDeletesUnused() {
        logIn();
        PrescriptionListActivity a = Robolectric.buildActivity(PrescriptionListActivity.class).setup().get();
        assertEquals(day(month(0, 1)) + " " + day(days(0)), a.startTime.getText() + " " + a.endTime.getText());
        // The first page holds ten rows, and scrolling to position 10, the load-more footer,
        // fetches the second. Twelve distinct ids, all below "313" by string order, show no
        // duplicates and no rows from outside the month.
        await(() -> ids(a).size() == 10);
        a.mRecyclerView.scrollToPosition(10);
        await(() -> ids(a).size() == 12);
        assertEquals(12, ids(a).stream().distinct().filter(id -> id.compareTo("313") < 0).count());

        tap(a.mRecyclerView, row(a, "305", R.id.account));
        assertEquals("305", next(a, PrescriptionDetileActivity.class).getStringExtra("id"));
        // Row 311 hides its delete control as INVISIBLE, which keeps its space, while 312 shows
        // it.
        assertEquals(View.INVISIBLE, row(a, "311", R.id.click_delete).getVisibility());
        View delete = row(a, "312", R.id.click_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        assertEquals(a.getString(R.string.is_delete), ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        // The store shrinks from 15 to 14 only after the confirm.
        assertEquals(15, server.store().prescriptions.size());
        confirm();
        await(() -> !ids(a).contains("312"));
        assertEquals(14, server.store().prescriptions.size());
    }

    @Test
    public void failedPageOffersRetry() {
        logIn();
        PrescriptionListActivity a = Robolectric.buildActivity(PrescriptionListActivity.class).setup().get();
        await(() -> ids(a).size() == 10);
        String url = Urls.PrescriptionList;
        // Urls.PrescriptionList is static and shared, so it is pointed at a missing path only for
        // the second page and restored in finally.
        Urls.PrescriptionList = url + "Missing";
        try {
            a.mRecyclerView.scrollToPosition(10);
            await(() -> a.mRecyclerView.findViewById(R.id.load_more_load_fail_view).isShown());
        } finally {
            Urls.PrescriptionList = url;
        }
        // Clicking the failure footer at position 10 retries with the restored URL.
        click(a.mRecyclerView.findViewHolderForAdapterPosition(10).itemView);
        await(() -> ids(a).size() == 12);
    }

    @Test
    public void listsOnePatientInTheChosenRange() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrescriptionListActivity.class).putExtra("patientId", "103");
        PrescriptionListActivity a = Robolectric.buildActivity(PrescriptionListActivity.class, intent).setup().get();
        await(() -> ids(a).size() == 3);
        // The start is set after the end, yet the shown texts come out swapped, so the earlier
        // date is the start.
        date(a.startTime, month(-1, 28));
        date(a.endTime, month(-2, 1));
        assertEquals(day(month(-2, 1)) + " " + day(month(-1, 28)), a.startTime.getText() + " " + a.endTime.getText());
        click(a.findViewById(R.id.confirm));
        // For patient 103 only 315 falls in that range.
        await(() -> ids(a).equals(List.of("315")));
    }
}
