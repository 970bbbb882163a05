/*
 * Launcher activity that applies the stored night mode and sends first runs to onboarding.
 * Otherwise it starts the step service, applies the chosen colour overlay and swaps the tab
 * fragments into R.id.frame as the bottom navigation changes.
 */
package it.calnoto.pedometer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.tools.ServiceUtils;
import it.calnoto.pedometer.views.onboarding.OnBoardingWelcome;
import it.calnoto.pedometer.views.pedometer.FragmentPedometer;
import it.calnoto.pedometer.views.settings.FragmentSettings;
import it.calnoto.pedometer.views.stats.FragmentStat;

import javax.inject.Inject;

/**
 * The launcher: onboarding on the first run, then the three tabs of the bottom navigation.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class MainActivity extends Hilt_MainActivity {
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    ServiceUtils serviceUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, where Hilt injects the fields, so a fresh
        // SettingsRepository is built here; setting the mode this early lets the first layout use
        // it.
        ThemeHelper.applyTheme(new SettingsRepository(getApplicationContext()).getThemePref());
        super.onCreate(savedInstanceState);
        if (settingsRepository.getShowOnBoarding()) {
            // The flag is cleared first, so the next launch goes straight to the tabs; finish and
            // return skip the service start and the layout.
            settingsRepository.setShowOnBoarding(false);
            startActivity(new Intent(this, OnBoardingWelcome.class));
            finish();
            return;
        }
        serviceUtils.startMainService();
        // The overlay has to be set before setContentView to colour the inflated views; an unknown
        // value keeps the activity's own theme.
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
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // After recreation the fragment manager restores the shown tab itself, and showing it
        // again would replace it with a new instance.
        if (savedInstanceState == null) {
            showTab(navigation.getSelectedItemId());
        }
    }

    /**
     * Each call builds a new fragment; an id outside the three tabs changes nothing.
     */
    private void showTab(int itemId) {
        Fragment fragment = null;
        if (itemId == R.id.navigation_pedometer) fragment = new FragmentPedometer();
        if (itemId == R.id.navigation_stats) fragment = new FragmentStat();
        if (itemId == R.id.navigation_settings) fragment = new FragmentSettings();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        }
    }
}
