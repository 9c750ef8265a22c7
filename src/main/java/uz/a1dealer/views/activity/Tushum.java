/*
 * Activity that asks a server for three sums over a date range and shows each formatted to two
 * decimals. The "dey" button asks for today only, "oy" for one month back to today, and "vid" for
 * the range picked in two date dialogs. The dialog click handlers seed the shared year/month/day
 * fields before showDialog, and the listeners write the picked values into startDate and endDate.
 * Every request goes through GetData_oquvchi, which builds the URL from EndPoints.URL_Tushum, the
 * two dates and LoginActivity.userId. It downloads off the main thread and writes the parsed
 * values into the static TextViews, so onCreate must have bound them first.
 */
package uz.a1dealer.views.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import uz.a1dealer.R;
import uz.a1dealer.Tushum.HttpHandler;
import uz.a1dealer.network.EndPoints;

public class Tushum extends AppCompatActivity {
    /**
     * Static so GetData_oquvchi's onPostExecute can write the results; they hold whichever views
     * the last onCreate bound.
     */
    public static TextView naqtVI,plastikVI,umumi;
    private Handler handler = new Handler();
    private int progressStatus = 0;
    private ProgressBar progressBar;
    public static  TextView textNaqt,textplast,textObshi;

    TextView mstart_edt1,mend_edt2;
    ImageButton vid;
    /**
     * Stay null until the matching dialog is confirmed; vid refuses to query while either is null.
     */
    public String startDate;
    public String endDate;
    public String useridd;
    Button dey,oy;
    Calendar cal;
    /**
     * Shared between the click handlers, which seed them with today, and onCreateDialog, which
     * passes them as the picker's initial date.
     */
    private int year;
    private int month;
    private int day;

    static final int START_DATE_DIALOG_ID = 0;
    static final int END_DATE_DIALOG_ID = 1;

    /**
     * The year parameter shadows the field, so only month and day are written back to the fields
     * here; the label and the query string use the picked year.
     */
    private DatePickerDialog.OnDateSetListener startSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            month=monthOfYear;
            day=dayOfMonth;
            // DatePicker months start at 0, hence month+1 for display and for the query.
            mstart_edt1.setText(""+day+" - "+(month+1)+ " - "+year);

