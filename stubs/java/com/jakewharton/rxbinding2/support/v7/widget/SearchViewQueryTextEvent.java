// Stand-in for com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent (RxBinding 2),
// not served by the Maven registry.
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.appcompat.widget.SearchView;

/** The query text of a SearchView at one moment. Equal events have the same view and text. */
public final class SearchViewQueryTextEvent {
    private final SearchView view;
    private final CharSequence queryText;

    SearchViewQueryTextEvent(SearchView view, CharSequence queryText) {
        this.view = view;
        this.queryText = queryText;
    }

    public CharSequence queryText() {
        return queryText;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchViewQueryTextEvent
                && ((SearchViewQueryTextEvent) o).view == view
                && ((SearchViewQueryTextEvent) o).queryText.toString().equals(queryText.toString());
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(view) * 31 + queryText.toString().hashCode();
    }

    @Override
    public String toString() {
        return "SearchViewQueryTextEvent{queryText=" + queryText + "}";
    }
}
