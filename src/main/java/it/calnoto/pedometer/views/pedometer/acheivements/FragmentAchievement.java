/*
 * Card fragment on the Pedometer tab. onCreateView fills in the Conqueror progress from the
 * activity's AchievementVM. onViewCreated then checks each achievement in enum order and opens
 * CDLevelUp for the first one due a celebration. Only one dialog is shown each time the view is
 * created; the rest wait for the next time the view is built.
 */
package it.calnoto.pedometer.views.pedometer.acheivements;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.Achievement;

import java.util.Locale;

/**
 * The Pedometer tab's achievement card: the Conqueror level and its progress, a link to all
 * achievements, and the level-up dialog for the first achievement that reached a new level.
 */
public class FragmentAchievement extends Fragment {

    AchievementVM achievementVM;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achievment_card, container, false);
        // Activity-scoped, the same instance that CDLevelUp reads its level from.
        achievementVM = new ViewModelProvider(requireActivity()).get(AchievementVM.class);

        Achievement achievement = Achievement.Conqueror;
        // setLevel runs before levelSteps, progress and levels are read for this achievement.
        achievementVM.setLevel(achievement);
        TextView textViewLevel = view.findViewById(R.id.textViewLevel);
        TextView description = view.findViewById(R.id.descriptionConqueror);
        TextView numberProgress = view.findViewById(R.id.numberProgressConqueror);
        ProgressBar progressBar = view.findViewById(R.id.progressBarConqueror);
        progressBar.setMax(achievementVM.levelSteps.get(achievement));
        progressBar.setProgress(achievementVM.progress.get(achievement));
        textViewLevel.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.level), achievementVM.levels.get(achievement)));
        // %,d groups digits per locale: a progress of 2500 against 10000 shows as 2,500/10,000.
        numberProgress.setText(String.format(Locale.getDefault(), "%,d/%,d", achievementVM.progress.get(achievement), achievementVM.levelSteps.get(achievement)));
        // The description string is a format with one integer placeholder, filled with this
        // achievement's levelSteps.
        description.setText(String.format(Locale.getDefault(), getString(R.string.conqueror_description_main), achievementVM.levelSteps.get(achievement)));

        view.findViewById(R.id.viewAllAchievementButton).setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), AchievmentActivity.class)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (Achievement achievement : Achievement.values()) {
            achievementVM.setLevel(achievement);
            // getIsShowConfetti stores the new level, so each level is celebrated once.
            if (Boolean.TRUE.equals(achievementVM.getIsShowConfetti(achievement).getValue())) {
                Bundle arguments = new Bundle();
                // The dialog reads from this argument which achievement levelled up; the enum is
                // Serializable, as every Java enum is.
                arguments.putSerializable("achievement", achievement);
                CDLevelUp levelUp = new CDLevelUp();
                levelUp.setArguments(arguments);
                // Shown through the parent manager under the tag level_up, so the dialog belongs
                // to the manager that holds this card.
                levelUp.show(getParentFragmentManager(), "level_up");
                // Stopping after the first hit keeps dialogs from stacking; later achievements are
                // checked again on the next onViewCreated.
                return;
            }
        }
    }
}
