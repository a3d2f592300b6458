package com.dalrovex.speedometer.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dalrovex.speedometer.Database.Dao.TrackingDaoObject;
import com.dalrovex.speedometer.Database.Entity.Route;
import com.dalrovex.speedometer.Database.Entity.Tracking;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Room database of trips and their route points.
 */
@Database(entities = {Tracking.class, Route.class}, version = 1)
public abstract class AppDatabaseObject extends RoomDatabase {
    private static AppDatabaseObject INSTANCE = null;

    /**
     * Writes run here, one at a time and off the main thread, which Room requires.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract TrackingDaoObject trackingDaoObject();

    public static synchronized AppDatabaseObject getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabaseObject.class, "speedometer_database").build();
        return INSTANCE;
    }
}
