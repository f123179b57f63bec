// Stand-in for glide-transformations' RSBlur (jp.wasabeef.glide.transformations.internal): no RenderScript
// here, so it blurs the bitmap in place with the Java box blur of FastBlur.
package jp.wasabeef.glide.transformations.internal;

import android.content.Context;
import android.graphics.Bitmap;

public class RSBlur {

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        // Radius uncapped; RenderScript's blur rejects radius above 25.
        return FastBlur.blur(bitmap, radius, true);
    }
}
