/*
 * Lists, per good, the plan rows the server returns for one month of the current year and the
 * logged-in user. onCreate binds the views, fills the month spinner and preselects the current
 * month. monthOnItemSelected turns a spinner position into a request, parses the JSON array off
 * the UI thread and swaps the result into planList on the UI thread. PlanAdapter draws each row
 * straight from planList.
 */
package uz.a1dealer.views.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uz.a1dealer.R;
import uz.a1dealer.app.TastyToast;
import uz.a1dealer.network.EndPoints;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.databinding.ViewPlanItemBinding;

/** The monthly plan: for the chosen month, each good's planned count and the number sold. */
public class PlanActivity extends BaseActivity {
    /**
     * Filled with Locale.US so the month, year and user id are written in ASCII digits whatever
     * the device locale.
     */
    private static final String URL_PLAN =
            EndPoints.SERVER + "/a1magazin/main.api?mode=m_plan&month=%d&year=%d&userId=%d";

    @BindView(R.id.spMonth) Spinner spMonth;
    @BindView(R.id.m_list_view) ListView listView;
    @BindView(R.id.no_data) TextView tvNoDate;
    @BindView(R.id.toolbar) Toolbar toolbar;
    private final List<JSONObject> planList = new ArrayList<>();
    private final PlanAdapter adapter = new PlanAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.menu_plan, true);
        listView.setAdapter(adapter);
        // getMonths can return a thirteenth entry, so copyOf keeps the first twelve, matching
        // spinner positions 0 to 11 to Calendar.MONTH.
        spMonth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Arrays.copyOf(new DateFormatSymbols().getMonths(), 12)));
        // Preselects the current month; Calendar.MONTH is zero-based, so in March this selects
        // position 2.
        spMonth.setSelection(Calendar.getInstance().get(Calendar.MONTH));
    }

    void monthOnItemSelected(int position) {
        // Spinner positions are zero-based and the server takes 1 to 12, so March, at position 2,
        // sends month=3; the year is always the current one.
        Request request = new Request.Builder().url(String.format(Locale.US, URL_PLAN, position + 1,
                Calendar.getInstance().get(Calendar.YEAR), LoginActivity.userId)).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<JSONObject> plan = new ArrayList<>();
                try {
                    // string() reads the whole body; a reply that is not a JSON array lands in the
                    // JSONException branch, which leaves the old rows on screen.
                    JSONArray array = new JSONArray(response.body().string());
                    for (int i = 0; i < array.length(); i++) {
                        plan.add(array.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    return;
                }
                runOnUiThread(() -> {
                    // The list is replaced on the UI thread because the adapter reads it there; an
                    // empty reply clears the rows and shows the no-data text.
                    planList.clear();
                    planList.addAll(plan);
                    adapter.notifyDataSetChanged();
                    tvNoDate.setVisibility(plan.isEmpty() ? View.VISIBLE : View.GONE);
                });
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private class PlanAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return planList.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return planList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from goodsId, or 0 when it is absent or not a number.
            return getItem(position).optInt("goodsId");
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewPlanItemBinding item = convertView == null
                    ? ViewPlanItemBinding.inflate(getLayoutInflater(), parent, false) : ViewPlanItemBinding.bind(convertView);
            JSONObject plan = getItem(position);
            item.tvGoodsName.setText(plan.optString("goodsName"));
            // optDouble yields NaN for a missing key; the value is narrowed to float before
            // formatting.
            item.tvCount.setText(Utilities.formatAmount((float) plan.optDouble("count")));
            item.tvNumberOfSold.setText(Utilities.formatAmount((float) plan.optDouble("numberOfSold")));
            return item.getRoot();
        }
    }
}
