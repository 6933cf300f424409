/*
 * Hashes text with MD5 and renders the result as lowercase hex. getDigest and getTaskId build the
 * text, md5 hashes it, and toHex formats the bytes; PackageUtil also uses toHex for the
 * certificate hash.
 */
package com.rich.oauth.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * MD5 signatures and task ids.
 */
public class MD5Utils {

    /**
     * Hex MD5 of "k1=v1&k2=v2&...&key=KEY", the params in their sorted key order.
     */
    public static String getDigest(TreeMap<String, String> params, String key, String charset) {
        // For params {appId=1, mobile=2} and key K, the text is "appId=1&mobile=2&key=K". The
        // TreeMap's key order fixes the field order, so callers need not sort.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(key);
        return md5(text.toString(), charset);
    }

    /**
     * A new id for one request of this app to this operator.
     */
    public static String getTaskId(String appId, String operatorCode) {
        // Adding the current time and a random long makes ids for the same app and operator
        // differ, even within one millisecond.
        return md5(appId + "|" + operatorCode + "|" + System.currentTimeMillis() + "|" + new SecureRandom().nextLong(), "utf-8");
    }

    public static String md5(String text, String charset) {
        try {
            // The charset decides which bytes are hashed. An unknown charset name or a missing MD5
            // algorithm becomes an unchecked IllegalStateException.
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(charset)));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff turns a negative byte such as -1 into 255, written "ff". %02x keeps leading
            // zeros, so 16 digest bytes always give 32 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
