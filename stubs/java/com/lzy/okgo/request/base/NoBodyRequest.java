/* Stand-in for OkGo 3.x (not served by any reachable registry): only the members this app calls. */
package com.lzy.okgo.request.base;

/** A request without a body: params go into the query string. */
@SuppressWarnings("rawtypes")
public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {

    protected NoBodyRequest(String url, String method) {
        super(url, method);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return requestBuilder().url(urlWithParams()).method(method, null).build();
    }
}
