/*
 * Stand-in for the login service that the SDK names by URL (not the real service): one HTTPS
 * server on 127.0.0.1:443, which the hosts file beside this folder points the SDK's host names at.
 * Its key is stub.p12, also the SDK side's trust store. It checks no signature.
 *  - /v5/rapidauth/initialize: status "0" and one serviceType-2 operator entry for an app in APPS,
 *    a non-zero status and msg for any other appId.
 *  - /v5/rapidauth/querytoken: reads the operator stand-in's token in "param" back to its number,
 *    issues a new token for that number; a non-zero status for a token it can't read.
 *  - /oauth_interface/sdkInterface/v2/verifyMobile: whether "mobile" is the number behind "token".
 * A request missing a field that it reads gets HTTP 400 with a JSON {status, msg} body.
 */
package loginservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginServiceStub {
    /** The apps it knows: appId -> the operator's appId and appSecret for them. */
    public static final Map<String, String[]> APPS = Map.of(
            "1400000001", new String[]{"300011000001", "A1B2C3D4E5F60718"},
            "1400000002", new String[]{"300011000002", "0F1E2D3C4B5A6978"});

    public static HttpsServer server;
    /** Tokens it issued -> the number behind each. */
    public static final Map<String, String> numbers = new ConcurrentHashMap<>();

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/v5/rapidauth/initialize", exchange -> answer(exchange, "initialize"));
        server.createContext("/v5/rapidauth/querytoken", exchange -> answer(exchange, "querytoken"));
        server.createContext("/oauth_interface/sdkInterface/v2/verifyMobile", exchange -> answer(exchange, "verifyMobile"));
        server.start();
    }

    static void answer(HttpExchange exchange, String endpoint) throws IOException {
        int httpStatus = 200;
        JSONObject reply;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (endpoint.equals("initialize")) {
                reply = initialize(required(request, "appId"));
            } else if (endpoint.equals("querytoken")) {
                reply = queryToken(required(request, "param"));
            } else {
                reply = verifyMobile(required(request, "token"), required(request, "mobile"));
            }
        } catch (IllegalArgumentException | JSONException e) {
            httpStatus = 400;
            reply = reply("400", e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String required(JSONObject request, String field) {
        String value = request.optString(field);
        if (value.isEmpty()) {
            throw new IllegalArgumentException("missing field: " + field);
        }
        return value;
    }

    static JSONObject initialize(String appId) throws JSONException {
        String[] operatorApp = APPS.get(appId);
        if (operatorApp == null) {
            return reply("10001", "unknown app: " + appId);
        }
        JSONObject info = new JSONObject().put("appId", operatorApp[0]).put("appSecret", operatorApp[1])
                .put("serviceType", 2).put("rsaKey", "");
        return reply("0", "success").put("info", new JSONArray().put(info));
    }

    static JSONObject queryToken(String param) throws JSONException {
        String operatorToken = new JSONObject(param).optString("token");
        String text;
        try {
            text = new String(Base64.getUrlDecoder().decode(operatorToken), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            text = "";
        }
        if (!text.startsWith("msisdn:") || text.length() == "msisdn:".length()) {
            return reply("10002", "operator token can't be read");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        numbers.put(token, text.substring("msisdn:".length()));
        return reply("0", "success").put("token", token);
    }

    static JSONObject verifyMobile(String token, String mobile) throws JSONException {
        String number = numbers.get(token);
        if (number == null) {
            return reply("10003", "unknown token");
        }
        return reply("0", "success").put("mobile", mobile).put("match", number.equals(mobile));
    }

    static JSONObject reply(String status, String msg) {
        try {
            return new JSONObject().put("status", status).put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
