/*
 * Drop-down popup that lists image folders. showFolders takes a map of folders, wraps its values
 * in an adapter and shows the window below the given view. Each row shows the folder name with its
 * file count, a cover image loaded through ImageLoader, and a dot when any of the folder's files
 * are selected. A row click stores that folder in the row's tag and passes the row to the listener
 * set with setItemClickListener.
 */
package com.cylavio.zhss.takephoto;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylavio.zhss.R;

import java.util.HashMap;

public class FolderPopupWindow extends PopupWindow {

    ListView listView;
    Context context;
    public View.OnClickListener itemClickListener;
    LayoutInflater inflater;
    HashMap<String, ImageFolder> folders;
    ImageLoader imageLoader = new ImageLoader();

    /**
     * inflater must be assigned before setContentView, because initContentView inflates the layout
     * with it. The context field is only stored at the end.
     */
    public FolderPopupWindow(Context context, int width, int height) {
        inflater = LayoutInflater.from(context);
        setContentView(initContentView());
        setHeight(height);
        setWidth(width);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        BitmapDrawable dw = new BitmapDrawable();
        setBackgroundDrawable(dw);
        this.context = context;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private View initContentView() {
        View view = inflater.inflate(R.layout.popwindow_img_dir, null);
        listView = (ListView) view.findViewById(R.id.lv_img_dir);
        return view;

    }

    /**
     * Each call builds a fresh adapter from the map given, so rows reflect the folders at that
     * moment.
     */
    public void showFolders(HashMap<String, ImageFolder> folders, View parent) {
        this.folders = folders;
        FolderAdapter folderAdapter = new FolderAdapter(folders);
        listView.setAdapter(folderAdapter);
        this.showAsDropDown(parent);
    }

    class FolderAdapter extends BaseAdapter {
        ImageFolder[] folderArray;

        public FolderAdapter(HashMap<String, ImageFolder> folders) {
            // Rows follow the HashMap's value order, not insertion or name order. The array is a
            // snapshot, so later changes to the map show only after showFolders is called again.
            folderArray = folders.values().toArray(new ImageFolder[folders.size()]);
        }

        @Override
        public int getCount() {
            return folderArray.length;
        }

        @Override
        public ImageFolder getItem(int position) {
            return folderArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ImageFolder item = getItem(position);
            ViewHolder holder = null;
            // A new row is inflated only when there is no recycled view. Otherwise the child views
            // are taken from the ViewHolder kept in the row's tag, which avoids repeated
            // findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_dir_pop_window, null);
                holder = new ViewHolder();
                holder.header = (ImageView) convertView.findViewById(R.id.img_dir_header);
                holder.title = (TextView) convertView.findViewById(R.id.tv_dir_title);
                holder.dot = (ImageView) convertView.findViewById(R.id.img_dir_dot);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // For example, a folder named Camera with 12 paths gets the title "Camera (12)".
            holder.title.setText(item.getName() + " (" + item.getPaths().size() + ")");

            imageLoader.loadImage(holder.header, item.coverPath);
            // The dot shows once at least one path in the folder is selected. INVISIBLE keeps its
            // space, so titles stay aligned.
            if (item.selectedPaths.size() > 0) {
                holder.dot.setVisibility(View.VISIBLE);
            } else {
                holder.dot.setVisibility(View.INVISIBLE);
            }
            // 点击时把对应的目录放进 tag 再交给外部监听
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(item);
                    // itemClickListener must be set before a row is clicked. It receives the row
                    // view and reads the folder from the tag.
                    itemClickListener.onClick(v);
                }
            });
            return convertView;
        }

        /**
         * Holds the three child views of one row, looked up once when the row is inflated.
         */
        public class ViewHolder {
            ImageView header;
            TextView title;
            ImageView dot;
        }
    }

}
