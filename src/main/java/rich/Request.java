/*
 * Base for queued network requests: it holds the method, URL and error listener, keeps a host hash
 * and sequence for logging and ordering, and records timing markers in an optional event log. A
 * request is handed to an AuthSdk queue, and finish tells that queue it is done, drops the
 * listener and closes the marker log on the main thread. Subclasses supply headers, body and
 * response parsing.
 */
package rich;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

public abstract class Request implements Comparable<Request> {
    public final int method;
    public final String url;
    /**
     * When set, replaces the URL in getIdentifier and toString.
     */
    public String identifier;
    public final int hostHash;
    public final RequestLog.MarkerLog eventLog;
    public Response.ErrorListener listener;
    public Integer sequence;
    public AuthSdk queue;
    public DefaultRetryPolicy retryPolicy;
    public boolean shouldCache = true;

    /**
     * Shared across all requests and incremented once per construction, only for the debug log
     * line.
     */
    public static long sequenceCounter;

    public boolean canceled = false;

    public boolean delivered = false;

    public Cache.Entry cacheEntry = null;

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    public Request(int method, String url, Response.ErrorListener listener) {
        // The marker log exists only when marker logging is enabled, and every use of it checks
        // the same flag.
        eventLog = RequestLog.MarkerLog.ENABLED ? new RequestLog.MarkerLog() : null;
        this.method = method;
        this.url = url;
        SdkLog.d("Request:"+method+":"+url+":"+System.currentTimeMillis()+":"+sequenceCounter++);
        this.listener = listener;
        retryPolicy = new DefaultRetryPolicy(2500, 0, 1.0F);
        // Hash of the URL's host, 0 when there is none.
        int hash=0;
        if(!TextUtils.isEmpty(this.url)) {
            Uri parsedUri = Uri.parse(this.url);
            if(parsedUri != null) {
                String host = parsedUri.getHost();
                if(host != null) {
                    hash = host.hashCode();
                }
            }
        }
        // toString shows it in hex, so a host hash of 255 prints as 0xff.
        hostHash = hash;
    }

    public void addMarker(String tag) {
        if (RequestLog.MarkerLog.ENABLED) {
            eventLog.add(tag, Thread.currentThread().getId());
        }
    }

    public void finish(final String tag) {
        if (queue != null) {
            // Clearing the listener after the queue is told keeps a finished request from
            // delivering a later error.
            queue.finish(this);
            clearListener();
        }
        if (RequestLog.MarkerLog.ENABLED) {
            final long threadId = Thread.currentThread().getId();
            // Off the main thread the marker and log close are posted there with the caller's
            // thread ID captured first; the return stops them being done twice.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        eventLog.add(tag, threadId);
                        eventLog.finish(Request.this.toString());
                    }
                });
                return;
            }
            eventLog.add(tag, threadId);
            eventLog.finish(toString());
        }

    }

    public void clearListener(){
        listener=null;
    }

    public String getIdentifier() {
        return identifier != null ? identifier : url;
    }

    public String getCacheKey() {
        return method + ":" + url;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    // Only valid on JSON body requests; any other request fails the cast.
    @Deprecated
    public String getBodyContentType() {
        JsonBodyRequest request = (JsonBodyRequest) this;
        return JsonBodyRequest.PROTOCOL_CONTENT_TYPE;
    }

    public byte[] getPostBody() {
        return null;
    }

    @Deprecated
    public byte[] getBody() {
        return null;
    }

    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    public abstract Response parseNetworkResponse(NetworkResponse response);

    /**
     * Read from the retry policy set in the constructor.
     */
    public final int getTimeoutMs() {
        return retryPolicy.timeoutMs;
    }

    /**
     * Subclasses may override this to rewrite the error; the default passes it through.
     */
    public ResultException parseNetworkError(ResultException error) {
        return error;
    }

    @Override
    public String toString() {
        String trafficStatsTag = "0x" + Integer.toHexString(hostHash);
        // Prints [X] for a canceled request, then the identifier, host hash, NORMAL and the
        // sequence.
        return (canceled ? "[X] " : "[ ] ") + getIdentifier() + " "
                + trafficStatsTag + " " + Request.Priority.NORMAL + " " + sequence;
    }

    @Override
    public int compareTo(Request other) {
        Request.Priority left = Request.Priority.NORMAL;
        Request.Priority right = other.getPriority();
        // This side is taken as NORMAL whatever its own priority; if the other's priority matches,
        // the lower sequence sorts first, else the higher ordinal does, so against HIGH the result
        // is 2 minus 1, placing this after it.
        return left == right ? this.sequence.intValue() - other.sequence.intValue() : right.ordinal() - left.ordinal();
    }
}
