/*
 * Lets the user place one draggable marker for a props record on a map, then uploads the marker's
 * coordinates to the server and, on a success status, writes them to the local database. onCreate
 * reads the record id and name from the intent and requests the map. onMapReady then loads the
 * stored record and either shows its saved point with a marker or only positions the camera. A
 * long click creates the marker or slides the existing one, and the Save menu item sends
 * storeMarker's position through saveCoordinateApi. storeMarker is shared by the map callbacks and
 * the save handler; while it is null there is nothing to save.
 */
package uz.a1dealer.views.activity;

import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.parser.ParseHelper;
import uz.a1dealer.service.GpsTrackingService;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.util.Uzbekistan;
import uz.a1dealer.network.EndPoints;

public class AddStoreCoordinateActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener {

	/**
	 * Intent extra keys. The id extra must be a String holding a decimal integer, because
	 * initProps parses it with Integer.parseInt.
	 */
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.props_name)
	TextView tvPropsName;
	/**
	 * Used both as the rekvizitId query value and as the key for the local database read and
	 * update.
	 */
	private int propsId;
	private String propsName;
	/**
	 * Null until onMapReady runs. addStoreMarker, mapMoveCamera and animateMarker are reached only
	 * from map callbacks that run after it is set.
	 */
	private GoogleMap mMap;

	/**
	 * Marker с координатами точки реквизита
	 */
	private Marker storeMarker;

/*===================================================================================================================*/
/*===================================================================================================================*/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_coordinate);
		ButterKnife.bind(this);

		setupToolbar(toolbar, R.string.add_coordinate_activity_title, true);

		// initProps must run before initUI, because initUI shows propsName and the map callback it
		// triggers reads propsId.
		initProps();
		initUI();
	}

/*===================================================================================================================*/
/*===================================================================================================================*/

	private void initProps() {
		Intent intent = getIntent();
		// A missing or non-numeric extra makes parseInt throw NumberFormatException, which ends
		// onCreate.
		propsId = Integer.parseInt(intent.getStringExtra(KEY_ID));
		propsName = intent.getStringExtra(KEY_NAME);
	}

	private void initUI() {
		tvPropsName.setText(propsName);
		// The cast assumes R.id.map in the layout is a SupportMapFragment; getMapAsync later
		// delivers the map to onMapReady.
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
	}

/*===================================================================================================================*/
/*===================================================================================================================*/

	private void saveCoordinateApi(double latitude, double longitude) {
		showLoadingIndicator();

		// Numbers are concatenated with Java's default double formatting. For example, propsId 17,
		// latitude 41.31 and longitude 69.24 give "...&rekvizitId=17&latit=41.31&longit=69.24".
		Request request = new Request.Builder()
				.url(EndPoints.SERVER + "/a1magazin/main.api" +
						"?mode=m_addKordinata_forRekvizit&rekvizitId="   + propsId +
						                                          "&latit=" + latitude +
						                                         "&longit=" + longitude)
				.build();

		// OkHttp runs these callbacks off the main thread; the toasts reach the UI because
		// showTastyToast posts them to the main-looper handler.
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				call.cancel();
				hideLoadingIndicator();
				showTastyToast(R.string.address_not_saved, TastyToast.ERROR);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Only HTTP 200 with a body is parsed. Any other response is closed and reported
				// as a data retrieval error, not as a failed save.
				if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
					String myResponse = Objects.requireNonNull(response.body()).string();

					// The status comes from the XML body, and only 200 counts as success. In that
					// case the loader stays visible until the local database update reports back.
					switch (ParseHelper.getStatusFromXml(myResponse)) {
						case 200:
							// The record counts as saved only if the local update also returns
							// true; a server success followed by a failed local write still shows
							// address_not_saved.
							DBManager.getInstance().editCoordinateProps(propsId, latitude, longitude, result -> {
								hideLoadingIndicator();
								if (result) {
									showTastyToast(R.string.address_saved, TastyToast.SUCCESS);
								} else {
									showTastyToast(R.string.address_not_saved, TastyToast.ERROR);
								}
							});
							break;
						default:
							hideLoadingIndicator();
							showTastyToast(R.string.address_not_saved, TastyToast.ERROR);
							break;
					}
				} else {
					// Closing releases the connection, since the body is not read on this path.
					response.close();
					hideLoadingIndicator();
					showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
				}
			}
		});
	}

	/**
	 * Добавляет Marker на Google Map в переданых координатах
	 * @param markerName - имя marker'а (в нашем случае имя реквизита)
	 * @param latLng - координаты
	 * @return готовый Marker
	 */
	private Marker addStoreMarker(String markerName, LatLng latLng) {
		// draggable(true) is what lets the user drag the marker and fire onMarkerDragEnd.
		return mMap.addMarker(new MarkerOptions().title(markerName).position(latLng).draggable(true));
	}

