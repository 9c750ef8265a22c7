/*
 * Lists the stores that have offline orders saved in goods_for_sold and opens the order details
 * for the tapped one. updateList queries the database, keeps the rows in propsList and binds them.
 * onItemClick looks up the id and name by position in propsList, so propsList must match what the
 * adapter shows. On return from the details screen the list is queried again. A store with no
 * remaining goods_for_sold rows therefore drops out.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uz.a1dealer.R;
import uz.a1dealer.managers.database.DBManager;

public class OfflineOrderListPropsActivity extends BaseActivity {

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";

    /**
     * Matched in onActivityResult; any result code with this request code triggers a refresh.
     */
    private static final int OFFLINE_ORDER_LIST_SHOW_REQUEST_CODE = 2;

    @BindView(R.id.m_list_view)
    ListView listView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.no_data)
    TextView tvNoDate;

    /**
     * One map per store holding KEY_ID and KEY_NAME. The adapter displays only the name.
     */
    private List<HashMap<String, String>> propsList;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OfflineOrderListPropsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.offline_order_list_activity_title, true);

        updateList();
    }

    @OnItemClick(R.id.m_list_view)
    public void onItemClick(int position) {
        String propsId = propsList.get(position).get(KEY_ID);
        String propsName = propsList.get(position).get(KEY_NAME);

        // The id was stored as text and is parsed back to an int here, which assumes a numeric
        // _id.
        OfflineOrderListShowActivity.start(this, OFFLINE_ORDER_LIST_SHOW_REQUEST_CODE, Integer.parseInt(propsId), propsName);
        overridePendingTransitionRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == OFFLINE_ORDER_LIST_SHOW_REQUEST_CODE) {
            updateList();
        }
    }

    private List<HashMap<String, String>> readFromData() {
        List<HashMap<String, String>> propsList = new ArrayList<>();

        // The inner join keeps only props rows that have goods. DISTINCT folds several goods rows
        // of one store into a single entry, so three goods rows for one store yield one list item.
        String sql =
                "SELECT DISTINCT ORD._id, ORD.name\n" +
                "from goods_for_sold as GFS\n" +
                "inner join props as ORD\n" +
                "on GFS.rekvizit_id = ORD._id";

        Cursor c = DBManager.getInstance().rawQuery(sql, null);
        // Returns false when there are no rows, leaving the list empty.
        if (c.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                map.put(KEY_ID, String.valueOf(c.getString(0)));
                map.put(KEY_NAME, c.getString(1));
                propsList.add(map);
            } while (c.moveToNext());

        }
        c.close();

        return propsList;
    }

    private void updateList() {
        propsList = readFromData();

        ListAdapter adapter = new SimpleAdapter(this, propsList,
                R.layout.view_props_item, new String[]{KEY_NAME},
                new int[]{R.id.name});
        listView.setAdapter(adapter);

        // Hides the list and shows the no-data label when no store has offline goods.
        checkIsEmptyList(propsList);
    }

    private void checkIsEmptyList(List<HashMap<String, String>> propsList) {
        if (propsList.isEmpty()) {
            listView.setVisibility(View.GONE);
            tvNoDate.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            tvNoDate.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionLeft();
    }
}
