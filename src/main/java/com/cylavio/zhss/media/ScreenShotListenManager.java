/*
 * Detects screenshots by watching the media store's image tables and reports each new screenshot
 * path to a listener. newInstance and startListening must run on the main thread. startListening
 * records a start time and registers two observers, one for internal and one for external images,
 * whose callbacks run on the main looper. Each change queries the newest image row, reads its
 * path, date taken and size, and then filters it by time window, screen size and path keywords. It
 * also skips paths already reported, using a static list shared by all instances. stopListening
 * unregisters the observers and clears the listener. createShareBitmap separately renders an image
 * into a share layout sized to the screen.
 */
package com.cylavio.zhss.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cylavio.zhss.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ScreenShotListenManager {

    /**
     * 媒体库查询的列
     */
    private static final String[] PROJECTION_BASE = {
            "_data", "datetaken"
    };
    /**
     * Adds width and height columns to the base projection. It is used on API 16 and above, while
     * older versions fall back to PROJECTION_BASE and decode the size from the file.
     */
    private static final String[] PROJECTION_API16 = {
            "_data", "datetaken", "width", "height"
    };

    private static final String TAG = "ScreenShotListenManager";

    /**
     * 截图路径中的关键字
     */
    private static final String[] SCREENSHOT_KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    /**
     * 真实屏幕的尺寸
     */
    private static Point screenSize;
    /**
     * 保存处理过的图片路径，避免重复处理
     */
    private static final List<String> handledPaths = new ArrayList<>();

    /**
     * Used for the content resolver, the window service and resources for the whole life of the
     * instance.
     */
    private Context context;
    /**
     * Null until setListener is called and cleared by stopListening; while null, detected
     * screenshots are only logged.
     */
    private ScreenshotListener listener;
    /**
     * Set by startListening and reset to 0 by stopListening; isScreenshot rejects images taken
     * before it.
     */
    private long startTime;
    /**
     * Bound to the main looper, so observer callbacks, listener calls and updates to handledPaths
     * all run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScreenshotObserver internalObserver;
    private ScreenshotObserver externalObserver;

    /**
     * screenSize is static, so it is measured only on the first construction that finds it null;
     * later instances reuse that value.
     */
    private ScreenShotListenManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        this.context = context;
        if (screenSize == null) {
            screenSize = getRealScreenSize();
            if (screenSize != null) {
                Log.d(TAG, "Screen Real Size: " + screenSize.x + " * " + screenSize.y);
            } else {
                Log.w(TAG, "Get screen real size failed.");
            }
        }
    }

    /**
     * Throws IllegalStateException off the main thread; the message includes the fourth stack
     * frame, or null when the trace has fewer than four entries.
     */
    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String msg;
            if (null != elements && elements.length >= 4) {
                StackTraceElement e = elements[3];
                msg = e.toString();
            } else {
                msg = null;
            }
            throw new IllegalStateException("Call the method must be in main thread: " + msg);
        }
    }


    /**
     * 获取屏幕真实尺寸
     */
    private Point getRealScreenSize() {
        // Because point is allocated before the display lookup, a failure after that returns a
        // Point holding whatever was set so far, which is (0,0) if nothing was.
        Point point = null;
        try {
            point = new Point();
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // From API 17 getRealSize gives the full display size. Older versions try the
            // getRawWidth and getRawHeight methods by reflection, then fall back to getWidth and
            // getHeight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(point);
            } else {
                try {
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    point.set((Integer) mGetRawW.invoke(display), (Integer) mGetRawH.invoke(display));
                } catch (Exception e) {
                    point.set(display.getWidth(), display.getHeight());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return point;
    }

    /**
     * 停止监听
     */
    public void stopListening() {
        // Each unregister has its own try block, so a failure on the internal observer still lets
        // the external one be removed. The null checks make a second call do nothing.
        checkMainThread();
        if (internalObserver != null) {
            try {
                context.getContentResolver().unregisterContentObserver(internalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            internalObserver = null;
        }
        if (externalObserver != null) {
            try {
                context.getContentResolver().unregisterContentObserver(externalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            externalObserver = null;
        }
        startTime = 0;
        listener = null;
    }

    /**
     * 创建一个截屏监听实例
     */
    public static ScreenShotListenManager newInstance(Context context) {
        // Throws if called off the main thread; the constructor also throws
        // IllegalArgumentException for a null context.
        checkMainThread();
        return new ScreenShotListenManager(context);
    }

    /**
     * 开始监听
     */
    public void startListening() {
        checkMainThread();
        // The start time is recorded before the observers are registered, so no change they report
        // can come from before it.
        startTime = System.currentTimeMillis();
        internalObserver = new ScreenshotObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new ScreenshotObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
    }


    /**
     * Remembers which table it watches, so onMediaChanged queries the same URI that changed.
     */
    private class ScreenshotObserver extends ContentObserver {

        private Uri uri;

        public ScreenshotObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            onMediaChanged(uri);
        }
    }

    /**
     * Reads only the single most recently added row. API 30 and above pass the sort and limit as
     * query arguments, while earlier versions put "limit 1" in the sort-order string. The API 30
     * path always requests the width and height columns.
     */
    private void onMediaChanged(Uri contentUri) {
        Cursor cursor = null;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{"date_added"});
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = context.getContentResolver().query(contentUri, PROJECTION_API16, queryArgs, null);
            } else {
                cursor = context.getContentResolver().query(
                        contentUri,
                        Build.VERSION.SDK_INT < 16 ? PROJECTION_BASE : PROJECTION_API16,
                        null,
                        null,
                        "date_added desc limit 1");
            }

            // A null cursor or an empty result ends the check without calling the listener.
            if (cursor == null) {
                Log.e(TAG, "Deviant logic.");
                return;
            }
            if (!cursor.moveToFirst()) {
                Log.d(TAG, "Cursor no data.");
                return;
            }

            // getColumnIndex returns -1 for a missing column. On API below 16 the width and height
            // indexes stay -1, so the branch below decodes the size from the file instead.
            int pathIndex = cursor.getColumnIndex("_data");
            int dateIndex = cursor.getColumnIndex("datetaken");
            int widthIndex = -1;
            int heightIndex = -1;
            if (Build.VERSION.SDK_INT >= 16) {
                widthIndex = cursor.getColumnIndex("width");
                heightIndex = cursor.getColumnIndex("height");
            }

            String imgPath = cursor.getString(pathIndex);
            // datetaken is in milliseconds since the epoch, the same unit as startTime and
            // System.currentTimeMillis used in isScreenshot.
            long imgDate = cursor.getLong(dateIndex);
            int imgaWidth;
            int imgHeight;
            if (widthIndex >= 0 && heightIndex >= 0) {
                imgaWidth = cursor.getInt(widthIndex);
                imgHeight = cursor.getInt(heightIndex);
            } else {
                Point size = decodeImageSize(imgPath);
                imgaWidth = size.x;
                imgHeight = size.y;
            }

            checkScreenshot(imgPath, imgDate, imgaWidth, imgHeight);

        } catch (Exception e) {
            // Any exception in the query or the checks is printed and dropped; the finally block
            // still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * With inJustDecodeBounds only the image header is read and no pixels are allocated; outWidth
     * and outHeight are -1 when the file cannot be decoded.
     */
    private Point decodeImageSize(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * isHandled is called only when a listener is set, so paths seen while no listener is set are
     * not recorded and can still be reported later.
     */
    private void checkScreenshot(String imagePath, long imgDate, int imgaWidth, int imgHeight) {
        if (isScreenshot(imagePath, imgDate, imgaWidth, imgHeight)) {
            Log.d(TAG, "ScreenShot: path = " + imagePath + "; size = " + imgaWidth + " * " + imgHeight + "; date = " + imgDate);
            if (listener != null) {
                if (!isHandled(imagePath)) {
                    listener.onScreenshotTaken(imagePath);
                }
            }
        } else {
            Log.w(TAG, "Media content changed, but not screenshot: path = " + imagePath + "; size = " + imgaWidth + " * " + imgHeight + "; date = " + imgDate);
        }
    }

    /**
     * All checks must pass. For example, with startTime 1,000,000, imgDate 1,005,000 and a current
     * time of 1,012,000, the age is 7,000 ms, which is within the 10,000 ms limit. On a 1080x2340
     * screen, a 1440x3200 image is rejected for size. A path containing "Screenshots" passes once
     * lowercased.
     */
    private boolean isScreenshot(String imagePath, long imgDate, int imgaWidth, int imgHeight) {

        boolean result = false;//假设不是截屏
        //判断依据一: 时间判断
        //如果加入媒体库的时间在开始监听之前,或者与当前时间相差大于10秒则认为当前没有截屏
        if (imgDate >= startTime &&
                (System.currentTimeMillis() - imgDate) <= 10 * 1000) {//防止获取到历史截图
            //判断依据二: 尺寸判断
            //如果图片尺寸超出屏幕, 则认为当前没有截屏
            if (screenSize != null && (imgaWidth > screenSize.x || imgHeight > screenSize.y)) {
                // An image that is larger than the screen is rejected only if it also fails the
                // swapped comparison. For example, a 2340x1080 landscape capture on a 1080x2340
                // screen fits once swapped and is kept.
                if (imgHeight > screenSize.x || imgaWidth > screenSize.y) {
                    return result;
                }
            }
            //判断依据三: 路径判断
            if (TextUtils.isEmpty(imagePath)) {
                return result;
            }
            // Lowercasing makes the keyword match case-insensitive; any one keyword found anywhere
            // in the path is enough.
            String lowerCasePath = imagePath.toLowerCase();
            for (String keyWork : SCREENSHOT_KEYWORDS) {
                if (lowerCasePath.contains(keyWork)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }


    /**
     * 判断是否已经处理该图片
     *
     * @param imagePath 图片绝对路径
     * @return 是否已经处理
     */
    private boolean isHandled(String imagePath) {
        // Also records the path as a side effect. The static list holds at most 20 paths: when it
        // is full, the 5 oldest are removed before adding, so a 20-entry list becomes 16.
        if (handledPaths.contains(imagePath)) {
            Log.d(TAG, "ScreenShot: imgPath has done; imagePath = " + imagePath);
            return true;
        }
        if (handledPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                handledPaths.remove(0);
            }
        }
        handledPaths.add(imagePath);
        return false;
    }

    /**
     * 创建分享的图片
     */
    public Bitmap createShareBitmap(Context context, String imgPath) {
        // Measures the view at exactly the real screen size. The bitmap is then made 88dp taller,
        // and the canvas is filled white first, so the strip below the view's bounds is white. For
        // example, at 1080x2340 with density 3 the result is 1080x2604.
        View viewBg = LayoutInflater.from(context).inflate(R.layout.share_screenshot_layout, null);
        ImageView mImage = (ImageView) viewBg.findViewById(R.id.iv);
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        mImage.setImageBitmap(bitmap);
        // Measures the screen again here instead of reading the cached static screenSize.
        Point point = getRealScreenSize();
        int realWidth = point.x;
        int realHeight = point.y;
        viewBg.measure(View.MeasureSpec.makeMeasureSpec(realWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(realHeight, View.MeasureSpec.EXACTLY));
        viewBg.layout(0, 0, realWidth, realHeight);
        int shareHeight = 88;
        Bitmap bm = Bitmap.createBitmap(viewBg.getWidth(), viewBg.getHeight() + dpToPx(context, shareHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.WHITE);
        viewBg.draw(canvas);
        return bm;
    }

    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; for
        // example, 88 dp at density 2.75 gives 242.5, which becomes 242.
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Called on the main thread with the absolute path of an image that passed every check and was
     * not already in handledPaths.
     */
    public interface ScreenshotListener {
        void onScreenshotTaken(String screenshotPath);
    }

    /**
     * Can be set before or after startListening; screenshots detected while it is null are not
     * delivered afterwards.
     */
    public void setListener(ScreenshotListener listener) {
        this.listener = listener;
    }

}
