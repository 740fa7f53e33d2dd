/*
 * Reacts to a notification click by starting MainActivity.
 */
package com.dordanor.collo.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordanor.collo.doctor.activity.MainActivity;

/**
 * 点击自定义消息的通知后打开主界面
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //打开主界面
        Intent mIntent = new Intent(context, MainActivity.class);
        // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // one; EXCLUDE_FROM_RECENTS keeps the task opened this way out of the recent-apps list.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(mIntent);
    }
}
