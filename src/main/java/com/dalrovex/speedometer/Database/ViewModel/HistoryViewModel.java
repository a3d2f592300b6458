/*
 * Gives a history screen the DAO's LiveData list of saved trips. The query is requested once, in
 * the constructor, and every caller of getHistoryList receives that same LiveData for as long as
 * the ViewModel lives.
 */
package com.dalrovex.speedometer.Database.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.speedometer.Database.AppDatabaseObject;
import com.dalrovex.speedometer.Database.Entity.Tracking;

import java.util.List;

public class HistoryViewModel extends AndroidViewModel {
    private LiveData<List<Tracking>> historyList;
    public HistoryViewModel(@NonNull Application application) {
        super(application);
        // Any later change to the rows reaches observers through this same LiveData, so the query
        // is not requested again.
        historyList = AppDatabaseObject.getInstance(getApplication()).trackingDaoObject().getHistories();
    }

    public LiveData<List<Tracking>> getHistoryList() {
        return historyList;
    }
}
