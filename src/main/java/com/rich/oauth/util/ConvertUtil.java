/*
 * Converts lengths between dp, sp and pixels using the application context's display metrics, and
 * reads the full physical width of an activity's display. dp uses density, while sp uses
 * scaledDensity, which also follows the user's font-size setting. Each conversion adds 0.5 before
 * the int cast.
 */
package com.rich.oauth.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 单位换算
 */

public class ConvertUtil {
    public static int dp2px(Context context, float dpValue) {
        // Any non-Application context is replaced by its application context before the metrics
        // are read.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28. For -10 dp,
        // -27.5 + 0.5 = -27.0 becomes -27, because the cast truncates toward zero.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 2.75 gives 36.36 + 0.5 = 36.86, which truncates to 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    public static int sp2px(Context context, float spValue) {
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getRealMetrics reports the full display including system bars, so this width can exceed
        // BindViewUtil.getScreenWidth for the same device.
        display.getRealMetrics(dm);
        return dm.widthPixels;
    }



}
