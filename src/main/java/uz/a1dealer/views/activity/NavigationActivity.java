/*
 * Shows the user's daily route as map markers. onCreate reads the route from a cached XML file
 * when the stored update date starts with today's date. Otherwise it downloads the route on a
 * worker thread, caches it and parses it. propsItems is the shared state: either path assigns it,
 * and setUpMapIfNeeded reads it. setUpMapIfNeeded is called from onCreate, onResume, onMapReady
 * and after the download. As a result, whichever arrives last, the map or the data, triggers the
 * drawing.
 */
package uz.a1dealer.views.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.R;
import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.parser.MarshrutXmlParse;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.Props;
import uz.a1dealer.permissions.PermissionUtils;
import uz.a1dealer.util.DateUtils;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.network.EndPoints;

public class NavigationActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * The user id is appended to the end of this query string.
     */
    private static final String URL = EndPoints.SERVER + "/a1magazin/main.api?mode=m_rekvizit_marshrut&userId=";

    /**
     * Tag names of each route record and its child elements. Only getDataCoordinates uses them;
     * the download path parses through MarshrutXmlParse.
     */
    private static final String KEY_ITEM = "rekvizit";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_ADDRESS = "manzil";
    private static final String KEY_DATE = "sana";
    private static final String KEY_LAT = "latit";
    private static final String KEY_LON = "long";

    /**
     * Kept in app-private storage and overwritten on every download.
     */
    private final String FILENAME = "coordinates.xml";

    private GoogleMap mMap;
    private List<Props> propsItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        // The else branch downloads the route off the main thread, caches the raw XML, parses it,
        // stores the server time as the update date and then adds the markers.
        UserPreferences userPreferences = ApplicationLoader.getInstance().getUserPreferences();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        int userId = ApplicationLoader.getInstance().getUserPreferences().getUserId();
        String dateUpdateCoordinates = userPreferences.getDateUpdateDailyRoute();
        // An empty value means the route was never downloaded. Otherwise the cache is used only if
        // the stored text begins with what DateUtils.getDate() returns.
        if (!dateUpdateCoordinates.isEmpty() && dateUpdateCoordinates.startsWith(DateUtils.getDate())) {
            // Reads and parses the file synchronously on the main thread.
            propsItems = getDataCoordinates();
        } else {
            new Thread(() -> {
                String xml = Utilities.xmlParser.getXmlFromUrl(URL + userId);
                // Returning here leaves both the file and the stored date untouched, so the next
                // launch tries the download again.
                if (xml == null) {
                    runOnUiThread(() -> Toast.makeText(this, R.string.error_retrieving_data, Toast.LENGTH_SHORT).show());
                    return;
                }
                writeFile(xml);
                propsItems = MarshrutXmlParse.marshrutRequestAndParseResponse(xml);
                // The update date comes from the server time, not the device clock, and the check
                // above compares its prefix.
                userPreferences.setDateUpdateDailyRoute(ApplicationLoader.getInstance().getServerDataTime());
                // GoogleMap must be used on the main thread, so the redraw with the new propsItems
                // is posted there.
                runOnUiThread(this::setUpMapIfNeeded);
            }).start();
        }
        // mMap is normally still null here because getMapAsync has not called back yet; in that
        // case this call does nothing.
        setUpMapIfNeeded();
    }

    /**
     * Parses the cached file into a fresh list with one Props per <rekvizit> element. A
     * non-numeric id, latitude or longitude throws NumberFormatException, which this method does
     * not catch.
     */
    private ArrayList<Props> getDataCoordinates() {
        ArrayList<Props> propsItems = new ArrayList<Props>();
        final String xml = readFile();
        Document doc = Utilities.xmlParser.getDomElement(xml); // getting DOM element
        doc.getChildNodes();

        // looping through all <rekvizit> nodes
        NodeList nl = doc.getElementsByTagName(KEY_ITEM);
        for (int i = 0; i < nl.getLength(); i++) {
            // creating new Props
            Props props = new Props();
            Element e = (Element) nl.item(i);
            // filling Props from the child nodes
            props.id = Integer.parseInt(Utilities.xmlParser.getValue(e, KEY_ID));
            props.name = Utilities.xmlParser.getValue(e, KEY_NAME);
            props.address = Utilities.xmlParser.getValue(e, KEY_ADDRESS);
            props.date = Utilities.xmlParser.getValue(e, KEY_DATE);
            props.latitude = Double.parseDouble(Utilities.xmlParser.getValue(e, KEY_LAT));
            props.longitude = Double.parseDouble(Utilities.xmlParser.getValue(e, KEY_LON));
            propsItems.add(props);
        }

        return propsItems;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpMapIfNeeded();
    }

    /**
     * MODE_PRIVATE replaces any earlier content. Errors are only printed, and the caller goes on
     * to parse and record the date regardless.
     */
    private void writeFile(String data) {
        try {
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(openFileOutput(FILENAME, MODE_PRIVATE)));
            bw.write(data);
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the file text with a newline after each line. A missing or unreadable file yields
     * an empty string.
     */
    private String readFile() {
        String line;
        StringBuilder sb = new StringBuilder();

        try (BufferedReader br = new BufferedReader(new InputStreamReader(openFileInput(FILENAME)))) {
            while((line = br.readLine()) != null){
                sb.append(line);
                sb.append("\n");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        setUpMapIfNeeded();

        // setMyLocationEnabled needs one of the location permissions. Without them the markers are
        // still drawn but the location layer is skipped; this activity never asks for the
        // permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
    }

    /**
     * Adds the route markers once the map is ready (onMapReady calls it too), in place of those
     * added before.
     */
    private void setUpMapIfNeeded() {
        // Null until onMapReady, so any calls made earlier do nothing.
        if (mMap != null) {
            // Clearing first keeps repeated calls from stacking duplicate markers.
            mMap.clear();
            for (int i = 0; i < propsItems.size(); i++) {
                mMap.addMarker(new MarkerOptions()
                        .position(propsItems.get(i).getLatLng())
                        .title(propsItems.get(i).name)
                        .snippet(propsItems.get(i).address));
                Log.i("addMarker", propsItems.get(i).name);
            }
            if (propsItems.size() > 0) {
                // Centers on the first stop at zoom 15, and the animation below then eases out to
                // 14 over 2000 ms. With no stops, only the zoom animation runs.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(propsItems.get(0).getLatLng(), 15));
            }
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the left-to-right transition only when PermissionUtils.isNougatOrHigher() returns
        // false.
        if (!PermissionUtils.isNougatOrHigher()) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }
}
