/*
 * Shows today's steps, calories, active time and distance, a ring showing progress toward the
 * daily goal, and a popup menu to pause or start the counting service, reset today or add or
 * remove steps. Values are read from the injected SqlRepository and SettingsRepository. Three
 * things trigger a redraw: the ServiceUtils step subject, the step and goal LiveData of the
 * activity-shared MainViewModel, and onResume. updateTextViews is the common redraw. The goal ring
 * treats 75 as full, the same value the backing ring is fixed at.
 */
package it.calnoto.pedometer.views.pedometer;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sackcentury.shinebuttonlib.ShineButton;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.disposables.Disposable;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.counter.ArrayUtils;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.data.StepData;
import it.calnoto.pedometer.dialogues.CDRatingUs;
import it.calnoto.pedometer.tools.ServiceUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint(Fragment.class)
public class MainFragment extends Hilt_MainFragment {

    @Inject
    SettingsRepository settingsRepository;
    /**
     * Built in onCreateView and null before then, which is why updateTextViews checks it.
     */
    ObjectAnimator stepAnimator;
    @Inject
    SqlRepository sqlRepository;
    MainViewModel mainViewModel;
    @Inject
    ServiceUtils serviceUtils;
    private Button buttonGoal;
    private CircleProgressBar progressBar;
    private Disposable stepSubscription;
    private int primary_color;
    private ShineButton shineButtonStep;
    private TextView textSteps;
    private TextView textcal;
    private TextView texttime;
    private TextView textdistance;
    private TextView textUnitDistance;
    public TextView textPause;
    /**
     * Keeps at most two fraction digits and drops trailing zeros, for example 3.456 becomes "3.46"
     * and 3.5 stays "3.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Guarded by the same API 21 check as onCreateView, because shineButtonStep is only found
     * there. Once today's steps reach the goal the star animates and takes the theme primary
     * color, otherwise it uses onSecondary.
     */
    void updateStepButtonColor() {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            if (sqlRepository.getTodaySteps() >= settingsRepository.getGoal()) {
                shineButtonStep.showAnim();
                shineButtonStep.setBtnColor(primary_color);
            } else {
                shineButtonStep.setBtnColor(getResources().getColor(R.color.onSecondary));
            }
        }
    }

    /**
     * Returns the theme's colorPrimary, because value.data holds the color when the attribute
     * resolves to a color value.
     */
    public static int getThemeAccentColor(Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the layout keeps the label's space and does not shift.
     */
    private void toggleButton(boolean isRunning) {
        if (!isRunning) {
            // Show the paused label
            textPause.setVisibility(View.VISIBLE);
        } else {
            // Hide the paused label
            textPause.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTextViews() {
        if (stepAnimator != null) {
            stepAnimator.start();
        }
        // Runs before the repository is read, so whatever it sets up is in place for getTodaySteps
        // and totalTime below.
        sqlRepository.setStepData();
        int steps = sqlRepository.getTodaySteps();
        textSteps.setText(NumberFormat.getIntegerInstance().format(steps));
        // The summed totalTime is divided as milliseconds into whole seconds, for example 95,500
        // becomes 95.
        int totalTimeSeconds = (ArrayUtils.sum(sqlRepository.totalTime) / 1000);
        double totalTimeMinutes = (double) totalTimeSeconds / 60;
        // Calories are active minutes times the coefficient, for example 95 s is 1.583 min.
        textcal.setText(decimalFormat.format(totalTimeMinutes * settingsRepository.getCalorieCoef()));
        // Distance is the step count times the distance coefficient, with no time involved.
        textdistance.setText(decimalFormat.format(steps * settingsRepository.getDistanceCoef()));
        // For example 3725 s gives 1 h, 2 min and 5 s, so "01:02:05". Under an hour only "MM:SS"
        // is shown.
        int hours = totalTimeSeconds / 3600;
        int minutes = (totalTimeSeconds / 60) % 60;
        int seconds = totalTimeSeconds % 60;
        if (hours == 0)
            texttime.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        else
            texttime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
        // The ring is scaled to 75, for example 2000 steps toward a goal of 8000 gives
        // 75*2000/8000 = 18, and it stays capped at 75 once the goal is met.
        if (steps < settingsRepository.getGoal()) {
            progressBar.setProgress((75 * steps) / settingsRepository.getGoal());
        } else {
            progressBar.setProgress(75);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, parent, false);
        // Scoped to the activity, so the fragment sees step and goal values set anywhere in that
        // activity.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);


        // Below API 21 shineButtonStep stays null, and updateStepButtonColor skips it under the
        // same check.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            shineButtonStep = view.findViewById(R.id.shine_button);
            shineButtonStep.init(getActivity());
            // Made non-clickable, so it only shows the goal animation.
            shineButtonStep.setClickable(false);
            shineButtonStep.setShapeResource(R.drawable.ic_star_black_24dp);
        }


        final AppCompatImageView imageViewEdit = view.findViewById(R.id.edit_steps);
        imageViewEdit.setOnClickListener(view1 -> {
            PopupMenu popupMenu = new PopupMenu(requireContext(), imageViewEdit);
            // Picks the menu by service state: popup_menu_edit while the service runs,
            // popup_menu_edit_play while it is stopped.
            popupMenu.inflate(serviceUtils.isServiceRunning ? R.menu.popup_menu_edit : R.menu.popup_menu_edit_play);

            MenuBuilder menuBuilder = (MenuBuilder) popupMenu.getMenu();
            // The helper shows the popup's own MenuBuilder with icons forced on, so the item
            // listener set on popupMenu still receives the clicks.
            MenuPopupHelper menuPopupHelper = new MenuPopupHelper(requireActivity(), menuBuilder, imageViewEdit);
            menuPopupHelper.setForceShowIcon(true);
            popupMenu.setOnMenuItemClickListener(item -> {
                // Shows or hides the paused label at once, instead of waiting for the next
                // onResume.
                if (item.getItemId() == R.id.pause) {
                    serviceUtils.stopMainService();
                    toggleButton(false);
                }
                if (item.getItemId() == R.id.start) {
                    serviceUtils.startMainService();
                    toggleButton(true);
                }
                if (item.getItemId() == R.id.reset) {
                    // Asks for confirmation. On reset it clears today's data, redraws, and tells
                    // the service through notifyStepEdited.
                    new MaterialAlertDialogBuilder(requireContext())
                            .setMessage(R.string.should_reset_steps)
                            .setPositiveButton(R.string.reset, (dialog, which) -> {
                                sqlRepository.resetTodayData();
                                updateTextViews();
                                serviceUtils.notifyStepEdited();
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                // Do nothing
                            })
                            .show();
                }
                if (item.getItemId() == R.id.add) {
                    BottomSheetAddSteps addSteps = new BottomSheetAddSteps();
                    addSteps.show(getParentFragmentManager(), "");
                }
                if (item.getItemId() == R.id.remove) {
                    BottomSheetRemoveSteps removeSteps = new BottomSheetRemoveSteps();
                    removeSteps.show(getParentFragmentManager(), "");
                }
                // Every item counts as handled, including ones that match none of the branches.
                return true;
            });
            menuPopupHelper.show();
        });
        textPause = view.findViewById(R.id.textViewPaused);
        textSteps = view.findViewById(R.id.steps);
        textcal = view.findViewById(R.id.cal);
        //totalTime
        texttime = view.findViewById(R.id.totaltime);

        textdistance = view.findViewById(R.id.distance);
        textUnitDistance = view.findViewById(R.id.disctance_unit);

        CircleProgressBar repsProgressback = view.findViewById(R.id.repsProgress_back);
        // Fixes the backing ring at 75, the ceiling that updateTextViews and showGoal cap the
        // foreground ring at.
        repsProgressback.setProgress(75);

        progressBar = view.findViewById(R.id.repsProgress);
        progressBar.setProgress(0);

        // Without a context primary_color stays 0.
        if (getContext() != null)
            primary_color = MainFragment.getThemeAccentColor(getContext());

        buttonGoal = view.findViewById(R.id.goal_button);
        buttonGoal.setOnClickListener(v -> {
            BottomSheetChangeGoal changeGoal = new BottomSheetChangeGoal();
            changeGoal.show(getParentFragmentManager(), "bs_change_goal");
        });

        // Every step event redraws all the text views, until onDestroyView lets go of them.
        stepSubscription = serviceUtils.getStepSubject()
                .subscribe(integer -> updateTextViews());

        // Scales the step text to 1.15 over 120 ms, then reverses once, so each redraw gives a
        // pulse of about 240 ms.
        stepAnimator = ObjectAnimator.ofPropertyValuesHolder(textSteps,
                PropertyValuesHolder.ofFloat("scaleX", 1.15f),
                PropertyValuesHolder.ofFloat("scaleY", 1.15f));
        stepAnimator.setDuration(120);
        stepAnimator.setInterpolator(new LinearInterpolator());
        stepAnimator.setRepeatCount(1);
        stepAnimator.setRepeatMode(ValueAnimator.REVERSE);

        // These observers use the view's lifecycle, so each view recreation replaces them.
        mainViewModel.getStep().observe(getViewLifecycleOwner(), integer -> {
            // The redraw reads the repository, not the emitted integer.
            updateTextViews();
            updateStepButtonColor();
        });
        // MainViewModel sets the goal in its constructor, so this fires as soon as the observer is
        // attached. Today's steps come from the repository.
        mainViewModel.getGoal().observe(getViewLifecycleOwner(), integer -> showGoal(integer, sqlRepository.getTodaySteps()));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops step events from touching views that are being released. This pairs with the
        // subscribe call in onCreateView.
        stepSubscription.dispose();
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs before any read, so the values shown belong to the current day.
        sqlRepository.changeDay();
        // Integer format adds locale grouping, for example 10000 becomes "10,000" in English.
        buttonGoal.setText(String.format("%s", NumberFormat.getIntegerInstance().format(settingsRepository.getGoal())));
        updateTextViews();

        // update distance unit
        if (settingsRepository.getUnit().equals("imperial")) {
            textUnitDistance.setText(R.string.mile);
        } else {
            textUnitDistance.setText(R.string.km);

        }
        List<StepData> stepData = sqlRepository.getAllSteps();
        int totalSteps = 0;
        // When rating is enabled, sums the steps of every stored day and shows the dialog only if
        // the total is above the threshold, passing that total to setId.
        if (settingsRepository.getShouldRate()) {
            CDRatingUs cdd = new CDRatingUs(super.getActivity());
            for (StepData step : stepData) {
                totalSteps += step.getSteps();
            }
            if (totalSteps > settingsRepository.getRatingThreshold()) {
                cdd.setId(totalSteps);
                cdd.show();
            }
        }
        updateStepButtonColor();
        // Syncs the paused label with the service state each time the screen resumes.
        toggleButton(serviceUtils.isServiceRunning);
    }

    /**
     * Uses the same 75-point scale as updateTextViews, for example a goal of 5000 with 6000 steps
     * today gives the full 75.
     */
    public void showGoal(int goal, int stepToday) {
        buttonGoal.setText(String.format("%s", NumberFormat.getIntegerInstance().format(goal)));
        if (stepToday < goal)
            progressBar.setProgress((75 * stepToday) / goal);
        else {
            progressBar.setProgress(75);
        }
    }

}
