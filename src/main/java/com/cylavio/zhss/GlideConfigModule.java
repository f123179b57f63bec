/*
 * Configures Glide for the app. At startup it sizes the disk cache, the memory cache and the
 * bitmap pool, and it replaces the network loader with one built on an OkHttp client.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class GlideConfigModule extends AppGlideModule {

    /**
     * Heap limit in bytes, cast to int. A quarter of it goes to the memory cache and another
     * quarter to the bitmap pool; for example, a 256 MB heap gives 64 MB to each.
     */
    public static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    public static final int MEMORY_CACHE_SIZE = MAX_MEMORY / 4;
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, used for the cache in the app's internal cache
     * directory.
     */
    public static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        //设置硬盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_SIZE));
        //设置内存缓存
        builder.setMemoryCache(new LruResourceCache(MEMORY_CACHE_SIZE));
        //设置Bitmap缓存池
        builder.setBitmapPool(new LruBitmapPool(MEMORY_CACHE_SIZE));
    }

    //使用OkHttp加载网络图片
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        // Connect and read each wait up to ten minutes, and the client does not retry a failed
        // connection.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false)
                .build();
        // replace removes the loaders registered for GlideUrl-to-stream, so image URLs are fetched
        // through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
