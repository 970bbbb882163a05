/*
 * First onboarding screen. It applies the pink overlay theme, shows the welcome layout and, when
 * its button is pressed, opens the reason screen, the next step of onboarding.
 */
package it.calnoto.pedometer.views.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;

@AndroidEntryPoint(AppCompatActivity.class)
public class OnBoardingWelcome extends Hilt_OnBoardingWelcome {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(it.calnoto.pedometer.R.style.OverlayPrimaryColorPink);
        setContentView(R.layout.onboarding_welcome);
        // The layout's button_save id serves as the continue button on this screen.
        Button button = (Button) findViewById(R.id.button_save);
        button.setOnClickListener(v -> navigateNextPage());
    }

    private void navigateNextPage() {
        startActivity(new Intent(OnBoardingWelcome.this, OnBoardingReason.class));
    }
}
