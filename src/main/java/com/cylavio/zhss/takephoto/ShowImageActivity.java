/*
 * Shows a single image taken from the launching intent's "path" extra. The top bar's left image
 * closes the screen. initData binds the views, sets the title, then chooses how Glide loads the
 * image.
 */
package com.cylavio.zhss.takephoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseActivity;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 展示图片
 */
public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.topbar_left_image)
    ImageView topbarLeftImage;
    @BindView(R.id.topbar_center_title)
    TextView topbarCenterTitle;
    @BindView(R.id.topbar_right_image)
    TextView topbarRightImage;
    @BindView(R.id.topbar_right_image_containerlayout)
    RelativeLayout topbarRightImageContainerlayout;
    @BindView(R.id.topbar_bottom_view)
    View topbarBottomView;
    @BindView(R.id.common_topbar_layout)
    LinearLayout commonTopbarLayout;
    @BindView(R.id.showiamge_activity_layout_iv)
    ImageView showiamgeActivityLayoutIv;

    @Override
    public int getLayoutId() {
        return R.layout.showimage_activiy_layout;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void initData() {
        // The bound fields stay null until this binding runs, so it must come before the title and
        // image view are used.
        ButterKnife.bind(this);
        topbarCenterTitle.setText("照片展示");
        Intent intent = getIntent();
        if (intent != null) {
            String path = intent.getStringExtra("path");
            // A path starting with "http", which also matches "https", is loaded as a Uri.
            // Anything else is treated as a local file path and loaded as a File.
            if (path.startsWith("http")) {
                Glide.with(this).load(Uri.parse(path)).into(showiamgeActivityLayoutIv);
            } else {
                File file = new File(path);
                Glide.with(this).load(file).into(showiamgeActivityLayoutIv);
            }
        }
    }

    /**
     * Bound to the top bar's left image, so tapping it closes this screen.
     */
    @OnClick(R.id.topbar_left_image)
    public void onClick() {
        finish();
    }


}
