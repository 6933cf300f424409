/* Stand-in for the mobile operator's login SDK (not the real SDK): its debug switch. */
package com.cmic.sso.sdk.auth;

public class c {
    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
