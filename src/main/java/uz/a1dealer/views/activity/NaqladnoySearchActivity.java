/*
 * Shows the waybill records for one rekvizitId from the server, first unfiltered and then filtered
 * by a date range picked with two date buttons. onCreate must call getDate before init, because
 * init reads the calendar and today's formatted date that getDate sets. init reads the intent
 * extras, finds the views and wires the buttons. loadList then sends the unfiltered request. Both
 * loadList and searchByDate clear and refill the shared mList in their Retrofit callbacks, then
 * rebuild the adapter through setUpRecyclerView.
 */
package uz.a1dealer.views.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.a1dealer.R;
import uz.a1dealer.models.naqladnoy.NaqladnoySearch;
import uz.a1dealer.network.ApiServices;
import uz.a1dealer.network.RetrofitHost;
import uz.a1dealer.views.adapters.NaqladnoySearchAdapter;

public class NaqladnoySearchActivity extends BaseActivity {
    private final String TAG = "NaqladnoySearchActivity";
    private DatePickerDialog datePickerDialog;
    private Button btnDateFrom, btnDateTo, btnSearchDate;
    private SimpleDateFormat df;

    private String orgName;
    private int rekvizitId;
    /**
     * Starting selection for both date pickers; init sets it once from calendar and nothing
     * changes it afterwards, so each picker opens on today.
     */
    private int year, month, dayOfMonth;

    private Calendar calendar, yesterdayCal;
    private String currentFormattedDate, yesterdayFormattedCal;

    private RecyclerView recyclerView;
    /**
     * The one list instance handed to every new adapter; the network callbacks clear and refill it
     * in place rather than replacing it.
     */
    private final ArrayList<NaqladnoySearch> mList = new ArrayList<>();
    private NaqladnoySearchAdapter mAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naqladnoy_search_by_date);

        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.naqladnoy_activity_title, true);
        // Must run before init, which reads calendar and currentFormattedDate and would otherwise
        // hit nulls.
        getDate();
        init();

        // Load the list from the server
        loadList();

        // Gives the list an adapter right away, before any response arrives; at this point it
        // shows an empty mList.
        setUpRecyclerView();
    }

    private void init() {
        // Get passed data from previous activity
        Bundle arguments = getIntent().getExtras();
        // Missing keys fall back to the text "null" and to -1; the -1 is still sent to the server
        // as the rekvizit id.
        orgName = arguments.getString("orgName", "null");
        rekvizitId = arguments.getInt("rekvizitId", -1);

        // set date picker variables
        year  = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog expects, so the value
        // is passed through unchanged.
        month = calendar.get(Calendar.MONTH);
        dayOfMonth   = calendar.get(Calendar.DAY_OF_MONTH);

        // find the views
        btnDateFrom  = findViewById(R.id.dateFrom);
        btnDateTo    = findViewById(R.id.dateTo);
        btnSearchDate = findViewById(R.id.btnSearchDate);
        recyclerView = findViewById(R.id.rv_naqladnoy);

        // Set buttons date
        btnDateFrom.setText(currentFormattedDate);
        btnDateTo.setText(currentFormattedDate);


        // Date picker dialog
        btnDateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog = new DatePickerDialog(NaqladnoySearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear arrives zero-based, so the pre-increment turns it into the
                        // calendar month. The result is not zero-padded: picking the 5th of March
                        // gives "-3-5", while the initial text from getDate reads "-03-05". Either
                        // form is what the server receives.
                        btnDateFrom.setText(year + "-" + ++monthOfYear + "-" + dayOfMonth);
                    }
                }, year, month, dayOfMonth);

                datePickerDialog.show();
            }
        });

        // Date picker dialog
        btnDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog = new DatePickerDialog(NaqladnoySearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        btnDateTo.setText(year + "-" + ++monthOfYear + "-" + dayOfMonth);
                    }
                }, year, month, dayOfMonth);

                datePickerDialog.show();
            }
        });

        btnSearchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button texts are sent as they stand; nothing checks that the begin date
                // comes before the end date.
                searchByDate(
                        btnDateFrom.getText().toString(),
                        btnDateTo.getText().toString()
                );
            }
        });
    }

    /**
     * Fills calendar with the current moment and formats today as yyyy-MM-dd in the device's
     * default locale. It also derives yesterday's date.
     */
    private void getDate() {
        calendar = Calendar.getInstance();
        yesterdayCal = Calendar.getInstance();

        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        currentFormattedDate = df.format(today);
        // Calendar.add rolls across month and year boundaries, so the first day of a month becomes
        // the last day of the previous month.
        yesterdayCal.add(Calendar.DATE, -1);
        yesterdayFormattedCal = df.format(yesterdayCal.getTime());
    }

    /**
     * Same flow as loadList, but the query is limited to the given begin and end dates. A fresh
     * service is created on every search.
     */
    private void searchByDate(String beginDate, String endDate) {
        ApiServices service = RetrofitHost.getRetrofitInstance().create(ApiServices.class);
        Call<List<NaqladnoySearch>> getList = service.waybillByDate(rekvizitId, beginDate, endDate);
        // request() builds the HTTP request without sending it, so the URL can be logged before
        // enqueue.
        Log.e("Url= ", getList.request().toString());
        getList.enqueue(new Callback<List<NaqladnoySearch>>() {
            @Override
            public void onResponse(Call<List<NaqladnoySearch>> call, Response<List<NaqladnoySearch>> response) {
                // Replace the Recyclerview all items to searching item
                mList.clear();
                // Retrofit gives a null body for non-2xx responses. In that case the list is left
                // empty and no toast appears.
                if (response.body() != null) {
                    mList.addAll(response.body());
                }

                // set Adapter
                setUpRecyclerView();
            }

            @Override
            public void onFailure(Call<List<NaqladnoySearch>> call, Throwable t) {
                // Only transport or conversion failures reach here; mList keeps its previous
                // contents.
                Toast.makeText(NaqladnoySearchActivity.this, "Qandaydir hatolik yuz berdi", Toast.LENGTH_SHORT).show();
                Log.e(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Fetches every waybill for rekvizitId without a date filter. Unlike searchByDate, a failure
     * is not logged.
     */
    public void loadList() {
        ApiServices service = RetrofitHost.getRetrofitInstance().create(ApiServices.class);
        Call<List<NaqladnoySearch>> getList = service.waybill(rekvizitId);
        Log.e("Url= ", getList.request().toString());
        getList.enqueue(new Callback<List<NaqladnoySearch>>() {
            @Override
            public void onResponse(Call<List<NaqladnoySearch>> call, Response<List<NaqladnoySearch>> response) {
                mList.clear();
                if (response.body() != null) {
                    mList.addAll(response.body());
                }
                setUpRecyclerView();
            }
            @Override
            public void onFailure(Call<List<NaqladnoySearch>> call, Throwable t) {
                Toast.makeText(NaqladnoySearchActivity.this, "Qandaydir hatolik yuz berdi",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on every call instead of notifying the old adapter.
     * A one-span GridLayoutManager lays the items out as a single column.
     */
    private void setUpRecyclerView() {
        // Create the adapter
        mAdapter = new NaqladnoySearchAdapter(getApplicationContext(), mList);

        // Create recyclerView layout manager
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);

        // Bind the managers
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        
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

    /**
     * Returns the id read from the extras, or -1 if it was absent.
     */
    public int getRekvizitId() {
        return rekvizitId;
    }
}
