package com.cylavio.zhss.api;

import android.util.Log;

import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.util.PrefsUtils;

import g.I;
import g.P;
import g.V;

import java.io.IOException;
import java.util.HashSet;

public class RequestCookieInterceptor implements I {

    @Override
    public V a(a_2 chain) throws IOException {
        P.a_2 builder = chain.request().f();
        HashSet<String> stringSet = (HashSet) PrefsUtils.getStringSet(BaseApp.getInstance(), "cookie", null);
        if (stringSet != null) {
            for (String cookie : stringSet) {
                builder.a("Cookie", cookie);
                Log.v("OkHttp", "Adding Header: Cookie");
            }
        }
        return chain.a(builder.a());
    }
}
