/*
 * Holds shared integer codes: the server's success code and the two refresh states lists use for
 * pull-down refresh and load-more.
 */
package com.dordanor.collo.doctor.config;

/**
 * 常量
 */

public class Constants {

    /**
     * 接口返回码
     */
    public static class NetCode {
        public static final int SUCCESS = 1; //成功
    }

    /**
     * 列表的刷新状态
     */
    public static class RefreshState {
        public static final int STATE_REFRESH = 0; //下拉刷新
        public static final int STATE_LOAD_MORE = 1; //加载更多
    }
}
