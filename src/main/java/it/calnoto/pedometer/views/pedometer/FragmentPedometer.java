/*
 * Builds the pedometer screen by inflating its layout and using the parent fragment manager to put
 * child screens into three containers: the main counter, the weekly progress bar and the
 * achievements. onCreateView places the main fragment and the achievements, and fetches the
 * activity-scoped MainViewModel. onResume places a fresh weekly progress bar every time the screen
 * resumes. The progress bar and achievements fragments get the hosting activity's intent extras as
 * their arguments. removeAchievements finds the achievements fragment by its tag and removes it.
 */
package it.calnoto.pedometer.views.pedometer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.views.pedometer.acheivements.FragmentAchievement;

@AndroidEntryPoint(Fragment.class)
public class FragmentPedometer extends Hilt_FragmentPedometer {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance MainFragment gets.
     */
    MainViewModel mainViewModel;


    void showMainFragment() {
        Fragment fragment = new MainFragment();
        // Goes through the parent manager, so R.id.fragment_main is looked up in that manager's
        // host and not only in this fragment's view.
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_main, fragment)
                .commit();
    }

    void showWeeklyProgressBar() {
        Fragment fragment = new WeeklyProgressBarFragment();
        // The extras may be null, and then the fragment simply has no arguments.
        fragment.setArguments(requireActivity().getIntent().getExtras());
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    public void addAchievements() {
        Fragment fragmentAchievement = new FragmentAchievement();
        fragmentAchievement.setArguments(requireActivity().getIntent().getExtras());
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_achievement, fragmentAchievement, "achievement_fragment")
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pedometer, parent, false);
        showMainFragment();
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        addAchievements();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each resume swaps in a new instance, so the weekly bar is rebuilt with current data.
        showWeeklyProgressBar();
        super.onResume();
    }

    public void removeAchievements() {
        Fragment fragmentAchievement = getParentFragmentManager().findFragmentByTag("achievement_fragment");
        // This is null when the achievements were never added or were already removed, and then
        // nothing happens.
        if (fragmentAchievement != null) {
            getParentFragmentManager()
                    .beginTransaction()
                    .remove(fragmentAchievement)
                    .commit();
        }
    }
}
