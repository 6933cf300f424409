/*
 * Serializes the JSONObject once, in the constructor. On a 2xx answer it decodes the body as UTF-8
 * and parses it. Text that is not a JSON object becomes an error Response rather than an
 * exception.
 */
package rich;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Posts a JSONObject and parses the answer into a JSONObject.
 */
public class JsonObjectRequest extends JsonBodyRequest {
    public static final int METHOD_POST = 1;

    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.ResponseListener listener,
                             Response.ErrorListener errorListener) {
        // A null jsonRequest leaves the body null.
        super(METHOD_POST, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        try {
            return new Response(new JSONObject(new String(response.data, PROTOCOL_CHARSET)), null);
        } catch (UnsupportedEncodingException | JSONException e) {
            return new Response(new ResultException(e));
        }
    }
}
