package com.cylavio.zhss;

import d.a.f.o;

/**
 * Maps each search query to the stream returned by suggestObservable.
 */
class SearchQueryFunction implements o<String, d.a.D<String>> {
  final SearchActivity activity;

  SearchQueryFunction(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public d.a.D<String> apply(String query) {
    return activity.suggestObservable(query);
  }
}
