/*
 * Fixes the HTTP method to POST or GET, delegates to RxUtils.request and returns its Observable
 * unchanged.
 */
package com.belnetia.question_jszg.net;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

public class ServerApi {
    //post
    public static <T> Observable<T> postData(String url, Class<T> clazz, HttpParams params){
        return RxUtils.request(HttpMethod.POST,url,clazz,params);
    }

    //get
    public static <T> Observable<T> getData(String url, Class<T> clazz, HttpParams params){
        return RxUtils.request(HttpMethod.GET,url,clazz,params);
    }

}
