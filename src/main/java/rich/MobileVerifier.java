package rich;

import android.content.Context;

/**
 * Context of one phone number certification request.
 */
public class MobileVerifier {
    public final Context context;

    public MobileVerifier(Context context) {
        this.context = context;
    }
}
