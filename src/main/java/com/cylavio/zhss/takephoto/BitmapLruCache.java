/*
 * Memory cache of decoded bitmaps keyed by file path, whose size limit comes from ImageLoader.
 */
package com.cylavio.zhss.takephoto;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

//图片缓存类
class BitmapLruCache extends LruCache<String, Bitmap> {
    ImageLoader loader;
    BitmapLruCache(ImageLoader loader,int size){
        super(size);
        this.loader = loader;
    }
    //缓存中单个元素的大小，用于当缓存超出最大值时判断是否需要移除元素
    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Entries are weighed in bytes, so a 360x360 bitmap at 4 bytes per pixel counts 1440 x 360
        // = 518400 against the byte limit.
        return value.getRowBytes() * value.getHeight();
    }
}
