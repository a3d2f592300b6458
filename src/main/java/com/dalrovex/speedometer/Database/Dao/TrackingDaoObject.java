/*
 * Room data access for tracking rows and the route rows tied to them through tracking_id. Reads
 * return LiveData that Room refreshes when the tables change, while writes are synchronous calls.
 * The tracking deletes issue no route delete, so callers run the matching route query separately.
 */
package com.dalrovex.speedometer.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dalrovex.speedometer.Database.Entity.Route;
import com.dalrovex.speedometer.Database.Entity.Tracking;

import java.util.List;

@Dao
public interface TrackingDaoObject {

    /**
     * Returns the new row id, the value that route rows store in tracking_id.
     */
    @Insert
    long insertTracking(Tracking tracking);

    @Query("SELECT * FROM tracking ORDER BY end_date DESC")
    LiveData<List<Tracking>> getHistories();

    @Query("SELECT * FROM tracking WHERE id = :id")
    LiveData<Tracking> getHistoryById(int id);

    @Query("DELETE FROM tracking WHERE id = :id")
    void deleteTracking(int id);

    @Query("DELETE FROM tracking WHERE id IN (:idList)")
    void deleteTrackingWithIds(List<Integer> idList);

    @Insert
    long insertRoute(Route route);

    @Query("DELETE FROM route WHERE tracking_id = :id")
    void deleteRoutes(int id);

    @Query("SELECT * FROM route WHERE tracking_id = :id")
    LiveData<List<Route>> getRoutesById(int id);

    @Query("UPDATE tracking SET title = :title WHERE id = :id")
    void updateTitle(int id, String title);

    @Query("DELETE FROM route WHERE tracking_id IN (:idList)")
    void deleteRoutesWithIds(List<Integer> idList);
}
