package uz.a1dealer.views.cells;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uz.a1dealer.views.components.LayoutHelper;

/**
 * A list row that shows a spinning progress indicator while the list loads.
 */
public class ListLoadingCell extends FrameLayout {

    public ListLoadingCell(Context context) {
        super(context);
        addView(new ProgressBar(context), LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, 64, Gravity.CENTER));
    }
}
