/*
 * Hosts ImageSwitcherFragment and passes it this activity's own extras as its arguments. It keeps
 * its own copy of the checked paths, which the fragment updates through the listener set in
 * onAttachFragment. The sure button shows the count and returns that set as the result.
 */
package com.cylavio.zhss.takephoto;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 图片大图浏览
 * Pages through the pictures of ImageSwitcherFragment and lets them be checked. Takes the
 * fragment's extras ("paths", "selected_paths", "position", "max_count", "existing_count").
 * The sure button returns RESULT_OK with "selected_paths"; the back arrow returns nothing.
 */
public class ImageSwitcherActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Owned by the activity and read when the result is built, so it must hold the fragment's
     * latest selection.
     */
    HashSet<String> selectedPaths;
    TextView pageIndexText;
    TextView sureText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_switcher;
    }

    @Override
    public void initView() {
        pageIndexText = (TextView) findViewById(R.id.tv_page_index);
        sureText = (TextView) findViewById(R.id.topbar_right_image);
        findViewById(R.id.topbar_left_image).setOnClickListener(new BackClickListener(this));
        sureText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        ArrayList<String> selected = intent.getStringArrayListExtra("selected_paths");
        // A missing extra starts with nothing checked.
        selectedPaths = selected != null ? new HashSet<>(selected) : new HashSet<String>();
        // Needs selectedPaths assigned just above, and sureText already found by initView.
        refreshSelection();
        ImageSwitcherFragment fragment = new ImageSwitcherFragment();
        // The fragment reads the same keys this activity was started with, so callers must pass
        // all of the fragment's extras here.
        fragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_image_switcher, fragment).commit();
    }

    /**
     * Also reached for a fragment restored after recreation, so its listener is always set.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ImageSwitcherFragment) {
            ((ImageSwitcherFragment) fragment).selectListener = new ImageSwitcherListenerImpl(this);
        }
    }

    /**
     * Shows the number of checked pictures on the sure button.
     */
    void refreshSelection() {
        sureText.setText(getString(R.string.common_sure) + "(" + selectedPaths.size() + ")");
    }

    @Override
    public void onClick(View v) {
        // The set becomes a list in no fixed order, not the order in which pictures were checked;
        // only the sure button is routed to this handler.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selected_paths", new ArrayList<>(selectedPaths)));
        finish();
    }
}
