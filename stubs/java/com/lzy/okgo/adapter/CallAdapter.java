/* Stand-in for OkGo 3.x (not served by any reachable registry): only the members this app calls. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

/** Turns a built request into another form of call (see Request.adapt), e.g. an Rx Observable. */
public interface CallAdapter<T, R> {
    R adapt(Request<T, ? extends Request> request);
}
