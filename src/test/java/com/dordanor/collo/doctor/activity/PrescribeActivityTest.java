/*
 * Drives the prescription form against the shared test server. It picks a patient and a count
 * through their child activities and chooses place, light type and dose through picker and text
 * dialogs. It then attaches photos and checks the stored prescription field by field. The static
 * helpers act on the latest dialog, so each pick or enter must follow the click that opened that
 * dialog. The second test submits again and again, filling only the field that each toast or
 * dialog asks for, to show the order in which missing values are reported.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import backend.BackendServer;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.PatientEntiity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrescribeActivityTest extends AppTest {

    /**
     * With a null row no click is made, so a dialog must already be open, as after a submit that
     * opens the place picker. The NumberPicker is taken as the first child of the dialog's custom
     * frame, set to the index and confirmed.
     */
    static void pick(View row, int index) {
        if (row != null) click(row);
        ((NumberPicker) ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0)).setValue(index);
        confirm();
    }

    static void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the text field of the latest dialog, such as the time or dose prompt opened after
     * choosing a way, and confirms it.
     */
    static void enter(String value) {
        ((EditText) dialog().findViewById(R.id.edContent)).setText(value);
        confirm();
    }

    /**
     * Cell i must be bound, or findViewHolderForAdapterPosition returns null and this throws.
     */
    View photo(PrescribeActivity a, int i) {
        return a.mRecyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivPhoto);
    }

    /**
     * The first click must only open a confirmation dialog, and the unchanged store size proves
     * nothing is saved before confirm. Once the activity finishes, the prescription appended at
     * index n is returned.
     */
    BackendServer.Prescription submit(PrescribeActivity a) {
        int n = server.store().prescriptions.size();
        click(a.btnSubmit);
        assertEquals(n, server.store().prescriptions.size());
        confirm();
        await(a::isFinishing);
        return server.store().prescriptions.get(n);
    }

    @Test
    public void prescribesBatchWithPhotos() throws Exception {
        logIn();
        server.store().prescriptions.get(2).createDate = "9";
        PrescribeActivity a = Robolectric.buildActivity(PrescribeActivity.class).setup().get();
        // Waits until the default patient name and the three place options have loaded.
        await(() -> a.name.getText().toString().equals("老周") && a.listPartStr.size() == 3);
        click(a.rlPatient);
        Intent i = next(a, PatientActivity.class);
        PatientActivity p = Robolectric.buildActivity(PatientActivity.class, i).setup().get();
        await(() -> p.adapter.getData().size() == 4);
        tap(p.recyclerView, p.recyclerView.getChildAt(0));
        // Hands PatientActivity's result back as if it had returned, so the patient row shows
        // name(account) for the tapped first entry.
        shadowOf(a).receiveResult(i, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals("陈一(13900000101)", a.name.getText().toString());

        click(a.llNum);
        i = next(a, CountActivity.class);
        CountActivity c = Robolectric.buildActivity(CountActivity.class, i).setup().get();
        click(c.btnConfirm);
        // Confirming an empty count only shows this toast; a result is produced only after a count
        // is typed.
        toast(c.getString(R.string.input_count));
        c.etCount.setText("12");
        click(c.btnConfirm);
        shadowOf(a).receiveResult(i, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("12", a.num.getText().toString());

        // Picks place index 1, light type index 0 (UVA) and way index 1, whose dose dialog takes
        // "15" and shows it with the J/cm² unit.
        pick(a.llPart, 1);
        pick(a.llLightType, 0);
        pick(a.llWay, 1);
        enter("15");
        assertEquals("城东社区诊所 UVA 15(J/cm²)", a.part.getText() + " " + a.tvLightType.getText() + " " + a.way.getText());
        // Batch mode needs an end date (20 days ahead here), an interval and an increment.
        click(a.rbBatch);
        date(a.time2, days(20));
        a.edDay.setText("2");
        a.edIncreaseCount.setText("5");
        a.disease.setText("湿疹");
        a.doctorZhu.setText("避光");

        List<ImageItem> items = new ArrayList<>();
        // Copies three images held by the server into cache files so the picker results point at
        // real files.
        for (String name : new String[]{"a", "b", "c"}) {
            ImageItem item = new ImageItem();
            item.path = new File(a.getCacheDir(), name + ".png").getPath();
            Files.write(Paths.get(item.path), server.store().files.get("patient_" + name + ".png"));
            items.add(item);
        }
        // Each row is {tapped cell, end of the returned sublist, expected select limit}. Cell 0
        // with limit 3 returns a and b; then cell 2, now the add cell, has limit 1 and returns c.
        for (int[] add : new int[][]{{0, 2, 3}, {2, 3, 1}}) {
            tap(a.mRecyclerView, photo(a, add[0]));
            i = next(a, ImageGridActivity.class);
            assertEquals(add[2], ImagePicker.getInstance().getSelectLimit());
            shadowOf(a).receiveResult(i, ImagePicker.RESULT_CODE_ITEMS,
                    new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items.subList(add[0], add[1]))));
            idle();
        }
        // With three photos the fourth cell is hidden.
        assertEquals(View.GONE, photo(a, 3).getVisibility());
        // The assertions below show this tap leaves two images on submit.
        tap(a.mRecyclerView, photo(a, 0));

        BackendServer.Prescription pr = submit(a);
        // Expected values: doctor 1, patient 101, input type 1 for batch, interval 2, increment 5,
        // start and end dates joined by a comma, count 12, then place 2, light type 1 and dose
        // type 2, each one above the picked index, and dose 15.
        assertEquals("1 101 1 2 5 " + day(days(0)) + "," + day(days(20)) + " 12 2 1 2 15 湿疹 避光", String.join(" ", pr.doctorId, pr.patientId,
                pr.inputType, pr.spaceCount, pr.increaseCount, pr.treatDate, pr.treatCount, pr.placeId, pr.lightType, pr.doseType,
                pr.dose, pr.symptom, pr.instruction));
        assertEquals(2, pr.symptomImg.size());
        // Uploaded files, named by the text after the last slash, match the picked files in
        // reverse order: index 0 is b and index 1 is a.
        for (int n = 0; n < 2; n++) {
            assertArrayEquals(Files.readAllBytes(Paths.get(items.get(1 - n).path)),
                    server.store().files.get(pr.symptomImg.get(n).replaceAll(".*/", "")));
        }
    }

    @Test
    public void submitStopsAtFirstMissingValueAndKeepsLimits() {
        logIn();
        List<BackendServer.Friend> friends = new ArrayList<>(server.store().friends);
        // With no friends there is no default patient, so the first submit stops at the patient.
        server.store().friends.clear();
        PrescribeActivity a = Robolectric.buildActivity(PrescribeActivity.class).setup().get();
        await(() -> a.listPartStr.size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        click(a.btnSubmit);
        Intent i = next(a, PatientActivity.class);
        // The friends list is restored only after PatientActivity was requested.
        server.store().friends.addAll(friends);
        PatientEntiity patient = new PatientEntiity();
        patient.setId("102");
        patient.setAccount("13900000102");
        shadowOf(a).receiveResult(i, PrescribeActivity.RESULTCODE_PATIENT, new Intent().putExtra("bean", patient));
        click(a.btnSubmit);
        shadowOf(a).receiveResult(next(a, CountActivity.class), PrescribeActivity.RESULTCODE_COUNT, new Intent().putExtra("count", "3"));
        click(a.btnSubmit);
        // This submit opened the place picker directly, so no row is clicked.
        pick(null, 2);
        click(a.btnSubmit);
        // The default way asks for a time in seconds: 1801 is rejected, and 90 is accepted and
        // shown as 1min30s.
        enter("1801");
        toast(a.getString(R.string.Please_enter_time_verify));
        enter("90");
        assertEquals("1min30s", a.way.getText().toString());
        // With the default light type (UVB), the dose way caps at 5, so 5.5 is rejected, and "."
        // counts as no dose.
        pick(a.llWay, 1);
        enter("5.5");
        toast("UVB,the dose cannot exceed 5");
        enter(".");
        toast(a.getString(R.string.Please_enter_the_dose));
        // Changing the light type clears the way text, so the next submit asks for the dose again,
        // now under the UVA cap of 20.
        pick(a.llLightType, 0);
        assertEquals("", a.way.getText().toString());
        click(a.btnSubmit);
        enter("20.5");
        toast("UVA,the dose cannot exceed 20");
        enter("20");

        click(a.rbBatch);
        // A batch start 5 days ahead with the end left earlier gives time_error; setting the end
        // to the same day passes, and the missing increment is reported next.
        date(a.time1, days(5));
        click(a.btnSubmit);
        toast(a.getString(R.string.time_error));
        date(a.time2, days(5));
        click(a.btnSubmit);
        toast(a.getString(R.string.PleaseEnterIncrement));
        // Single mode needs no increment, so the stored input type is 0 and the treatment date is
        // the start date alone.
        click(a.rbOnce);
        BackendServer.Prescription pr = submit(a);
        // Place index 2 is stored as 3, and UVA with a dose way gives light type 1, dose type 2
        // and dose 20.
        assertEquals("102 0 " + day(days(5)) + " 3 3 1 2 20", String.join(" ", pr.patientId, pr.inputType, pr.treatDate,
                pr.treatCount, pr.placeId, pr.lightType, pr.doseType, pr.dose));
    }
}
