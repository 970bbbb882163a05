/*
 * Computes achievement levels from the stored step data and tells the view when a newly reached
 * level should show confetti. setLevel turns per-day aggregates or the total step count into
 * points for one achievement and passes them to computeLevel. computeLevel places the points on a
 * Fibonacci-like ladder of level sizes and fills the levels, progress, levelStart and levelSteps
 * maps for that achievement. getIsShowConfetti reads the level that setLevel stored, so setLevel
 * must run for an achievement first. The last level that showed confetti is saved through the
 * settings repository, so it is not shown again while the level stays the same.
 */
package it.calnoto.pedometer.views.pedometer.acheivements;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import it.calnoto.pedometer.data.Achievement;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@HiltViewModel
public class AchievementVM extends ViewModel {
    SqlRepository sqlRepository;
    SettingsRepository settingsRepository;

    /**
     * Length of the ladder arrays; a point total beyond every cumulative sum is placed at this
     * level.
     */
    final int maxLevel = 100;
    /**
     * Per-achievement results of the latest computeLevel call; an achievement never passed to
     * setLevel has no entry and get returns null.
     */
    HashMap<Achievement, Integer> levels = new HashMap<>();
    HashMap<Achievement, Integer> levelSteps = new HashMap<>();
    HashMap<Achievement, Integer> levelStart = new HashMap<>();
    HashMap<Achievement, Integer> progress = new HashMap<>();

    @Inject
    AchievementVM(SqlRepository sqlRepository, SettingsRepository settingsRepository) {
        this.sqlRepository = sqlRepository;
        this.settingsRepository = settingsRepository;
    }

    public LiveData<Boolean> getIsShowConfetti(Achievement achievement) {

        int lastLevel = settingsRepository.getLastLevelConfetti(achievement);
        MutableLiveData<Boolean> animateConfetti = new MutableLiveData<>();
        animateConfetti.setValue(false);

        // levels.get returns null and unboxing throws if setLevel has not run for this
        // achievement.
        if (levels.get(achievement) > lastLevel) {

            animateConfetti.setValue(true);
            // Saving the reached level makes the next call at the same level return false.
            settingsRepository.setLastLevelConfetti(levels.get(achievement), achievement);

        }

        return animateConfetti;
    }

    public void setLevel(Achievement achievement) {
        int points;
        Achievement type = null;

        var userData = sqlRepository.getDb().getAggregateByDateAllRecords();
        switch (achievement) {
            // Sage earns one point per aggregated day with more than 1000 steps.
            case Sage:
                type = Achievement.Sage;
                points = 0;
                for (var sd : userData)
                    if (sd.getSteps() > 1000)
                        points += 1;
                computeLevel(3, 5, points, type);
                break;
            case Conqueror:
                type = Achievement.Conqueror;
                // Conqueror's points are the total step count, on a ladder starting at 10000 and
                // 20000 steps.
                points = sqlRepository.getTotalSteps();
                computeLevel(10000, 20000, points, type);
                break;
            case Regal:
                type = Achievement.Regal;
                points = 0;
                int stepsTarget = settingsRepository.getGoal();
                for (var s : userData) {
                    if (s.getSteps() > stepsTarget)
                        points += 1;
                }
                computeLevel(3, 5, points, type);
                break;
            case Warrior:
                setLevelWarrior();
                break;
        }


    }

    /**
     * With terms 3 and 5 the ladder is 3, 5, 8, 13 with cumulative sums 3, 8, 16, 29. For example,
     * 10 points are first below the sum 16 at index 2, giving level 3, a start of 8 and progress
     * 2, while levelStart gets 5 and levelSteps gets 8.
     */
    void computeLevel(int firstTerm, int secondTerm, int points, Achievement type) {
        var fibonacci = new int[maxLevel];
        fibonacci[0] = firstTerm;
        fibonacci[1] = secondTerm;
        for (int i = 2; i < maxLevel; i++)
            fibonacci[i] = fibonacci[i - 1] + fibonacci[i - 2];


        var cumulative = new int[maxLevel];
        for (int i = 0; i < maxLevel; i++) {
            for (int j = 0; j <= i; j++)
                cumulative[i] += fibonacci[j];

        }
        // The level is one more than the first index whose cumulative sum exceeds points, so
        // points equal to a sum move up to the next level.
        int ind = maxLevel;
        for (int i = 0; i < maxLevel; i++) {
            if (points < cumulative[i]) {
                ind = i + 1;
                break;
            }
        }
        int levelStart = 0;
        levels.put(type, ind);
        if (ind > 1) {
            levelStart = cumulative[ind - 2];
        }
        var p = points - levelStart;

        progress.put(type, p);
        // The map receives the previous ladder step's size, fibonacci[ind - 2], not the cumulative
        // start used for progress; level 1 gets 0.
        AchievementVM.this.levelStart.put(type, 0);
        if (ind > 1) {
            AchievementVM.this.levelStart.put(type, fibonacci[ind - 2]);
        }
        levelSteps.put(type, fibonacci[ind - 1]);
    }


    public void setLevelWarrior() {
        var userData = sqlRepository.getDb().getAggregateByDateAllRecords();
        int stepsTarget = settingsRepository.getGoal();
        int points = 0, currCount = 0;

        // Each record is compared with the one before it in list order. Two over-goal records less
        // than two days apart extend the run, two at-or-under records reset it to 0, and a mixed
        // pair sets it to 1. For example, under, over, over, over gives 1, 2, 3. A run that starts
        // the list counts its first day too: over, over, over gives 2, 3.
        for (int i = 1; i < userData.size(); ++i) {
            var a = userData.get(i - 1);
            var b = userData.get(i);
            // convert truncates, so a gap of 47 hours counts as 1 day and passes the days < 2
            // test.
            long days = TimeUnit.DAYS.convert(b.getTimeStamp() - a.getTimeStamp(), TimeUnit.MILLISECONDS);
            if ((days < 2) && (a.getSteps() > stepsTarget) && (b.getSteps() > stepsTarget)) {
                currCount = Math.max(currCount, 1) + 1;
            } else if ((a.getSteps() <= stepsTarget) && (b.getSteps() <= stepsTarget)) {
                currCount = 0;
            } else {
                currCount = 1;
            }

            if (currCount > points) {
                points = currCount;
            }

        }
        // The level comes from the longest run, and the progress set by computeLevel is then
        // replaced below by the current run.
        computeLevel(3, 5, points, Achievement.Warrior);

        // Counts the last record and, only when it is over the goal, walks back to index 1 while
        // records stay over the goal. Index 0 is never counted, and fewer than two records give 0.
        int len = userData.size();
        points = 0;

        if (len > 1) {
            if (userData.get(len - 1).getSteps() > stepsTarget) {
                points += 1;
            }

            if (len > 2 && points > 0) {
                for (int i = len - 2; i > 0; i--) {
                    var a = userData.get(i);
                    if (a.getSteps() > stepsTarget) {
                        points += 1;
                    } else {
                        break;
                    }
                }

            }

        }


        // This overwrites the progress entry computeLevel just wrote for Warrior.
        progress.put(Achievement.Warrior, points);

    }


}
