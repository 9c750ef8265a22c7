/*
 * Callback interface for normal and long clicks on a view, each reported with an integer position.
 */
package uz.a1dealer.views.widgets;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
