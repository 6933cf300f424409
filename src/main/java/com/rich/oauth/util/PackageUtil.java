/*
 * Reads the app's identity from the package manager: its package name, and the MD5 of its first
 * signing certificate in the hex form MD5Utils.toHex produces.
 */
package com.rich.oauth.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageUtil {

    /**
     * Hex MD5 of the app's signing certificate.
     */
    public static String getSignMd5(Context context) throws NoSuchAlgorithmException, PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only signatures[0] is hashed; any further certificates are ignored.
        return MD5Utils.toHex(MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
