package com.cylavio.zhss.api;

import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.PrefsUtils;

import g.I;
import g.V;

import java.io.IOException;
import java.util.HashSet;

public class CookieResponseInterceptor implements I {

    @Override
    public V a(a_2 chain) throws IOException {
        V originalResponse = chain.a(chain.request());
        LogUtils.debug("OKHTTP","cooki--->"+originalResponse.b("Set-Cookie").size());
        if (!originalResponse.b("Set-Cookie").isEmpty()) {
            HashSet<String> hashSet = new HashSet<>(originalResponse.b("Set-Cookie"));

            PrefsUtils.putStringSet2(BaseApp.getInstance(), "cookie", hashSet);
        }
        return originalResponse;
    }

}
