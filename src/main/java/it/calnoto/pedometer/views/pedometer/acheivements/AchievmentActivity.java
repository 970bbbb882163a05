/*
 * Shows the progress of four step achievements and, when opened with an achievement extra, plays a
 * shake on that achievement's level label. onCreate applies the theme color stored in
 * settingsRepository and inflates the layout. For each achievement it then asks the
 * activity-scoped AchievementVM to setLevel, and reads that achievement's levelSteps, progress and
 * levels maps into a progress bar, a level label, a "progress/target" counter and a description.
 * playShakeAnimation builds an unstarted AnimatorSet, which onCreate starts for the achievement
 * named in the intent's "Achievements" extra. sqlRepository is injected alongside
 * settingsRepository, but onCreate does not read it.
 */
package it.calnoto.pedometer.views.pedometer.acheivements;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.Achievement;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint(AppCompatActivity.class)
public class AchievmentActivity extends Hilt_AchievmentActivity {

    /**
     * Supplies the theme color key read in onCreate; it is read only after super.onCreate, by
     * which point Hilt's entry point has injected it.
     */
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    SqlRepository sqlRepository;


    /**
     * Chains seven animators so each starts when the previous one ends: a scale step, then
     * rotation swings of shrinking size alternating right and left. Every animator runs forward
     * once and back once (repeat count 1, REVERSE), so its time on screen is twice its duration.
     * That gives 1000 ms for the scale step, 300 ms for each ±40° swing, 200 ms for each ±25°
     * swing and 100 ms for each ±15° swing, 2200 ms in all. The set is returned unstarted, and the
     * caller decides when to start it.
     */
    AnimatorSet playShakeAnimation(TextView view) {

        // Each holder has a single value, so the animator takes the view's current scaleX and
        // scaleY as the start and animates to 1.0 and back.
        ObjectAnimator combination = ObjectAnimator
                .ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
        combination.setDuration(500);
        combination.setInterpolator(new AccelerateDecelerateInterpolator());
        combination.setRepeatCount(1);
        combination.setRepeatMode(ObjectAnimator.REVERSE);

        // Rotation is in degrees about the view's pivot and returns to 0 on the reverse pass, so
        // the next swing starts from rest.
        ObjectAnimator animationRight4 = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("rotation", 0, 40));
        animationRight4.setDuration(150);
        animationRight4.setInterpolator(new LinearInterpolator());
        animationRight4.setRepeatCount(1);
        animationRight4.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator animationLeft3 = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("rotation", 0, -40));
        animationLeft3.setDuration(150);
        animationLeft3.setInterpolator(new LinearInterpolator());
        animationLeft3.setRepeatCount(1);
        animationLeft3.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator animationRight = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("rotation", 0, 25));
        animationRight.setDuration(100);
        animationRight.setInterpolator(new LinearInterpolator());
        animationRight.setRepeatCount(1);
        animationRight.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator animationLeft = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("rotation", 0, -25));
        animationLeft.setDuration(100);
        animationLeft.setInterpolator(new LinearInterpolator());
        animationLeft.setRepeatCount(1);
        animationLeft.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator animationRightSmall = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("rotation", 0, 15));
        animationRightSmall.setDuration(50);
        animationRightSmall.setInterpolator(new LinearInterpolator());
        animationRightSmall.setRepeatCount(1);
        animationRightSmall.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator animationSmallLeft = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("rotation", 0, -15));
        animationSmallLeft.setDuration(50);
        animationSmallLeft.setInterpolator(new LinearInterpolator());
        animationSmallLeft.setRepeatCount(1);
        animationSmallLeft.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();

        // play(a).before(b) makes b start when a ends; the six links form one strict sequence from
        // combination to animationSmallLeft.
        animatorSet.play(combination).before(animationRight4);
        animatorSet.play(animationRight4).before(animationLeft3);
        animatorSet.play(animationLeft3).before(animationRight);
        animatorSet.play(animationRight).before(animationLeft);
        animatorSet.play(animationLeft).before(animationRightSmall);
        animatorSet.play(animationRightSmall).before(animationSmallLeft);

        return animatorSet;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the ViewModel to this activity, so it survives
        // configuration changes but is not shared with other activities.
        final AchievementVM viewModel = new ViewModelProvider(this).get(AchievementVM.class);

        // setTheme must run before setContentView so the inflated views pick up the overlay; a
        // stored value matching no case leaves the manifest theme in place.
        switch (settingsRepository.getThemeColor()) {
            case "primaryGrey":
                setTheme(R.style.OverlayPrimaryColorGrey);
                break;
            case "primaryGreen":
                setTheme(R.style.OverlayPrimaryColorGreen);
                break;
            case "primaryBlue":
                setTheme(R.style.OverlayPrimaryColorBlue);
                break;
            case "primaryPink":
                setTheme(R.style.OverlayPrimaryColorPink);
                break;
            case "primaryPurple":
                setTheme(R.style.OverlayPrimaryColorPurple);
                break;
        }

        setContentView(R.layout.activity_achievment);

        TextView levelConqueror = findViewById(R.id.levelConqueror);
        TextView levelWarrior = findViewById(R.id.levelWarrior);

        TextView levelRegal = findViewById(R.id.levelRegal);
        TextView levelSage = findViewById(R.id.levelSage);

        TextView descriptionConqueror = findViewById(R.id.descriptionConqueror);
        TextView descriptionWarrior = findViewById(R.id.descriptionWarrior);

        TextView descriptionRegal = findViewById(R.id.descriptionRegal);
        TextView descriptionWise = findViewById(R.id.descriptionWise);

        TextView numberProgressConqueror = findViewById(R.id.numberProgressConqueror);
        TextView numberProgressWarrior = findViewById(R.id.numberProgressWrrior);

        TextView numberProgressRegal = findViewById(R.id.numberProgressRegal);
        TextView numberProgressWise = findViewById(R.id.numberProgressWise);

        ProgressBar progressBarConqueror = findViewById(R.id.progressBarConqueror);
        ProgressBar progressBarWarrior = findViewById(R.id.progressBarWarrior);

        ProgressBar progressBarRegal = findViewById(R.id.progressBarRegal);
        ProgressBar progressBarWise = findViewById(R.id.progressBarWise);

        // Each of the four blocks repeats the same steps, and setLevel must come first for that
        // achievement. levelSteps then becomes the bar maximum and the target in the text,
        // progress becomes the bar position, and levels becomes the shown level. Each map must
        // hold an entry for the achievement, since its Integer values are unboxed for setMax and
        // setProgress.
        Achievement achievement = Achievement.Conqueror;
        viewModel.setLevel(achievement);
        progressBarConqueror.setMax(viewModel.levelSteps.get(achievement));
        progressBarConqueror.setProgress(viewModel.progress.get(achievement));
        levelConqueror.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.level), viewModel.levels.get(achievement)));
        // "%,d" groups digits by the default locale: progress 4500 on a 10000-step level shows
        // "4,500/10,000" in an English locale.
        numberProgressConqueror.setText(String.format(Locale.getDefault(), "%,d/%,d", viewModel.progress.get(achievement), viewModel.levelSteps.get(achievement)));
        // The description resource is used as a format pattern, and the level's step target is
        // inserted into it.
        descriptionConqueror.setText(String.format(Locale.getDefault(), getString(R.string.conqueror_description_main), viewModel.levelSteps.get(achievement)));

        achievement = Achievement.Regal;
        viewModel.setLevel(achievement);
        progressBarRegal.setMax(viewModel.levelSteps.get(achievement));
        progressBarRegal.setProgress(viewModel.progress.get(achievement));
        levelRegal.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.level), viewModel.levels.get(achievement)));
        numberProgressRegal.setText(String.format(Locale.getDefault(), "%,d/%,d", viewModel.progress.get(achievement), viewModel.levelSteps.get(achievement)));
        descriptionRegal.setText(String.format(Locale.getDefault(), getString(R.string.regal_description_main), viewModel.levelSteps.get(achievement)));

        // Sage's values are shown in the views whose ids use Wise.
        achievement = Achievement.Sage;
        viewModel.setLevel(achievement);
        progressBarWise.setMax(viewModel.levelSteps.get(achievement));
        progressBarWise.setProgress(viewModel.progress.get(achievement));
        levelSage.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.level), viewModel.levels.get(achievement)));
        numberProgressWise.setText(String.format(Locale.getDefault(), "%,d/%,d", viewModel.progress.get(achievement), viewModel.levelSteps.get(achievement)));
        descriptionWise.setText(String.format(Locale.getDefault(), getString(R.string.sage_description_main), viewModel.levelSteps.get(achievement)));

        achievement = Achievement.Warrior;
        viewModel.setLevel(achievement);
        progressBarWarrior.setMax(viewModel.levelSteps.get(achievement));
        progressBarWarrior.setProgress(viewModel.progress.get(achievement));
        levelWarrior.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.level), viewModel.levels.get(achievement)));
        numberProgressWarrior.setText(String.format(Locale.getDefault(), "%,d/%,d", viewModel.progress.get(achievement), viewModel.levelSteps.get(achievement)));
        descriptionWarrior.setText(String.format(Locale.getDefault(), getString(R.string.warrior_description_main), viewModel.levelSteps.get(achievement)));

        Button backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(v -> finish());

        // CDLevelUp's "view all" button puts the leveled-up achievement here; opening the screen
        // without the extra shows the progress with no animation.
        Achievement currentAchievement = (Achievement) getIntent().getSerializableExtra("Achievements");
        if(currentAchievement!=null ) {
            AnimatorSet animatorSet;
            // Picks the level label of the named achievement; the else branch returns without
            // starting anything.
            if (currentAchievement.equals(Achievement.Warrior)) {
                animatorSet = playShakeAnimation(levelWarrior);
            } else if (currentAchievement.equals(Achievement.Conqueror)) {
                animatorSet = playShakeAnimation(levelConqueror);
            } else if (currentAchievement.equals(Achievement.Sage)) {
                animatorSet = playShakeAnimation(levelSage);
            } else if (currentAchievement.equals(Achievement.Regal)) {
                animatorSet = playShakeAnimation(levelRegal);
            } else {
                return;
            }
            animatorSet.start();
        }
    }


}
