/*
 * Onboarding screen where the user picks one of three reasons (lose weight, health or other) and
 * saves it. Each card's click calls selectReason, which records the key in reason and checks the
 * matching card. Save writes reason through the injected SettingsRepository and opens the
 * birth-year screen. Cancel opens the same screen.
 */
package it.calnoto.pedometer.views.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;

import javax.inject.Inject;

@AndroidEntryPoint(AppCompatActivity.class)
public class OnBoardingReason extends Hilt_OnBoardingReason {
    @Inject
    SettingsRepository settingsRepository;
    MaterialCardView loseWeightCard;
    MaterialCardView healthCard;
    MaterialCardView otherCard;

    /**
     * Starts with no selection, so pressing Save before tapping a card stores this initial value.
     */
    String reason = "";

    /**
     * Keys come from the card listeners in onCreate. An unrecognised key is stored as "other" but
     * leaves all three cards unchecked; for example, selectReason("run") sets reason to "other"
     * with no card checked.
     */
    void selectReason(String reason) {
        switch (reason) {
            case "lose_weight":
                this.reason = reason;
                // Each branch sets all three cards, so exactly one stays checked whatever was
                // checked before.
                healthCard.setChecked(false);
                loseWeightCard.setChecked(true);
                otherCard.setChecked(false);
                break;
            case "health":
                this.reason = reason;
                healthCard.setChecked(true);
                loseWeightCard.setChecked(false);
                otherCard.setChecked(false);
                break;
            case "other":
                this.reason = reason;
                healthCard.setChecked(false);
                loseWeightCard.setChecked(false);
                otherCard.setChecked(true);
                break;
            default:
                this.reason = "other";
                healthCard.setChecked(false);
                loseWeightCard.setChecked(false);
                otherCard.setChecked(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.OverlayPrimaryColorPink);
        setContentView(R.layout.onboarding_reason);

        // The card fields must be assigned before any click can reach selectReason, which uses all
        // three.
        loseWeightCard = (MaterialCardView) findViewById(R.id.card_lose_weight);
        healthCard = (MaterialCardView) findViewById(R.id.card_health);
        otherCard = (MaterialCardView) findViewById(R.id.card_other);

        loseWeightCard.setOnClickListener((v) -> selectReason("lose_weight"));
        healthCard.setOnClickListener((v) -> selectReason("health"));
        otherCard.setOnClickListener((v) -> selectReason("other"));

        Button buttonSave = (Button) findViewById(R.id.button_save);

        buttonSave.setOnClickListener((v) -> {
            // Uses the injected field, which is filled during super.onCreate and so is set by the
            // time a click arrives.
            settingsRepository.setReason(reason);
            navigateNextPage();
        });

        Button buttonCancel = (Button) findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener((v) -> navigateBack());
    }

    private void navigateNextPage() {
        startActivity(new Intent(OnBoardingReason.this, OnBoardingDob.class));
    }

    private void navigateBack() {
        startActivity(new Intent(OnBoardingReason.this, OnBoardingDob.class));
    }
}
