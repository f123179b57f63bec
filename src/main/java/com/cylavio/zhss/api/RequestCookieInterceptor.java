/*
 * Attaches saved cookies to every outgoing request. It reads the string set that
 * CookieResponseInterceptor stored under "cookie" and adds each entry as its own Cookie header.
 */
package com.cylavio.zhss.api;

import android.util.Log;

import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.util.PrefsUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;

public class RequestCookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        HashSet<String> stringSet = (HashSet) PrefsUtils.getStringSet(BaseApp.getInstance(), "cookie", null);
        // Null means nothing has been saved yet, so the request goes out unchanged. Header order
        // follows HashSet iteration and is not fixed.
        if (stringSet != null) {
            for (String cookie : stringSet) {
                builder.addHeader("Cookie", cookie);
                Log.v("OkHttp", "Adding Header: Cookie");
            }
        }
        return chain.proceed(builder.build());
    }
}
