/*
 * Passes an image click from the summary adapter to the fragment. The clicked images adapter is
 * stored on the fragment before more images are loaded.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.adapter.DetailImagesDetailAdapter;
import com.cylavio.zhss.adapter.DetailSummaryNewAdapter;

class DetailSummaryAdapterListener
  implements DetailSummaryNewAdapter.ImageItemListener
{
  final DetailSummaryFragment fragment;

  DetailSummaryAdapterListener(DetailSummaryFragment paramDetailSummaryFragment)
  {
    this.fragment = paramDetailSummaryFragment;
  }
  
  @Override
  public void onImageClick(DetailImagesDetailAdapter paramDetailImagesDetailAdapter)
  {
    // This is assigned before loadMoreImages is called, so the fragment holds the clicked adapter
    // when loading starts.
    this.fragment.imagesAdapter = paramDetailImagesDetailAdapter;
    this.fragment.loadMoreImages();
  }
}
