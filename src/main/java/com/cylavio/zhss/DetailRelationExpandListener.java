/*
 * Keeps DetailRelationFragment's expand icon and label in step with its ExpandLayout. When the
 * layout reports it is expanded, they offer to shrink it; when it is collapsed, they offer to
 * expand it.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.widget.ExpandLayout;

class DetailRelationExpandListener implements ExpandLayout.ExpandListener {
    final DetailRelationFragment fragment;

    DetailRelationExpandListener(DetailRelationFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onExpandChanged(boolean expand) {
        // expand is the layout's new state, so the controls show the opposite action.
        if (expand) {
            fragment.expandIcon.setBackgroundResource(R.mipmap.relation_close);
            fragment.expandStatus.setText(fragment.getString(R.string.to_shrink_hint));
        } else {
            fragment.expandIcon.setBackgroundResource(R.mipmap.relation_expand);
            fragment.expandStatus.setText(fragment.getString(R.string.expand));
        }
    }
}
