/*
 * DisposableObserver of strings bound to SearchActivity. onNext, onError and onComplete all have
 * empty bodies, so no values or termination are handled here, though it can still be cancelled
 * through dispose().
 */
package com.cylavio.zhss;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

class SearchObserver extends DisposableObserver<String> {
    final SearchActivity activity;

    SearchObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull String s) {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
