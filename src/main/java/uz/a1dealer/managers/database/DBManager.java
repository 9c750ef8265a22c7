/*
 * Keeps the app's local SQLite copy of goods, goods groups, props, boxes, orders and comments, and
 * reads it back as model objects. Server payloads come in as XML or JSON strings, are parsed, and
 * are written through compiled insert statements inside transactions. Reads come in two forms.
 * Synchronous methods run on the caller's thread. Callback methods post the same work to the
 * shared databaseQueue and hand the result to the UI thread through complete(). Every method uses
 * the one SQLiteDatabase opened in the constructor, so close() must come last; a later
 * getInstance() then builds a fresh instance.
 */
package uz.a1dealer.managers.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.DispatchQueue;
import uz.a1dealer.models.Goods;
import uz.a1dealer.models.GoodsGroup;
import uz.a1dealer.models.Order;
import uz.a1dealer.models.Props;
import uz.a1dealer.models.PropsComment;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.Utilities;

public class DBManager {

    /**
     * Owns the database file; close() closes it through this helper.
     */
    private DBHelper dbHelper;
    /**
     * Writable handle obtained once in openDataBase and shared by every query, whether it runs on
     * the caller's thread or on databaseQueue.
     */
    private SQLiteDatabase db;

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance; close()
     * resets it to null.
     */
    private static volatile DBManager INSTANCE = null;
    /**
     * Single background queue on which all callback-style reads and writes run, so they execute
     * one after another in posting order.
     */
    private static volatile DispatchQueue databaseQueue = new DispatchQueue("databaseQueue");

    /**
     * Double-checked locking: the unsynchronized read avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two threads from both creating one. It
     * needs ApplicationLoader.applicationContext to be set before the first call.
     */
    public static DBManager getInstance() {
        DBManager localInstance = INSTANCE;
        if (localInstance == null) {
            synchronized (DBManager.class) {
                localInstance = INSTANCE;
                if (localInstance == null) {
                    INSTANCE = localInstance = new DBManager(ApplicationLoader.applicationContext);
                }
            }
        }
        return localInstance;
    }

