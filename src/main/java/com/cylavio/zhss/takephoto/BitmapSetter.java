/*
 * Runnable that sets a decoded bitmap on its ImageView; ImageLoader posts it to its Handler so the
 * view changes on that Handler's thread, not on a pool thread.
 */
package com.cylavio.zhss.takephoto;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapSetter implements Runnable {
   ImageLoader loader;
   Bitmap bitmap ;
   ImageView view;
    BitmapSetter( ImageLoader loader,ImageView view, Bitmap bitmap){
        this.loader = loader;
        this.view = view ;
        this.bitmap = bitmap;
    }
    @Override
    public void run() {
        view.setImageBitmap(bitmap);
    }
}
