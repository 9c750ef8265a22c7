/*
 * Declares storage operations for Tracking records, with reads returned as RxJava Single lists
 * that emit once when subscribed.
 */
package uz.a1dealer.managers.database;

import io.reactivex.Single;

import java.util.List;

import uz.a1dealer.models.Tracking;

public interface TrackingDao {

    void insert(Tracking tracking);

    void delete(long firstId, long lastId);

    long getNumberOfRows();

    Single<List<Tracking>> getAll();

    Single<List<Tracking>> getAll(int count);

    int deleteAll();
}
