/*
 * Builds the settings screen. onCreateView inflates the layout, reads each stored preference from
 * the injected SettingsRepository to set the starting state of the goal field, text views,
 * switches, radio groups and slider, and then attaches listeners that write each change back to
 * the repository. Step length, weight and birth year are edited in separate dialogs. Their dismiss
 * listeners read the repository again, so the summary text matches whatever the dialog stored. The
 * repository must be injected before onCreateView runs, because every starting value comes from
 * it. The help, feedback and share cards open a dialog, an email intent and a share chooser.
 */
package it.calnoto.pedometer.views.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.ThemeHelper;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.dialogues.CDHelpClose;
import it.calnoto.pedometer.tools.ServiceUtils;

import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint(Fragment.class)
public class FragmentSettings extends Hilt_FragmentSettings {

    /**
     * Cached copies of the step length and weight preferences. They are read from the repository
     * when the view is created and read again whenever the matching dialog is dismissed. The unit
     * string decides whether the metric or the imperial value is shown.
     */
    String unitStepLength;
    int stepLength;
    int weight;
    int stepLengthInch;
    int weightLbs;

    String weightUnit;

    /**
     * These are static, so the values resolved by the last onCreateView call are shared by every
     * instance of this class.
     */
    static int accentColor;
    static int onPrimaryColor;

    @Inject
    SettingsRepository settingsRepository;

    @Inject
    SqlRepository SQLRepository;

    @Inject
    ServiceUtils serviceUtils;

    /**
     * Looks up colorPrimary in the context's current theme. Because resolveRefs is true, a
     * reference is followed to its final value, so value.data holds the packed color integer.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Inflate the layout for this fragment //
        View v = inflater.inflate(R.layout.fragment_settings, root, false);

        //Get getThemeAccentColor
        accentColor = getThemeAccentColor(requireActivity());
        //Get on primary color
        onPrimaryColor = ContextCompat.getColor(requireActivity(), R.color.onPrimary);

        // initialise views from layout //

        // goal input field
        TextInputEditText goalInput = v.findViewById(R.id.edittext_goal);
        // Shows the stored goal as a plain integer, formatted with the default locale.
        goalInput.setText(String.format(Locale.getDefault(), "%d", settingsRepository.getGoal()));

        goalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Saves only when the text is non-empty and parses to a number above zero. Clearing
            // the field or typing 0 leaves the stored goal unchanged. For example, "8000" saves
            // 8000, while "" and "0" save nothing.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    int newGoal = Integer.parseInt(editable.toString());
                    if (newGoal > 0) {
                        settingsRepository.setGoal(newGoal);
                    }
                }
            }
        });

        //text view for displaying step length
        TextView stepLengthText = v.findViewById(R.id.text_view_step_length);
        unitStepLength = settingsRepository.getUnitStepLength();
        stepLength = settingsRepository.getStepLength();
        stepLengthInch = settingsRepository.getStepLengthInch();
        // Only the exact string "in" selects the inch value. Any other unit string falls back to
        // centimetres.
        if (unitStepLength.equals("in")) {
            stepLengthText.setText(String.format(Locale.getDefault(), "%d %s", stepLengthInch, getString(R.string.inch)));
        } else {
            stepLengthText.setText(String.format(Locale.getDefault(), "%d %s", stepLength, getString(R.string.cm)));
        }
        /* click listener */
        LinearLayout stepLengthClick = (LinearLayout) v.findViewById(R.id.srtide);
        stepLengthClick.setOnClickListener(view -> {
            // The dialog is shown only if it has a window. The dismiss listener runs however the
            // dialog is closed. It reads all three values again so the label matches the stored
            // state.
            Dialog newDialog = new CDEnterStepLength(getActivity());
            if (newDialog.getWindow() != null) {
                newDialog.setOnDismissListener(dialog -> {
                    // update views when dialog is dismissed //

                    unitStepLength = settingsRepository.getUnitStepLength();
                    stepLength = settingsRepository.getStepLength();
                    stepLengthInch = settingsRepository.getStepLengthInch();

                    if (unitStepLength.equals("in")) {
                        stepLengthText.setText(String.format(Locale.getDefault(), "%d %s", stepLengthInch, getString(R.string.inch)));
                    } else {
                        stepLengthText.setText(String.format(Locale.getDefault(), "%d %s", stepLength, getString(R.string.cm)));
                    }
                });
                newDialog.show();
            }
        });

