/*
 * Same checkbox rules as pick mode, capped at activity.maxSelectCount, but taps on the camera tile
 * or on a photo go to activity.handlePreview.
 */
package com.cylavio.zhss.takephoto;

import android.widget.CompoundButton;
import android.widget.Toast;

class ImagePreviewListener implements PhotoGridAdapter.PhotoGridListener {
   PhotoSelectorActivity activity;

    ImagePreviewListener(PhotoSelectorActivity activity) {
       this.activity = activity;
   }

   @Override
   public void onCheckChanged(CompoundButton buttonView, boolean isChecked, ImageFolder folder, String path) {
       if (isChecked) {
           // Checked before adding: once the selected count reaches the limit, every further check
           // is undone.
           if (activity.getSelectedCount() >= activity.maxSelectCount) {
               Toast.makeText(activity, "不能选择超过" + activity.maxSelectCount, Toast.LENGTH_SHORT).show();
               // Unchecking re-enters this method through the grid's listener, which removes the
               // path and refreshes the count as well.
               buttonView.setChecked(false);
               folder.selectedPaths.remove(path);
           } else {
               folder.selectedPaths.add(path);
           }
       } else {
           folder.selectedPaths.remove(path);
       }
       activity.updateSelectedCount();
   }

   @Override
   public void onFolderClick(ImageFolder item) {
       activity.handlePreview(item);
   }

   @Override
   public void onImageClick(String item) {
       activity.handlePreview(item);
   }
}
