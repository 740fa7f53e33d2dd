/*
 * Tests a patient's detail screen, opened for patient 103. It shows the image, name and remark,
 * edits the remark through a dialog, deletes the friend only after confirmation, and opens that
 * patient's records and prescriptions. Each change ends with RESULT_OK so that the list behind it
 * can reload.
 */
package com.dordanor.collo.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.PatientEntiity;
import com.dordanor.collo.doctor.utils.MaterialDialogUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PatientDetailActivityTest extends AppTest {

    private PatientDetailActivity a;

    private void open() {
        logIn();
        PatientEntiity p = new PatientEntiity();
        p.setId("103");
        p.setName("周三");
        p.setRemark("老周");
        p.setHeaderImg(server.baseUrl() + "files/patient_c.png");
        a = Robolectric.buildActivity(PatientDetailActivity.class, new Intent().putExtra("bean", p)).setup().get();
    }

    /**
     * Overloads the base click to take a view id on this screen.
     */
    private void click(int id) {
        click(a.findViewById(id));
    }

    @Test
    public void showsPatientAndEditsRemark() {
        open();
        // The image is checked through the text of the image view's controller, because no bitmap
        // loads in the test.
        assertTrue(a.headImg.getController().toString().contains("files/patient_c.png"));
        assertEquals("周三 老周", a.name.getText() + " " + a.remark.getText());
        click(R.id.llRemark);
        EditText ed = MaterialDialogUtils.dialog.findViewById(R.id.edContent);
        assertEquals("老周", ed.getText().toString());
        ed.setText("Zhou");
        // Saving updates the remark shown on screen, the server's friend record and the result
        // code.
        MaterialDialogUtils.dialog.getButton(-1).performClick();
        await(() -> "Zhou".equals(a.remark.getText().toString()));
        assertEquals("Zhou", server.store().friends.get(2).remark);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void deletesOnlyWhenConfirmed() {
        open();
        click(R.id.mRight);
        // -2 is the negative button, so nothing is deleted and the screen stays open.
        MaterialDialogUtils.dialog.getButton(-2).performClick();
        idle();
        assertFalse(a.isFinishing());
        // Four friends are seeded, so this count shows that nothing was deleted.
        assertEquals(4, server.store().friends.size());
        click(R.id.mRight);
        MaterialDialogUtils.dialog.getButton(-1).performClick();
        await(a::isFinishing);
        assertTrue(server.store().friends.stream().noneMatch(f -> f.patientId.equals("103")));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void opensRecordsAndPrescriptionsOfPatient() {
        open();
        for (Class<?> c : new Class<?>[]{TreatMentRecordActivity.class, PrescriptionListActivity.class}) {
            click(c == TreatMentRecordActivity.class ? R.id.llAcography : R.id.llPrescription);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(c.getName(), next.getComponent().getClassName());
            // Both screens receive the patient's id as patientId.
            assertEquals("103", next.getStringExtra("patientId"));
        }
    }
}