        //text view for displaying user weight
        TextView weightText = v.findViewById(R.id.text_view_weight);
        weightUnit = settingsRepository.getWeightUnit();
        weight = settingsRepository.getWeight();
        weightLbs = settingsRepository.getWeightLbs();

        // Only the exact string "lbs" selects the pound value. Any other stored unit shows
        // kilograms.
        if (weightUnit.equals("lbs")) {
            weightText.setText(String.format(Locale.getDefault(), "%d %s", weightLbs, getString(R.string.lbs)));
        } else {
            weightText.setText(String.format(Locale.getDefault(), "%d %s", weight, getString(R.string.kg)));
        }

        // click listener //

        LinearLayout weightLt = (LinearLayout) v.findViewById(R.id.weight);
        weightLt.setOnClickListener(view -> {
            Dialog newDialog = new CDEnterWeight(getActivity());
            if (newDialog.getWindow() != null) {
                newDialog.setOnDismissListener(dialog -> {
                    // update views when dialog is dismissed //

                    weightUnit = settingsRepository.getWeightUnit();
                    weight = settingsRepository.getWeight();
                    weightLbs = settingsRepository.getWeightLbs();

                    if (weightUnit.equals("lbs")) {
                        weightText.setText(String.format(Locale.getDefault(), "%d %s", weightLbs, getString(R.string.lbs)));
                    } else {
                        weightText.setText(String.format(Locale.getDefault(), "%d %s", weight, getString(R.string.kg)));
                    }
                });
                newDialog.show();
            }
        });

        TextView yob = v.findViewById(R.id.text_view_yob);
        yob.setText(String.format(Locale.getDefault(), "%d", settingsRepository.getBirthYear()));

        LinearLayout yobLt = v.findViewById(R.id.year_of_birth);
        yobLt.setOnClickListener(view -> {
            Dialog newDialog = new CDYearOfBirth(getActivity());
            if (newDialog.getWindow() != null) {
                // Only the label is refreshed on dismiss, because no field caches the birth year.
                newDialog.setOnDismissListener(dialog -> {
                    yob.setText(String.valueOf(settingsRepository.getBirthYear()));
                });
                newDialog.show();
            }
        });

        // switch theme
        SwitchCompat themeSwitch = v.findViewById(R.id.switch_theme);
        // The switch is on only for the exact string "dark". Any other stored value shows the
        // light state.
        themeSwitch.setChecked(settingsRepository.getThemePref().equals("dark"));
        // The listener is attached after setChecked, so restoring the stored state neither applies
        // nor saves the theme again.
        themeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String theme = isChecked ? "dark" : "light";

            // The theme is applied before it is saved, so the change shows at once.
            ThemeHelper.applyTheme(theme);