    /**
     * Public, so callers can create extra instances with their own helper and handle; only
     * getInstance shares the singleton.
     */
    public DBManager(Context context) {
        openDataBase(context);
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /** Takes an ordered or sold amount off a good's local remainder. */
    public void lowerGoodsRemainder(int goodsId, float amount) {
        // Runs synchronously on the caller's thread and has no lower bound, so the remainder can
        // go negative. Example: qoldiq 3 minus amount 5 leaves -2. It changes nothing if goodsId
        // has no row.
        db.execSQL("UPDATE goods SET qoldiq = qoldiq - ? WHERE good_id = ?", new Object[]{amount, goodsId});
    }

    /**
     * Opening the writable database also lets the helper create or upgrade the schema before the
     * first query.
     */
    private void openDataBase(Context context) {
        dbHelper = new DBHelper(context);
        db = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
        // Only the singleton slot is cleared. A caller still holding this instance would be using
        // a closed database.
        INSTANCE = null;
    }

    /**
     * Imports counterparties from XML, one row per rekvizit element, all in one transaction. A
     * missing or non-numeric id, status, lat or lon throws NumberFormatException; endTransaction
     * then runs without setTransactionSuccessful, so the whole batch rolls back. Because this is a
     * plain INSERT, an id already in the table makes the insert fail unless the table's schema
     * resolves the conflict.
     */
    public void addProps(String props) {
        Document doc = Utilities.xmlParser.getDomElement(props); // getting DOM element
        // Compiled once and reused for every node; only the bindings change between rows.
        SQLiteStatement stmt_props = db.compileStatement("INSERT INTO props (_id, name, status, address, latitude, longitude, phone_main, phone_mobile) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

        // looping through all <rekvizit> nodes
        NodeList nl = doc.getElementsByTagName("rekvizit");
        // A single transaction makes the bulk insert much faster than autocommitting each row, and
        // makes it all-or-nothing.
        db.beginTransactionNonExclusive();
        try {
            for (int i = 0; i < nl.getLength(); i++) {
                Element et = (Element) nl.item(i);
                stmt_props.bindLong(1, Long.parseLong(Utilities.xmlParser.getValue(et, "id"))); // _id
                stmt_props.bindString(2, Utilities.xmlParser.getValue(et, "name")); // name
                stmt_props.bindLong(3, Long.parseLong(Utilities.xmlParser.getValue(et, "status"))); // status
                stmt_props.bindString(4, Utilities.xmlParser.getValue(et, "address")); // address
                stmt_props.bindDouble(5, Double.parseDouble(Utilities.xmlParser.getValue(et, "lat"))); // latitude
                stmt_props.bindDouble(6, Double.parseDouble(Utilities.xmlParser.getValue(et, "lon"))); // longitude
                stmt_props.bindString(7, Utilities.xmlParser.getValue(et, "phone_main").trim()); // phone_main
                stmt_props.bindString(8, Utilities.xmlParser.getValue(et, "phone_mobile").trim()); // phone_mobile

                stmt_props.execute();
                // Resets every parameter so a value bound for one row can't carry over into the
                // next.
                stmt_props.clearBindings();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Getting XML DOM element
     *
     * @param xml string
     */
    private static Document getDomElement(String xml) {
        // Stays null when parsing fails, because the exception is only printed; callers must check
        // for null before using the result.
        Document doc = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {

            DocumentBuilder db = dbf.newDocumentBuilder();

            InputSource is = new InputSource();
            // Trimming removes leading whitespace, which the XML parser rejects when it comes
            // before the XML declaration.
            is.setCharacterStream(new StringReader(xml.trim()));
            doc = db.parse(is);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // return DOM element
        return doc;
    }

    /**
     * Imports groups and their goods from one XML document in a single all-or-nothing transaction.
     * For each gGroup it inserts the group row, then scans every goods element in the whole
     * document and keeps those whose gGroupId matches. The cost is groups × goods checks: 3 groups
     * and 100 goods give 300 checks. Goods whose gGroupId matches no gGroup are never inserted.
     * This insert leaves kelgan_narxi out, so that column gets its table default.
     */
    public void addGoodsAndGoodsGroup(String goodsGroup) {
        Document doc = Utilities.xmlParser.getDomElement(goodsGroup); // getting DOM element
        NodeList nl = doc.getElementsByTagName("gGroup");

        SQLiteStatement stmt_g_group = db.compileStatement("INSERT INTO goods_group (goods_group_id, name) VALUES (?, ?)");
        SQLiteStatement stmt_goods = db.compileStatement("INSERT INTO goods (good_id, agentGoodsId, name, goods_group_id, summa, qoldiq, image_name, vendor_code, unit_type_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
        db.beginTransactionNonExclusive();
        try {
            for (int i = 0; i < nl.getLength(); i++) {
                Element parentElement = (Element) nl.item(i);
                int groupId = Integer.parseInt(Utilities.xmlParser.getValue(parentElement, "gGroupId"));
                String gGroupNameStr = Utilities.xmlParser.getValue(parentElement, "gGroupName");

                stmt_g_group.bindLong(1, groupId);
                stmt_g_group.bindString(2, gGroupNameStr);
                stmt_g_group.execute();
                stmt_g_group.clearBindings();
                // Searched from the document root rather than from parentElement, so goods need
                // not be nested inside their group element; the id comparison below does the
                // grouping.
                NodeList goodsNodes = doc.getElementsByTagName("goods");
                System.out.println(gGroupNameStr + " dan kelgan mahsulotlar:");
                for (int j = 0; j < goodsNodes.getLength(); j++) {
                    Element e = (Element) goodsNodes.item(j);
                    int gGroupIdInt = Integer.parseInt(Utilities.xmlParser.getValue(e, "gGroupId"));
                    if (groupId == gGroupIdInt) {
                        // Parsed as int and then widened, so an id beyond the int range throws
                        // here even though it is bound as a long.
                        long good_id = Integer.parseInt(Utilities.xmlParser.getValue(e, "goodsId"));
                        Log.e("--TAG--", "agentGoodsId -> " + Utilities.xmlParser.getValue(e, "agentGoodsId"));
                        long agentGoodsId = Integer.parseInt(Utilities.xmlParser.getValue(e, "agentGoodsId"));
                        String g_name = Utilities.xmlParser.getValue(e, "goodsName").trim();
                        Log.d("~~~~~~~~~~+~+~+~~~~~~~~~", g_name);

                        String g_image_name = Utilities.xmlParser.getValue(e, "image_name");
                        String g_articul = Utilities.xmlParser.getValue(e, "articul").trim();
                        int g_unit_type_id = Integer.parseInt(Utilities.xmlParser.getValue(e, "unitTypeId"));
                        float summa = Float.parseFloat(Utilities.xmlParser.getValue(e, "goodsSumma"));
                        float g_qoldiq = Float.parseFloat(Utilities.xmlParser.getValue(e, "goodsQoldiq"));

                        System.out.println("mahsulot Index= " + j + "    || name :  " + g_name + "    || qoldiq :  " + g_qoldiq);
                        stmt_goods.bindLong(1, good_id); // good_id
                        stmt_goods.bindLong(2, agentGoodsId); // agentGoodsId
                        stmt_goods.bindString(3, g_name); // name
                        stmt_goods.bindLong(4, gGroupIdInt); // goods_group_id
                        stmt_goods.bindDouble(5, summa); // summa
                        stmt_goods.bindDouble(6, g_qoldiq); // qoldiq
                        stmt_goods.bindString(7, g_image_name); // image_name
                        stmt_goods.bindString(8, g_articul); // vendor_code
                        stmt_goods.bindLong(9, g_unit_type_id); // unit_type_id
                        stmt_goods.execute();
                        stmt_goods.clearBindings();
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Imports a JSON array of groups, each holding a goodsList, and replaces existing rows instead
     * of appending. Each group runs in its own transaction: delete the group row, insert it again,
     * then delete and re-insert each good by goodsId. Goods already stored under this group whose
     * ids are absent from the new list are left in place, because only the group row and the
     * listed ids are deleted. Unlike the XML importers, this path also stores kelgan_narxi.
     */
    public void addGoodsAndGoodsGroupGson(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                int groupId = jsonObject.getInt("goodsGroupId");
                String gGroupNameStr = jsonObject.getString("groupName");


                // Compiled anew for every group; the statements are bound to db, so they work in
                // each new transaction.
                SQLiteStatement stmt_g_group = db.compileStatement("INSERT INTO goods_group (goods_group_id, name) VALUES (?, ?)");
                SQLiteStatement stmt_goods = db.compileStatement("INSERT INTO goods (good_id, agentGoodsId, name, goods_group_id, kelgan_narxi, summa, qoldiq, image_name, vendor_code, unit_type_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                // Scope is one group: a failure rolls back only this group's deletes and inserts.
                db.beginTransactionNonExclusive();
                try {
                    // Inside the transaction, so the old row comes back if the inserts roll back.
                    deleteGroup(groupId);

                    stmt_g_group.bindLong(1, groupId);
                    stmt_g_group.bindString(2, gGroupNameStr);
                    stmt_g_group.execute();
                    stmt_g_group.clearBindings();
                    JSONArray goodsList = jsonObject.getJSONArray("goodsList");
                    for (int j = 0; j < goodsList.length(); j++) {
                        JSONObject goodsObject = goodsList.getJSONObject(j);
                        System.out.println("json goods : " + goodsObject);
                        long good_id = goodsObject.getLong("goodsId");
                        // Falls back to goodsId when the payload has no agentGoodsId. Example:
                        // goodsId 42 with no agentGoodsId key stores 42 in both columns.
                        long agentGoodsId = goodsObject.optLong("agentGoodsId", good_id);
                        String g_name = goodsObject.getString("name").trim();
                        // With a null default, a missing key leaves parameter 8 unbound. After
                        // clearBindings from the previous row, image_name is stored as NULL, and
                        // getGoodsListForCatalog then excludes the good.
                        String g_image_name = goodsObject.optString("image_name", null);
                        String g_articul = goodsObject.optString("articul", "").trim();
                        float summa = (float) goodsObject.getDouble("summa");
                        // Required: a good without a wareHouseGoods object or kelganNarxi throws
                        // JSONException. That rolls back the current group and ends the import.
                        float kelgan_narxi= (float) goodsObject.getJSONObject("wareHouseGoods").getDouble("kelganNarxi");
                        long g_unit_type_id = goodsObject.getLong("unitTypeId");
                        float g_qoldiq = (float) goodsObject.getDouble("qoldiq");

                        // Deleting first turns the plain INSERT into a replace, so a good that
                        // moved from another group is not duplicated.
                        deleteGoodsById(good_id);
                        System.out.println(" salom malumotlar yuklash qismidasiz kelgan narxi: " + kelgan_narxi + "\n    sotish narxi: " + summa + " unit type: " + g_unit_type_id);
                        stmt_goods.bindLong(1, good_id); // good_id
                        stmt_goods.bindLong(2, agentGoodsId); // agentGoodsId
                        stmt_goods.bindString(3, g_name); // name
                        stmt_goods.bindLong(4, groupId); // goods_group_id
                        stmt_goods.bindDouble(5, kelgan_narxi); // kelgan_narxi
                        stmt_goods.bindDouble(6, summa); // summa
                        stmt_goods.bindDouble(7, g_qoldiq); // qoldiq
                        if (g_image_name != null) stmt_goods.bindString(8, g_image_name); // image_name
                        stmt_goods.bindString(9, g_articul); // vendor_code
                        stmt_goods.bindLong(10, g_unit_type_id); // unit_type_id

                        stmt_goods.execute();
                        stmt_goods.clearBindings();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }


            }
        } catch (Exception e) {
            // The first bad group or good stops the loop. Groups already committed stay, later
            // groups are not processed, and the caller gets the error.
            e.printStackTrace();
            // Wraps checked JSON and SQL exceptions so the method needs no throws clause; the
            // caller sees a RuntimeException whose cause is the original error.
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes only the group row; the goods that reference it are not touched here.
     */
    private void deleteGroup(int groupId) {
        db.execSQL("DELETE FROM goods_group WHERE goods_group_id = ?", new Object[]{groupId});

    }

    /**
     * Runs inside the caller's open transaction, so a rollback restores the deleted row.
     */
    private void deleteGoodsById(long good_id) {
        db.execSQL("DELETE FROM goods WHERE good_id = ?", new Object[]{good_id});

    }


    /**
     * Imports goods from XML, where product elements sit inside result elements, in one
     * all-or-nothing transaction. Field names differ from the gGroup format: id, group_id, price,
     * remainder and vendor_code. As with the other XML importers, kelgan_narxi is not written.
     */
    public void addGoods(String goods) {
        Document doc = Utilities.xmlParser.getDomElement(goods); // getting DOM element
        NodeList nl = doc.getElementsByTagName("result");
        SQLiteStatement stmt_goods = db.compileStatement("INSERT INTO goods (good_id, agentGoodsId, name, goods_group_id, summa, qoldiq, image_name, vendor_code, unit_type_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
        db.beginTransactionNonExclusive();
        try {
            for (int i = 0; i < nl.getLength(); i++) {
                Element element = (Element) nl.item(i);
                NodeList productNodes = element.getElementsByTagName("product");
                for (int j = 0; j < productNodes.getLength(); j++) {
                    Element e = (Element) productNodes.item(j);
                    {
                        long good_id = Integer.parseInt(Utilities.xmlParser.getValue(e, "id"));
                        // This format has no separate agent id, so the product id fills both
                        // good_id and agentGoodsId.
                        long agentGoodsId = Integer.parseInt(Utilities.xmlParser.getValue(e, "id"));
                        String g_name = Utilities.xmlParser.getValue(e, "name").trim();
                        int gGroupIdInt = Integer.parseInt(Utilities.xmlParser.getValue(e, "group_id"));
                        Log.d("~~~~~~~~~~+~+~+~~~~~~~~~", g_name);
                        String g_image_name = Utilities.xmlParser.getValue(e, "image_name");
                        String g_articul = Utilities.xmlParser.getValue(e, "vendor_code").trim();

                        float summa = Float.parseFloat(Utilities.xmlParser.getValue(e, "price"));
                        float g_qoldiq = Float.parseFloat(Utilities.xmlParser.getValue(e, "remainder"));
                        long g_unit_type_id = Integer.parseInt(Utilities.xmlParser.getValue(e, "unitTypeId"));

                        stmt_goods.bindLong(1, good_id); // good_id
                        stmt_goods.bindLong(2, agentGoodsId); // agentGoodsId
                        stmt_goods.bindString(3, g_name); // name
                        stmt_goods.bindLong(4, gGroupIdInt); // goods_group_id
                        stmt_goods.bindDouble(5, summa); // summa
                        stmt_goods.bindDouble(6, g_qoldiq); // qoldiq
                        stmt_goods.bindString(7, g_image_name); // image_name
                        stmt_goods.bindString(8, g_articul); // vendor_code
                        stmt_goods.bindLong(9, g_unit_type_id); // unit_type_id
                        stmt_goods.execute();
                        stmt_goods.clearBindings();
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts only group rows from product_group elements (id and name), in one transaction; a bad
     * id rolls back the whole batch.
     */
    public void addGoodsGroup(String goods) {
        Document doc = Utilities.xmlParser.getDomElement(goods); // getting DOM element
        NodeList gGroup_nodes = doc.getElementsByTagName("product_group"); // tegishli elementlar ro'yxatini chiqaramiz
        SQLiteStatement stmt_g_group = db.compileStatement("INSERT INTO goods_group (goods_group_id, name) VALUES (?, ?)");
        db.beginTransactionNonExclusive();
        try {
            for (int i = 0; i < gGroup_nodes.getLength(); i++) {
                Element parentElement = (Element) gGroup_nodes.item(i);// i - chi element
                int groupId = Integer.parseInt(Utilities.xmlParser.getValue(parentElement, "id"));
                String gGroupNameStr = Utilities.xmlParser.getValue(parentElement, "name");
                stmt_g_group.bindLong(1, groupId);
                stmt_g_group.bindString(2, gGroupNameStr);
                stmt_g_group.execute();
                stmt_g_group.clearBindings();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the first row whose vendor_code matches, or null when none does; use
     * getGoodsListByVendorCode when several goods share a code. Column indexes follow the goods
     * table order: 0 good_id, 1 agentGoodsId, 2 name, 3 goods_group_id, 4 kelgan_narxi, 5 summa, 6
     * qoldiq, 7 image_name, 8 vendor_code. Index 4 is skipped, so kelganNarxi stays at its
     * default.
     */
    public Goods getGoodsByVendorCode(String vendorCode) {
        String sql = "SELECT * FROM goods WHERE vendor_code = ?";
        Log.e("TAG-->>", "sql " + sql);
        Cursor cursor = db.rawQuery(sql, new String[]{vendorCode});
        Goods goods = null;
        if (cursor.moveToFirst()) {
            goods = new Goods();
            goods.id = cursor.getInt(0);
            goods.agentGoodsId = cursor.getInt(1);
            goods.name = cursor.getString(2);
            goods.groupId = cursor.getInt(3);
            goods.price = cursor.getFloat(5);
            goods.remainder = cursor.getFloat(6);
            goods.imageName = cursor.getString(7);
        }
        cursor.close();
        return goods;
    }

    /**
     * Returns every good with the given vendor_code, never null. A query or read error is logged,
     * and the goods read before it are returned, so the list can be empty or partial.
     */
    public List<Goods> getGoodsListByVendorCode(String vendorCode) {
        Cursor cursor = null;
        List<Goods> goodsList = new ArrayList<>();

        String sql = "SELECT * FROM goods WHERE vendor_code = ?";
        Log.e("TAG-->>", "sql " + sql);

        try {
            cursor = db.rawQuery(sql, new String[]{vendorCode});
            System.out.println("sql tarafdagi sorov   qidirilayotgan vendorcode : "+vendorCode);
            while (cursor.moveToNext()) {
                Goods goods = new Goods();
                goods.id = cursor.getInt(0);
                goods.agentGoodsId = cursor.getInt(1);
                goods.name = cursor.getString(2);
                goods.groupId = cursor.getInt(3);
                goods.price = cursor.getFloat(5);
                goods.remainder = cursor.getFloat(6);
                goods.imageName = cursor.getString(7);
                goods.vendorCode = cursor.getString(8);

                goodsList.add(goods);
            }
        } catch (Exception ex) {
            // Swallowed on purpose so callers always get a list; an error looks like an empty or
            // short result.
            Log.e("TAG-->>", "Error fetching goods", ex);
        } finally {
            // Ensure the cursor is closed to avoid memory leaks
            if (cursor != null) {
                cursor.close();
            }
        }

        return goodsList;
    }

    /**
     * Imports box (tara) rows from XML, id and name only, in one all-or-nothing transaction.
     */
    public void addBoxes(String boxes) {
        Document doc = Utilities.xmlParser.getDomElement(boxes); // getting DOM element
        SQLiteStatement stmt_boxes = db.compileStatement("INSERT INTO box_of_goods (_id, name) VALUES (?, ?)");
        // looping through all <tara> nodes
        NodeList nl = doc.getElementsByTagName("tara");
        db.beginTransactionNonExclusive();
        try {
            for (int i = 0; i < nl.getLength(); i++) {
                Element et = (Element) nl.item(i);
                stmt_boxes.bindLong(1, Long.parseLong(Utilities.xmlParser.getValue(et, "id"))); // _id
                stmt_boxes.bindString(2, Utilities.xmlParser.getValue(et, "name")); // name
                stmt_boxes.execute();
                stmt_boxes.clearBindings();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every callback variant delivers its result through here, so onComplete always runs on the UI
     * thread even though the work ran on databaseQueue.
     */
    private <T> void complete(final DBCallback<T> callback, final T result) {
        AndroidUtilities.runOnUIThread(() -> callback.onComplete(result));
    }

    /**
     * Runs the nested group and goods read on databaseQueue. If it throws, the error goes to
     * Crashlytics and the callback still runs, with null, so callers must treat null as a failure.
     */
    public void getGoodsGroupAndGoods(final DBCallback<List<GoodsGroup>> callback) {
        databaseQueue.postRunnable(() -> {
            List<GoodsGroup> result = null;
            try {
                result = getGoodsGroupAndGoods();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }


    /**
     * Builds groups with their goods by running one goods query per group row. A group is added
     * only when its goods query returns at least one row, so empty groups are left out. Example:
     * groups 1 and 2, with goods only in group 1, give a one-element list. Unlike the other goods
     * readers, image_name is not read here, but vendor_code is.
     */
    public List<GoodsGroup> getGoodsGroupAndGoods() {
        List<GoodsGroup> goodsGroupList = new ArrayList<>();
        String sql1 = "SELECT * FROM goods_group";
        Cursor cursor = db.rawQuery(sql1, null);
        if (cursor.moveToFirst()) {
            do {
                GoodsGroup gg = new GoodsGroup();
                int goods_group_id = cursor.getInt(0);
                String goods_group_name = cursor.getString(1);
                gg.id = goods_group_id;
                gg.name = goods_group_name;

                List<Goods> goodsList = new ArrayList<>();
                String sql2 = "SELECT * FROM goods WHERE goods_group_id=?";
                // The id goes in as a string selection argument; SQLite's column affinity still
                // compares it with the integer goods_group_id column.
                Cursor cursorGetGoods = db.rawQuery(sql2, new String[]{String.valueOf(goods_group_id)});
                if (cursorGetGoods.moveToFirst()) {
                    do {
                        Goods goods = new Goods();
                        goods.id = cursorGetGoods.getInt(0);
                        goods.agentGoodsId = cursorGetGoods.getInt(1);
                        goods.name = cursorGetGoods.getString(2);
                        goods.groupId = cursorGetGoods.getInt(3);
                        goods.kelganNarxi = cursorGetGoods.getFloat(4);
                        goods.price = cursorGetGoods.getFloat(5);
                        goods.remainder = cursorGetGoods.getFloat(6);
                        goods.vendorCode = cursorGetGoods.getString(8);
                        goodsList.add(goods);
                    } while (cursorGetGoods.moveToNext());
                    gg.goodsList = goodsList;

                    // Inside the non-empty branch, which is why groups without goods never reach
                    // the result.
                    goodsGroupList.add(gg);
                }
                cursorGetGoods.close();
            } while (cursor.moveToNext());
        }
        cursor.close();
        return goodsGroupList;
    }

    /**
     * Background read of every good; the callback gets null if the query throws.
     */
    public void getGoodsList(final DBCallback<List<Goods>> callback) {
        databaseQueue.postRunnable(() -> {
            List<Goods> result = null;
            try {
                result = getGoodsList();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    /**
     * Reads the whole goods table in table order; vendor_code is not read into the model here.
     */
    private List<Goods> getGoodsList() {
        List<Goods> goodsList = new ArrayList<>();
        String sql = "SELECT * FROM goods";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                Goods goods = new Goods();
                goods.id = cursor.getInt(0);
                goods.agentGoodsId = cursor.getInt(1);
                goods.name = cursor.getString(2);
                Log.d("~~~~~~~~~~~~~*******~~~~~~~~~~", goods.name);
                goods.groupId = cursor.getInt(3);
                goods.kelganNarxi = cursor.getFloat(4);
                goods.price = cursor.getFloat(5);
                goods.remainder = cursor.getFloat(6);
                goods.imageName = cursor.getString(7);
                goodsList.add(goods);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return goodsList;
    }


    /**
     * Background read of one group's goods for the catalog screen; null goes to the callback on
     * error.
     */
    public void getGoodsListForCatalog(final DBCallback<List<Goods>> callback, final String goodsGroupId) {
        databaseQueue.postRunnable(() -> {
            List<Goods> result = null;
            try {
                result = getGoodsListForCatalog(goodsGroupId);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    /**
     * Only goods that have an image are returned, which is why goods imported without image_name
     * never show up here.
     */
    private List<Goods> getGoodsListForCatalog(String goodsGroupId) {
        List<Goods> goodsList = new ArrayList<>();
        // `!= ''` is not true for NULL, so goods with no image_name are excluded as well as those
        // with an empty one.
        String sql = "SELECT * FROM goods WHERE goods_group_id = ? and image_name != ''";
        Log.e("TAG-->>", "sql " + sql);
        Cursor cursor = db.rawQuery(sql, new String[]{goodsGroupId});
        if (cursor.moveToFirst()) {
            do {
                Goods goods = new Goods();
                goods.id = cursor.getInt(0);
                goods.agentGoodsId = cursor.getInt(1);
                goods.name = cursor.getString(2);
                goods.groupId = cursor.getInt(3);
                goods.kelganNarxi = cursor.getFloat(4);
                goods.price = cursor.getFloat(5);
                goods.remainder = cursor.getFloat(6);
                goods.imageName = cursor.getString(7);
                goodsList.add(goods);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return goodsList;
    }

    /**
     * Background read of group ids and names only, without their goods; null goes to the callback
     * on error.
     */
    public void getGoodsGroupList(final DBCallback<List<GoodsGroup>> callback) {
        databaseQueue.postRunnable(() -> {
            List<GoodsGroup> result = null;
            try {
                result = getGoodsGroupList();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    /**
     * Names the columns explicitly, so the indexes 0 and 1 don't depend on the table's column
     * order.
     */
    private List<GoodsGroup> getGoodsGroupList() {
        List<GoodsGroup> goodsGroupList = new ArrayList<>();
        String sql = "SELECT goods_group_id, name FROM goods_group";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                GoodsGroup gg = new GoodsGroup();
                gg.id = cursor.getInt(0);
                gg.name = cursor.getString(1);
                goodsGroupList.add(gg);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return goodsGroupList;
    }

    /**
     * Records a sale line and returns the new row id, or -1 when the insert fails. soni and summa
     * arrive as strings and are stored as given; the goods_for_sold column types decide how SQLite
     * keeps them.
     */
    public long addGoodsForSold(String soni, String summa, int goods_id, int hodim_id, int rekvizit_id, int tulov_turi) {
        ContentValues cv = new ContentValues();
        cv.put("soni", soni);
        cv.put("summa", summa);
        cv.put("good_id", goods_id);
        cv.put("hodim_id", hodim_id);
        cv.put("rekvizit_id", rekvizit_id);
        cv.put("tulov_turi", tulov_turi);
        // Runs synchronously on the caller's thread, unlike addPropsComment, which goes through
        // databaseQueue.
        return db.insert("goods_for_sold", null, cv);
    }

    /**
     * value holds only the columns to change; columns it leaves out keep their current values.
     */
    public void updateGoodsForSold(int goods_for_sold_id, ContentValues value) {
        db.update("goods_for_sold", value, "goods_for_sold_id = ?", new String[]{String.valueOf(goods_for_sold_id)});
    }

    public void deleteGoodsForSold(int goods_for_sold_id) {
        db.delete("goods_for_sold", "goods_for_sold_id = ?", new String[]{String.valueOf(goods_for_sold_id)});
    }

    /**
     * Inserts a comment on databaseQueue and reports true only when a row id came back. Both an
     * insert failure (-1) and an exception give false, never null.
     */
    public void addPropsComment(final PropsComment comment, final DBCallback<Boolean> callback) {
        databaseQueue.postRunnable(() -> {
            Boolean result = false;
            try {
                result = addPropsComment(comment.userId, comment.propsId, comment.comment, comment.date) != -1;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    /**
     * Maps the model fields onto the table's own column names: disc, sana, hodim_id and
     * rekvizit_id.
     */
    private long addPropsComment(int userId, int propsId, String comment, String date) {
        ContentValues cv = new ContentValues();
        cv.put("disc", comment);
        cv.put("sana", date);
        cv.put("hodim_id", userId);
        cv.put("rekvizit_id", propsId);
        return db.insert("desc_for_rekvizit", null, cv);
    }

    /**
     * Fire-and-forget: there is no callback, and a failure is only logged. The count it raises
     * sets the order in getPropsList.
     */
    public void increaseClicksProps(final int propsId) {
        databaseQueue.postRunnable(() -> {
            // propsId is an int, so building the SQL by concatenation can only insert a number; a
            // missing _id simply updates nothing.
            String sql = "UPDATE props SET click_count = click_count + 1 WHERE _id = " + propsId + ";";
            try {
                db.execSQL(sql);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        });
    }

    /**
     * Background read of every sale line; null goes to the callback on error.
     */
    public void getOrders(final DBCallback<List<Order>> callback) {
        databaseQueue.postRunnable(() -> {
            List<Order> result = null;
            try {
                result = getOrders();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    /**
     * Uses SELECT *, so the indexes assume the goods_for_sold column order: 0 id, 1 soni, 2
     * good_id, 3 summa, 4 hodim_id, 5 rekvizit_id, 6 tulov_turi. Only goods.id is filled; the
     * attached Goods has no name or price.
     */
    private List<Order> getOrders() {
        List<Order> soldList = new ArrayList<>();
        String sql = "SELECT * FROM goods_for_sold";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                Order order = new Order();
                order.id = cursor.getInt(0);
                order.amount = cursor.getInt(1);
                Goods goods = new Goods();
                goods.id = cursor.getInt(2);
                order.goods = goods;
                order.price = cursor.getDouble(3);
                order.userId = cursor.getInt(4);
                order.propsId = cursor.getInt(5);
                order.paymentMethod = cursor.getInt(6);
                soldList.add(order);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return soldList;
    }

    /**
     * Background read of the sale lines for one counterparty; null goes to the callback on error.
     */
    public void getOrders(final int propsId, final DBCallback<List<Order>> callback) {
        databaseQueue.postRunnable(() -> {
            List<Order> result = null;
            try {
                result = getOrders(propsId);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    private List<Order> getOrders(int propsId) {
        List<Order> orders = new ArrayList<>();
        // The INNER JOIN adds each good's name but drops any sale line whose good_id has no row in
        // goods, for example after the goods table is cleared and imported again.
        String sql = "SELECT GFS.goods_for_sold_id, GFS.soni, GFS.summa, GFS.good_id, GDS.name, GFS.hodim_id, GFS.rekvizit_id, GFS.tulov_turi FROM goods_for_sold as GFS " +
                "INNER JOIN goods as GDS on GFS.good_id = GDS.good_id " +
                "WHERE GFS.rekvizit_id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(propsId)});
        if (cursor.moveToFirst()) {
            do {
                Order order = new Order();
                order.id = cursor.getInt(0);
                order.amount = cursor.getInt(1);
                order.price = cursor.getDouble(2);
                Goods goods = new Goods();
                goods.id = cursor.getInt(3);
                goods.name = cursor.getString(4);
                order.goods = goods;
                order.userId = cursor.getInt(5);
                order.propsId = cursor.getInt(6);
                order.paymentMethod = cursor.getInt(7);
                orders.add(order);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return orders;
    }


    /**
     * Background read of all comments. Here null can come either from an exception or from the
     * synchronous method's own error handling.
     */
    public void getPropsComments(final DBCallback<List<PropsComment>> callback) {
        databaseQueue.postRunnable(() -> {
            List<PropsComment> result = null;
            try {
                result = getPropsComments();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    /**
     * Public and synchronous: it returns null instead of throwing on a query error, so callers
     * must check for null as well as for an empty list. The indexes assume the column order 0 id,
     * 1 sana, 2 hodim_id, 3 rekvizit_id, 4 disc.
     */
    public List<PropsComment> getPropsComments() {
        List<PropsComment> propsComments = new ArrayList<>();
        try {
            String sql = "SELECT * FROM desc_for_rekvizit";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    PropsComment comment = new PropsComment();
                    comment.id = cursor.getInt(0);
                    comment.date = cursor.getString(1);
                    comment.userId = cursor.getInt(2);
                    comment.propsId = cursor.getInt(3);
                    comment.comment = cursor.getString(4);

                    propsComments.add(comment);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // Discards any comments read before the failure, so the result is either complete or
            // null.
            propsComments = null;
            Crashlytics.logException(e);
        }
        return propsComments;

    }

    /**
     * Background lookup of one counterparty; the callback gets null both when no row matches and
     * when the query throws.
     */
    public void getProps(final int propsId, final DBCallback<Props> callback) {
        databaseQueue.postRunnable(() -> {
            Props result = null;
            try {
                result = getProps(propsId);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    private Props getProps(int propsId) {
        Props props = null;
        String sql = "SELECT _id, name, status, address, latitude, longitude, phone_main, phone_mobile FROM props WHERE _id = ?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(propsId)});
        // The loop builds a new object for each matching row, so if _id matched more than one row,
        // the last one would be returned.
        if (c.moveToFirst()) {
            do {
                props = new Props();
                props.id = c.getInt(0);
                props.name = c.getString(1);
                props.status = c.getInt(2);
                props.address = c.getString(3);
                props.latitude = c.getDouble(4);
                props.longitude = c.getDouble(5);
                props.phoneMain = c.getString(6);
                props.phoneMobile = c.getString(7);
            } while (c.moveToNext());
        }
        c.close();
        return props;
    }


    /**
     * Background read of all counterparties; null goes to the callback on error.
     */
    public void getPropsList(final DBCallback<List<Props>> callback) {
        databaseQueue.postRunnable(() -> {
            List<Props> result = null;
            try {
                result = getPropsList();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    private List<Props> getPropsList() {
        List<Props> result = new ArrayList<>();
        // Most-clicked first, so the counts raised by increaseClicksProps put frequently opened
        // counterparties at the top; rows with equal counts come in no set order.
        String sql = "SELECT _id, name, status, address, latitude, longitude, phone_main, phone_mobile FROM props ORDER BY click_count DESC";
        Cursor c = db.rawQuery(sql, null);
        if (c.moveToFirst()) {
            do {
                Props props = new Props();
                props.id = c.getInt(0);
                props.name = c.getString(1);
                props.status = c.getInt(2);
                props.address = c.getString(3);
                props.latitude = c.getDouble(4);
                props.longitude = c.getDouble(5);
                props.phoneMain = c.getString(6);
                props.phoneMobile = c.getString(7);

                result.add(props);
            } while (c.moveToNext());
        }
        c.close();
        return result;
    }


    /**
     * Background coordinate update; the result is true only when exactly one props row changed.
     */
    public void editCoordinateProps(final int propsId, final double latitude, final double longitude, final DBCallback<Boolean> callback) {
        databaseQueue.postRunnable(() -> {
            Boolean result = false;
            try {
                // Comparing with 1 makes a missing _id (0 rows) report false.
                result = editCoordinateProps(propsId, latitude, longitude) == 1;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    /**
     * Returns the number of rows updated, which is 0 when propsId matches no row.
     */
    private int editCoordinateProps(int propsId, double latitude, double longitude) {
        ContentValues cv = new ContentValues();
        cv.put("latitude", latitude);
        cv.put("longitude", longitude);
        return db.update("props", cv, "_id=?",
                new String[]{String.valueOf(propsId)});
    }


    /**
     * Totals soni over all sale lines for one good. Example: lines with soni 2 and 3 give 5.
     */
    public int getAmountGoodsTemp(String id) {
        int amountGoodsTemp = 0;
        String sql = "SELECT SUM(soni) FROM goods_for_sold WHERE good_id = ?";
        Cursor cur = db.rawQuery(sql, new String[]{id});
        if (cur.moveToFirst()) {
            // SUM always returns one row; with no matching lines its value is NULL, which
            // Android's getInt reads as 0, so the result is 0 rather than an error.
            amountGoodsTemp = cur.getInt(0);
        }
        cur.close();
        return amountGoodsTemp;
    }

    /**
     * Gives callers direct query access; the caller owns the returned cursor and must close it.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    private long getCount(SQLiteDatabase db, String tableName) {
        return DatabaseUtils.queryNumEntries(db, tableName);
    }

    /**
     * True only when the table has zero rows; a table name that doesn't exist throws instead of
     * returning true.
     */
    public boolean tableIsEmpty(String tableName) {
        return getCount(db, tableName) == 0;
    }

    public void deleteAll(String tableName) {
        deleteAll(db, tableName);
    }

    /**
     * Clears each table in array order without a shared transaction, so a failure partway leaves
     * the earlier tables already emptied.
     */
    public void deleteAll(String[] tableName) {
        for (String name : tableName) {
            deleteAll(db, name);
        }
    }

    /**
     * Background clear of one table; the callback gets the number of rows deleted, or null when
     * the delete throws.
     */
    public void deleteAll(final String tableName, final DBCallback<Long> callback) {
        databaseQueue.postRunnable(() -> {
            Long result = null;
            try {
                result = deleteAll(db, tableName);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            complete(callback, result);
        });
    }

    /**
     * A null where clause deletes every row and still returns how many were removed, which the
     * callback variant passes on.
     */
    private long deleteAll(SQLiteDatabase db, String tableName) {
        return db.delete(tableName, null, null);
    }

    /**
     * Runs any statement without arguments on the shared handle; it returns nothing, so it can't
     * run a query that returns rows.
     */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
