/*
 * Supplies one saved trip and its route rows to a detail screen. The trip id sits in a
 * MutableLiveData, and both public LiveData fields are switchMap'ed from it, so each runs its DAO
 * query for the current id. The id is passed in and set once in the constructor, which is why
 * ViewModelFactory is needed to build this class.
 */
package com.dalrovex.speedometer.Database.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.speedometer.Database.AppDatabaseObject;
import com.dalrovex.speedometer.Database.Entity.Route;
import com.dalrovex.speedometer.Database.Entity.Tracking;

import java.util.List;

public class HistoryDetailViewModel extends AndroidViewModel {
    /**
     * setValue must run on the main thread, so this ViewModel has to be created there.
     */
    MutableLiveData<Integer> id = new MutableLiveData<>();

    /**
     * Field initializers run before the constructor body, so this mapping exists before id gets a
     * value; the DAO query starts once the result is observed.
     */
    public LiveData<Tracking> tracking = Transformations.<Integer, Tracking>switchMap(
            id, trackingId -> AppDatabaseObject.getInstance(getApplication()).trackingDaoObject().getHistoryById(trackingId)
    );

    public LiveData<List<Route>> routes = Transformations.<Integer, List<Route>>switchMap(
            id, trackingId -> AppDatabaseObject.getInstance(getApplication()).trackingDaoObject().getRoutesById(trackingId)
    );

    public HistoryDetailViewModel(@NonNull Application application, int id) {
        super(application);
        this.id.setValue(id);
    }
}
