/*
 * Opens ObjectMoreActivity for a head row. It passes only the concept name (the part before '#',
 * without its count) as "concept" and the row's key as "key". The activity is started from the
 * adapter's mContext.
 */
package com.cylavio.zhss.adapter;

import android.content.Intent;
import android.view.View;

import com.cylavio.zhss.ObjectMoreActivity;

class ObjectConceptClickListener implements View.OnClickListener {
    final ObjectAdapter adapter;
    final String[] conceptParts;
    final String key;

    ObjectConceptClickListener(ObjectAdapter objectAdapter, String[] strArr, String str) {
        this.adapter = objectAdapter;
        this.conceptParts = strArr;
        this.key = str;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.mContext, ObjectMoreActivity.class);
        intent.putExtra("concept", this.conceptParts[0]);
        intent.putExtra("key", this.key);
        this.adapter.mContext.startActivity(intent);
    }
}
