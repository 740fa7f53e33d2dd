// Stand-in for OkGo (com.lzy.okgo.OkGo): one shared OkHttp 3 client configured by the fluent settings
// that MyApplication uses, and post(url) requests. Written from the project's callers only.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkGo {

    private static Application context;
    private static OkGo instance;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount;
    private boolean logException;
    private final Set<Call> pendingCalls = new HashSet<>();

    private OkGo() {
        // 连接失败时按 retryCount 重试
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                for (int i = 0; ; i++) {
                    try {
                        return chain.proceed(chain.request());
                    } catch (IOException e) {
                        if (i >= retryCount || chain.call().isCanceled()) {
                            throw e;
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps the application context and starts a fresh instance with default settings.
     */
    public static void init(Application app) {
        context = app;
        instance = new OkGo();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * Logs every request and answer (headers and body) under tag at level when isLogException.
     * isLogException also prints the stack trace of every failed request.
     */
    public OkGo debug(String tag, final Level level, boolean isLogException) {
        final Logger logger = Logger.getLogger(tag);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logger.log(level, message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        logException = isLogException;
        client = null;
        return this;
    }

    /** 毫秒 */
    public OkGo setConnectTimeout(long connectTimeout) {
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /** 毫秒 */
    public OkGo setReadTimeOut(long readTimeOut) {
        builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /** 毫秒 */
    public OkGo setWriteTimeOut(long writeTimeout) {
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /**
     * Only NO_CACHE exists here: every request goes to the network.
     */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /**
     * A request failing with an I/O error is sent again, at most retryCount more times.
     */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public OkGo setCookieStore(PersistentCookieStore cookieStore) {
        builder.cookieJar(cookieStore);
        client = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }

    public boolean isLogException() {
        return logException;
    }

    /** Keeps the call until its callbacks are delivered, so that cancelTag still reaches it. */
    public synchronized void addPending(Call call) {
        pendingCalls.add(call);
    }

    /** Forgets the call; true when its callbacks are to be delivered (it was not cancelled). */
    public synchronized boolean removePending(Call call) {
        pendingCalls.remove(call);
        return !call.isCanceled();
    }

    /**
     * Cancels every request sent with this tag whose callbacks have not run yet: queued, running or
     * answered with its callbacks still waiting on the main thread.
     */
    public synchronized void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : pendingCalls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
