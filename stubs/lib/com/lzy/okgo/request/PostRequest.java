// Stand-in for OkGo's POST request (com.lzy.okgo.request.PostRequest): the map is sent form-encoded
// through OkGo's shared OkHttp client, asynchronously; the callback runs on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest<T> {

    private final String url;
    private Object tag;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    /**
     * Calls onBefore at once, then in the background sends the request and converts the answer with
     * callback.convertSuccess; back on the main thread onSuccess (a 2xx answer converted to a
     * non-null value) or onError (I/O failure, other status, conversion error), then onAfter. Nothing
     * is delivered for a call cancelled (OkGo.cancelTag) before its callbacks ran.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is left out.
            if (entry.getKey() != null && entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body.build()).build();
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        OkGo.getInstance().addPending(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(handler, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    postError(handler, callback, call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T t;
                try {
                    t = callback.convertSuccess(response);
                    if (t == null) {
                        throw new IllegalStateException("convertSuccess returned null");
                    }
                } catch (Exception e) {
                    response.close();
                    postError(handler, callback, call, response, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!OkGo.getInstance().removePending(call)) {
                            return;
                        }
                        callback.onSuccess(t, call, response);
                        callback.onAfter(t, null);
                    }
                });
            }
        });
    }

    private void postError(Handler handler, final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        if (OkGo.getInstance().isLogException()) {
            e.printStackTrace();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!OkGo.getInstance().removePending(call)) {
                    return;
                }
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
