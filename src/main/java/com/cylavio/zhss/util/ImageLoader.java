/*
 * Static image helpers. The URL methods resolve the address through fullUrl and hand it to
 * GlideUtils.with2 with the empty-image placeholder; they differ only in the transform: centre
 * crop, fit or circle. load, display, loadObjectImage and loadShapeImage all give the same
 * centre-cropped result. The bitmap methods decode and crop locally without Glide.
 */
package com.cylavio.zhss.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;

/**
 * Loads pictures into views through the app's Glide request manager, with img_empty shown while
 * loading and on failure. Resource ids ("<img>id") are turned into proxy URLs first; full URLs
 * pass through unchanged.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        // centerCrop fills the whole view and trims whatever overflows.
        GlideUtils.with2(context).load(fullUrl(url)).placeholder(R.mipmap.img_empty)
                .error(R.mipmap.img_empty).centerCrop().into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void display(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadObjectImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void loadShapeImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    /**
     * The whole picture is shown inside the view, without cropping.
     */
    public static void displayFitted(Context context, ImageView imageView, String url) {
        GlideUtils.with2(context).load(fullUrl(url)).placeholder(R.mipmap.img_empty)
                .error(R.mipmap.img_empty).fitCenter().into(imageView);
    }

    /**
     * Avatars are cut to a circle.
     */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        GlideUtils.with2(context).load(fullUrl(url)).placeholder(R.mipmap.img_empty)
                .error(R.mipmap.img_empty).circleCrop().into(imageView);
    }

    /**
     * Decodes a drawable resource at the smallest power-of-two sample that still covers the
     * requested size, then scales it to exactly reqWidth by reqHeight.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqHeight, int reqWidth) {
        // Note that height comes before width in the parameters.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        // Doubles while the next size still covers both targets; e.g. 2000x1200 with a 400x300
        // target goes 1, 2, 4, then stops because 250 < 400, so the image is decoded at about
        // 500x300.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        // Stretched to the exact size, so a source with a different aspect ratio is distorted.
        return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
    }

    /**
     * Scales the bitmap to cover width by height and cuts out the centre.
     */
    public static Bitmap cropBitmap(Bitmap source, int width, int height) {
        // The larger ratio makes both sides at least the target; e.g. 100x50 to 40x40 uses
        // max(0.4, 0.8) = 0.8, giving 80x40.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        // Math.max stops rounding from leaving a side one pixel short, which would push the crop
        // outside the bitmap.
        int scaledWidth = Math.max(width, Math.round(source.getWidth() * scale));
        int scaledHeight = Math.max(height, Math.round(source.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
        // The offsets centre the cut; for 80x40 to 40x40 it starts at x 20, y 0.
        return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }

    private static String fullUrl(String url) {
        // Empty or null values are passed on as they are, without conversion.
        return TextUtils.isEmpty(url) ? url : ImageUrlUtil.resourceUrl(url);
    }
}
