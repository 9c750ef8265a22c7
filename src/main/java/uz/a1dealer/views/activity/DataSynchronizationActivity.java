/*
 * Synchronizes the local SQLite tables and user preferences with the server when the button is
 * pressed, and shows a per-part report afterwards. A background task calls the parts in a fixed
 * order: props, then goods and goods groups (either incremental event feeds or a full JSON
 * reload), then sending locally stored comments, then markup percentages. Each part returns a
 * StatusSync, and the shared done helper turns ERROR into the failed flag and DONE into a line in
 * the shared result builder. Incremental parts send the stored last-update date as a query
 * parameter and store getServerDataTime() as the new date only on DONE, so a failed or empty run
 * retries from the same point.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.R;
import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.parser.ParseHelper;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.PropsComment;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.network.EndPoints;

public class DataSynchronizationActivity extends BaseActivity {

    /**
     * XML tag names read from each event element of the server feeds; the values are passed to
     * Utilities.xmlParser.getValue.
     */
    private static final String LAT = "lat";
    private static final String LNG = "lon";
    private static final String PHONE_MAIN = "phone_main";
    private static final String PHONE_MOBILE = "phone_mobile";
    private static final String IMAGE_NAME = "image_name";
    private static final String VENDOR_CODE = "vendor_code";
    private static final String MODE = "mode";
    private static final String ID = "id";
    private static final String STATUS = "status";
    private static final String NAME = "name";
    private static final String ADDRESS = "address";
    /**
     * Values of the mode tag in each event element, matched by the switch statements; an event
     * whose mode matches none of the three changes no row.
     */
    private static final String INSERT = "insert";
    private static final String UPDATE = "update";
    private static final String DELETE = "delete";

    /**
     * Full-list endpoint for boxes; the *_event endpoints below return only changes since the date
     * passed with them.
     */
    private static final String URL_GET_BOXES = EndPoints.SERVER + "/a1magazin/main.do?mode=m_tara_type_list";

    private static final String URL_UPDATE_FOR_GOODS = EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_event_xml";
    private static final String URL_GET_GOODS_GROUP_LIST = EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_group_list";
    private static final String URL_GET_GOODS_GROUP_LIST_JSON = EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_group_list_json";
    private static final String URL_UPDATE_FOR_GOODS_GROUP = EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_group_event";
    private static final String URL_UPDATE_FOR_BOXES = EndPoints.SERVER + "/a1magazin/main.do?mode=m_tara_event";
    private static final String URL_UPDATE_FOR_PROPS = EndPoints.SERVER + "/a1magazin/main.api?mode=m_rekvizit_event";
    private static final String URL_GET_PERCENT = EndPoints.SERVER + "/a1magazin/main.api?mode=m_get_ustama_foiz";

    /**
     * Static so that the static updateGoods can read it; it is assigned in onCreate, which must
     * run before any synchronization.
     */
    private static UserPreferences userPreferences;
    /**
     * Rebuilt at the start of each doInBackground and appended to by done callers and by
     * cleanAndGetGoods on the background thread.
     */
    private StringBuilder result;
    /**
     * Set by done when any part reports ERROR; decides the last line of the report.
     */
    private boolean failed;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvResult)
    TextView tvResult;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DataSynchronizationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_synchronization);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.data_synchronization_activity_title, true);
        // Fills the static field that every sync method reads for dates, user id and percentages.
        userPreferences = getUserPreferences();
    }

    @OnClick(R.id.btnDataSynchronization)
    void onClickBtnDataSynchronization() {
        // Without a connection no task starts and the result view shows the offline message
        // instead.
        if (isNetworkConnected()) {
            tvResult.setText("");
            // A new task is created per click because an AsyncTask instance can be executed only
            // once.
            new DataSynchronizationTask().execute();
        } else {
            tvResult.setText(R.string.no_internet_connection);
        }
    }

    /**
     * Runs the whole synchronization off the main thread, showing the loading indicator before and
     * the report text after.
     */
    private class DataSynchronizationTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingIndicator();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Resetting here keeps a report and failure flag from an earlier click out of this
            // run.
            result = new StringBuilder();
            failed = false;

            //Update props
            if (done(updateProps())) {
                // The props line is added only for DONE; NO_SYNC adds nothing, and ERROR adds
                // nothing but sets failed.
                result.append(getString(R.string.done_props));
            }
            // Update goods and then Goodsgroup
            if ((DBManager.getInstance().tableIsEmpty("goods") && DBManager.getInstance().tableIsEmpty("goods_group"))
                    || userPreferences.getDateUpdateGoods().isEmpty()
                    || userPreferences.getDateUpdateGoodsGroup().isEmpty()
                    || userPreferences.getDateUpdateUserGoods().isEmpty()) {
                // Full reload is chosen when both goods tables are empty or any of the three goods
                // dates is empty, since an incremental request needs a starting date.
                cleanAndGetGoods();
                Log.e("---TAG---", "-> addgooods <-");
            } else {
                // Incremental path: goods events first, because their outcome decides whether the
                // goods group feed is still needed.
                StatusSync statusSyncGoods = DataSynchronizationActivity.updateGoods();
                if (done(statusSyncGoods)) {
                    result.append("\n").append(getString(R.string.done_goods));
                }
                // OUTDATED (server status 201) means the changes cannot be applied incrementally,
                // so both tables are rebuilt from the full list and the group feed is skipped.
                if (statusSyncGoods == StatusSync.OUTDATED) {
                    cleanAndGetGoods();
                } else {
                    if (done(updateGoodsGroup())) {
                        result.append("\n").append(getString(R.string.done_goods_group));
                    }
                }
            }
            //Send comments
            if (done(sendingDataTheNote())) {
                // Comments are sent even when an earlier part failed; each part runs
                // independently.
                result.append("\n").append(getString(R.string.done_comments));
            }
            // Update percents
            if (done(updatePercents())) {
                result.append("\n").append(getString(R.string.done_percents));
            }
            // Parts that finished are still listed above this line even when another part failed
            // and the error text is chosen.
            result.append("\n").append(getString(failed ? R.string.error_retrieving_data : R.string.syncing_successfully));

            return result.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            tvResult.setText(result);

            hideLoadingIndicator();
        }
    }

    /**
     * True when the part is done; a part that failed makes the result line say so.
     */
    private boolean done(StatusSync statusSync) {
        if (statusSync == StatusSync.ERROR) {
            failed = true;
        }
        // NO_SYNC and OUTDATED both return false without setting failed, so neither shows a line
        // nor counts as an error.
        return statusSync == StatusSync.DONE;
    }

    /**
     * Wipes goods and goods groups and then reloads both from the JSON endpoint; used for the
     * first load and when the server answers OUTDATED.
     */
    private void cleanAndGetGoods() {
        Log.e("---TAG---", "-> cleanAndGetGoods <-");
        if (!DBManager.getInstance().tableIsEmpty("goods")) {
            DBManager.getInstance().deleteAll("goods");
        }
        if (!DBManager.getInstance().tableIsEmpty("goods_group")) {
            DBManager.getInstance().deleteAll("goods_group");
        }
        // Clearing all three dates first means that if the reload below fails, the next run again
        // takes the full-reload branch instead of requesting changes from a stale date.
        userPreferences.setDateUpdateGoods("");
        userPreferences.setDateUpdateGoodsGroup("");
        userPreferences.setDateUpdateUserGoods("");

        // Gson
        if (done(updateGoodsAndGoodsGroupGson())) {
            // Both lines are added together because one response fills both tables.
            result.append("\n").append(getString(R.string.done_goods_group));
            result.append("\n").append(getString(R.string.done_goods));
        }
    }

    /**
     * Reads the first mFoiz element and parses the naqd, plastik and per values as integers. A
     * missing element, missing value or non-numeric text throws and is reported as ERROR. If all
     * three match the stored values the result is NO_SYNC; for example stored 5, 3, 2 against
     * server 5, 3, 4 saves the new values and returns DONE.
     */
    private StatusSync updatePercents() {
        StatusSync statusSync = StatusSync.DONE;

        Request.Builder builder = new Request.Builder().url(URL_GET_PERCENT + "&userId=" + userPreferences.getUserId());

        try {

            Response response = getOkHttpClient().newCall(builder.build()).execute();

            Document doc = Utilities.xmlParser.getDomElement(response.body().string());
            NodeList nodeList = doc.getElementsByTagName("mFoiz");
            Element e = (Element) nodeList.item(0);

            int percentCash = Integer.parseInt(Utilities.xmlParser.getValue(e, "naqd"));
            int percentPlastic = Integer.parseInt(Utilities.xmlParser.getValue(e, "plastik"));
            int percentTransfers = Integer.parseInt(Utilities.xmlParser.getValue(e, "per"));

            if (percentCash == userPreferences.getPercentCash()
                    && percentPlastic == userPreferences.getPercentPlastic()
                    && percentTransfers == userPreferences.getPercentTransfers()) {
                statusSync = StatusSync.NO_SYNC;
            } else {
                savePercents(percentCash, percentPlastic, percentTransfers);
            }

        } catch (Exception e) {
            statusSync = StatusSync.ERROR;
            e.printStackTrace();
        }

        return statusSync;
    }

    /**
     * Stores the three percentages in preferences, overwriting the previous set.
     */
    private void savePercents(int percentCash, int percentPlastic, int percentTransfers) {
        userPreferences.setPercentCash(percentCash);
        userPreferences.setPercentPlastic(percentPlastic);
        userPreferences.setPercentTransfers(percentTransfers);

    }

    //////// UPDATE ALL PROPS ////////
    private StatusSync updateAllProps() {
        // Downloads the complete props list and hands the raw body to DBManager.addProps; the
        // props date and cache are refreshed only if nothing threw.
        StatusSync statusSync = StatusSync.DONE;
        String url = EndPoints.SERVER + "/a1magazin/main.api?mode=m_rekvizit_ruyhati_full";

        Request.Builder builder = new Request.Builder().url(url);

        try {
            Response response = getOkHttpClient().newCall(builder.build()).execute();
            DBManager.getInstance().addProps(response.body().string());
        } catch (Exception e) {
            statusSync = StatusSync.ERROR;
            e.printStackTrace();
        }

        if (statusSync == StatusSync.DONE) {
            userPreferences.setDateUpdateProps(getServerDataTime());
            // Clearing the cache makes later reads pick up the reloaded rows instead of cached
            // entries.
            ApplicationLoader.getInstance().getPropsCache().cleanup();
        }
        return statusSync;
    }


    /**
     * Requests goods and goods groups together as JSON (rekvizitId=0) and hands the body to
     * DBManager.addGoodsAndGoodsGroupGson. The AtomicReference serves only as a mutable holder for
     * the status. An empty body counts as ERROR, so the three dates stay empty and the next run
     * reloads again.
     */
    private StatusSync updateGoodsAndGoodsGroupGson() {
        AtomicReference<StatusSync> statusSync = new AtomicReference<>(StatusSync.DONE);

        Request request = new Request.Builder()
                .url(URL_GET_GOODS_GROUP_LIST_JSON + "&rekvizitId=0&userId=" + userPreferences.getUserId())
                .build();
        Log.e("updateguuuds", request.url().toString());
        try {
            Response response = getOkHttpClient().newCall(request).execute();
            String responseBody = response.body().string();
            Log.e("ResponseSize", "Response  ResponseSize: " + responseBody.length());
            if (responseBody == null || responseBody.isEmpty()) {
                Log.e("EmptyResponse", "No data found for page: ");
                statusSync.set(StatusSync.ERROR);
            } else {
                DBManager.getInstance().addGoodsAndGoodsGroupGson(responseBody);
            }

        } catch (Exception e) {
            statusSync.set(StatusSync.ERROR);
            Log.e("RequestError", "Error fetching data for page: " + e.getMessage());
        }

        // On success all three goods dates get the same server time, which is what the next
        // incremental goods and goods group requests start from.
        if (statusSync.get() == StatusSync.DONE) {
            String dateTime = getServerDataTime();
            userPreferences.setDateUpdateGoods(dateTime);
            userPreferences.setDateUpdateGoodsGroup(dateTime);
            userPreferences.setDateUpdateUserGoods(dateTime);
        }

        return statusSync.get();
    }



    //////// UPDATE ALL BOXES ////////
    private StatusSync updateAllBoxesOfGoods() {
        // Downloads the full box list and hands the raw body to DBManager.addBoxes; the box date
        // is stored only when nothing threw.
        StatusSync statusSync = StatusSync.DONE;

        Request.Builder builder = new Request.Builder().url(URL_GET_BOXES);

        try {
            Response response = getOkHttpClient().newCall(builder.build()).execute();
            DBManager.getInstance().addBoxes(response.body().string());
        } catch (Exception e) {
            statusSync = StatusSync.ERROR;
            e.printStackTrace();
        }

        if (statusSync == StatusSync.DONE) {
            userPreferences.setDateUpdateBoxOfGoods(getServerDataTime());
        }
        return statusSync;
    }

    /**
     * Applies props change events since the stored date, or falls back to a full reload when there
     * is no table content or no date to start from.
     */
    private StatusSync updateProps() {
        StatusSync statusSync;

        String dateUpdate = userPreferences.getDateUpdateProps();

        if (DBManager.getInstance().tableIsEmpty("props") || dateUpdate.isEmpty()) {
            // Only a non-empty table is cleared before the full reload.
            if (!DBManager.getInstance().tableIsEmpty("props")) {
                DBManager.getInstance().deleteAll("props");
            }
            return updateAllProps();
        }

        // Stays NO_SYNC unless the feed holds at least one rekvizit element, so an empty feed
        // neither shows a report line nor moves the date.
        statusSync = StatusSync.NO_SYNC;

        SQLiteDatabase db = DBManager.getInstance().getDb();

        Request request = new Request.Builder()
                .url(URL_UPDATE_FOR_PROPS + "&sana=" + dateUpdate + "&userId=" + userPreferences.getUserId())
                .build();
        Log.e("updateProps", request.url().toString());

        try {
            Response response = getOkHttpClient().newCall(request).execute();
            Document doc = Utilities.xmlParser.getDomElement(response.body().string());
            NodeList nl = doc.getElementsByTagName("rekvizit");
            if (nl.getLength() != 0) {
                statusSync = StatusSync.DONE;
            }

            // All events of one response go into one transaction: if any insert, update or delete
            // throws, endTransaction runs without setTransactionSuccessful, the changes roll back,
            // and the outer catch returns ERROR.
            db.beginTransactionNonExclusive();

            try {
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String mode = Utilities.xmlParser.getValue(e, MODE);
                    String id = Utilities.xmlParser.getValue(e, ID);
                    String name = Utilities.xmlParser.getValue(e, NAME);
                    String status = Utilities.xmlParser.getValue(e, STATUS);
                    String address = Utilities.xmlParser.getValue(e, ADDRESS);
                    String lat = Utilities.xmlParser.getValue(e, LAT);
                    String lng = Utilities.xmlParser.getValue(e, LNG);
                    String phoneMain = Utilities.xmlParser.getValue(e, PHONE_MAIN).trim();
                    String phoneMobile = Utilities.xmlParser.getValue(e, PHONE_MOBILE).trim();

                    ContentValues cv = new ContentValues();

                    // Insert supplies the server id as _id; update and delete locate the row by
                    // that id, and update leaves _id unchanged.
                    switch (mode) {
                        case INSERT:
                            cv.put("_id", id);
                            cv.put("name", name);
                            cv.put("status", status);
                            cv.put("address", address);
                            cv.put("latitude", lat);
                            cv.put("longitude", lng);
                            cv.put("phone_main", phoneMain);
                            cv.put("phone_mobile", phoneMobile);
                            db.insert("props", null, cv);
                            break;
                        case UPDATE:
                            cv.put("name", name);
                            cv.put("status", status);
                            cv.put("address", address);
                            cv.put("latitude", lat);
                            cv.put("longitude", lng);
                            cv.put("phone_main", phoneMain);
                            cv.put("phone_mobile", phoneMobile);
                            db.update("props", cv, "_id=?", new String[]{id});
                            break;
                        case DELETE:
                            db.delete("props", "_id=?", new String[]{id});
                            break;
                    }

                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        } catch (Exception e) {
            statusSync = StatusSync.ERROR;
        }

        // The props cache is cleared only when rows actually changed, so later reads see the new
        // data.
        if (statusSync == StatusSync.DONE) {
            userPreferences.setDateUpdateProps(getServerDataTime());
            ApplicationLoader.getInstance().getPropsCache().cleanup();
        }

        return statusSync;

    }

    //////// UPDATE GOODS GROUP ////////
    private StatusSync updateGoodsGroup() {
        // Applies goods group change events since the stored date; with no date it returns NO_SYNC
        // without any request.
        StatusSync statusSync = StatusSync.NO_SYNC;

        String dateUpdate = userPreferences.getDateUpdateGoodsGroup();

        if (dateUpdate.isEmpty()) {
            return statusSync;
        }

        Request request = new Request.Builder()
                .url(URL_UPDATE_FOR_GOODS_GROUP + "&sana=" + dateUpdate + "&userId=" + userPreferences.getUserId())
                .build();
        Log.e("updateGoodsGroup", request.url().toString());
        SQLiteDatabase db = DBManager.getInstance().getDb();

        try {
            Response response = getOkHttpClient().newCall(request).execute();

            Document doc = Utilities.xmlParser.getDomElement(response.body().string());
            NodeList nl = doc.getElementsByTagName("goods_group");

            // DONE only when at least one goods_group event arrived; an empty feed keeps the old
            // date.
            if (nl.getLength() != 0) {
                statusSync = StatusSync.DONE;
            }

            db.beginTransactionNonExclusive();

            try {
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String mode = Utilities.xmlParser.getValue(e, MODE);
                    String goodsGroupId = Utilities.xmlParser.getValue(e, "goods_group_id");
                    String name = Utilities.xmlParser.getValue(e, NAME);

                    ContentValues cv = new ContentValues();

                    switch (mode) {
                        case INSERT:
                            cv.put("goods_group_id", goodsGroupId);
                            cv.put("name", name);
                            db.insert("goods_group", null, cv);
                            break;
                        case UPDATE:
                            cv.put("name", name);
                            // Rows are matched on the server's goods_group_id, not the local row
                            // id.
                            db.update("goods_group", cv, "goods_group_id = ?", new String[]{goodsGroupId});
                            break;
                        case DELETE:
                            db.delete("goods_group", "goods_group_id = ?", new String[]{goodsGroupId});
                            break;
                    }

                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        } catch (Exception e) {
            e.printStackTrace();
            statusSync = StatusSync.ERROR;
        }

        if (statusSync == StatusSync.DONE) {
            // The date moves forward only after the transaction has committed.
            userPreferences.setDateUpdateGoodsGroup(getServerDataTime());
        }

        return statusSync;
    }

    //////// UPDATE GOODS ////////
    public static StatusSync updateGoods() {
        SQLiteDatabase db;
        StatusSync statusSync = StatusSync.NO_SYNC;

        String dateUpdate = userPreferences.getDateUpdateGoods();
        String dateUpdateGoodsUser = userPreferences.getDateUpdateUserGoods();

        db = DBManager.getInstance().getDb();

        Request request = new Request.Builder()
                .url(URL_UPDATE_FOR_GOODS
                        + "&sana=" + dateUpdate
                        + "&userId=" + userPreferences.getUserId()
                        + "&goodUserDate=" + dateUpdateGoodsUser)
                .build();
        Log.e("updateGoods", request.url().toString());
        try {
            Response response = getOkHttpClient().newCall(request).execute();
            String responseBody = response.body().string();
            Log.e("------TAG-----", "responce updateGoods=> " + responseBody);
            // OUTDATED returns before any database change and before the date update, leaving the
            // caller to rebuild the tables.
            if (ParseHelper.getStatusFromXml(responseBody) == 201) {
                return StatusSync.OUTDATED;
            } else if (ParseHelper.getStatusFromXml(responseBody) == 100) {
                // The transaction is opened before parsing so that all goods events are written
                // together.
                db.beginTransactionNonExclusive();
                Document doc = Utilities.xmlParser.getDomElement(responseBody);
                NodeList nl = doc.getElementsByTagName("goods");

                if (nl.getLength() == 0) {
                    // Ending without setTransactionSuccessful commits nothing, which is harmless
                    // here since nothing was written yet.
                    db.endTransaction();
                    Log.e("------TAG-----", "responce update elseda ");
                    return StatusSync.NO_SYNC;
                } else {
                    Log.e("------TAG-----", "responce update ichinda ");
                    statusSync = StatusSync.DONE;
                }

                try {
                    for (int i = 0; i < nl.getLength(); i++) {
                        Element e = (Element) nl.item(i);

                        String mode = Utilities.xmlParser.getValue(e, MODE);
                        // The id is parsed for every mode; a missing or non-numeric id throws,
                        // rolls back the whole batch and returns ERROR.
                        int goodsId = Integer.parseInt(Utilities.xmlParser.getValue(e, ID));
                        String name = null;
                        String imageName = null;
                        String vendorCode = null;
                        int goodsGroupId = 0;
                        float summa = 0;
                        float qoldiq = 0;

                        // Delete events need only the id, so the other fields are read and parsed
                        // just for insert and update.
                        if (!mode.equals(DELETE)) {
                            name = Utilities.xmlParser.getValue(e, NAME).trim();
                            imageName = Utilities.xmlParser.getValue(e, IMAGE_NAME);
                            vendorCode = Utilities.xmlParser.getValue(e, "articul").trim();
                            goodsGroupId = Integer.parseInt(Utilities.xmlParser.getValue(e, "good_group_id"));
                            summa = Float.valueOf(Utilities.xmlParser.getValue(e, "summa"));
                            qoldiq = Float.valueOf(Utilities.xmlParser.getValue(e, "qoldiq"));
                        }

                        ContentValues cv = new ContentValues();
                        switch (mode) {
                            case INSERT:
                                cv.put("good_id", goodsId);
                                cv.put("name", name);
                                cv.put("goods_group_id", goodsGroupId);
                                cv.put("summa", summa);
                                cv.put("qoldiq", qoldiq);
                                cv.put(IMAGE_NAME, imageName);
                                cv.put(VENDOR_CODE, vendorCode);
                                db.insert("goods", null, cv);
                                break;
                            case UPDATE:
                                // Stock reported by the server minus the amount already taken locally
                                int amountTaken = DBManager.getInstance().getAmountGoodsTemp(String.valueOf(goodsId));
                                cv.put("good_id", goodsId);
                                cv.put("name", name);
                                cv.put("goods_group_id", goodsGroupId);
                                cv.put("summa", summa);
                                // For example server qoldiq 10 with 3 already taken locally stores
                                // 7; inserts store the server value without this subtraction.
                                cv.put("qoldiq", qoldiq - amountTaken);
                                cv.put(IMAGE_NAME, imageName);
                                cv.put(VENDOR_CODE, vendorCode);
                                db.update("goods", cv, "good_id=?", new String[]{String.valueOf(goodsId)});
                                break;
                            case DELETE:
                                db.delete("goods", "good_id=?", new String[]{String.valueOf(goodsId)});
                                break;
                        }
                    }

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            statusSync = StatusSync.ERROR;
        }

        if (statusSync == StatusSync.DONE) {
            Log.e("------TAG-----", "responce update elseda1111--> ");
            // Only the goods date is advanced here; the user-goods date is left as it was.
            userPreferences.setDateUpdateGoods(getServerDataTime());
        }

        return statusSync;
    }

    /**
     * Result of one sync part: DONE when data changed, NO_SYNC when there was nothing to apply,
     * OUTDATED when the server asks for a full goods reload, ERROR when a request or parse failed.
     */
    enum StatusSync {
        DONE, NO_SYNC, OUTDATED, ERROR, UPDATEDB
    }

    //////// UPDATE BOXES OF GOODS ////////
    private StatusSync updateBoxesOfGoods() {
        // Same event pattern as updateProps for boxes, but the date and user id go under the
        // parameter names date and user_id.
        StatusSync statusSync;
        String dateUpdate = userPreferences.getDateUpdateBoxOfGoods();

        if (DBManager.getInstance().tableIsEmpty("box_of_goods") || dateUpdate.isEmpty()) {
            // The table is cleared before a full reload whether or not it holds rows.
            DBManager.getInstance().deleteAll("box_of_goods");
            return updateAllBoxesOfGoods();
        }

        statusSync = StatusSync.NO_SYNC;

        SQLiteDatabase db = DBManager.getInstance().getDb();

        Request request = new Request.Builder()
                .url(URL_UPDATE_FOR_BOXES + "&date=" + dateUpdate + "&user_id=" + userPreferences.getUserId())
                .build();
        Log.e("updateBoxesOfGoods", request.url().toString());
        try {
            Response response = getOkHttpClient().newCall(request).execute();
            Document doc = Utilities.xmlParser.getDomElement(response.body().string());
            // DONE only when at least one taraEvent arrived; the box date moves only in that case.
            NodeList nl = doc.getElementsByTagName("taraEvent");
            if (nl.getLength() != 0) {
                statusSync = StatusSync.DONE;
            }

            db.beginTransactionNonExclusive();

            try {
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String mode = Utilities.xmlParser.getValue(e, MODE);
                    String id = Utilities.xmlParser.getValue(e, ID);
                    String name = Utilities.xmlParser.getValue(e, NAME);

                    ContentValues cv = new ContentValues();
                    switch (mode) {
                        case INSERT:
                            cv.put("_id", id);
                            cv.put("name", name);
                            db.insert("box_of_goods", null, cv);
                            break;
                        case UPDATE:
                            cv.put("name", name);
                            db.update("box_of_goods", cv, "_id=?", new String[]{id});
                            break;
                        case DELETE:
                            db.delete("box_of_goods", "_id=?", new String[]{id});
                            break;
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        } catch (Exception e) {
            statusSync = StatusSync.ERROR;
        }


        if (statusSync == StatusSync.DONE) {
            userPreferences.setDateUpdateBoxOfGoods(getServerDataTime());
        }

        return statusSync;
    }

    //////// SENDING DATA THE NOTE FOR PROPS ////////
    private StatusSync sendingDataTheNote() {
        // Sends each locally stored props comment to the server one request at a time. The status
        // is DONE as soon as there is at least one comment and ERROR if any request throws; an
        // empty list gives NO_SYNC and the loop runs zero times.
        StatusSync statusSync = StatusSync.NO_SYNC;

        List<PropsComment> listComments = DBManager.getInstance().getPropsComments();
        if (!ObjectUtils.isEmpty(listComments)) {
            statusSync = StatusSync.DONE;
        }

        SQLiteDatabase db = DBManager.getInstance().getDb();

        for (PropsComment comment : listComments) {

            // Building with HttpUrl encodes each query value, so comment text with spaces or other
            // special characters arrives intact.
            HttpUrl url = HttpUrl.parse(EndPoints.SERVER + "/a1magazin/main.do").newBuilder()
                    .addQueryParameter("mode", "rekvizit_izox_add")
                    .addQueryParameter("rekvizitId", String.valueOf(comment.propsId))
                    .addQueryParameter("userId", String.valueOf(comment.userId))
                    .addQueryParameter("izox", String.valueOf(comment.comment))
                    .addQueryParameter("sana", String.valueOf(comment.date))
                    .addQueryParameter("mob", "1")
                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Log.e("sendingDataTheNote", request.url().toString());

            try {
                // A failure for one comment is caught inside the loop, so the remaining comments
                // are still sent.
                Response response = getOkHttpClient().newCall(request).execute();
                String responseBody = response.body().string();

                switch (ParseHelper.getStatusFromXml(responseBody)) {
                    case 200:
                        // The local row is removed only on server status 200; any other status
                        // keeps it, so it is sent again on the next run.
                        db.delete("desc_for_rekvizit", "_id=?", new String[]{String.valueOf(comment.id)});
                        break;
                }

            } catch (Exception e) {
                statusSync = StatusSync.ERROR;
                e.printStackTrace();
            }
        }

        return statusSync;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up button through the same path as the system back button, including
        // its transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition runs after the activity has started finishing so that it applies to this
        // exit.
        overridePendingTransitionLeft();
    }



}
