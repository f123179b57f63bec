/*
 * Media picker. Once the storage permission is granted, a background scan task fills the folder
 * map through getFolder, and the chosen folder is shown in a grid whose tap behaviour depends on
 * the selection limit. Each ImageFolder keeps its own selectedPaths, and the total across all
 * folders drives the sure button and the limit. New camera photos join their folder, and
 * ImageSwitcherActivity results replace the shown folder's selection.
 */
package com.cylavio.zhss.takephoto;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择图片或拍照
 * Extras: "max_count" (int, default 1), "selected_paths" (ArrayList of paths checked at start),
 * "video" (boolean, lists videos instead of images). Returns RESULT_OK with "paths", the chosen
 * paths, when at least one is chosen.
 * With a limit of 1 a tap on a picture returns it at once (ImagePickListener); with more, a tap
 * opens it in ImageSwitcherActivity (ImagePreviewListener). The camera cell takes a photo
 * (request 1000).
 */
public class PhotoSelectorActivity extends BaseActivity implements View.OnClickListener, PermissionHelper.PermissionCallback {

    /**
     * The folder shown in the grid; preview, the switcher and its result all work on this folder,
     * so it must be non-null before they run.
     */
    ImageFolder currentFolder;
    /**
     * Limit over all folders together; a value of 1 puts the grid into pick-and-return mode.
     */
    int maxSelectCount;
    int maxFolderSize;
    ArrayList<String> preselectedPaths;
    /**
     * The file the camera writes to; a camera result is used only while this is set.
     */
    File photoFile;
    TextView folderTitle;
    FolderPopupWindow folderPopup;
    /**
     * Every scanned folder, keyed by its directory.
     */
    HashMap<String, ImageFolder> folders = new HashMap<>();
    GridView photoGrid;
    TextView sureText;
    View topbarLayout;
    /**
     * Selects VideoScanTask instead of ImageScanTask in onGranted.
     */
    boolean isVideo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_selector;
    }

    @Override
    public void initView() {
        photoGrid = (GridView) findViewById(R.id.gv_photo);
        folderTitle = (TextView) findViewById(R.id.tv_folder_title);
        sureText = (TextView) findViewById(R.id.topbar_right_image);
        topbarLayout = findViewById(R.id.common_topbar_layout);
        ((TextView) findViewById(R.id.topbar_center_title)).setText("选择图片");
        findViewById(R.id.topbar_left_image).setOnClickListener(this);
        findViewById(R.id.tv_preview).setOnClickListener(this);
        sureText.setOnClickListener(this);
        folderTitle.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra("max_count", 1);
        isVideo = intent.getBooleanExtra("video", false);
        preselectedPaths = intent.getStringArrayListExtra("selected_paths");
        if (preselectedPaths == null) {
            preselectedPaths = new ArrayList<>();
        }
        folderPopup = new FolderPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        folderPopup.setItemClickListener(new FolderSelectListener(this));
        folderPopup.setOnDismissListener(new AlbumDismissListener(this));
        // Shows a zero count, e.g. "(0/9)" for a limit of 9, before the scan has found anything.
        updateSelectedCount();
        // The media scan needs the storage permission; it starts in onGranted.
        PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, this);
    }

    @Override
    public void onGranted() {
        if (isVideo) {
            new Thread(new VideoScanTask(this)).start();
        } else {
            new Thread(new ImageScanTask(this)).start();
        }
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so PermissionHelper can call onGranted, onDenied or the camera
        // callback.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Returns the folder of the given media file, creating it on first use, and adds the file's
     * path to it.
     */
    ImageFolder getFolder(File file) {
        // Keyed by the parent directory's absolute path, so files in one directory share a folder;
        // the first file seen becomes the cover, and the directory name becomes the folder name.
        File parent = file.getParentFile();
        String dir = parent.getAbsolutePath();
        ImageFolder folder = folders.get(dir);
        if (folder == null) {
            folder = new ImageFolder(dir);
            folder.name = parent.getName();
            folder.coverPath = file.getAbsolutePath();
            folders.put(dir, folder);
        }
        // Runs on every call, including for a folder that already existed.
        folder.addPath(file.getAbsolutePath());
        return folder;
    }

    /**
     * Shows the folder in the grid. Nothing is shown while no folder has been found.
     */
    void refreshGrid(ImageFolder folder) {
        if (folder == null) {
            return;
        }
        // A new adapter each time, so the grid is rebuilt from the folder's current paths and
        // selection.
        PhotoGridAdapter adapter = new PhotoGridAdapter(this, folder);
        // With a limit above 1, taps open the preview; with a limit of 1, a tap returns the
        // picture at once.
        if (maxSelectCount > 1) {
            adapter.setItemListener(new ImagePreviewListener(this));
        } else {
            adapter.setItemListener(new ImagePickListener(this));
        }
        photoGrid.setAdapter(adapter);
        folderTitle.setText(folder.getName());
        // Refreshes the count, since a rebuilt grid may follow a change in selections.
        updateSelectedCount();
    }

    void showFolder(ImageFolder folder) {
        refreshGrid(folder);
    }

    /**
     * Counts the selections of all folders.
     */
    int getSelectedCount() {
        // Summed over every folder, not just the one shown; e.g. 2 checked in one folder and 3 in
        // another give 5.
        int count = 0;
        for (ImageFolder folder : folders.values()) {
            count += folder.selectedPaths.size();
        }
        return count;
    }

    void updateSelectedCount() {
        // E.g. with 5 checked and a limit of 9, the button shows the sure text followed by
        // "(5/9)".
        sureText.setText(getString(R.string.common_sure) + "(" + getSelectedCount() + "/" + maxSelectCount + ")");
    }

    /**
     * The camera cell: takes a photo into the folder once the camera permission is granted.
     */
    void handlePick(ImageFolder folder) {
        // The folder is handed to the callback so the new photo can be placed in it.
        PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new CameraPermissionCallback(this, folder));
    }

    /**
     * Returns the tapped picture as the result.
     */
    void handlePick(String path) {
        // Wrapped in a one-element list so the result has the same "paths" shape as a multi-pick.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        finish();
    }

    void handlePreview(ImageFolder folder) {
        handlePick(folder);
    }

    /**
     * Opens the current folder in ImageSwitcherActivity at the tapped picture (request 1001).
     */
    void handlePreview(String path) {
        // The switcher starts at the tapped path's index within the current folder's list.
        openSwitcher(new ArrayList<>(currentFolder.getPaths()), currentFolder.getPaths().indexOf(path));
    }

    private void openSwitcher(ArrayList<String> paths, int position) {
        Intent intent = new Intent(this, ImageSwitcherActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        // The switcher starts with only the current folder's checks.
        intent.putStringArrayListExtra("selected_paths", new ArrayList<>(currentFolder.selectedPaths));
        intent.putExtra("position", position);
        intent.putExtra("max_count", maxSelectCount);
        // Selections in other folders count against the limit too.
        intent.putExtra("existing_count", getSelectedCount() - currentFolder.selectedPaths.size());
        // The result comes back as request 1001 in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topbar_left_image:
                // The back arrow leaves without setting a result.
                finish();
                break;
            case R.id.topbar_right_image:
                ArrayList<String> paths = new ArrayList<>();
                // Collected from every folder; the order across folders follows HashMap iteration,
                // not scan order.
                for (ImageFolder folder : folders.values()) {
                    paths.addAll(folder.selectedPaths);
                }
                // With nothing checked no result is set, so the caller sees the default cancelled
                // result.
                if (paths.size() > 0) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
                }
                finish();
                break;
            case R.id.tv_folder_title:
                // Marked selected while the folder list is shown.
                folderTitle.setSelected(true);
                folderPopup.showFolders(folders, topbarLayout);
                break;
            case R.id.tv_preview:
                // Previews the current folder's selected pictures.
                if (currentFolder != null && currentFolder.selectedPaths.size() > 0) {
                    // Pages through only this folder's checked pictures, starting with the first.
                    openSwitcher(new ArrayList<>(currentFolder.selectedPaths), 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or switcher result changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 1000 is the camera; photoFile must still be set, or the result is ignored.
        if (requestCode == 1000 && photoFile != null) {
            String path = photoFile.getAbsolutePath();
            if (maxSelectCount > 1) {
                // The new photo joins its folder and is checked while the limit allows.
                ImageFolder folder = getFolder(photoFile);
                // E.g. at 9 of 9 the photo is added to its folder's list but left unchecked.
                if (getSelectedCount() < maxSelectCount) {
                    folder.selectedPaths.add(path);
                }
                // Rebuilds the shown folder, so the photo appears if it landed in currentFolder.
                refreshGrid(currentFolder);
            } else {
                // With a limit of 1 the photo is returned as the result at once.
                handlePick(path);
            }
        } else if (requestCode == 1001 && data != null) {
            // The switcher's set fully replaces this folder's checks while other folders keep
            // theirs; a missing list leaves everything unchanged.
            ArrayList<String> selected = data.getStringArrayListExtra("selected_paths");
            if (selected != null) {
                currentFolder.selectedPaths.clear();
                currentFolder.selectedPaths.addAll(selected);
                refreshGrid(currentFolder);
            }
        }
    }
}
