package rich;

/**
 * How long one attempt may take and how often a request that got no answer is tried again. Each
 * retry multiplies the timeout by (1 + backoffMultiplier).
 */
public class DefaultRetryPolicy {
    public int timeoutMs;
    public final int maxNumRetries;
    public final float backoffMultiplier;
    public int retryCount = 0;

    public DefaultRetryPolicy(int timeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    /**
     * Counts one retry and lengthens the timeout; false when no retry is left.
     */
    public boolean retry() {
        if (retryCount >= maxNumRetries) {
            return false;
        }
        retryCount++;
        timeoutMs += (int) (timeoutMs * backoffMultiplier);
        return true;
    }
}
