/*
 * Shows one of two server lists for a rekvizit id taken from the intent, limited to a from/to date
 * range, with a formatted total of their sums. The first tab (category 1) loads AktOlingan records
 * and the second (category 2) loads Akt records. Switching tabs moves the selector and reloads,
 * and the search button reloads the active tab. Both date buttons start at today, and their text
 * is sent to the server as the range. getDate must run before init, because init reads calendar
 * and the formatted date.
 */
package uz.a1dealer.views.activity;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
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
import uz.a1dealer.models.akt.Akt;
import uz.a1dealer.models.akt.AktOlingan;
import uz.a1dealer.network.ApiServices;
import uz.a1dealer.network.RetrofitHost;
import uz.a1dealer.views.adapters.AktAdapter;
import uz.a1dealer.views.adapters.AktOlinganAdapter;

public class RemainderActivity extends BaseActivity {

    private final String TAG = RemainderActivity.class.getSimpleName();

    /**
     * Backing lists handed to the adapters; each load clears and refills its own list.
     */
    private final ArrayList<Akt> mAktList = new ArrayList<>();
    private final ArrayList<AktOlingan> mAktOlinganList = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Button btnSearchDate, btnDateFrom, btnDateTo;

    private DatePickerDialog datePickerDialog;

    /**
     * Today's year, 0-based month and day, used as the starting date of both pickers; rekvizitId
     * is -1 when the intent extra is missing.
     */
    private int year, month, dayOfMonth, rekvizitId;
    private Calendar calendar, yesterdayCal;
    private SimpleDateFormat df;
    /**
     * 1 shows AktOlingan and 2 shows Akt; it starts at 1, so the first load is AktOlingan.
     */
    private int category = 1;
    private TextView item1, item2, select, totalPrice;
    /**
     * Item2's original text colors, restored on whichever tab loses the selection.
     */
    private ColorStateList defaultTextColors;
    private AktOlinganAdapter aktOlinganAdapter;
    private AktAdapter aktAdapter;

