/*
 * A JsonObjectRequest that sends a single Content-Type header of application/json and leaves
 * response parsing to the superclass.
 */
package rich;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonRequest extends JsonObjectRequest {

    public JsonRequest(String url, JSONObject jsonRequest, Response.ResponseListener listener,
                       Response.ErrorListener errorListener) {
        super( url, jsonRequest,listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders()  {
        // A fresh map is built on every call, so these headers replace any the superclass would
        // supply instead of adding to them.
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        return params;
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