/*===================================================================================================================*/
/*===================================================================================================================*/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		getMenuInflater().inflate(R.menu.save_menu, menu);
		// Returning true makes the inflated save menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Handle presses on the action bar menu items
		switch (menuItem.getItemId()) {
			case R.id.m_save:
				// Null means no saved point was loaded and the user has not long-clicked yet.
				if (storeMarker != null) {
					// The position is read here on the UI thread, so the queued runnable receives
					// plain numbers instead of touching the marker.
					final LatLng position = storeMarker.getPosition();

					Utilities.stageQueue.postRunnable(() -> saveCoordinateApi(position.latitude, position.longitude));
				} else {
					showToast(R.string.address_not_found);
				}
				break;
		}

		return false;
	}

/*===================================================================================================================*/
/*===================================================================================================================*/

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mMap = googleMap;
		mMap.setOnMapLongClickListener(this);
		mMap.setOnMarkerDragListener(this);

		// setMyLocationEnabled throws SecurityException without location permission. The exception
		// is caught and logged, so the map still works without the my-location layer.
		try {
			mMap.setMyLocationEnabled(true);
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		DBManager.getInstance().getProps(propsId, props -> {
			if (props != null) {
				// A 0.0 in either coordinate is treated as "not set". For example, 41.3/0.0 falls
				// through to the fallbacks.
				if (props.latitude != 0.0 && props.longitude != 0.0) {
					mapMoveCamera(props.getLatLng(), 18f);
					storeMarker = addStoreMarker(propsName, props.getLatLng());
				} else {
					// In the fallback branches no marker is added, so the user must long-click to
					// place one. Zoom 18 is used for the last GPS fix and 14 for
					// Uzbekistan.getLocation().
					Location location = GpsTrackingService.getLastLocation();
					if (location != null) {
						mapMoveCamera(new LatLng(location.getLatitude(), location.getLongitude()), 18f);
					} else {
						mapMoveCamera(Uzbekistan.getLocation(), 14f);
					}
				}
			} else {
				// When the record is missing, the map is left at its default camera and no marker
				// is placed.
				showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
			}
		});
	}

	private void mapMoveCamera(LatLng latLng, float zoom) {
		// moveCamera jumps to the target without animation.
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
	}

	/**
	 * Тут плавно перемещаем Marker (для долго нажатия)
	 * @param marker кого перемещаем
	 * @param toPosition куда перемещаем
	 */
	private void animateMarker(final Marker marker, final LatLng toPosition) {

		// new Handler() binds to the calling thread's looper, which is the main thread when this
		// is called from onMapLongClick.
		final Handler handler = new Handler();
		final long start = SystemClock.uptimeMillis();

		Projection proj = mMap.getProjection();

		Point startPoint = proj.toScreenLocation(marker.getPosition());
		// The start point is the marker position projected to screen pixels and back, so it is
		// aligned to the current projection's pixel grid.
		final LatLng startLatLng = proj.fromScreenLocation(startPoint);
		final long duration = 500;

		final Interpolator interpolator = new LinearInterpolator();

		handler.post(new Runnable() {
			@Override
			public void run() {
				long elapsed = SystemClock.uptimeMillis() - start;
				// t grows linearly with time; for example, 250 ms into the 500 ms run gives t =
				// 0.5, placing the marker halfway between start and target.
				float t = interpolator.getInterpolation((float) elapsed / duration);
				double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
				double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
				// While t < 1 a new frame is posted every 16 ms, about 31 frames in total. Once
				// elapsed reaches 500 ms, t may exceed 1, so the marker is set exactly on the
				// target instead.
				if (t < 1.0) {
					marker.setPosition(new LatLng(lat, lng));
					handler.postDelayed(this, 16);
				} else {
					marker.setPosition(toPosition);
				}
			}
		});
	}

	@Override
	public void onMapLongClick(LatLng latLng) {
		// The first long click with no marker creates one; later long clicks slide it to the new
		// point.
		if (storeMarker != null) {
			animateMarker(storeMarker, latLng);
		} else {
			storeMarker = addStoreMarker(propsName, latLng);
		}
	}

	@Override
	public void onMarkerDragStart(Marker marker) { }

	@Override
	public void onMarkerDrag(Marker marker) { }

	@Override
	public void onMarkerDragEnd(Marker marker) {
		// This copies the dropped position onto storeMarker, whose getPosition is what the Save
		// item uploads.
		if (storeMarker != null) {
			final LatLng position = marker.getPosition();
			storeMarker.setPosition(position);
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The Up arrow goes through onBackPressed, so it gets the same exit transition.
		onBackPressed();
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// The custom transition is applied only when PermissionUtils.isNougatOrHigher() returns
		// false.
		overridePendingTransitionLeft();
	}

}
