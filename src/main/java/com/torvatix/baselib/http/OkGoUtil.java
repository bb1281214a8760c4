/*
 * Creates OkGo requests tagged with their own URL and assembles an OkHttpClient builder with
 * body-level logging, a user-agent interceptor and a 10-second connect timeout. getBuilder calls
 * getUAInfo once, so the user-agent text is fixed for each builder it returns.
 */
package com.torvatix.baselib.http;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * Http请求工具包装类
 */
public class OkGoUtil {
    /**
     * Tagging with the URL lets requests be cancelled by that tag; requests to the same URL share
     * one tag.
     */
    public static <T> PostRequest<T> post(String url) {
        PostRequest<T> request = OkGo.post(url);
        request.tag(url);
        return request;
    }

    public static <T> GetRequest<T> get(String url) {
        GetRequest<T> getRequest = OkGo.get(url);
        getRequest.tag(url);
        return getRequest;
    }

    public static <T> DeleteRequest<T> delete(String url) {
        DeleteRequest<T> deleteRequest = OkGo.delete(url);
        deleteRequest.tag(url);
        return deleteRequest;
    }

    /**
     * Returns a fresh builder on each call. The logging interceptor is added before the user-agent
     * one, so it runs first.
     */
    public static OkHttpClient.Builder getBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGo");
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);//log打印级别，决定了log显示的详细程度
        httpLoggingInterceptor.setColorLevel(Level.INFO);//log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(httpLoggingInterceptor);//添加OkGo默认debug日志
        //UA
        builder.addInterceptor(new UserAgentInterceptor(getUAInfo()));

        //otherConfig
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        return builder;
    }

    /**
     * With version 2.3.1, model X1 and SDK name 11, this yields the prefix followed by /2.3.1(X1;
     * android 11), with no space before the parenthesis.
     */
    private static String getUAInfo() {   //UA
        String uaInfo;
        String version = AppUtils.getAppVersionName();
        String modelName = DeviceUtils.getModel() + "; ";
        String systemName = "android " + DeviceUtils.getSDKVersionName();
        uaInfo = "Uchats/" + version + "(" + modelName + systemName + ")";
        return uaInfo;
    }
}
