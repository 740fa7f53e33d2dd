/*
 * Converts the response body to T with Gson, and logs the URL and status code of failed requests.
 */
package com.dordanor.collo.doctor.utils.net.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 把返回的 json 用 Gson 转成 T，T 取自匿名子类的泛型参数，
 * 如 new JsonCallback&lt;NetEntity&lt;User&gt;&gt;() {...} 得到 NetEntity&lt;User&gt;
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // getGenericSuperclass carries T only when the callback is a subclass written with a
        // concrete type argument; a raw subclass gives no ParameterizedType, and the cast throws.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        try {
            return new Gson().fromJson(response.body().charStream(), type);
        } finally {
            // The finally block closes the response even when Gson throws, releasing the
            // connection.
            response.close();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        Log.e("JsonCallback", "request failed: " + (call != null ? call.request().url() : "") + (response != null ? " code " + response.code() : ""), e);
    }
}
