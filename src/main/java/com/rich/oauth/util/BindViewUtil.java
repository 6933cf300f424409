/*
 * Static helpers that read app and device facts through an Android Context: the package version
 * code, manifest meta-data values, resource IDs looked up by name, the SDK level, the status-bar
 * height and the default display's size. Every name lookup goes through getIdentifier, which
 * searches only the calling app's own package. The typed wrappers turn its 0 result into
 * Resources.NotFoundException, except the styleable wrapper, which passes 0 back. The meta-data
 * readers instead catch any exception and return a default. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.rich.oauth.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * 快速绑定view的
 */
public class BindViewUtil {
    public static final String TAG = "PackageUtil";

    public static final String DEVICE_ID = "Unknow";

    //Android 2.2
    public static final int FROYO = 8;

    //Android 2.3
    public static final int GINGERBREAD = 9;

    //Android 3.0
    public static final int HONEYCOMB = 11;

    //Android 4.0
    public static final int ICECREAMSANDWICH = 14;

    /**
     * @return 返回应用的版本号
     */
    public static int getVersionCode(Context cx) throws PackageManager.NameNotFoundException {
        // Flag 0 requests no optional package details, since only versionCode is needed. If the
        // package cannot be resolved, NameNotFoundException propagates to the caller, which must
        // handle it.
        PackageInfo pi = cx.getPackageManager().getPackageInfo(cx.getPackageName(), 0);
        return pi.versionCode;
    }

    /**
     * An unknown stringId makes Resources.getString throw Resources.NotFoundException rather than
     * return null.
     */
    public static String getString(Context cx, int stringId) {
        return cx.getResources().getString(stringId);
    }

    //根据属性获取资源ID