            settingsRepository.setThemePref(theme);
        });

        // Makes the notification card visible whatever visibility the layout declares.
        v.findViewById(R.id.cardViewNotif).setVisibility(View.VISIBLE);
        //switch notif
        SwitchCompat notifSwitch = v.findViewById(R.id.switch_notif);
        notifSwitch.setChecked(settingsRepository.getShowNotif());
        notifSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            settingsRepository.setShowNotif(isChecked);
        });

        //radio group for theme color
        RadioGroup themeGroup = v.findViewById(R.id.radioGroupTheme);

        //get current value of theme color
        String themeColor = settingsRepository.getThemeColor();
        // An unknown stored color leaves no option checked. check() is called before the change
        // listener is attached. Otherwise restoring the selection would save the color and
        // recreate the activity on every load.
        switch (themeColor) {
            case "primaryGreen":
                themeGroup.check(R.id.optionGreen);
                break;
            case "primaryPurple":
                themeGroup.check(R.id.optionPurple);
                break;
            case "primaryBlue":
                themeGroup.check(R.id.optionBlue);
                break;
            case "primaryGrey":
                themeGroup.check(R.id.optionGrey);
                break;
            case "primaryPink":
                themeGroup.check(R.id.optionPink);
                break;
        }

        //listener for radio group
        themeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // When any radiobutton is clicked //
            if (checkedId == R.id.optionPink) {
                settingsRepository.setThemeColor("primaryPink");
            } else if (checkedId == R.id.optionBlue) {
                settingsRepository.setThemeColor("primaryBlue");
            } else if (checkedId == R.id.optionGreen) {
                settingsRepository.setThemeColor("primaryGreen");
            } else if (checkedId == R.id.optionPurple) {
                settingsRepository.setThemeColor("primaryPurple");
            } else if (checkedId == R.id.optionGrey) {
                settingsRepository.setThemeColor("primaryGrey");
            } else {
                // Any other id returns without saving or recreating. This includes -1, which the
                // group reports when its selection is cleared.
                return;
            }
            // Restart activity
            requireActivity().recreate();
        });

        //radio group for unit
        RadioGroup unitGroup = v.findViewById(R.id.radioGroupUnit);

        //get current unit
        String unit = settingsRepository.getUnit();
        // The unit is checked before the listener is attached, so loading does not write the unit
        // back. A value other than "metric" or "imperial" leaves both options unchecked.
        if (unit.equals("metric")) {
            unitGroup.check(R.id.optionMetric);
        } else if (unit.equals("imperial")) {
            unitGroup.check(R.id.optionImperial);
        }

        // Only the unit string is saved. No label here is refreshed, because the step length and
        // weight labels follow their own unit preferences.
        unitGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // When any radiobutton is clicked //
            if (checkedId == R.id.optionMetric) {
                settingsRepository.setUnit("metric");
            } else if (checkedId == R.id.optionImperial) {
                settingsRepository.setUnit("imperial");
            }
        });

        CardView cardHelp = v.findViewById(R.id.cardViewHelp);
        cardHelp.setOnClickListener(view -> {
            //show dialog
            new CDHelpClose(super.getActivity()).show();
        });

        CardView cardFeedback = v.findViewById(R.id.cardViewFeedback);
        cardFeedback.setOnClickListener(view -> {
            //open mail intent
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps. If none is
            // installed, startActivity throws ActivityNotFoundException, which is caught below to
            // show a toast.
            intent.setData(Uri.parse("mailto:feedback@pedometer.example?subject=[Feedback for Pedometer App]"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No email client configured...", Toast.LENGTH_SHORT).show();
            }
        });
        CardView cardShare = v.findViewById(R.id.cardViewShare);
        cardShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String shareMessage = "Pedometer & Calorie App";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
            // The share text ends with the application's package name, so the link always points
            // to this installed app's id.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check this accurate step counter app: https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
            sendIntent.setType("text/plain");
            // A chooser with a null title asks the user each time which app that accepts plain
            // text should send the message.
            startActivity(Intent.createChooser(sendIntent, null));
        });

        //slider for sensitivity
        Slider slider = v.findViewById(R.id.slider_sensitivity);
        // The stored integer sensitivity becomes the slider's float value. The listener is
        // attached after this, so setting the value here does not save it.
        slider.setValue(settingsRepository.getSensitivity());

        // Values 0, 1 and 2 are labelled low, medium and high. Any other value is shown as a whole
        // number, for example 3.0 becomes "3".
        slider.setLabelFormatter(value -> {
            if (value == 0) return getString(R.string.low);
            if (value == 1) return getString(R.string.medium);
            if (value == 2) return getString(R.string.high);

            return String.format(Locale.getDefault(), "%.0f", value);
        });
        // Runs on every value change, including while the user drags. fromUser is not checked, and
        // the float is cast to int, so for example 2.0 saves 2.
        slider.addOnChangeListener((slider1, sensitivity, fromUser) -> {
            settingsRepository.setSensitivity((int) sensitivity);
        });

        return v;
    }
}
