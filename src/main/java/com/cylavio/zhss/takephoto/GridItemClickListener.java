/*
 * Routes a grid tap: position 0, the camera tile, goes to onFolderClick with the whole folder, and
 * any other position p goes to onImageClick with the path at index p - 1.
 */
package com.cylavio.zhss.takephoto;

import android.view.View;

/*************************************************************/
//图片框被点击时的监听器,点击时通过Adapter里的接口调用监听器的方法
/*************************************************************/
class GridItemClickListener implements View.OnClickListener {
    PhotoGridAdapter adapter;
    int position;

    GridItemClickListener(PhotoGridAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            adapter.itemListener.onFolderClick(adapter.folder);
        } else {
            //通过接口调用监听器里的点击事件
            adapter.itemListener.onImageClick(adapter.getItem(position - 1));
        }
    }
}