            // No zero padding: month index 2 and day 5 give "...-3-5", whereas the dey and oy
            // buttons send "yyyy-MM-dd" text such as "...-03-05".
            startDate=year+"-"+(month+1)+"-"+day;
        }
    };

    private DatePickerDialog.OnDateSetListener endSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            month=monthOfYear;
            day=dayOfMonth;
            mend_edt2.setText(""+day+" - "+(month+1)+ " - "+year);

            endDate=year+"-"+(month+1)+"-"+day;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tushum);
        naqtVI=findViewById(R.id.naqt);
        plastikVI=findViewById(R.id.plastik);
        umumi=findViewById(R.id.umuniy);
        progressBar = findViewById(R.id.progressBar);

        textNaqt=findViewById(R.id.textNaqt);
        textplast=findViewById(R.id.textPlast);
        textObshi=findViewById(R.id.textObshi);
        mstart_edt1=findViewById(R.id.editText1);
        mend_edt2=findViewById(R.id.editText2);
        vid=findViewById(R.id.korish);
        dey=findViewById(R.id.tushumKunlik);
        oy=findViewById(R.id.oyliktushum);

        mstart_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                year=c.get(Calendar.YEAR);
                month=c.get(Calendar.MONTH);
                day=c.get(Calendar.DAY_OF_MONTH);
                // Android calls onCreateDialog only the first time an id is shown and reuses that
                // dialog afterwards, so later reseeding of year/month/day does not move an already
                // created picker.
                showDialog(START_DATE_DIALOG_ID);
            }
        });
        mend_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cal=Calendar.getInstance();
                year=cal.get(Calendar.YEAR);
                month=cal.get(Calendar.MONTH);
                day=cal.get(Calendar.DAY_OF_MONTH);
                showDialog(END_DATE_DIALOG_ID);

            }
        });

        dey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each query button checks connectivity first and stops with a toast, so no task
                // starts offline.
                if (!NetworkUtils.isConnected()) {
                    Toast.makeText(Tushum.this, "Нет подключения к интернету !", Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar calendar=Calendar.getInstance();
                SimpleDateFormat mdformat=new SimpleDateFormat("yyyy-MM-dd");
                String strDate=mdformat.format(calendar.getTime());

                progressStatus = 0;
                // The same formatted day is passed as both start and end, so the range covers a
                // single day.
                new GetData_oquvchi(strDate, strDate).execute();
                progressStatus = 0;
                // The three caption labels are set while the request is still running; the values
                // arrive later in onPostExecute.
                textNaqt.setText("Наличные деньги");
                textplast.setText("Пластик");
                textObshi.setText("общий");
            }


        });

        oy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    Toast.makeText(Tushum.this, "Нет подключения к интернету !", Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar calendar=Calendar.getInstance();
                SimpleDateFormat mdformat=new SimpleDateFormat("yyyy-MM-dd");
                String strDate=mdformat.format(calendar.getTime());
                SimpleDateFormat s=new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal=Calendar.getInstance();
                // Calendar clamps the day, so day 31 moved back into a 30-day month becomes day 30
                // rather than spilling into the next month.
                cal.add(Calendar.MONTH,-1);
                s.format(cal.getTime());

                new GetData_oquvchi(s.format(cal.getTime()),strDate).execute();
                textNaqt.setText("Наличные деньги");
                textplast.setText("Пластик");
                textObshi.setText("общий");
            }
        });

        vid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    Toast.makeText(Tushum.this, "Нет подключения к интернету !", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both dates must have been picked at least once; picking only one shows a toast
                // instead of a request.
                if (startDate != null && endDate != null)
                {
                    progressStatus = 0;
                    new GetData_oquvchi(startDate, endDate).execute();
                    progressStatus = 0;
                    textNaqt.setText("Наличные деньги");
                    textplast.setText("Пластик");
                    textObshi.setText("общий");


                } else {
                    Toast.makeText(Tushum.this,"Даты не были полностью выполнены!",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Chooses the listener by id, so the start dialog fills startDate and the end dialog fills
        // endDate; any other id yields null.
        switch (id) {
            case START_DATE_DIALOG_ID: {
                return new DatePickerDialog(this, startSetListener, year, month, day);
            }
            case END_DATE_DIALOG_ID: {
                return new DatePickerDialog(this, endSetListener, year, month, day);
            }
        }
        return null;
    }

    /**
     * Dates come through the constructor instead of execute() arguments, so doInBackground ignores
     * its varargs.
     */
    private class GetData_oquvchi extends AsyncTask<String,Void,String> {
        public String startDate1, endDate1;


        public GetData_oquvchi(String startDate, String endDate){
            startDate1 = startDate;
            endDate1 = endDate;

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            HttpHandler parserJson = new HttpHandler();
            // The format string takes start date, end date and user id, in that order.
            String url = String.format(EndPoints.URL_Tushum, startDate1, endDate1, LoginActivity.userId);
            // A null return is how a failed call reaches onPostExecute.
            return parserJson.makeServiceCall(url);
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Null means no response body; the toast replaces any update, so the previous values
            // stay on screen.
            if (result == null)
            {
                Log.d("serverdan hechnasa gamad", "ha shunaqa");
                Toast.makeText(Tushum.this, R.string.error_retrieving_data, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject json = new JSONObject(result);

                // Expects the sums as strings under a "map" object; a missing key throws
                // JSONException, which is only printed, leaving the views unchanged.
                JSONObject tushum = json.getJSONObject("map");
                String nq = tushum.getString("naqdSumma");
                String pl = tushum.getString("plastikSumma");
                String um = tushum.getString("jammiSumma");

                // Uses the default locale, so "1234.5" shows as "1234.50" or with that locale's
                // decimal separator.
                plastikVI.setText(String.format("%.2f", Double.parseDouble(pl)));
                naqtVI.setText(String.format("%.2f", Double.parseDouble(nq)));
                umumi.setText(String.format("%.2f", Double.parseDouble(um)));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
