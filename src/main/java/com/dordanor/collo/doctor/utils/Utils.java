/*
 * Wraps starting screens by class, and formats a duration in seconds with localized minute and
 * second units.
 */
package com.dordanor.collo.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dordanor.collo.doctor.R;

public class Utils {

    /**
     * 打开界面
     */
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 打开界面，等待它的返回
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * 秒数转为几分几秒，如 150 为 "2分30秒"；不足一分钟只有秒，整分钟只有分
     */
    public static String secToMinute(Context context, int seconds) {
        // Integer division splits the total. For example, 45 gives 0 and 45 (seconds only), 120
        // gives 2 and 0 (minutes only), and 0 gives "0" followed by the second unit, because the
        // minute check comes first.
        int minute = seconds / 60;
        int second = seconds % 60;
        if (minute == 0) {
            return second + context.getString(R.string.second);
        }
        if (second == 0) {
            return minute + context.getString(R.string.minute);
        }
        return minute + context.getString(R.string.minute) + second + context.getString(R.string.second);
    }
}
