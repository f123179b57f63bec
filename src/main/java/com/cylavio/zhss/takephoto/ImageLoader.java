/*
 * Loads thumbnails into ImageViews off the UI thread: loadImage hands each path to a fixed pool of
 * ten threads, where LoadImageTask first checks the shared LRU memory cache and otherwise decodes
 * a downsampled copy in two BitmapFactory passes and caches it. Results come back through
 * showBitmap, which posts a BitmapSetter to the Handler so the view is set on the Handler's
 * thread.
 */
package com.cylavio.zhss.takephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import com.cylavio.zhss.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImageLoader {

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the ImageLoader; that has to be the UI thread for showBitmap to be allowed to touch views.
     */
    Handler handler = new Handler();
    //图片内存缓存
    LruCache<String, Bitmap> memoryCache;

    Context context;
    /**
     * Byte budget for the cache, one eighth of the heap's free memory at the moment the instance
     * is made; BitmapLruCache measures entries in bytes to match.
     */
    int cacheSize = (int) (Runtime.getRuntime().freeMemory() / 8);
    //线程池,用于合理分配cpu资源进行多线程处理,避免开启大量线程


    Executor executor = Executors.newFixedThreadPool(10);

    public ImageLoader() {

        memoryCache = new BitmapLruCache(this, cacheSize);
    }

    public void loadImage(ImageView view, String path) {
        // A null path gets the placeholder at once on the calling thread, and no task is queued.
        if (path == null) {
            view.setImageResource(R.mipmap.img_empty);
        } else {
            executor.execute(new LoadImageTask(view, path));
        }
    }

    public void showBitmap(ImageView view, Bitmap bitmap) {
        handler.post(new BitmapSetter(this, view, bitmap));
    }

    //计算出缩放比例的方法
    private int calculateInSampleSize(BitmapFactory.Options options,
                                      int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Only width sets the ratio, and only when both sides exceed the request; e.g. 1440x1080
        // against 360x360 gives s = 4.0 and a sample size of 4, while a 300-pixel-wide image stays
        // at 1.
        if (width > reqWidth && height > reqHeight) {
            float s = (float) width / (float) reqWidth;
            inSampleSize = Math.max(Math.round(s), Math.round(s));
        }
        return inSampleSize;
    }

    //计算好缩放比例后,将解压比例传入options,后进行解压
    private Bitmap decodeSampledBitmap(String paths,
                                       int reqWidth, int reqHeight) {
        Log.e("path", paths + " width" + reqWidth + "reqHeight");
        // 第一次解析,只读取Options的属性(如宽高)
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set 将options属性传入进行全解析,得到完整图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(paths, options);
    }

    public class LoadImageTask implements Runnable {
        ImageView view;
        String path;
        Bitmap cachedBitmap;

        public LoadImageTask(ImageView view, String path) {
            this.view = view;
            this.path = path;
        }

        @Override
        public void run() {
            cachedBitmap = memoryCache.get(path);
            if (cachedBitmap != null) {
                showBitmap(view, cachedBitmap);
            } else {
                // A cache miss decodes against a 360x360 target, so cached thumbnails are sized
                // for that request whatever size the view has.
                cachedBitmap = decodeSampledBitmap(path, 360, 360);
                try {
                    // If the file cannot be decoded the bitmap is null, LruCache.put throws on a
                    // null value, and the catch ends the task with the view left as it was.
                    memoryCache.put(path,cachedBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                showBitmap(view, cachedBitmap);
            }
        }
    }
}
