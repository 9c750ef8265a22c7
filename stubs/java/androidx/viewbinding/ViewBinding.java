// Stand-in for androidx.viewbinding (ViewBinding), not served by the Maven registry.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: typed references to the views of one inflated layout. */
public interface ViewBinding {
    View getRoot();
}
