/*
 * RxJava predicate that passes only search strings with at least one character; an empty string is
 * rejected, and null throws a NullPointerException.
 */
package com.cylavio.zhss;

import io.reactivex.functions.Predicate;

class NonEmptySearchFilter implements Predicate<String> {
    final SearchActivity activity;

    NonEmptySearchFilter(SearchActivity target) {
        super();
        activity = target;
    }

    @Override
    public boolean test(final String value) {
        return value.length() > 0;
    }
}
