/*
 * Creates one shared Retrofit for the app's API and hands out service proxies from it. The static
 * block runs once, on first use: init() sets up the disk cache, an OkHttpClient is built with
 * timeouts, logging and the two cookie interceptors, and Retrofit wraps it with RxJava2 and Gson
 * support. createService() reads the environment host again on every call.
 */
package com.cylavio.zhss.api;

import android.content.pm.ApplicationInfo;

import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.manager.EnvironmentManager;
import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Cache httpCache;         // okhttp缓存
    private static File cacheDirectory;         // 缓存目录
    private static OkHttpClient okHttpClient;              // okhttp客户端
    private static Retrofit retrofit;           // retrofit请求客户端


    /**
     * 初始化retrofit
     */
    static{
        // Must run before the builder, which reads httpCache. BaseApp.getInstance() must already
        // be set when this class loads.
        init();

        boolean debuggable = (BaseApp.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Interceptors run in the order they are added, so the logger sees each request before
        // RequestCookieInterceptor adds its Cookie headers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(httpCache)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new RequestCookieInterceptor())
                .addInterceptor(new CookieResponseInterceptor());
        if (debuggable) {
            builder.addInterceptor(new ChuckInterceptor(BaseApp.getInstance().appContext));
        }
        okHttpClient = builder.build();


        retrofit = new Retrofit.Builder()
                .baseUrl("http://app.example/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private ApiClient() {
    }

    private static void init() {
        // 配置okhttp缓存
        cacheDirectory = new File(BaseApp.getInstance().getCacheDir(), "okhttpCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        httpCache = new Cache(cacheDirectory, 1024 * 1024 * 10);
    }

    /**
     * A host chosen on the environment screen (AppConfig "ENV_HOST") replaces the built-in one.
     */
    public static <T> T createService(Class<T> clazz) {
        String host = EnvironmentManager.getInstance().getHost();
        if (host != null) {
            // newBuilder() keeps the client and factories and swaps only the base URL, so a new
            // Retrofit is built on each such call. A malformed host makes Retrofit throw
            // IllegalArgumentException.
            return retrofit.newBuilder().baseUrl(host).build().create(clazz);
        }
        return retrofit.create(clazz);
    }

}
