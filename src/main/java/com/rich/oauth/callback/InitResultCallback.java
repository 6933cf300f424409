package com.rich.oauth.callback;

import rich.InitBean;

/**
 * 初始化结果回调
 */
public interface InitResultCallback {

    /**
     *初始化成功
     */
    void initResultSuccess(InitBean initBean);
    /**
     *初始化失败
     */
    void initFailure(String errorCode);
}
