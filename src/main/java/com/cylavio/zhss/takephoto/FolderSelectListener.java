/*
 * Handles a tap on a folder row in the popup: the row's tag is its ImageFolder, which becomes
 * current, titles the header and refills the grid.
 */
package com.cylavio.zhss.takephoto;

import android.view.View;

class FolderSelectListener implements View.OnClickListener {
    PhotoSelectorActivity activity;

    FolderSelectListener(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageFolder folder = ((ImageFolder) v.getTag());
        if (folder != null) {
            activity.currentFolder = folder;
                activity.folderTitle.setText(folder.name);
                activity.refreshGrid(folder);
        }
        // The popup closes even when the row carries no folder tag.
        activity.folderPopup.dismiss();
    }
}
