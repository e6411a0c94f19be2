/* Stand-in for OkGo 3.x (not served by any reachable registry): only the members this app calls. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * One HTTP request, built by OkGo.get/post/... and sent through okhttp with the client set on
 * OkGo. R is the concrete request type so the setters can be chained.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final String method;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Converter<T> converter;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is ignored; a repeated name replaces the earlier value. */
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** isReplace (default true) drops earlier values of the same key. A null value is ignored. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The okhttp request: method, url, headers and body. */
    public abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder requestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /** A new okhttp call on OkGo's current client; not yet started. */
    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /**
     * callback.onStart runs here on the calling thread, then the request is built and enqueued.
     * The body is converted by callback.convertResponse in the background; onSuccess (2xx and a
     * converted body) or onError (other status, IO or conversion failure), then onFinish, are
     * posted to the main thread. A call cancelled through OkGo.cancelTag delivers nothing.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final Call call;
        try {
            call = getRawCall();
        } catch (Exception e) {
            deliverError(callback, e);
            return;
        }
        OkGo.getInstance().addCall(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                OkGo.getInstance().removeCall(call);
                if (call.isCanceled()) return;
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                OkGo.getInstance().removeCall(call);
                try {
                    if (!response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            deliverError(callback, new IOException("HTTP " + response.code() + " " + response.message()));
                        }
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    if (call.isCanceled()) return;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body));
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    if (!call.isCanceled()) deliverError(callback, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Throwable t) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(t));
                callback.onFinish();
            }
        });
    }

    /** url with the plain params appended as query parameters. */
    protected okhttp3.HttpUrl urlWithParams() {
        okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
        }
        return builder.build();
    }
}
