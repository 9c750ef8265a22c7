/*
 * Shows the goods of one catalog group as a grid. start passes the group id and name as extras,
 * and onCreate reads them, titles the toolbar, builds the grid and asks DBManager for the group's
 * goods. Tapping a cell opens SlideshowDialogFragment at that position. An empty result hides the
 * grid, shows the no-data text and a dialog whose button leaves the screen. goodsList is the
 * single list shared by the adapter and the slideshow; it is refilled in place, never replaced.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.models.Goods;
import uz.a1dealer.views.adapters.CatalogGoodsAdapter;
import uz.a1dealer.views.dialogs.SlideshowDialogFragment;
import uz.a1dealer.views.widgets.ClickListener;
import uz.a1dealer.views.widgets.RecyclerTouchListener;

public class CatalogActivity extends BaseActivity {

	/**
	 * Extra keys; start writes both values under these keys and getDataFromIntent reads them back.
	 */
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	/**
	 * Список товаров каталога
	 */
	private final ArrayList<Goods> goodsList = new ArrayList<>();
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.no_data)
	TextView tvNoDate;
	private CatalogGoodsAdapter mAdapter;
	private String groupId;
	private String groupName;

/*===================================================================================================================*/
/*===================================================================================================================*/

	public static void start(Activity activity, String groupId, String groupName) {
		Intent intent = new Intent(activity, CatalogActivity.class);
		intent.putExtra(KEY_ID, groupId);
		intent.putExtra(KEY_NAME, groupName);
		activity.startActivity(intent);
	}

/*===================================================================================================================*/
/*===================================================================================================================*/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_catalog);
		ButterKnife.bind(this);

		// This must run before setupToolbar, since the toolbar title is groupName; a missing extra
		// leaves both values null.
		getDataFromIntent();

		setupToolbar(toolbar, groupName, true);

		// The adapter must exist before loadList, because the load callback calls
		// mAdapter.notifyDataSetChanged.
		setUpRecyclerView();

		loadList();
	}

	private void loadList() {
		// The callback comes first and groupId second; only goods of that group are requested.
		DBManager.getInstance().getGoodsListForCatalog(result -> {
			if (result != null) {
				// Clearing and refilling keeps the same list instance the adapter was built with,
				// so notifyDataSetChanged is enough to redraw.
				goodsList.clear();
				goodsList.addAll(result);
				mAdapter.notifyDataSetChanged();
				checkIsEmptyList(goodsList);
			} else {
				// A null result is treated as a load failure; the list and the visible grid stay
				// as they were.
				showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
			}
		}, groupId);
	}

	/**
	 * Настраиваем сетку товаров
	 */
	private void setUpRecyclerView() {
		mAdapter = new CatalogGoodsAdapter(getApplicationContext(), goodsList);

		int numOfColumns;

		// The column count is chosen once, at creation: 5 for full-screen landscape, 3 for
		// full-screen portrait, 3 for landscape otherwise and 2 for portrait otherwise.
		if (ScreenUtils.isFullScreen(this)) {
			if (ScreenUtils.isLandscape()) {
				numOfColumns = 5;
			} else {
				numOfColumns = 3;
			}
		} else {
			if (ScreenUtils.isLandscape()) {
				numOfColumns = 3;
			} else {
				numOfColumns = 2;
			}
		}

		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, numOfColumns);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(mAdapter);

		recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
			@Override
			public void onClick(View view, final int position) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				// The whole list and the tapped index are passed, so the slideshow opens on the
				// tapped item and can page through the rest.
				SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance(goodsList, position);
				newFragment.show(ft, SlideshowDialogFragment.class.getSimpleName());
			}

			@Override
			public void onLongClick(View view, int position) { }
		}));
	}

	/**
	 * Проверка на пустой список
	 */
	private void checkIsEmptyList(ArrayList arrayList) {
		// Besides swapping the grid for the no-data text, an empty list also opens the dialog that
		// offers to leave.
		if (arrayList.isEmpty()) {
			recyclerView.setVisibility(View.GONE);
			tvNoDate.setVisibility(View.VISIBLE);

			showDialogNoData();
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			tvNoDate.setVisibility(View.GONE);
		}
	}

	private void showDialogNoData() {
		// The dialog has only a negative button, and it leaves through onBackPressed, so the back
		// transition is applied.
		new AlertDialog.Builder(this)
				.setMessage(R.string.no_image)
				.setNegativeButton(R.string.okButton, (dialog, which) -> onBackPressed())
				.show();
	}

	private void getDataFromIntent() {
		Intent intent = getIntent();
		groupId = intent.getStringExtra(KEY_ID);
		groupName = intent.getStringExtra(KEY_NAME);
	}

/*===================================================================================================================*/
/*===================================================================================================================*/

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// As in AddStoreCoordinateActivity, the transition is applied after super.onBackPressed
		// and only below Nougat.
		overridePendingTransitionLeft();
	}
}
