package rich;

/**
 * The answer of a request that the server refused: its status code and body.
 */
public class ErrorDetail {
    public final int statusCode;
    public final byte[] data;

    public ErrorDetail(NetworkResponse response) {
        this.statusCode = response.statusCode;
        this.data = response.data;
    }

    @Override
    public String toString() {
        return "ErrorDetail{statusCode=" + statusCode + ", data=" + new String(data) + '}';
    }
}
