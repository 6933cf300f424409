/*
 * Keeps the Context passed at construction and validates InitBean objects, returning early when
 * bean.info is null.
 */
package rich;

import android.content.Context;

/**
 * 服务初始化管理器
 */
public class InitManager {
	public Context context;				// 上下文

	public InitManager(Context context) {
		this.context = context;
	}

	/**
	 * 初始化接口数据校验器
	 * @param bean
	 */
	public final void validate(InitBean bean) {  //InitBean：status=0
		if (bean.info == null) {
			return;
		}
	}
}
