/*
 * Pages a patient's treatment records and opens the effect-photo dialog for a row. It checks the
 * dialog's content, time, duration and image zoom, then shows that an empty effect store gives a
 * toast instead of a dialog.
 */
package com.dordanor.collo.doctor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TreatMentRecordActivityTest extends AppTest {

    /**
     * Reads the text of the child view with that id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesRecordsAndShowsEffectPhotos() {
        logIn();
        Intent i = new Intent().putExtra("patientId", "101");
        TreatMentRecordActivity a = Robolectric.buildActivity(TreatMentRecordActivity.class, i).setup().get();
        RecyclerView rv = a.recyclerView;
        await(() -> a.adapter.getData().size() == 10);
        // Loads pages until 12 records are present.
        loadAll(rv, 12);
        rv.scrollToPosition(0);
        // Row 0 may have been recycled while paging, so it must be laid out again before its views
        // are read.
        await(() -> rv.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("Treatment place: 家庭光疗仪", text(rv.getChildAt(0), R.id.place));
        tap(rv, 0);
        // The dialog appears only after an async load, so this waits for its image container.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.llImg) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup img = d.findViewById(R.id.llImg);
        // Climbs two parents from the image container to the list row, whose parent list holds
        // three entries.
        View row = (View) img.getParent().getParent();
        assertEquals(3, ((RecyclerView) row.getParent()).getAdapter().getItemCount());
        assertEquals("皮损明显减轻", text(row, R.id.content));
        assertEquals(a.adapter.getData().get(0).getAddDate(), text(row, R.id.now_time));
        assertEquals("30s", text(row, R.id.treatLong));
        img.getChildAt(1).performClick();
        Intent zoom = shadowOf(a).getNextStartedActivity();
        assertEquals(ZoomImgActivity.class.getName(), zoom.getComponent().getClassName());
        // The second image opens the zoom screen with a path ending in files/effect2.png.
        assertTrue(zoom.getStringExtra("img").endsWith("files/effect2.png"));
        d.dismiss();
        // With no effects stored, the same tap yields a toast instead.
        server.store().effects.clear();
        tap(rv, 0);
        awaitToast("No effect photos in the last three months");
    }
}
