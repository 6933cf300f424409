/*
 * Turns the init endpoint's JSON response into an InitBean and routes it: status "0" runs
 * manager.validate and then initResultSuccess, and any other status becomes initFailure built from
 * that status and msg. A null response fails at once with 55557.
 */
package rich;

import android.util.Log;

import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.util.JsonBuildUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 初始化响应监听器
 */
public class InitResponseListener implements Response.ResponseListener {
    public final InitResultCallback callback;      // 结果回拨器
    public final InitManager manager;                      // 初始化管理器

    public InitResponseListener(InitManager manager, InitResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject obj = (JSONObject) response;
        if (obj == null) {
            callback.initFailure(JsonBuildUtil.getJsonString(55557, "初始化接口obj为null"));
            return;
        }

        Log.e("init_debug", "status=" + obj.optString("status"));
        InitBean bean = new InitBean();
        bean.status = obj.optString("status");
        bean.msg = obj.optString("msg");

        JSONArray array = obj.optJSONArray("info");
        // bean.info is set to a list even when "info" is absent, so on this path it is never null;
        // an absent array just leaves it empty.
        ArrayList<InitBean.Info> infoList = new ArrayList<>();
        bean.info = infoList;

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                InitBean.Info info = new InitBean.Info();
                JSONObject infoObj = array.optJSONObject(i);
                info.appId = infoObj.optString("appId");
                info.appSecret = infoObj.optString("appSecret");
                // optInt gives 0 when serviceType is missing, while the string fields become empty
                // strings.
                info.serviceType = infoObj.optInt("serviceType");
                info.rsaKey = infoObj.optString("rsaKey");
                infoList.add(info);
            }
        }

        if ("0".equals(bean.status)) {
            manager.validate(bean);
            callback.initResultSuccess(bean);
        } else {
            // The status string is parsed as the failure code; status "1002" with msg "x" gives
            // code 1002 and message "x".
            callback.initFailure(JsonBuildUtil.getJsonString(Integer.parseInt(obj.optString("status")), obj.optString("msg")));
        }
    }//@end onResponse
}
