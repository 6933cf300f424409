/*
 * Writes debug lines under the RichSdk tag, the tag RequestLog.MarkerLog checks for VERBOSE.
 */
package rich;

import android.util.Log;

public class SdkLog {
    public static final String TAG = "RichSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
