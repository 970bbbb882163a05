/*
 * Holds the pedometer screen's shared state as LiveData: today's step value, the daily goal and
 * whether achievements are shown. Callers write through the setters and read through getters that
 * return read-only LiveData. The goal is seeded from settings at construction. The step value and
 * the achievements flag start empty, so their observers get nothing until the first set.
 */
package it.calnoto.pedometer.views.pedometer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import javax.inject.Inject;

@HiltViewModel
public class MainViewModel extends ViewModel {
    private final MutableLiveData<Integer> step = new MutableLiveData<>();
    private final MutableLiveData<Integer> goal = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowAchievements = new MutableLiveData<>();
    SqlRepository sqlRepository;
    SettingsRepository settingsRepository;

    @Inject
    MainViewModel(SqlRepository sqlRepository, SettingsRepository settingsRepository) {
        this.sqlRepository = sqlRepository;
        this.settingsRepository = settingsRepository;
        // Seeding here lets goal observers get a value as soon as they attach.
        goal.setValue(settingsRepository.getGoal());
    }

    public LiveData<Integer> getGoal() {
        return goal;
    }

    public LiveData<Boolean> getIsShowAchievements() {
        return isShowAchievements;
    }

    public LiveData<Integer> getStep() {
        return step;
    }

    public void setGoal(int value) {
        // LiveData.setValue must run on the main thread, so background callers cannot use this
        // setter directly.
        goal.setValue(value);
    }

    public void setIsShowAchievements(boolean value) {
        isShowAchievements.setValue(value);
    }

    /**
     * Observers receive the value on their next active state. Equal values are still delivered
     * again.
     */
    public void setStep(int value) {
        step.setValue(value);
    }
}
