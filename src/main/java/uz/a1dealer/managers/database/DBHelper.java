/*
 * SQLiteOpenHelper for the database file a1dealer.db at schema version 10. A new install gets all
 * eight tables at once from the CREATE_ strings in onCreate. An existing database is brought
 * forward by onUpgrade, which runs, in ascending order, every step above its stored version.
 * getTables lists six table names for callers, and deleteAllData removes the whole database file.
 */
package uz.a1dealer.managers.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * _id here is a plain INTEGER with no key, so nothing stops duplicate ids in props.
     */
    private static final String CREATE_PROPS = "CREATE TABLE props (_id INTEGER, " +
            "name TEXT, " +
            "status INTEGER, " +
            "address TEXT, " +
            "latitude REAL, " +
            "longitude REAL, " +
            "phone_main TEXT, " +
            "phone_mobile TEXT, " +
            "click_count INTEGER DEFAULT 0" +
            ")";

    /**
     * AUTOINCREMENT keeps ids of deleted rows from being reused.
     */
    private static final String CREATE_GOODS_FOR_SOLD = "CREATE TABLE goods_for_sold (" +
            "goods_for_sold_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "soni INTEGER, " +
            "good_id INTEGER, " +
            "summa REAL, " +
            "hodim_id INTEGER, " +
            "rekvizit_id INTEGER, " +
            "tulov_turi INTEGER" +
            ")";

    private static final String CREATE_GOODS_GROUP = "CREATE TABLE goods_group (goods_group_id INTEGER, " +
            "name TEXT" +
            ")";

    private static final String CREATE_GOODS = "CREATE TABLE goods (good_id INTEGER, " +
            "agentGoodsId INTEGER, " +
            "name TEXT, " +
            "goods_group_id INTEGER, " +
            "kelgan_narxi REAL, " +
            "summa REAL, " +
            "qoldiq REAL, " +
            "image_name TEXT, " +
            "vendor_code TEXT, " +
            "unit_type_id INTEGER" +
            ")";

    private static final String CREATE_DESC_FOR_PROPS = "CREATE TABLE desc_for_rekvizit (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "sana TEXT, " +
            "hodim_id INTEGER, " +
            "rekvizit_id INTEGER, " +
            "disc TEXT" +
            ")";

    private static final String CREATE_BOX_OF_GOODS = "CREATE TABLE box_of_goods (_id INTEGER, " +
            "name TEXT" +
            ")";

    private static final String CREATE_LOCAL_RECEIPTS = "CREATE TABLE local_receipts (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "name TEXT, " +
            "total_price REAL, " +
            "created_at TEXT, " +
            "chegirma_summa INTEGER" +
            ")";

    private static final String CREATE_ITEMS_OF_LOCAL_RECEIPTS = "CREATE TABLE items_of_local_receipts (" +
            "good_id INTEGER, " +
            "agentGoodsId INTEGER, " +
            "check_id INTEGER, " +
            "name TEXT, " +
            "goods_group_id INTEGER, " +
            "summa REAL, " +
            "amount REAL, " +
            "vendor_code TEXT, " +
            "FOREIGN KEY(check_id) REFERENCES check_table(id) ON DELETE CASCADE" +
            ")";

    /**
     * The same name is used by deleteAllData, so both always refer to one file.
     */
    public static final String DATABASE_NAME = "a1dealer.db";

    public static final String TABLE_GOODS = "goods";
    public static final String TABLE_GOODS_FOR_SOLD = "goods_for_sold";
    public static final String TABLE_GOODS_GROUP = "goods_group";
    public static final String TABLE_PROPS = "props";
    public static final String TABLE_BOX_OF_GOODS = "box_of_goods";
    public static final String TABLE_DESC_FOR_PROPS = "desc_for_rekvizit";
    public static final String TABLE_LOCAL_RECEIPT = "local_receipts";
    public static final String TABLE_ITEMS_OF_LOCAL_RECEIPTS = "items_of_local_receipts";

    public DBHelper(Context context) {
        // Raising this number makes SQLite call onUpgrade with the stored version. A matching
        // oldVersion step must be added there and the CREATE_ strings updated so new installs end
        // with the same schema.
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_PROPS);
        db.execSQL(CREATE_GOODS_FOR_SOLD);
        db.execSQL(CREATE_GOODS_GROUP);
        db.execSQL(CREATE_GOODS);
        db.execSQL(CREATE_DESC_FOR_PROPS);
        db.execSQL(CREATE_BOX_OF_GOODS);
        db.execSQL(CREATE_LOCAL_RECEIPTS);
        db.execSQL(CREATE_ITEMS_OF_LOCAL_RECEIPTS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            // props replaces gl_rekvizit. Old rows are dropped, not copied. The phone and
            // click_count columns come from the steps below.
            db.execSQL("DROP TABLE IF EXISTS gl_rekvizit;");
            db.execSQL("CREATE TABLE props (_id INTEGER, name TEXT, status INTEGER, address TEXT, latitude REAL, longitude REAL)");
        }

        if (oldVersion < 3) {
            // Rows that already exist receive '' for both new columns.
            db.execSQL("ALTER TABLE goods ADD COLUMN image_name TEXT DEFAULT '';");
            db.execSQL("ALTER TABLE goods ADD COLUMN vendor_code TEXT DEFAULT '';");
        }

        if (oldVersion < 5) {
            // box_of_goods is created from the current constant, which has not changed since this
            // step was written.
            db.execSQL(CREATE_BOX_OF_GOODS);
            db.execSQL("ALTER TABLE props ADD COLUMN phone_main TEXT DEFAULT '';");
            db.execSQL("ALTER TABLE props ADD COLUMN phone_mobile TEXT DEFAULT '';");

        }
        if (oldVersion < 6) {
            // IF EXISTS makes this step harmless when the table is absent.
            db.execSQL("DROP TABLE IF EXISTS gps_tracking;");
        }

        if (oldVersion < 7) {
            db.execSQL("ALTER TABLE props ADD COLUMN click_count INTEGER DEFAULT 0;");
        }

        if (oldVersion < 8) {
            // Existing rows get 0 here, and that value is carried into the rebuilt table below.
            db.execSQL("ALTER TABLE goods ADD COLUMN kelgan_narxi REAL DEFAULT 0");
            // ALTER puts the column last. The table is copied so that it stands after
            // goods_group_id, as in CREATE_GOODS, where the readers by position look for it.
            db.execSQL("ALTER TABLE goods RENAME TO goods_old");
            // The new table has no unit_type_id; the <9 step adds it afterwards so that it ends up
            // last, as in CREATE_GOODS.
            db.execSQL("CREATE TABLE goods (good_id INTEGER, agentGoodsId INTEGER, name TEXT, goods_group_id INTEGER, kelgan_narxi REAL DEFAULT 0, summa REAL, qoldiq REAL, image_name TEXT DEFAULT '', vendor_code TEXT DEFAULT '')");
            // Columns are named in the SELECT because goods_old holds kelgan_narxi last, while the
            // new table expects it fifth.
            db.execSQL("INSERT INTO goods SELECT good_id, agentGoodsId, name, goods_group_id, kelgan_narxi, summa, qoldiq, image_name, vendor_code FROM goods_old");
            db.execSQL("DROP TABLE goods_old");
        }

        if (oldVersion < 9) {
            // The column is appended last, which matches its position in CREATE_GOODS.
            db.execSQL("ALTER TABLE goods ADD COLUMN unit_type_id INTEGER DEFAULT 0");
        }

        if (oldVersion < 10) {
            // On upgraded databases the two receipt tables are created only here.
            db.execSQL(CREATE_LOCAL_RECEIPTS);
            db.execSQL(CREATE_ITEMS_OF_LOCAL_RECEIPTS);
        }
    }

    /**
     * These are six of the tables that onCreate creates; the two receipt tables are not among them.
     */
    public static String[] getTables() {
        // A new array is built on each call, so callers may change it without affecting others.
        return new String[]{
                TABLE_PROPS,
                TABLE_GOODS,
                TABLE_GOODS_GROUP,
                TABLE_GOODS_FOR_SOLD,
                TABLE_DESC_FOR_PROPS,
                TABLE_BOX_OF_GOODS,
        };
    }

    public static void deleteAllData(Context context) {
        // Deletes the database file together with its journal files. The next open of a DBHelper
        // then finds no file and runs onCreate.
        context.deleteDatabase(DATABASE_NAME);
    }
}
