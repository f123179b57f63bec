/*
 * Forwards ImageSwitcherFragment events to ImageSwitcherActivity. A new selection set replaces the
 * activity's selectedPaths before refreshSelection runs. Each page change writes index/total into
 * the page text, for example "3/10".
 */
package com.cylavio.zhss.takephoto;

import java.util.HashSet;

 class ImageSwitcherListenerImpl implements ImageSwitcherFragment.ImageSwitcherListener {
     final ImageSwitcherActivity activity;

     ImageSwitcherListenerImpl(ImageSwitcherActivity activity){
     this.activity = activity;
 }
 @Override
 public void onSelectedPathsChanged(HashSet<String> paths) {
     activity.selectedPaths = paths;
     activity.refreshSelection();
 }

 @Override
 public void onPageChanged(int index, int total) {
     activity.pageIndexText.setText(index + "/" + total);
 }
}
