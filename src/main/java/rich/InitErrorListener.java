package rich;

import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.util.JsonBuildUtil;

/**
 * 初始化异常监听器
 */
public class InitErrorListener implements Response.ErrorListener {
    public final InitResultCallback callback;

    /**
     * manager is accepted but not kept.
     */
    public InitErrorListener(InitManager manager, InitResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ResultException e) {
        ErrorDetail detail = e.info;
        // With no detail, the failure is 81010 with a network hint. With detail, it is 50004, and
        // the exception and detail text are appended to its msg.
        if (detail == null) {
            callback.initFailure(JsonBuildUtil.getJsonString(81010, "初始化接口失败，请打开移动网络，并稍后进行登录"));
        } else {
            callback.initFailure(JsonBuildUtil.getJsonString(50004, new StringBuilder("初始化接口失败：")
                    .append(e.getMessage()).append(e.toString()).append(detail.toString()).toString()));
        }
    }
}
