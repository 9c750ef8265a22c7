/*
 * Shows stores from the props table that have non-zero coordinates as markers on a Google map.
 * When the map is ready, it turns on the my-location layer. If the props table is empty, it
 * downloads the full props list, stores it and records the server time as the props update date.
 * In either case it then reads the stores from the database into storeList. addAllStore then runs
 * on the UI thread to add markers and place the camera. mMap is set only in onMapReady, and
 * addAllStore does nothing while it is null.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.Props;
import uz.a1dealer.service.GpsTrackingService;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.network.EndPoints;

public class StoreCoordinateActivity extends BaseActivity implements OnMapReadyCallback {
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Only ever appended to by readPropsListFromDb, never cleared.
     */
    private final List<Props> storeList = new ArrayList<>();
    private UserPreferences userPreferences;
    /**
     * Null until onMapReady supplies the map.
     */
    private GoogleMap mMap;

    private static final String URL_GET_PROPS_LIST =
            EndPoints.SERVER + "/a1magazin/main.api?mode=m_rekvizit_ruyhati_full";

    public static void start(final Activity activity) {
        final Intent intent = new Intent(activity, StoreCoordinateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_coordinate);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.coordinate_activity_title, true);
        userPreferences = getUserPreferences();

        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Map loading is asynchronous; onMapReady is called once the map exists, and all data
        // loading starts there.
        mapFragment.getMapAsync(this);
    }

    private void getPropsListFromApi() {
        Request request = new Request.Builder().url(URL_GET_PROPS_LIST).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                hideLoadingIndicator();
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                // A non-2xx reply closes the response and hides the indicator without a toast, so
                // the map stays without markers.
                if (!response.isSuccessful()) {
                    response.close();
                    hideLoadingIndicator();
                    return;
                }

                final String myResponse = response.body().string();
                // The reply is stored and then read back from the database, so only rows with both
                // coordinates non-zero become markers.
                DBManager.getInstance().addProps(myResponse);
                userPreferences.setDateUpdateProps(getServerDataTime());

                // The database read stays on the callback thread; only marker work and hiding the
                // indicator go to the UI thread.
                readPropsListFromDb();
                runOnUiThread(() -> {
                    addAllStore();
                    hideLoadingIndicator();
                });
            }
        });
    }

    private void readPropsListFromDb() {
        // Rows with either coordinate equal to 0 are skipped; the column order here matches the
        // index getters below.
        Cursor c = DBManager.getInstance().rawQuery("SELECT _id, name, address, latitude, longitude FROM props WHERE latitude != 0 and longitude != 0", null);
        // moveToFirst is false on an empty result, so nothing is added, and the cursor is still
        // closed.
        if (c.moveToFirst()) {
            do {
                Props props = new Props();
                props.id = c.getInt(0);
                props.name = c.getString(1);
                props.address = c.getString(2);
                props.latitude = c.getDouble(3);
                props.longitude = c.getDouble(4);
                storeList.add(props);
            } while (c.moveToNext());
        }
        c.close();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;
        try {
            // Throws SecurityException without location permission; it is caught so the markers
            // still load.
            mMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        if (DBManager.getInstance().tableIsEmpty("props")) {
            showLoadingIndicator();
            getPropsListFromApi();
        } else {
            Utilities.stageQueue.postRunnable(() -> {
                readPropsListFromDb();
                runOnUiThread(this::addAllStore);
            });
        }
    }

    private void addAllStore() {
        if (mMap != null) {
            for (int i=0; i< storeList.size(); i++) {
                mMap.addMarker(new MarkerOptions().position(storeList.get(i).getLatLng())
                        .title(storeList.get(i).name)
                        .snippet(storeList.get(i).address));
                Log.i("addMarker", storeList.get(i).name);
            }

            // The camera centres on the last GPS fix at zoom 14, or on the first store if there is
            // no fix. With neither, the camera is left where it is.
            Location lastLocation = GpsTrackingService.getLastLocation();
            if (lastLocation != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        lastLocation.getLatitude(), lastLocation.getLongitude()) , 14));
            } else {
                if (storeList.size() > 0) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storeList.get(0).getLatLng(),14));
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses onBackPressed for the left transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.overridePendingTransitionLeft();
    }
}
