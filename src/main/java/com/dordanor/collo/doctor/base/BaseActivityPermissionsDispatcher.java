package com.dordanor.collo.doctor.base;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs three BaseActivity actions, a phone call, location with SMS, and camera with storage, only
 * once their runtime permissions are held. Each check method runs the action at once if every
 * permission is already granted. Otherwise it saves the Intent and flag as a pending request in a
 * static slot and asks the system. The activity must pass its permission results to
 * onRequestPermissionsResult, which runs the pending action only if every permission was granted
 * and then empties the slot. The slots are static, so a newer request of one kind replaces an
 * older pending one.
 */
final class BaseActivityPermissionsDispatcher {
    /**
     * Each group is requested as a whole and answered under its matching request code below.
     */
    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};
    private static final String[] PERMISSION_LOCATIONANDSMS = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS"};
    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Holds at most one waiting call per kind until its result arrives.
     */
    private static GrantableRequest PENDING_CALLPHONE;
    private static GrantableRequest PENDING_LOCATIONANDSMS;
    private static GrantableRequest PENDING_SHOWCAMERA;
    /**
     * These are the request codes, used for each request and in the switch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALLPHONE = 0;
    private static final int REQUEST_LOCATIONANDSMS = 1;
    private static final int REQUEST_SHOWCAMERA = 2;

    /**
     * Only static members, so there are no instances.
     */
    private BaseActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(BaseActivity target, Intent intent, boolean isWeb) {
        // True only when every permission in the group is already granted.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera(intent, isWeb);
            return;
        } else {
            // Overwrites any camera request still waiting.
            PENDING_SHOWCAMERA = new BaseActivityShowCameraPermissionRequest(target, intent, isWeb);
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void locationAndSMSWithPermissionCheck(BaseActivity target, Intent intent, boolean isWeb) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATIONANDSMS)) {
            target.locationAndSMS(intent, isWeb);
        } else {
            PENDING_LOCATIONANDSMS = new BaseActivityLocationAndSMSPermissionRequest(target, intent, isWeb);
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONANDSMS, REQUEST_LOCATIONANDSMS);
        }
    }

    static void callPhoneWithPermissionCheck(BaseActivity target, Intent intent, boolean isWeb) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(intent, isWeb);
        } else {
            PENDING_CALLPHONE = new BaseActivityCallPhonePermissionRequest(target, intent, isWeb);
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    /**
     * Unknown request codes are ignored. For a known code, verifyPermissions needs every result to
     * be granted. The slot is cleared whether or not the action ran, so a later result cannot
     * replay an old request.
     */
    static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_CALLPHONE != null) {
                    PENDING_CALLPHONE.grant();
                }
                PENDING_CALLPHONE = null;
                return;
            case REQUEST_LOCATIONANDSMS:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_LOCATIONANDSMS != null) {
                    PENDING_LOCATIONANDSMS.grant();
                }
                PENDING_LOCATIONANDSMS = null;
                return;
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_SHOWCAMERA != null) {
                    PENDING_SHOWCAMERA.grant();
                }
                PENDING_SHOWCAMERA = null;
                return;
            default:
                return;
        }
    }

    /**
     * Holds the activity weakly so the static slot does not keep a finished activity alive. grant
     * runs the call action and proceed asks again under the same code.
     */
    private static final class BaseActivityCallPhonePermissionRequest implements GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final Intent intent;
        private final boolean isWeb;

        private BaseActivityCallPhonePermissionRequest(BaseActivity target, Intent intent, boolean isWeb) {
            this.weakTarget = new WeakReference<>(target);
            this.intent = intent;
            this.isWeb = isWeb;
        }

        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            // The activity has been collected, so there is nothing to ask on.
            if (target == null) return;
            // The same request code sends the answer back through the matching case in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void grant() {
            BaseActivity target = weakTarget.get();
            if (target == null) return;
            target.callPhone(intent, isWeb);
        }

        /**
         * Does nothing, so refusing here leaves no follow-up action.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Same design as the call request, but for location with SMS.
     */
    private static final class BaseActivityLocationAndSMSPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final Intent intent;
        private final boolean isWeb;

        private BaseActivityLocationAndSMSPermissionRequest(BaseActivity target, Intent intent, boolean isWeb) {
            this.weakTarget = new WeakReference<>(target);
            this.intent = intent;
            this.isWeb = isWeb;
        }

        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONANDSMS, REQUEST_LOCATIONANDSMS);
        }

        @Override
        public void grant() {
            BaseActivity target = weakTarget.get();
            if (target == null) return;
            target.locationAndSMS(intent, isWeb);
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Same design again, for camera with storage.
     */
    private static final class BaseActivityShowCameraPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final Intent intent;
        private final boolean isWeb;

        private BaseActivityShowCameraPermissionRequest(BaseActivity target, Intent intent, boolean isWeb) {
            this.weakTarget = new WeakReference<>(target);
            this.intent = intent;
            this.isWeb = isWeb;
        }

        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void grant() {
            BaseActivity target = weakTarget.get();
            if (target == null) return;
            target.showCamera(intent, isWeb);
        }

        @Override
        public void cancel() {
        }
    }
}
