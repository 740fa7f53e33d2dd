/*
 * Checks the profile screen shows the logged-in doctor's data and sends edits to the server.
 * open() logs in and waits until the hospital text matches the store, which marks the profile as
 * loaded. A name edit passes through a text dialog that refuses blank input. A picked avatar is
 * uploaded and its URL stored both on the server and on the login user.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import backend.BackendServer;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.utils.MaterialDialogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.*;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTest {

    UserInfoActivity a;
    BackendServer.Doctor doc;

    void open() {
        logIn();
        doc = server.store().doctors.get(0);
        a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> doc.hospital.equals(a.hospital.getText().toString()));
    }

    @Test
    public void showsAndEditsInfo() {
        open();
        assertTrue(a.man.isChecked());
        assertEquals(doc.department, a.keShi.getText().toString());
        assertEquals(doc.title, a.zhicheng.getText().toString());
        click(shadowOf(a), a.llName);
        // The dialog is read from the static field MaterialDialogUtils sets.
        AlertDialog d = MaterialDialogUtils.dialog;
        EditText ed = d.findViewById(R.id.edContent);
        assertEquals("张医生", ed.getText().toString());
        // A single space counts as empty, so the dialog stays open.
        ed.setText(" ");
        click(shadowOf(a), d.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitToast("The input cannot be empty");
        assertTrue(d.isShowing());
        ed.setText("Dr. New");
        click(shadowOf(a), d.getButton(AlertDialog.BUTTON_POSITIVE));
        // Both the server record and the cached login user must take the new name.
        await(() -> "Dr. New".equals(doc.name) && "Dr. New".equals(MyApplication.getLoginUser().getName()));
        assertFalse(d.isShowing());
        assertEquals("Dr. New", a.name.getText().toString());
        assertEquals(1200, shadowOf(a).getResultCode());
        a.woman.performClick();
        // Choosing woman stores sex "0".
        await(() -> "0".equals(doc.sex));
    }

    @Test
    public void uploadsPickedAvatar() throws Exception {
        open();
        ShadowActivity s = shadowOf(a);
        Intent pick = click(s, a.rlHeadImg);
        opens(ImageGridActivity.class, pick);
        File f = File.createTempFile("head", ".png");
        f.deleteOnExit();
        // Writes a real 4x4 PNG so the upload has a decodable image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        s.receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(item))));
        await(() -> doc.headerUrl.equals(MyApplication.getLoginUser().getHeaderUrl()));
        // The uploaded bytes, stored under the URL's last path segment, equal the picked file.
        assertArrayEquals(Files.readAllBytes(f.toPath()), server.store().files.get(doc.headerUrl.replaceAll(".*/", "")));
        // The image view's tag object holds the loaded URL in its model field, read by reflection.
        assertEquals(doc.headerUrl, ReflectionHelpers.getField(a.ivHeadImg.getTag(), "model"));
    }
}
