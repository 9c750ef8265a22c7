package uz.a1dealer.managers.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.models.Tracking;

/**
 * The Room database of the tracking table, one instance for the app. Main-thread queries are
 * allowed, as the local tables screen deletes on the main thread.
 */
@Database(entities = {Tracking.class}, version = 1, exportSchema = false)
public abstract class TrackingDatabase extends RoomDatabase {

    private static volatile TrackingDatabase INSTANCE;

    public abstract TrackingDao trackingDao();

    public static TrackingDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (TrackingDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(ApplicationLoader.applicationContext, TrackingDatabase.class, "tracking.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
