/*
 * Clears the folder title's selected state whenever the folder popup is dismissed, however it was
 * closed.
 */
package com.cylavio.zhss.takephoto;

import android.widget.PopupWindow;

class AlbumDismissListener implements PopupWindow.OnDismissListener {
    PhotoSelectorActivity activity;

    AlbumDismissListener(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.folderTitle.setSelected(false);
    }
}
