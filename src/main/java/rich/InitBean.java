/*
 * Holds a parsed init response: a status, a message and a list of per-app entries, each with an
 * app ID, secret, service type and RSA key.
 */
package rich;

import java.util.List;

public class InitBean {
    public String status;
    public String msg;
    public List<Info> info;

    public static class Info {
        public String appId;
        public String appSecret;
        public int serviceType;
        public String rsaKey;

        @Override
        public String toString() {
            // The output includes every field, secret and key included.
            return "Info{" +
                    "appId='" + appId + '\'' +
                    ", appSecret='" + appSecret + '\'' +
                    ", serviceType=" + serviceType +
                    ", rsaKey='" + rsaKey + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The info list prints through List.toString, which calls each entry's own toString.
        return "InitBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", info=" + info +
                '}';
    }
}
