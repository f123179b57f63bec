/*
 * Glide bitmap transformation that center-crops an image to the requested size, shrinks it by an
 * integer sample factor and blurs the small copy. transform crops first, then blurBitmap draws the
 * crop scaled down into a pooled ARGB_8888 bitmap and blurs that bitmap. The returned image stays
 * at the reduced size. The disk cache key holds both blur radius and sample size, so images with
 * different settings are cached apart.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

	/**
	 * Used only by RSBlur, which needs a context for its blur.
	 */
	private Context context;
	private int blurRadius, sampleSize;

	public BlurTransformation(Context context, int blurRadius, int sampleScale) {
		this.context = context;
		this.blurRadius = blurRadius;
		this.sampleSize = sampleScale;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Either parameter changes the output, so leaving one out of the key would let different
		// outputs share a cache entry.
		messageDigest.update(("com.cylavio.zhss.view.BlurTransformation." + blurRadius + "." + sampleSize).getBytes(CHARSET));
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		// Cropping first gives the blurred image the requested aspect before the downscale.
		Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
		return blurBitmap(pool, bitmap);
	}

	private Bitmap blurBitmap(BitmapPool pool, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Integer division: a 300x200 crop with sampleSize 4 gives 75x50, and a sampleSize of 0
		// throws ArithmeticException.
		int scaledWidth = width / sampleSize;
		int scaledHeight = height / sampleSize;
		// Taken from Glide's pool instead of a new allocation; ARGB_8888 keeps the alpha channel.
		Bitmap result = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		// Scaling the canvas by 1/sampleSize makes the full-size crop drawn at 0,0 fit exactly
		// into the smaller bitmap.
		canvas.scale(1f / sampleSize, 1f / sampleSize);
		Paint paint = new Paint();
		// Filtering smooths the downscale instead of sampling the nearest pixels.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		// On API 18 and above RSBlur is tried first, with FastBlur used if it throws RSRuntimeException;
		// older versions use FastBlur only.
		if (Build.VERSION.SDK_INT >= 18) {
			try {
				// blurs the bitmap in place
				RSBlur.blur(context, result, blurRadius);
			} catch (RSRuntimeException e) {
				// FastBlur returns a bitmap, which replaces result.
				result = FastBlur.blur(result, blurRadius, true);
			}
		} else {
			result = FastBlur.blur(result, blurRadius, true);
		}
		return result;
	}

}
