/*
 * Forwards a grid checkbox change, along with the adapter's folder and that photo's path, to the
 * adapter's PhotoGridListener.
 */
package com.cylavio.zhss.takephoto;

import android.widget.CompoundButton;

/*************************************************************/
//图片框选中状态的监听器
/*************************************************************/
class GridCheckListener implements CompoundButton.OnCheckedChangeListener {
    PhotoGridAdapter adapter;
    /**
     * Grid position, one past the path index because position 0 is the camera tile.
     */
    int position;

    GridCheckListener(PhotoGridAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //将folder和当前路径传给接口,由其实现类方法进行之后的建模进行相关方法
        adapter.itemListener.onCheckChanged(buttonView, isChecked, adapter.folder, adapter.getItem(position - 1));
    }
}
