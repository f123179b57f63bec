/*
 * Forwards a click on a summary's image area to the summary adapter's image listener, passing the
 * images adapter for that area.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class SummaryImagesAdapterListener implements View.OnClickListener {
                final DetailSummaryNewAdapter summaryAdapter;
                final DetailImagesDetailAdapter imagesAdapter;

                SummaryImagesAdapterListener(final DetailSummaryNewAdapter summaryAdapter, final DetailImagesDetailAdapter imagesAdapter) {
                    this.summaryAdapter = summaryAdapter;
                    this.imagesAdapter = imagesAdapter;
                }

                @Override
                public void onClick(View v) {
                    // imageListener is read at click time and must be set by then, or the call
                    // throws a NullPointerException.
                    summaryAdapter.imageListener.onImageClick(imagesAdapter);
                }
            }
