/*
 * Click handler for a suggestion tab that passes the entity to the main channel adapter's
 * feactionListener. It skips the call when the entity has no search text or no listener is set.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.FeactionEntity;

class SuggestionClickListener implements View.OnClickListener {
    final SuggestionTabAdapter owner;
    final FeactionEntity entity;

    SuggestionClickListener(SuggestionTabAdapter owner, FeactionEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    public void onClick(View v) {
        if (entity.getSearch_text() != null && owner.adapter.feactionListener != null) {
            owner.adapter.feactionListener.onFeactionClick(entity);
        }
    }
}
