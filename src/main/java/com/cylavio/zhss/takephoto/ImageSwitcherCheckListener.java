/*
 * Keeps the preview pager's checkboxes within the fragment's limit and reports every change of
 * selectedPaths to the fragment's selectListener.
 */
package com.cylavio.zhss.takephoto;

import android.widget.CompoundButton;
import android.widget.Toast;

//图片框选中状态的监听器
class ImageSwitcherCheckListener implements CompoundButton.OnCheckedChangeListener{
    ImageSwitcherPagerAdapter adapter;
    String path ;
   ImageSwitcherCheckListener(ImageSwitcherPagerAdapter adapter,String path){
       this.adapter = adapter;
       this.path = path;
   }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            // The cap also counts photos chosen elsewhere (existingCount): with maxCount 9 and
            // existingCount 3, a check is accepted while selectedPaths holds 5 or fewer.
            if (adapter.fragment.selectedPaths.size()+adapter.fragment.existingCount<adapter.fragment.maxCount){
                adapter.fragment.selectedPaths.add(path);
            }else{
                // Unchecking here re-enters this listener with isChecked false before the toast
                // shows.
                buttonView.setChecked(false);
                Toast.makeText(adapter.fragment.getActivity(), "选择张数不能大于"+adapter.fragment.maxCount,Toast.LENGTH_LONG).show();
            }
        }else{
            adapter.fragment.selectedPaths.remove(path);
        }
        adapter.fragment.selectListener.onSelectedPathsChanged(adapter.fragment.selectedPaths);
    }
}
