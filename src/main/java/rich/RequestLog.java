/*
 * Records timed markers for one request. Each add stores the milliseconds since the MarkerLog was
 * created and the calling thread's id, and finish writes the total time followed by every marker
 * through SdkLog.d.
 */
package rich;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RequestLog {

    /**
     * Timed markers of one request, written to the log when the request finishes.
     */
    public static class MarkerLog {
        /**
         * Read once, when the class loads, from the VERBOSE level of the SdkLog tag.
         */
        public static final boolean ENABLED = Log.isLoggable(SdkLog.TAG, Log.VERBOSE);

        public final List<String> markers = new ArrayList<>();
        public final long startTime = SystemClock.elapsedRealtime();

        public synchronized void add(String name, long threadId) {
            // For example, a marker added 35 ms after creation on thread 12 reads "(+35 ms) [12]
            // retry".
            markers.add("(+" + (SystemClock.elapsedRealtime() - startTime) + " ms) [" + threadId + "] " + name);
        }

        public synchronized void finish(String header) {
            SdkLog.d("(" + (SystemClock.elapsedRealtime() - startTime) + " ms) " + header);
            for (String marker : markers) {
                SdkLog.d(marker);
            }
        }
    }
}
