// Stand-in for OkGo's callback base (com.lzy.okgo.callback.AbsCallback): convertSuccess runs in the
// background, the other methods on the main thread (see PostRequest.execute).
package com.lzy.okgo.callback;

import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** 请求发出之前（主线程） */
    public void onBefore(PostRequest request) {
    }

    /** 把返回的数据转成 T（子线程） */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** 网络失败、非 2xx 或转换失败；response 在网络失败时为 null */
    public void onError(Call call, Response response, Exception e) {
    }

    /** onSuccess 或 onError 之后 */
    public void onAfter(T t, Exception e) {
    }
}
