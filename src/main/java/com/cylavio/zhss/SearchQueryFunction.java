/*
 * An RxJava function that turns each query string into the observable that
 * SearchActivity.suggestObservable builds for it; it holds no state but the activity.
 */
package com.cylavio.zhss;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SearchQueryFunction implements Function<String, ObservableSource<String>> {
  final SearchActivity activity;

  SearchQueryFunction(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public ObservableSource<String> apply(String query) {
    return activity.suggestObservable(query);
  }
}
