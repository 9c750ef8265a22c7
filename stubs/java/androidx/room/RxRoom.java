// Stand-in for androidx.room.RxRoom from room-rxjava2, not served by the Maven registry.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    private RxRoom() {}

    /**
     * A Single that runs the query callable on each subscription, on the subscriber's scheduler,
     * and emits its result (or its exception; a null result is an error).
     */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
