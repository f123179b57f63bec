package com.cylavio.zhss;

import d.a.f.r;

/**
 * Stream filter that drops empty queries.
 */
class NonEmptySearchFilter implements r<String> {
    final SearchActivity activity;

    NonEmptySearchFilter(SearchActivity target) {
        super();
        activity = target;
    }

    @Override
    public boolean test(final String value) {
        // Whitespace-only strings pass. A null value throws NullPointerException.
        return value.length() > 0;
    }
}
