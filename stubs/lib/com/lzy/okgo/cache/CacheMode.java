// Stand-in for OkGo's cache mode (com.lzy.okgo.cache.CacheMode): only the mode the app sets.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 不使用缓存，每次都请求网络 */
    NO_CACHE
}
