/*
 * Tests the patient list in its two modes. With isShow set, a tap opens that patient's detail and
 * the list reloads when the detail returns. Without it, the patient passed in is ticked and the
 * tapped patient is returned. Adding a patient by account is covered too, as is leaving while a
 * refresh is still being answered.
 */
package com.dordanor.collo.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.BackendServer;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.PatientEntiity;
import com.dordanor.collo.doctor.utils.MaterialDialogUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PatientActivityTest extends AppTest {

    /**
     * Waits until all four seeded friends are loaded and the footer shows the end of the list.
     */
    private PatientActivity open(Intent intent) {
        logIn();
        PatientActivity a = Robolectric.buildActivity(PatientActivity.class, intent).setup().get();
        loadAll(a.recyclerView, 4);
        return a;
    }

    @Test
    public void detailModeOpensTappedPatientAndRefreshesOnResult() {
        PatientActivity a = open(new Intent().putExtra("className", "My Patients").putExtra("isShow", true));
        assertEquals("My Patients", a.mTitle.getText().toString());
        View row = a.recyclerView.getChildAt(2);
        // Detail mode shows the next arrow and hides the checkbox; pick mode, below, does the
        // reverse.
        assertTrue(row.findViewById(R.id.icNext).isShown() && !row.findViewById(R.id.checkbox).isShown());
        tap(a.recyclerView, 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        PatientEntiity p = (PatientEntiity) next.getSerializableExtra("bean");
        assertEquals("103 老周 " + server.baseUrl() + "files/patient_c.png", p.getId() + " " + p.getRemark() + " " + p.getHeaderImg());
        // Removing the friend on the server before the OK result proves the list reloads instead
        // of keeping its old rows.
        server.store().friends.remove(2);
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, null);
        await(() -> a.adapter.getData().size() == 3);
    }

    @Test
    public void pickModeTicksChosenAndReturnsTapped() {
        PatientEntiity chosen = new PatientEntiity();
        chosen.setId("102");
        PatientActivity a = open(new Intent().putExtra("bean", chosen));
        for (int i = 0; i < 4; i++) {
            CheckBox box = a.recyclerView.getChildAt(i).findViewById(R.id.checkbox);
            // Only the second row, patient 102, is ticked.
            assertTrue(box.isShown() && box.isChecked() == (i == 1));
        }
        // A tap in pick mode finishes with RESULTCODE_PATIENT and the tapped patient, here 104.
        tap(a.recyclerView, 3);
        assertTrue(a.isFinishing());
        assertEquals(PrescribeActivity.RESULTCODE_PATIENT, shadowOf(a).getResultCode());
        assertEquals("104", ((PatientEntiity) shadowOf(a).getResultIntent().getSerializableExtra("bean")).getId());
    }

    @Test
    public void addsPatientByAccount() {
        PatientActivity a = open(new Intent().putExtra("isShow", true));
        // The three accounts give three outcomes: the empty one is refused on the screen, the one
        // ending in 999 is unknown to the server, and the 107 one sends a request.
        for (String account : new String[]{"", "13900000999", "13900000107"}) {
            idle();
            a.mRight.performClick();
            ((EditText) MaterialDialogUtils.dialog.findViewById(R.id.edContent)).setText(account);
            // -1 is the dialog's positive button.
            MaterialDialogUtils.dialog.getButton(-1).performClick();
            awaitToast(account.isEmpty() ? "Please enter the patient's account"
                    : account.endsWith("999") ? "该账号不存在" : "Request sent, waiting for the patient");
        }
        BackendServer.Request r = server.store().requests.get(12);
        // The new request is stored 13th: from doctor 1 to patient 107, with isSelfSend and state
        // both 1.
        assertEquals("1 107 1 1", r.doctorId + " " + r.patientId + " " + r.isSelfSend + " " + r.state);
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() throws InterruptedException {
        logIn();
        ActivityController<PatientActivity> c = Robolectric.buildActivity(PatientActivity.class).setup();
        loadAll(c.get().recyclerView, 4);
        c.get().onRefresh();
        // Sleeping without idling lets the answer queue on the main looper. destroy then runs
        // first, and the final idle delivers the answer to a screen that is already destroyed.
        Thread.sleep(500); // the answer arrives and waits on the main thread
        c.pause().stop().destroy();
        idle();
    }
}
