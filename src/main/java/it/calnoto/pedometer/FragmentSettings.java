/*
 * Edits the user's settings: daily goal, step length, weight, birth year, dark theme, accent
 * colour and unit. Each change is written to the default SharedPreferences as soon as it is made.
 * onCreateView loads each stored value into its control, then attaches a listener. Text fields
 * save after every edit once the value passes a range check, and they tell the shared
 * GlobalObjects to reload whatever depends on it. A single Editor shared by all listeners writes
 * every change. A stored 1 marks weight and birth year as unset, and step length is stored as 1
 * when it falls out of range.
 */
package it.calnoto.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class FragmentSettings extends Fragment {

    EditText stepLengthEdit;
    EditText weightEdit;
    EditText goalEdit;
    GlobalObjects globalObjects;
    SharedPreferences settings;

    int stepLength;
    int stepGoal;
    int weight;

    private EditText yob;
    private int birthYear;


    /**
     * Reads the theme's colorPrimary attribute and returns its raw value.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        globalObjects = GlobalObjects.getInstance(getContext());

        View mainView = inflater.inflate(R.layout.fragment_settings, container, false);

        getThemeAccentColor(getContext());
        ContextCompat.getColor(getActivity(), R.color.onPrimary);

        this.settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Every listener below writes through this one editor, then calls apply or commit, which
        // writes all of that editor's pending changes.
        final SharedPreferences.Editor editor = this.settings.edit();


        goalEdit = mainView.findViewById(R.id.edittext_goal);
        // With no stored goal, 5000 is shown.
        stepGoal = this.settings.getInt("stepGoal", 5000);
        goalEdit.setText(String.valueOf(stepGoal));

        goalEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // An empty field is skipped, so clearing it leaves the stored goal as it was.
                if (!goalEdit.getText().toString().equals("")) {
                    stepGoal = Integer.parseInt(goalEdit.getText().toString());
                    // A goal of zero or less is not saved; the field shows it but the stored goal
                    // stays unchanged.
                    if (stepGoal > 0) {
                        editor.putInt("stepGoal", stepGoal);
                        editor.apply();
                        // apply updates the in-memory preferences at once, so loadGoals already
                        // sees the new goal.
                        globalObjects.loadGoals();
                    }
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {
            }
        });

        stepLengthEdit = mainView.findViewById(R.id.edittext_step_length);
        stepLength = this.settings.getInt("stepLength", 70);
        // 8 or less, including the stored out-of-range marker 1, shows an empty field.
        if (stepLength > 8) {
            stepLengthEdit.setText(String.valueOf(stepLength));
        } else {
            stepLengthEdit.setText("");
        }

        // Set OnTextChangeListener for editText Step Length
        stepLengthEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (!stepLengthEdit.getText().toString().equals("")) {
                    stepLength = Integer.parseInt(stepLengthEdit.getText().toString());
                    // Only 9 to 209 is saved; any other number stores 1, which the code above
                    // shows as an empty field. Example: 5 stores 1 and 70 stores 70.
                    if ((stepLength > 8) & (stepLength < 210)) {
                        globalObjects.loadStepLength();
                        editor.putInt("stepLength", stepLength);
                    } else {
                        editor.putInt("stepLength", 1);
                    }
                    // commit writes synchronously, so the reload below reads the value just
                    // stored.
                    editor.commit();

                    globalObjects.loadStepLength();
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {
            }
        });

        weightEdit = mainView.findViewById(R.id.edittext_weight);
        // Defaults to 1, the unset marker, which shows as an empty field.
        weight = this.settings.getInt("weight", 1);

        if (weight == 1) {
            weightEdit.setText("");
        } else {
            weightEdit.setText(String.valueOf(weight));
        }

        // Set OnTextChangeListener for editText Weight
        weightEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (!weightEdit.getText().toString().equals("")) {
                    weight = Integer.parseInt(weightEdit.getText().toString());
                    // Only 11 to 399 is saved and triggers a new calorie coefficient; other
                    // numbers leave the stored weight unchanged.
                    if ((weight > 10) & (weight < 400)) {
                        editor.putInt("weight", weight);
                        editor.commit();
                        globalObjects.computeCalorieCoef();
                    }
                } else {
                    // Clearing the field stores the unset marker, without recomputing the calorie
                    // coefficient.
                    editor.putInt("weight", 1);
                    editor.commit();
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {
            }
        });

        yob = mainView.findViewById(R.id.edittext_yob);
        // Defaults to 1, the unset marker, which shows as an empty field.
        birthYear = this.settings.getInt("birthYear", 1);
        if (birthYear == 1) {
            yob.setText("");
        } else {
            yob.setText(String.valueOf(birthYear));
        }

        yob.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!yob.getText().toString().equals("")) {
                    birthYear = Integer.parseInt(yob.getText().toString());
                    // Only 1901 to 2015 is saved; other numbers leave the stored year unchanged,
                    // and clearing the field stores 1.
                    if ((birthYear > 1900) & (birthYear < 2016)) {
                        editor.putInt("birthYear", birthYear);

                        editor.commit();
                    }
                } else {
                    editor.putInt("birthYear", 1);
                    editor.commit();
                }

            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {
            }
        });

        Switch themeSwitch = mainView.findViewById(R.id.switch_theme);
        // Defaults to "dark"; any other stored value leaves the switch off.
        String theme = this.settings.getString("themePref", "dark");
        if (theme.equals("dark")) {
            themeSwitch.setChecked(true);
        } else {
            themeSwitch.setChecked(false);
        }

        themeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On means "dark"; the theme is applied at once, then saved.
                String newTheme = isChecked ? "dark" : "light";

                ThemeHelper.applyTheme(newTheme);
                editor.putString("themePref", newTheme);
                editor.apply();
            }
        });

        RadioGroup themeColor = mainView.findViewById(R.id.radioGroupTheme);
        // Defaults to pink; a stored value outside these five leaves no option checked.
        String colorPref = this.settings.getString("themeColor", "primaryPink");
        if (colorPref.equals("primaryPink")) {
            themeColor.check(R.id.optionPink);
        } else if (colorPref.equals("primaryBlue")) {
            themeColor.check(R.id.optionBlue);
        } else if (colorPref.equals("primaryGreen")) {
            themeColor.check(R.id.optionGreen);
        } else if (colorPref.equals("primaryPurple")) {
            themeColor.check(R.id.optionPurple);
        } else if (colorPref.equals("primaryGrey")) {
            themeColor.check(R.id.optionGrey);
        }

        themeColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.optionPink) {
                    editor.putString("themeColor", "primaryPink");
                } else if (checkedId == R.id.optionBlue) {
                    editor.putString("themeColor", "primaryBlue");
                } else if (checkedId == R.id.optionGreen) {
                    editor.putString("themeColor", "primaryGreen");
                } else if (checkedId == R.id.optionPurple) {
                    editor.putString("themeColor", "primaryPurple");
                } else if (checkedId == R.id.optionGrey) {
                    editor.putString("themeColor", "primaryGrey");
                } else {
                    // An unknown id returns before commit, so nothing is saved and the activity is
                    // not recreated.
                    return;
                }
                editor.commit();
                // commit has already stored the colour synchronously, so the value is in place
                // before the activity is rebuilt.
                getActivity().recreate();
            }
        });

        RadioGroup units = mainView.findViewById(R.id.radioGroupUnit);
        // Defaults to metric; any other stored value leaves both options unchecked.
        String prefUnit = this.settings.getString("unit", "metric");
        if (prefUnit.equals("metric")) {
            units.check(R.id.optionMetric);
        } else if (prefUnit.equals("imperial")) {
            units.check(R.id.optionImperial);
        }

        units.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.optionMetric) {
                    editor.putString("unit", "metric");
                    editor.commit();
                    globalObjects.setUnit("metric");

                } else if (checkedId == R.id.optionImperial) {
                    editor.putString("unit", "imperial");
                    editor.commit();
                    globalObjects.setUnit("imperial");
                }
                // Runs after any change, including an unknown id, so step length is reloaded
                // against the unit just set.
                globalObjects.loadStepLength();
            }
        });

        return mainView;
    }

}
