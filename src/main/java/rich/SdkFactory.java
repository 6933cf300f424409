package rich;

import android.content.Context;

/**
 * Builds the request queue the SDK sends its requests through.
 */
public class SdkFactory {
    public static final int POOL_SIZE = 4096;

    public static AuthSdk create(Context context) {
        TrustAllManager.installTrustAll();
        return new AuthSdk(new ByteArrayPool(POOL_SIZE));
    }
}
