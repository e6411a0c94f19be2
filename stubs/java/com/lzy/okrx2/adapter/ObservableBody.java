/* Stand-in for OkRx2 (not served by any reachable registry): only the members this app calls. */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Call;

/**
 * Turns a request into an Observable: on subscribe the request is executed synchronously (on the
 * subscribing thread), its body converted with the request's Converter and emitted, then
 * completion; a non-2xx status or any failure is emitted as an error. Disposing cancels the call.
 */
@SuppressWarnings("rawtypes")
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(final Request<T, ? extends Request> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                final Call call = request.getRawCall();
                emitter.setCancellable(call::cancel);
                okhttp3.Response response = null;
                try {
                    response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    T body = request.getConverter().convertResponse(response);
                    emitter.onNext(body);
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.tryOnError(t);
                } finally {
                    if (response != null) response.close();
                }
            }
        });
    }
}