    private String currentFormattedDate, yesterdayFormattedCal;
    /**
     * Groups digits in threes with up to three decimals, e.g. 1234567 formats as 1,234,567 with
     * English-style separators.
     */
    private final String pattern = "###,###,###.###";
    private final DecimalFormat decimalFormat = new DecimalFormat(pattern);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainder);
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.remainder, true);

        // Must run first, because init reads calendar and currentFormattedDate.
        getDate();

        init();

        // Runs after init, because it sets listeners on the views that init looks up.
        btnClick();
    }

    private void init() {
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        select = findViewById(R.id.select);
        defaultTextColors = item2.getTextColors();

        totalPrice = findViewById(R.id.tv_total_summ);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        btnDateFrom = findViewById(R.id.dateFrom);
        btnDateTo = findViewById(R.id.dateTo);
        btnSearchDate = findViewById(R.id.btnSearchDate);

        btnDateFrom.setText(currentFormattedDate);
        btnDateTo.setText(currentFormattedDate);

        // getExtras must be non-null here or this line throws; the -1 default applies only when
        // the key is absent.
        rekvizitId = getIntent().getExtras().getInt("rekvizitId", -1);

        // category is still 1 at this point, so the first load is always AktOlingan.
        if (category == 1)
            loadAktOlingan();
        else
            loadAktList();
    }

    private void getDate() {
        calendar = Calendar.getInstance();
        yesterdayCal = Calendar.getInstance();

        Date today = Calendar.getInstance().getTime();

        // yyyy-MM-dd pads the month and the day to two digits for the initial button text.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        currentFormattedDate = df.format(today);

        yesterdayCal.add(Calendar.DAY_OF_MONTH, -1);

        yesterdayFormattedCal = df.format(yesterdayCal.getTime());
    }

    private void btnClick() {

        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "category - " + category);
                // A click on the already active tab does nothing, so the list is not reloaded.
                if (category != 1) changeTabs(view);
            }
        });


        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "category - " + category);
                if (category != 2) changeTabs(view);
            }
        });

        btnDateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a new dialog that opens at today's date, not at the date shown
                // on the button, because the year, month and day fields are never updated.
                datePickerDialog = new DatePickerDialog(RemainderActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override

                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        // The picker's month is 0-based, hence + 1; month and day are not
                        // zero-padded, unlike the initial yyyy-MM-dd text.
                        btnDateFrom.setText(year + "-" + (month + 1) + "-" + day);

                    }

                }, year, month, dayOfMonth);

                datePickerDialog.show();
            }
        });

        btnDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog = new DatePickerDialog(RemainderActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override

                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        btnDateTo.setText(year + "-" + (month + 1) + "-" + day);

                    }

                }, year, month, dayOfMonth);

                datePickerDialog.show();
            }
        });

        btnSearchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads only the active tab, using the current button texts as the range.
                if (category == 1)
                    loadAktOlingan();
                else
                    loadAktList();
            }
        });
    }

    /**
     * Sends rekvizitId and the two button texts as they are. Retrofit delivers the callback on the
     * Android main thread, so the list and views are updated there.
     */
    private void loadAktOlingan() {
        ApiServices service = RetrofitHost.getRetrofitInstance().create(ApiServices.class);

        Call<List<AktOlingan>> getList = service.aktOlingan(rekvizitId, btnDateFrom.getText().toString(), btnDateTo.getText().toString());
        Log.e("Url= ", getList.request().toString());
        getList.enqueue(new Callback<List<AktOlingan>>() {
            @Override
            public void onResponse(Call<List<AktOlingan>> call, Response<List<AktOlingan>> response) {
                // Cleared even for an error response, so the screen then shows an empty list and a
                // total of 0.
                mAktOlinganList.clear();
                // an error response has no body
                if (response.body() != null) mAktOlinganList.addAll(response.body());
                Log.e(TAG, "list size => " + mAktOlinganList.size());
                setRVAktOlingan();
            }

            @Override
            public void onFailure(Call<List<AktOlingan>> call, Throwable t) {

            }
        });
    }

    private void loadAktList() {
        ApiServices service = RetrofitHost.getRetrofitInstance().create(ApiServices.class);

        Call<List<Akt>> getList = service.akt(rekvizitId, btnDateFrom.getText().toString(), btnDateTo.getText().toString());
        Log.e("Url= ", getList.request().toString());
        getList.enqueue(new Callback<List<Akt>>() {
            @Override
            public void onResponse(Call<List<Akt>> call, Response<List<Akt>> response) {
                mAktList.clear();
                // an error response has no body
                if (response.body() != null) mAktList.addAll(response.body());
                Log.e(TAG, "list size => " + mAktList.size());
                setRVAkt();
            }

            @Override
            public void onFailure(Call<List<Akt>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new adapter and layout manager on every load; a one-column grid lays the items out
     * like a vertical list.
     */
    private void setRVAkt() {
        aktAdapter = new AktAdapter(getApplicationContext(), mAktList);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(aktAdapter);

        // The total is an int that is formatted with the grouping pattern, e.g. sums of 1500 and
        // 2500 give 4,000.
        int totalSumma = 0;
        for (int i = 0; i < mAktList.size(); i++) {
            totalSumma += mAktList.get(i).getSumma();
        }

        String formatSumma = decimalFormat.format(totalSumma);
        totalPrice.setText(formatSumma);
    }

    private void setRVAktOlingan() {
        aktOlinganAdapter = new AktOlinganAdapter(getApplicationContext(), mAktOlinganList);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(aktOlinganAdapter);

        // Same total as in setRVAkt, summed over each AktOlingan's getJamiSumma.
        int totalSumma = 0;
        for (int i = 0; i < mAktOlinganList.size(); i++) {
            totalSumma += mAktOlinganList.get(i).getJamiSumma();
        }

        String formatSumma = decimalFormat.format(totalSumma);
        totalPrice.setText(formatSumma);
    }

    /**
     * Sets the category before loading, so later searches query the new tab; the selector slides
     * over 100 ms.
     */
    private void changeTabs(View view) {
        if (view.getId() == R.id.item1) {
            category = 1;

            select.animate().x(0).setDuration(100);
            item1.setTextColor(Color.WHITE);
            item2.setTextColor(defaultTextColors);

            loadAktOlingan();
        } else if (view.getId() == R.id.item2) {
            category = 2;

            item1.setTextColor(defaultTextColors);
            item2.setTextColor(Color.WHITE);

            // Moves the selector to an x offset equal to item2's width, which lines it up with
            // item2 when both tabs are equally wide.
            int size = item2.getWidth();

            select.animate().x(size).setDuration(100);

            loadAktList();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so it gets the same left slide transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionLeft();
    }
}
