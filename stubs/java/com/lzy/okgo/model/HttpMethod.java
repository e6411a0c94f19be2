/* Stand-in for OkGo 3.x (not served by any reachable registry): only the members this app calls. */
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE
}
