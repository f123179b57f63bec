// Stand-in for viewpagerlib's PageBean (com.zhengsr.viewpagerlib): the pages' data and an optional indicator.
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import java.util.List;

public class PageBean {
    public List<?> datas;
    public View indicator;

    public static class Builder<T> {
        private final PageBean bean = new PageBean();

        public Builder<T> setDataObjects(List<T> datas) {
            bean.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(View indicator) {
            bean.indicator = indicator;
            return this;
        }

        public PageBean builder() {
            return bean;
        }
    }
}
