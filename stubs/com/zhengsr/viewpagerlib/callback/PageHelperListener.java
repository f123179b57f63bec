// Stand-in for viewpagerlib's PageHelperListener (com.zhengsr.viewpagerlib): binds one page's view to its data.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {
    void getItemView(View view, T data);
}
