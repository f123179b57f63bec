/*
 * Shares an image file with a bundled footer image attached below it. The file is decoded, merged
 * with the footer into one bitmap, and handed to the share library's panel, which offers two
 * targets and reports results to the caller's listener. The context must be an Activity, because
 * the share action is built from it.
 */
package com.cylavio.zhss.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.cylavio.zhss.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ShareUtil {
    public static void shareImageFile(String imgPath, Context context, UMShareListener listener) {
        try {
            FileInputStream fis = new FileInputStream(imgPath);
            Bitmap topBitmap = BitmapFactory.decodeStream(fis);
            Bitmap bottomBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_bottom_img);
            shareBitmap(topBitmap, bottomBitmap, context, listener);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void recycleBitmaps(Bitmap bit1, Bitmap bit2) {
        if (bit1 != null && !bit1.isRecycled()) {
            bit1.recycle();
        }
        if (bit2 != null && !bit2.isRecycled()) {
            bit2.recycle();
        }
    }

    private static void shareBitmap(Bitmap bitmap1, Bitmap bitmap2, Context context, UMShareListener listener) {
        Bitmap bitmap = ShareUtil.mergeVertically(bitmap1, bitmap2);
        // The sources are recycled only after merging, since drawing a recycled bitmap fails; the
        // merged copy no longer needs them.
        recycleBitmaps(bitmap1, bitmap2);
        UMImage image = new UMImage(context, bitmap);//bitmap文件
        image.setThumb(image);
        new ShareAction((Activity) context).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .open();
    }

    /**
     * The footer is centred under the top image, e.g. a 1080x1920 photo and a 720x200 footer give
     * a 1080x2120 bitmap with the footer at x=180, y=1920; a footer wider than the photo is cut
     * off on both sides.
     */
    private static Bitmap mergeVertically(Bitmap bitmap1, Bitmap bitmap2) {
        int bitmap1Width = bitmap1.getWidth();
        int bitmap1Height = bitmap1.getHeight();
        int bitmap2Width = bitmap2.getWidth();
        int bitmap2Height = bitmap2.getHeight();
        // 用来存储合并后的图片
        final Bitmap newbmp = Bitmap.createBitmap(bitmap1Width, bitmap1Height + bitmap2Height, Bitmap.Config.RGB_565);
        // 利用bitmap生成画布
        final Canvas canvas = new Canvas(newbmp);
        // 把bitmap1绘制到画布上
        canvas.drawBitmap(bitmap1, 0, 0, null);

        // 把bitmap2绘制到画布上
        canvas.drawBitmap(bitmap2, bitmap1Width / 2 - bitmap2Width / 2, bitmap1.getHeight(), null);
        return newbmp;
    }
}