    public static int getIdentifierRaw(Context context, String str) {
        // getIdentifier returns 0 when no raw resource has this name, and 0 is not a valid
        // resource ID. It is therefore turned into an exception whose message is the name that was
        // looked up.
        int id = getIdentifier(context, str, "raw");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * 获取手机型号
     */
    public static String getDeviceType() {
        return Build.MODEL;
    }

    /**
     * @return 当前手机的系统版本
     */
    public static String getSysVersion() {
        // This is the user-visible release string, such as "4.4.2", not the API level; use
        // getSDKVersion for numeric comparisons.
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取Meta中的数据
     */
    public static String getConfigString(Context cx, String key) {
        // Returned unchanged when any step below throws. Bundle.getString returns null for a key
        // that is absent, so callers can receive either this default or null.
        String v = "";
        try {
            ApplicationInfo info;
            // GET_META_DATA is needed for metaData to be filled. If the app declares no meta-data,
            // metaData is null, the next line throws, and the catch leaves the default in place.
            info = cx.getPackageManager().getApplicationInfo(cx.getPackageName(),
                    PackageManager.GET_META_DATA);
            v = info.metaData.getString(key);
        } catch (Exception e) {
            // 读取失败时返回默认值
        }
        return v;
    }

    public static int getConfigInt(Context cx, String key) {
        int v = 0;
        try {
            ApplicationInfo info;
            info = cx.getPackageManager().getApplicationInfo(cx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getInt yields 0 for a missing key or for a value stored under another type,
            // so a result of 0 cannot distinguish "unset" from an explicit 0.
            v = info.metaData.getInt(key);
        } catch (Exception e) {
            // 读取失败时返回默认值
        }
        return v;
    }

    public static boolean getConfigBoolean(Context cx, String key) {
        boolean v = false;
        try {
            ApplicationInfo info;
            info = cx.getPackageManager().getApplicationInfo(cx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A missing key, or a value that is not stored as a boolean, also gives false, the
            // same as the catch default.
            v = info.metaData.getBoolean(key);
        } catch (Exception e) {
            // 读取失败时返回默认值
        }
        return v;
    }

    /**
     * getIdentifier
     */
    public static int getIdentifier(Context context, String str, String defType) {
        // Searches only this app's package, so framework resources are not found here; the result
        // is 0 when nothing matches. Example: ("app_name", "string") gives the same int as
        // R.string.app_name.
        return context.getResources().getIdentifier(str, defType, context.getPackageName());
    }

    /**
     * String 资源ID
     */
    public static int getIdentifierString(Context context, String str) {
        // Same pattern as the raw lookup: a result of 0 means the name is not defined for this
        // type and becomes NotFoundException.
        int id = getIdentifier(context, str, "string");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * id 资源ID
     */
    public static int getIdentifierId(Context context, String str) {
        int id = getIdentifier(context, str, "id");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * layout 资源ID
     */
    public static int getIdentifierLayout(Context context, String str) {
        int id = getIdentifier(context, str, "layout");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * color 资源ID
     */
    public static int getIdentifierColor(Context context, String str) {
        int id = getIdentifier(context, str, "color");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * dimen 资源ID
     */
    public static int getIdentifierDimen(Context context, String str) {
        int id = getIdentifier(context, str, "dimen");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * integer 资源ID
     */
    public static int getIdentifierInteger(Context context, String str) {
        int id = getIdentifier(context, str, "integer");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * array 资源ID
     */
    public static int getIdentifierArray(Context context, String str) {
        int id = getIdentifier(context, str, "array");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * drawable 资源ID
     */
    public static int getIdentifierDrawable(Context context, String str) {
        int id = getIdentifier(context, str, "drawable");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * mipmap
     */
    public static int getIdentifierMipmap(Context context, String str) {
        int id = getIdentifier(context, str, "mipmap");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * style 资源ID
     */
    public static int getIdentifierStyle(Context context, String str) {
        int id = getIdentifier(context, str, "style");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * styleable 资源ID
     */
    public static int getIdentifierStyleable(Context context, String str) {
        // Unlike the other typed wrappers, this returns 0 instead of throwing when nothing
        // matches, so callers must check for 0 themselves.
        return getIdentifier(context, str, "styleable");
    }

    /**
     * attr 资源ID
     */
    public static int getIdentifierAttr(Context context, String str) {
        int id = getIdentifier(context, str, "attr");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * anim 资源ID
     */
    public static int getIdentifierAnim(Context context, String str) {
        int id = getIdentifier(context, str, "anim");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    /**
     * bool 资源ID
     */
    public static int getIdentifierBool(Context context, String str) {
        int id = getIdentifier(context, str, "bool");
        if (id != 0) {
            return id;
        } else {
            throw new Resources.NotFoundException(str);
        }
    }

    public static boolean hasActionBar() {
        // Compares against API 11. For example, SDK_INT 10 gives false, while 11 or any later
        // level gives true.
        return Build.VERSION.SDK_INT >= HONEYCOMB;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    //获取状态栏高度
    @SuppressWarnings("unchecked")
    public static int getStatusBarHeight(Context ctx) {
        // Fallback height in pixels, returned unchanged if the reflective lookup below fails for
        // any reason.
        int statusHeight = 38;
        try {
            // Reads the internal framework dimen ID for status_bar_height by reflection. The field
            // is static, so the instance from newInstance only serves as the target argument of
            // get().
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            // Converts the dimen to whole pixels for the current display density, replacing the
            // fallback.
            statusHeight = ctx.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            // Any reflection or resource failure is only printed, and the method still returns the
            // fallback height.
            e.printStackTrace();
        }
        return statusHeight;
    }

    public static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        try {
            // getSize fills in the area available to the app, which can be smaller than the
            // physical screen. On platforms where Display lacks getSize, the NoSuchMethodError
            // branch reads getWidth instead.
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            size.x = display.getWidth();
        }
        return size.x;
    }

    public static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        try {
            // Same fallback as getScreenWidth, but the y component is used. The result follows the
            // current rotation, so width and height swap when the device turns.
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            size.y = display.getHeight();
        }
        return size.y;
    }

}
