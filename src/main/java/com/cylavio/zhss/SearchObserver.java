package com.cylavio.zhss;

import d.a.b.f_2;
import d.a.i.l;

/**
 * Observer that ignores every emitted string, error and completion.
 */
class SearchObserver extends l<String> {
    final SearchActivity activity;

    SearchObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@f_2 String s) {

    }

    @Override
    public void onError(@f_2 Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
