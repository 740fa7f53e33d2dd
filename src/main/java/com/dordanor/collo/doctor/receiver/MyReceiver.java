/*
 * Handles JPush broadcasts by matching the intent action. A custom message becomes a custom-layout
 * notification, is re-broadcast as an app intent, and is followed by MainActivity.initCount; an
 * opened notification starts MainActivity; the other actions are only logged. Each call first
 * registers this instance with RxBus.
 */
package com.dordanor.collo.doctor.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.activity.MainActivity;
import com.hwangjr.rxbus.RxBus;

/**
 * 自定义接收器
 * <p>
 * 如果不定义这个 Receiver，则：
 * 1) 默认用户会打开主界面
 * 2) 接收不到自定义消息
 * <p/>
 */

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";


    @Override
    public void onReceive(Context context, Intent intent) {
        RxBus.get().register(this);
        // getExtras returns null for an intent without extras, and every branch except connection
        // change and the fallback reads from bundle, so those actions expect extras.
        Bundle bundle = intent.getExtras();
        // The constant sits on the left of equals, so a null action matches no branch and falls
        // through to the final else.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // The tap goes to NotificationClickReceiver as a broadcast. Assigning flags after
            // build() replaces whatever build() set, including the earlier setAutoCancel(false),
            // so a tap clears the entry. The id is currentTimeMillis / 100: 12,345 ms and 12,399
            // ms both give 123, so two messages within one 100 ms tick share an id and the later
            // one replaces the earlier.
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            //创建一个广播
            Intent jpushIntent = new Intent("com.example.demo.medical_android.JPUSH_MESSAGE");

            //创建一个统知
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_logo);
            //通知管理器
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            //声音和震动
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            // 自定义点击广播的通知栏
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.customer_notitfication_layout);
            // The icon, title and message views of this layout are filled in below, all before
            // build() is called.
            mBuilder.setContent(contentView);
            //设置图标
            contentView.setImageViewResource(R.id.icon, R.mipmap.ic_logo);
            //设置app的名字
            contentView.setTextViewText(R.id.title, context.getResources().getString(R.string.app_name));
            //设置内容
            contentView.setTextViewText(R.id.text, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            //设置大图
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo));
            //设置手动清除
            mBuilder.setAutoCancel(false);
            //设置提示信息
            mBuilder.setTicker(bundle.getString(JPushInterface.EXTRA_MESSAGE));
            //构建通知
            Notification notification = mBuilder.build();
            //创建一个要跳转的意图，
            Intent intentjpush = new Intent(context, NotificationClickReceiver.class);
            //创建带参数的意图，延迟执行
            PendingIntent broadcast = PendingIntent.getBroadcast(context, notification.flags, intentjpush, notification.flags);
            //常规的取消
            mNotificationManager.cancel(notification.flags);
            //点击后自动清除
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            //设置延迟执行的意图
            notification.contentIntent = broadcast;
            //唯一标识
            int notifyId = (int) (System.currentTimeMillis() / 100);
            //发出通知
            mNotificationManager.notify(notifyId, notification);
            //发送广播
            context.sendBroadcast(jpushIntent);
            // Called statically once per custom message, after the app broadcast is sent.
            MainActivity.initCount();
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the id extra is missing, so a 0 here may mean there was
            // no id.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
            // non-activity context, and EXCLUDE_FROM_RECENTS keeps the new task out of the
            // recent-apps list.
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //打开主界面
            Intent mIntent = new Intent(context, MainActivity.class);
            //设置标志
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            //跳转界面
            context.startActivity(mIntent);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent, so a missing value is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action, null included, is only logged.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
