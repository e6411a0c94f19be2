/*
 * Builds an okgo request for any HttpMethod, attaches the given params and a JsonConvert
 * converter, and adapts it into an RxJava Observable of the converted body. ServerApi calls it for
 * its GET and POST helpers.
 */
package com.belnetia.question_jszg.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

/**
 * Network request helper built on okgo and okrx2.
 */
public class RxUtils {


    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> clazz, HttpParams params) {
        Request<T, ? extends Request> request;
        if (method == HttpMethod.GET) {
            request = OkGo.get(url);
        } else if (method == HttpMethod.POST) {
            request = OkGo.post(url);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.put(url);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.delete(url);
        } else if (method == HttpMethod.HEAD) {
            request = OkGo.head(url);
        } else if (method == HttpMethod.PATCH) {
            request = OkGo.patch(url);
        } else if (method == HttpMethod.OPTIONS) {
            request = OkGo.options(url);
        } else if (method == HttpMethod.TRACE) {
            request = OkGo.trace(url);
        }else {
            request = OkGo.get(url);
        }
        request.params(params);
        // When clazz is null, the no-argument JsonConvert is used in place of the class-typed one.
        if (clazz != null) {
            request.converter(new JsonConvert<T>(clazz));
        } else {
            request.converter(new JsonConvert<T>());
        }
        return request.adapt(new ObservableBody<T>());
    }


}
