/*
 * Runs a search for a clicked related keyword through the SmartAdapter's listener, with an empty
 * key and the flag true, as the row dispatcher does for its image and message taps.
 */
package com.cylavio.zhss.adapter;

class SmartRelatedSearchListener implements SmartRelatedAdapter.OnRelatedKeywordListener {
    final SmartAdapter adapter;

    SmartRelatedSearchListener(SmartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRelatedKeywordClick(String relatedText) {
        this.adapter.listener.onSearch(relatedText, "", true);
    }
}
