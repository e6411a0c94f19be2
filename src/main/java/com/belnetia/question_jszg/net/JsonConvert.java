/*
 * Converts an OkHttp response into a bean of the class given at construction, for OkGo requests
 * that use it as their converter. It reads the whole body and checks the numeric code field. Only
 * for code 20200 does it deserialise through Convert's shared Gson. Every other code yields null.
 */
package com.belnetia.question_jszg.net;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Class<T> clazz;

    public JsonConvert(){
    }

    /**
     * 该构造函数用于直接将结果转换为javabean
     *
     * @param clazz
     */
    public JsonConvert(Class<T> clazz) {
        super();
        this.clazz = clazz;
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        return parseClass(response,clazz);
    }

    @SuppressWarnings("unchecked")
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        // With the no-argument constructor, clazz stays null, so conversion returns null without
        // reading the body.
        if (rawType == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        String jsonString = body.string();
        JSONObject root = new JSONObject(jsonString);
        // optInt gives 0 when code is missing, and 0 falls to the toast branch.
        int code = root.optInt("code");
        if(code==20200){
            Object obj = Convert.fromJson(jsonString, rawType);
            response.close();
            return (T) obj;
        }
        else if(code==20106){
            return null;
        }
        else{
            ToastUtils.show(root.optString("msg"));
            return null;
        }

    }
}
