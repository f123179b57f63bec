/*
 * Backs the photo grid for one ImageFolder: position 0 is a fixed camera tile and each later
 * position p shows the folder path at index p - 1, which is why getCount adds one. getView
 * recycles views through GridViewHolder, restores each checkbox from folder.selectedPaths, and
 * attaches GridCheckListener and GridItemClickListener, which forward to the PhotoGridListener set
 * by setItemListener. That listener has to be set before the user taps, since both forward through
 * itemListener.
 */
package com.cylavio.zhss.takephoto;

import android.app.Activity;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.cylavio.zhss.R;

/*************************************************************/
//拍照/图片显示的适配器,在初始化的时候传入当前组(folder)
/*************************************************************/
public class PhotoGridAdapter extends BaseAdapter {
    Activity activity;

    PhotoGridListener itemListener;

    ImageFolder folder;

    LayoutInflater inflater;

    ImageLoader imageLoader;

    public PhotoGridAdapter(Activity activity, ImageFolder folder) {
        this.folder = folder;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Each adapter creates its own ImageLoader, with its own cache and thread pool.
        imageLoader = new ImageLoader();
    }

    //将实现在适配器中的监听器引入,并在选框点击的时候通过接口回调调用其中的方法
    public void setItemListener(PhotoGridListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getCount() {
        // With three paths this returns 4, the camera tile plus three photos; an empty folder
        // still shows the camera tile.
        return folder.getPaths().size() + 1;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        GridViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.grid_item_photo, null);
            holder = new GridViewHolder();
            holder.checkBox = (CheckBox) v.findViewById(R.id.ch_photo_select);
            holder.thumbnail = (ImageView) v.findViewById(R.id.img_photo);
            v.setTag(holder);
        } else {
            holder = (GridViewHolder) v.getTag();
        }
        //为control绑定监听器,在点击时调用的监听器方法
        if (position == 0) {
            // The camera tile has no checkbox and is never looked up in paths.
            holder.thumbnail.setImageResource(R.mipmap.compose_photo_photograph);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setTag(position - 1);
            String path = getItem(position - 1);
            // The old listener is removed first so that restoring the checked state on a recycled
            // view does not fire it and change another item's selection.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(folder.selectedPaths.contains(path));
            holder.checkBox.setOnCheckedChangeListener(new GridCheckListener(this, position));
            // Video folders get a thumbnail built synchronously here; images go through the
            // loader's background pool.
            if (folder.getMediaType() == ImageFolder.MediaType.VEDIO) {
                holder.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path,
                        MediaStore.Images.Thumbnails.MINI_KIND));
            }else{
                imageLoader.loadImage(holder.thumbnail, getItem(position - 1));
            }
        }
       // Attached for every position, including 0, where the click listener treats the tap as the
       // camera tile.
       holder.thumbnail.setOnClickListener(new GridItemClickListener(this,position));
        return v;
    }

    @Override
    public String getItem(int position) {
        return folder.getPaths().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class GridViewHolder {
        ImageView thumbnail;
        CheckBox checkBox;
    }

    //选框和图片被点击时的回调接口
    public interface PhotoGridListener {
        void onCheckChanged(CompoundButton buttonView, boolean isChecked, ImageFolder folder, String path);

        void onFolderClick(ImageFolder folder);

        void onImageClick(String path);
    }
}
