package com.cylavio.zhss.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;
import android.support.annotation.NonNull;

import c.a.a.d.b.a.e_2;
import c.a.a.d.d.a.g_2;

import e.a.a.a.b.a_2;
import e.a.a.a.b.b_2;

import java.security.MessageDigest;

public class BlurTransformation extends g_2 {

	private Context context;
	private int blurRadius, sampleSize;

	public BlurTransformation(Context context, int blurRadius, int sampleScale) {
		this.context = context;
		this.blurRadius = blurRadius;
		this.sampleSize = sampleScale;
	}

	@Override
	public void a(MessageDigest messageDigest) {

	}

	@Override
	protected Bitmap a(@NonNull e_2 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap bitmap = c.a.a.d.d.a.A.a(pool, toTransform, outWidth, outHeight);
		return blurBitmap(pool, bitmap);
	}

	private Bitmap blurBitmap(e_2 pool, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Integer division, e.g. 1000x600 with sampleSize 4 gives 250x150. A sampleSize of 0
		// throws ArithmeticException.
		int scaledWidth = width / sampleSize;
		int scaledHeight = height / sampleSize;
		Bitmap result = pool.a(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		// The canvas scale matches the reduced bitmap so the whole source fits, and filtering
		// smooths the downscale.
		canvas.scale(1f / sampleSize, 1f / sampleSize);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		// On API 18 and above b_2 is tried first, with a_2 used if it throws RSRuntimeException;
		// older versions use a_2 only.
		if (Build.VERSION.SDK_INT >= 18) {
			try {
				// blurs the bitmap in place
				b_2.a(context, result, blurRadius);
			} catch (RSRuntimeException e) {
				result = a_2.a(result, blurRadius, true);
			}
		} else {
			result = a_2.a(result, blurRadius, true);
		}
		return result;
	}

}
