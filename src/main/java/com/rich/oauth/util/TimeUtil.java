package com.rich.oauth.util;

public class TimeUtil {
    /**
     * The current time in milliseconds, as the requests' timeStamp.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
