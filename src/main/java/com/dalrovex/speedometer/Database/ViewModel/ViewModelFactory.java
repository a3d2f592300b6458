/*
 * Builds ViewModels that need a trip id, which the plain no-argument factory cannot supply. The
 * application and id given here go into every HistoryDetailViewModel that this factory creates.
 */
package com.dalrovex.speedometer.Database.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private int id;

    public ViewModelFactory(Application application, int id) {
        this.application = application;
        this.id = id;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This is an exact class match, so a subclass of HistoryDetailViewModel does not take this
        // branch.
        if (modelClass == HistoryDetailViewModel.class) {
            return (T) new HistoryDetailViewModel(application, id);
        }
        // Any other class is left to NewInstanceFactory, which builds it through a no-argument
        // constructor.
        return super.create(modelClass);
    }
}
