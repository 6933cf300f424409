/*
 * add gives each request a queue-wide sequence number and puts it in currentRequests. A daemon
 * worker thread then runs perform, and deliver runs later on the main thread, ending with
 * request.finish. perform loops on execute: an IOException counts against the retry policy, while
 * any HTTP answer, good or bad, ends the loop. readBody copies response bodies through the shared
 * ByteArrayPool.
 */
package rich;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The SDK's request queue. Each request runs on a worker thread over HttpURLConnection, is tried
 * again per its retry policy while no answer comes, and its result reaches its listeners on the
 * main thread: a 2xx answer the response listener, any other answer the error listener with an
 * ErrorDetail, no answer at all the error listener without one.
 */
public class AuthSdk implements Engine {
    /**
     * Shared by all worker threads; readBody borrows its read buffer from this pool and returns
     * it.
     */
    public final ByteArrayPool pool;
    /**
     * Touched only inside synchronized (currentRequests), because add and finish can run on
     * different threads.
     */
    public final Set<Request> currentRequests = new HashSet<>();
    public final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * A cached pool, giving one thread per concurrent request and reusing idle ones. Its threads
     * are daemons, so a pending request does not keep the JVM alive.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "AuthSdk");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Changed only under the currentRequests lock, so sequence numbers are unique and increasing;
     * the first request gets 1.
     */
    public int sequenceGenerator = 0;

    public AuthSdk(ByteArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public void add(final Request request) {
        request.queue = this;
        synchronized (currentRequests) {
            request.sequence = ++sequenceGenerator;
            currentRequests.add(request);
        }
        request.addMarker("add-to-queue");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // perform blocks on the network, so it runs on the worker. Its Response is then
                // posted, so listeners are always called on the main thread.
                final Response response = perform(request);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(request, response);
                    }
                });
            }
        });
    }

    public void finish(Request request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }

    /**
     * Returns a Response rather than throwing IOException. A 2xx answer is parsed by the request
     * itself. Any other status becomes an ErrorDetail error at once, with no retry. A failed
     * connection is tried again until retryPolicy.retry() returns false.
     */
    public Response perform(Request request) {
        while (true) {
            try {
                NetworkResponse answer = execute(request);
                request.addMarker("network-http-complete");
                if (answer.statusCode >= 200 && answer.statusCode < 300) {
                    return request.parseNetworkResponse(answer);
                }
                return new Response(new ResultException(new ErrorDetail(answer)));
            } catch (IOException e) {
                // With maxNumRetries of 2, a request that never gets an answer makes 3 attempts,
                // and each retry lengthens the timeout for the next attempt.
                if (!request.retryPolicy.retry()) {
                    return new Response(new ResultException(e));
                }
                request.addMarker("retry");
            }
        }
    }

    public NetworkResponse execute(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            // The same timeout bounds both connecting and each read.
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            connection.setUseCaches(false);
            byte[] body = request.getPostBody();
            // Content-Type is set only when there is a body. The headers from getHeaders are
            // applied afterwards, so they can replace it.
            if (body != null) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
            }
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                // Only requests with a body are sent as POST; the others keep HttpURLConnection's
                // default method, GET.
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int statusCode = connection.getResponseCode();
            // For status 400 and above the body is in the error stream, which can be null;
            // readBody turns null into an empty array.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getContentLength is -1 when the server sends no length, and that value is passed on
            // to BufferPoolOutputStream as is.
            return new NetworkResponse(statusCode, readBody(in, connection.getContentLength()));
        } finally {
            // disconnect runs even when writing or reading throws, so every attempt releases its
            // connection.
            connection.disconnect();
        }
    }

    public byte[] readBody(InputStream in, int length) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        BufferPoolOutputStream bytes = new BufferPoolOutputStream(pool, length);
        // The 1024-byte buffer comes from the pool and goes back to it in the finally block,
        // however the read ends.
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
            pool.returnBuf(buffer);
            bytes.close();
        }
    }

    public void deliver(Request request, Response response) {
        // A success goes to JsonBodyRequest.deliverResponse, so every request sent through this
        // queue must be a JsonBodyRequest. An error reaches the error listener only if one was
        // given.
        if (response.error == null) {
            ((JsonBodyRequest) request).deliverResponse(response.result);
        } else if (request.listener != null) {
            request.listener.onError(request.parseNetworkError(response.error));
        }
        // Runs on both paths, after the listener has been called.
        request.finish("done");
    }
}
