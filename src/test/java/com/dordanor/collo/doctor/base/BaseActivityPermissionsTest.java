/*
 * Checks the camera, location-and-SMS and call-phone wrappers of BaseActivity. A held permission
 * starts the action at once; otherwise a request is made and its answer decides whether the
 * pending action starts. Denial drops it, and a result with another request code is ignored.
 */
package com.dordanor.collo.doctor.base;

import android.app.Activity;
import android.content.Intent;

import com.dordanor.collo.doctor.AppTest;
import com.dordanor.collo.doctor.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BaseActivityPermissionsTest extends AppTest {

    private BaseActivity a;
    private ShadowActivity s;

    /**
     * Kind 0 is camera, 1 location and SMS, any other call phone. The returned intent is either
     * the permission dialog or, when held, the action itself.
     */
    private Intent check(int kind, String action) {
        Intent i = new Intent(action);
        if (kind == 0) a.showCameraWithCheck(i, false);
        else if (kind == 1) a.locationAndSMSWithCheck(i, false);
        else a.callPhoneWithCheck(i, false);
        return s.getNextStartedActivity();
    }

    // the system's answer to the permission dialog the request opened
    private void answer(Intent dialog, int result) {
        // Every requested name gets the same result (-1 denied, 0 granted, as in PackageManager),
        // delivered as the dialog's activity result.
        String[] names = s.getLastRequestedPermission().requestedPermissions;
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        s.receiveResult(dialog, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void runsActionWhenHeldOrGrantedAndDropsItOnDenial() {
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        s = shadowOf(a);
        String[] asked = {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CALL_PHONE"};
        for (int k = 0; k < 3; k++) {
            // A denial starts nothing, though the request named the expected permission.
            answer(check(k, "denied"), -1);
            assertTrue(Arrays.asList(s.getLastRequestedPermission().requestedPermissions).contains(asked[k]));
            assertNull(s.getNextStartedActivity());
            Intent dialog = check(k, "granted");
            ShadowActivity.PermissionsRequest req = s.getLastRequestedPermission();
            // A request code off by 3 is ignored, so nothing starts.
            a.onRequestPermissionsResult(req.requestCode + 3, req.requestedPermissions, new int[req.requestedPermissions.length]);
            assertNull(s.getNextStartedActivity());
            answer(dialog, 0);
            assertEquals("granted", s.getNextStartedActivity().getAction());
            // Once granted to the app, the wrapper starts the action without a dialog.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
            assertEquals("held", check(k, "held").getAction());
        }
    }
}
