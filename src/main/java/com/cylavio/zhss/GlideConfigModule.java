package com.cylavio.zhss;

import android.content.Context;

import c.a.a.d.b.a.k;
import c.a.a.d.b.b.m;
import c.a.a.d.b.b.n;
import c.a.a.e.a_2;
import c.a.a.e_2;
import c.a.a.g_2;
import c.a.a.l;

import com.bumptech.glide.integration.okhttp3.c_2;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class GlideConfigModule extends a_2 {

    /**
     * maxMemory() is read once, when the class loads, and cast to int.
     */
    public static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    /**
     * For example, a 512 MiB heap gives 128 MiB. The value is passed to two builders below, so
     * together they size half the heap.
     */
    public static final int MEMORY_CACHE_SIZE = MAX_MEMORY / 4;
    /**
     * 52,428,800 bytes.
     */
    public static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    @Override
    public void a(Context context, g_2 builder) {
        super.a(context, builder);
        //设置硬盘缓存
        builder.a(new m(context, DISK_CACHE_SIZE));
        //设置内存缓存
        builder.a(new n(MEMORY_CACHE_SIZE));
        //设置Bitmap缓存池
        builder.a(new k(MEMORY_CACHE_SIZE));
    }

    //使用OkHttp加载网络图片
    @Override
    public void a(Context context, e_2 glide, l registry) {
        super.a(context, glide, registry);

        g.M client = new g.M.a_2()
                .a(10, TimeUnit.MINUTES)
                .c(10, TimeUnit.MINUTES)
                .c(false)
                .a();
        // Registers the OkHttp-based factory for InputStream loading, built with the client above.
        registry.c(c.a.a.d.c.l.class, InputStream.class, new c_2.a_2(client));
    }
}
