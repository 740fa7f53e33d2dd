package com.dordanor.collo.doctor.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * Contract for base activities: layout id, startup and toolbar hooks, and three methods that run
 * an Intent action behind a permission check.
 */
interface AbsBaseActivity {

    void callPhoneWithCheck(Intent intent, boolean isWeb);

    int setInflateId();

    void init() throws Exception;

    void init(Bundle savedInstanceState);

    void initBar();

    boolean initToolbar();

    void locationAndSMSWithCheck(Intent intent, boolean isWeb);

    void showCameraWithCheck(Intent intent, boolean isWeb);
}
