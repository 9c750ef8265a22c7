/*
 * Runs the catalog screens under Robolectric against the shared server. The group list is reached
 * from the main menu and filtered by search text. Opening a group shows a grid of goods, and
 * tapping a good opens a slideshow dialog. A group with no pictures shows a dialog and the screen
 * closes. Before each test the database is closed and agent1 is remembered, so every test begins
 * with the same saved login.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.open;
import static uz.a1dealer.AppTestSupport.openFromMenu;
import static uz.a1dealer.AppTestSupport.rememberUser;
import static uz.a1dealer.AppTestSupport.waitFor;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.views.activity.CatalogActivity;
import uz.a1dealer.views.activity.CatalogListActivity;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    static {
        // Touching SERVER loads AppTestSupport. That starts the server and sets its address before
        // any test reaches app classes.
        AppTestSupport.SERVER.url();
    }

    /**
     * Runs before each test. Closing DBManager drops the open database, so the next use opens it
     * anew. rememberUser stores agent1 with user id 1 as a remembered login.
     */
    @Before
    public void freshDatabase() {
        DBManager.getInstance().close();
        rememberUser("agent1", "pass1", 1);
    }

    /**
     * Gives the text of the TextView with this id inside parent. It fails with an exception if the
     * id is missing or is not a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Taps the centre of the item at position by sending a down and an up event, 50 ms apart, to
     * the RecyclerView itself. The list's own touch handling decides what happens, not
     * performClick. It first waits until the layout manager has laid that position out. Example:
     * an item at left 0, width 240, top 0, height 300 is tapped at (120, 150) in list coordinates.
     */
    static void tap(RecyclerView list, int position) {
        View item = waitFor(() -> list.getLayoutManager().findViewByPosition(position));
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void groupsFilterByNameAndAGroupShowsItsPicturesAsASlideshow() throws Exception {
        CatalogListActivity groups = openFromMenu(R.string.menu_catalog);
        RecyclerView groupList = groups.findViewById(R.id.recycler_view);
        // The server data holds four groups; the search text below must narrow them to one.
        waitUntil(() -> groupList.getAdapter().getItemCount() == 4);
        Toolbar toolbar = groups.findViewById(R.id.toolbar);
        SearchView search = (SearchView) waitFor(() -> toolbar.getMenu().findItem(R.id.action_search)).getActionView();
        // Passing false sets the text without submitting, so the filter has to follow the text as
        // it changes.
        search.setQuery("ичим", false);
        waitUntil(() -> groupList.getAdapter().getItemCount() == 1);
        View row = waitFor(() -> groupList.getLayoutManager().findViewByPosition(0));
        assertEquals("Ichimliklar", text(row, R.id.tvTitle));

        // For a group row, performClick is enough to start CatalogActivity. nextStarted picks up
        // the intent and open builds that screen.
        row.performClick();
        CatalogActivity catalog = open(nextStarted(groups));
        RecyclerView grid = catalog.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        View first = waitFor(() -> grid.getLayoutManager().findViewByPosition(0));
        // The first cell's picture must have loaded before the tap.
        waitUntil(() -> ((ImageView) first.findViewById(R.id.thumbnail)).getDrawable() != null);

        // The grid cell is opened through dispatched touch events rather than performClick.
        tap(grid, 0);
        DialogFragment slideshow = waitFor(() -> (DialogFragment) catalog.getSupportFragmentManager().findFragmentByTag("SlideshowDialogFragment"));
        View slides = waitFor(slideshow::getView);
        // The counter shows position over total, counting from one: item 0 of 2 reads 1 / 2.
        assertEquals("1 / 2", text(slides, R.id.lbl_count));
        assertEquals("Ko'k choy 100 g", text(slides, R.id.title));
        ViewPager pager = slides.findViewById(R.id.viewpager);
        // Paging to index 1 must change the counter to 2 / 2 and the title to the second good.
        pager.setCurrentItem(1);
        waitUntil(() -> text(slides, R.id.lbl_count).equals("2 / 2"));
        assertEquals("Gazli suv 1,5 l", text(slides, R.id.title));
        // Every page the pager currently holds must show its picture.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView picture = pager.getChildAt(i).findViewById(R.id.image_preview);
            waitUntil(() -> picture.getDrawable() != null);
        }
    }

    @Test
    public void aGroupWithNoPicturesSaysSoAndGoesBack() throws Exception {
        CatalogListActivity groups = openFromMenu(R.string.menu_catalog);
        RecyclerView groupList = groups.findViewById(R.id.recycler_view);
        waitUntil(() -> groupList.getAdapter().getItemCount() == 4);
        // Starts the catalog directly for group id 4 and its title instead of tapping a row. That
        // group has no pictures, so the screen must show the no_image dialog.
        CatalogActivity.start(groups, "4", "Non mahsulotlari");
        CatalogActivity catalog = open(nextStarted(groups));
        AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(catalog.getString(R.string.no_image), shadowOf(dialog).getMessage().toString());
        // The negative button must close the dialog and finish the screen, which isFinishing then
        // confirms.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(catalog::isFinishing);
    }
}
