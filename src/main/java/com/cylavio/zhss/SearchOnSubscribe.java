/*
 * When subscribed, calls activity.fetchSuggestions with the query, then emits the query once and
 * completes, all on the subscribing thread.
 */
package com.cylavio.zhss;

class SearchOnSubscribe implements io.reactivex.ObservableOnSubscribe<String> {
    final SearchActivity activity;
    final String query;

    SearchOnSubscribe(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) {
        activity.fetchSuggestions(query);
        emitter.onNext(query);
        emitter.onComplete();
    }
}
