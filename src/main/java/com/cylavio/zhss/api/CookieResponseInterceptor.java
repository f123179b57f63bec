/*
 * Copies each response's Set-Cookie headers into the string set stored under "cookie" in
 * preferences, where a new cookie replaces any stored one with the same name, and returns the
 * response unchanged.
 */
package com.cylavio.zhss.api;

import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.PrefsUtils;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

public class CookieResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        LogUtils.debug("OKHTTP","cooki--->"+originalResponse.headers("Set-Cookie").size());
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            List<String> setCookies = originalResponse.headers("Set-Cookie");
            HashSet<String> hashSet = new HashSet<>(setCookies);
            // Stored cookies that this response does not set again are kept.
            for (String stored : PrefsUtils.getStringSet(BaseApp.getInstance(), "cookie", new HashSet<>())) {
                // Keeps the trailing '=', so "sid=abc; Path=/" gives "sid=" and "sidx=1" is not
                // treated as the same cookie; a stored entry with no '=' gives an empty name,
                // which every new cookie matches, so it is dropped.
                String name = stored.substring(0, stored.indexOf('=') + 1);
                boolean replaced = false;
                for (String cookie : setCookies) {
                    replaced |= cookie.startsWith(name);
                }
                if (!replaced) {
                    hashSet.add(stored);
                }
            }

            // Writes the merged set, replacing the previously stored one.
            PrefsUtils.putStringSet2(BaseApp.getInstance(), "cookie", hashSet);
        }
        return originalResponse;
    }

}
