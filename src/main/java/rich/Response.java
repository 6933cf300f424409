/*
 * Carries either a parsed result with its cache entry or an error, and declares the listener
 * interfaces requests report through.
 */
package rich;

public class Response {

    public interface ErrorListener {
        void onError(ResultException error);
    }

    public interface ResponseListener {
        void onResponse(Object response);
    }

    public final Object result;
    public final Cache.Entry cacheEntry;

    public final ResultException error;
    public boolean intermediate = false;

    public Response(Object result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * Each constructor fills one side and nulls the other, so a non-null error marks a failed
     * response.
     */
    public Response(ResultException error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

}
