/*
 * Keeps the body as a string and encodes it to UTF-8 bytes on each getPostBody call.
 * AuthSdk.execute uses that result both to set the content type and to decide on POST.
 */
package rich;

import java.io.UnsupportedEncodingException;

/**
 * A request that sends a JSON text as its body and hands the parsed answer to its listener.
 */
public abstract class JsonBodyRequest extends Request {
    public static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Evaluates to "application/json; charset=utf-8".
     */
    public static final String PROTOCOL_CONTENT_TYPE = "application/json; charset=" + PROTOCOL_CHARSET;

    public Response.ResponseListener responseListener;
    public final String requestBody;

    public JsonBodyRequest(int method, String url, String requestBody, Response.ResponseListener listener,
                           Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseListener = listener;
        this.requestBody = requestBody;
    }

    /**
     * The success listener is optional; when it is null, the parsed answer is dropped.
     */
    public void deliverResponse(Object response) {
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    @Override
    public byte[] getPostBody() {
        try {
            // A null body gives null, which makes AuthSdk send the request without a body.
            return requestBody == null ? null : requestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
