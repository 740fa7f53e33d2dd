/*
 * Opens the detail screen for two stored prescriptions and compares the shown fields with the
 * store. The number is the first ten characters of the created date with dashes removed, followed
 * by the id. After it come treatment date, place, light type, way, instruction and symptom; the
 * second case has an empty instruction, hence the double space.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;

import backend.BackendServer;

import com.dordanor.collo.doctor.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class PrescriptionDetileActivityTest extends AppTest {

    @Test
    public void showsTheStoredPrescription() {
        logIn();
        String[][] cases = {{"301", "市第一人民医院光疗室 UVB 1min30s 照射后避光 银屑病"}, {"302", "城东社区诊所 UVA 2.5J/cm²  白癜风"}};
        for (String[] c : cases) {
            BackendServer.Prescription pr = server.store().prescriptions.stream().filter(x -> x.id.equals(c[0])).findFirst().get();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrescriptionDetileActivity.class).putExtra("id", c[0]);
            PrescriptionDetileActivity a = Robolectric.buildActivity(PrescriptionDetileActivity.class, intent).setup().get();
            // A non-empty symptom is taken as the sign that the detail has loaded.
            await(() -> a.symptom.length() > 0);
            assertEquals(pr.createDate.substring(0, 10).replace("-", "") + c[0] + " " + pr.treatDate + " " + c[1],
                    String.join(" ", a.num.getText(), a.treatmentTime.getText(), a.part.getText(), a.lightType.getText(),
                            a.way.getText(), a.instruction.getText(), a.symptom.getText()));
        }
    }
}
