/*
 * Builds the settings screen: it inflates the layout, fills each input, switch and radio group
 * from the default SharedPreferences, and then attaches listeners that write changes back. Most
 * listeners share one SharedPreferences.Editor created in onCreateView, then notify GlobalObjects,
 * ThemeHelper or the hosting activity. Every control is filled before its listener is attached, so
 * the initial fill does not trigger a save. The integer settings use 1 as an unset marker that
 * shows as an empty box; for step length, any stored value of 8 or less shows as empty.
 */
package it.calnoto.pedometer.fragments;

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

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import it.calnoto.pedometer.MainActivity;
import it.calnoto.pedometer.R;
import it.calnoto.pedometer.ThemeHelper;
import it.calnoto.pedometer.data.GlobalObjects;

import net.grandcentrix.tray.AppPreferences;

/**
 * Fragment that displays the user preferences.
 */

public class FragmentSettings extends Fragment {
    /**
     * Mirrors of the current input values; each is read from its preference key on creation and
     * reparsed on every text change.
     */
    int weight;
    EditText weightInput;
    int stepLength;
    EditText stepLengthInput;
    EditText goalInput;
    int goal;
    private EditText yob;
    private int birthYear;
    GlobalObjects globalObjects;
    SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        globalObjects = GlobalObjects.getInstance(getContext());
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        getThemeAccentColor(getContext());
        ContextCompat.getColor(getLifecycleActivity(), R.color.onPrimary);

        ///// SETTINGS PERSISTED WITH SHARED PREFS /////
        preferences = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity());
        // One editor is shared by all listeners below. Each put is followed by commit or apply
        // inside the same callback, so no edit is left pending between callbacks.
        SharedPreferences.Editor prefsEditor = preferences.edit();

        /// STEP GOAL PREFERENCE CODE ///
        goalInput = (EditText)view.findViewById(R.id.edittext_goal);
        // The goal is read from "stepGoal" with 5000 as the default, but the listener saves it
        // through GlobalObjects.saveGoals rather than through this editor.
        goal = preferences.getInt("stepGoal", 5000);
        String goalstring = String.valueOf(goal);
        goalInput.setText(goalstring);
        goalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Runs after every keystroke, and an empty box is ignored. Integer.parseInt throws
                // NumberFormatException on text that is not a valid int, for example a number
                // above 2147483647. Zero or negative goals are parsed but not saved.
                if (!goalInput.getText().toString().equals(""))
                {
                    goal = Integer.parseInt(goalInput.getText().toString());
                    if (goal > 0)
                    {
                        globalObjects.saveGoals(goal);
                    }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // STEP LENGTH PREFERENCE CODE ///
        stepLengthInput = (EditText)view.findViewById(R.id.edittext_step_length);
        // The default is 70. Stored values of 8 or less count as unset and show as empty, which
        // covers the 1 that the listener writes for out-of-range input.
        stepLength = preferences.getInt("stepLength", 70);
        if (stepLength > 8)
        {
            String stepstring = String.valueOf(stepLength);
            stepLengthInput.setText(stepstring);
        }
        else
        {
            stepLengthInput.setText("");
        }
        stepLengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                if (!stepLengthInput.getText().toString().equals(""))
                {
                    stepLength = Integer.parseInt(stepLengthInput.getText().toString());
                    // The accepted range is 9 to 209. Because this runs per keystroke, typing "75"
                    // first stores 1 for "7" and then 75 for "75". A final entry of 5 stays stored
                    // as 1 and appears empty on the next visit.
                    if ( stepLength > 8 & stepLength < 210)
                    {
                        globalObjects.setLenght();
                        prefsEditor.putInt("stepLength", stepLength);
                    }
                    else
                    {
                        prefsEditor.putInt("stepLength", 1);
                    }
                    // commit writes synchronously, so the new value is already persisted when
                    // setLenght runs.
                    prefsEditor.commit();
                    globalObjects.setLenght();

                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        ///// WEIGHT PREFERENCE CODE /////
        weightInput = (EditText)view.findViewById(R.id.edittext_weight);
        // 1 is the unset marker: it is both the default and the value an emptied box writes.
        weight = preferences.getInt("weight", 1);
        if (weight == 1)
        {
            weightInput.setText("");
        }
        else
        {
            String weightstring = String.valueOf(weight);
            weightInput.setText(weightstring);
        }
        weightInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence c, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // the user's changes are saved here
            public void afterTextChanged(Editable c) {
                if (!weightInput.getText().toString().equals(""))
                {
                    weight = Integer.parseInt(weightInput.getText().toString());
                    // Only 11 to 399 is stored. Any other value leaves the previous stored weight
                    // unchanged, and setCalorieCoef is called only after the synchronous commit of
                    // an accepted value.
                    if (weight < 400 & weight > 10)
                    {
                        //save the new weight value
                        prefsEditor.putInt("weight", weight);
                        prefsEditor.commit();
                        globalObjects.setCalorieCoef();
                    }
                }
                else
                {
                    prefsEditor.putInt("weight", 1);
                    prefsEditor.commit();
                }
            }
        });

        ///// YOB PREFERENCE CODE /////
        yob = (EditText)view.findViewById(R.id.edittext_yob);
        // Same scheme as weight: 1 means unset and shows as empty, and clearing the box writes 1
        // back.
        birthYear = preferences.getInt("birthYear", 1);
        if (birthYear == 1)
        {
            yob.setText("");
        }
        else
        {
            yob.setText(String.valueOf(birthYear));
        }
        yob.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence c, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // the user's changes are saved here
            public void afterTextChanged(Editable c) {
                if (!yob.getText().toString().equals(""))
                {
                    birthYear = Integer.parseInt(yob.getText().toString());

                    // Stores only years 1901 to 2015. For example, 1985 is saved, while 2020 or a
                    // partial entry such as 19 is ignored and the old value is kept.
                    if (birthYear > 1900 & birthYear < 2016)
                    {
                        //save the new birth year value
                        prefsEditor.putInt("birthYear", birthYear);
                        prefsEditor.commit();
                    }
                }
                else
                {
                    prefsEditor.putInt("birthYear", 1);
                    prefsEditor.commit();
                }
            }
        });

        ///// DARK SWITCH /////
        SwitchCompat darkSwitch = (SwitchCompat) view.findViewById(R.id.switch_theme);
        // A missing preference counts as dark, so on first use the switch starts on.
        String curTheme = preferences.getString("themePref", "dark");
        if (curTheme.equals("dark")) {
            darkSwitch.setChecked(true);
        } else {
            darkSwitch.setChecked(false);
        }
        darkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The theme is applied immediately, and the choice is then persisted
                // asynchronously with apply.
                String themePref = isChecked ? "dark" : "light";
                ThemeHelper.applyTheme(themePref);
                prefsEditor.putString("themePref", themePref);
                prefsEditor.apply();
            }
        });

///// SHOW NOTIFICATION SWITCH /////
        View cardViewNotif = view.findViewById(R.id.cardViewNotif);
        // The whole notification card is hidden when MainActivity.is_show_notification equals
        // "no"; the switch is only set up and wired in the other case.
        if(MainActivity.is_show_notification.equals("no")) {
            cardViewNotif.setVisibility(View.GONE);
        } else {

        cardViewNotif.setVisibility(View.VISIBLE);
        SwitchCompat notifSwitch = (SwitchCompat) view.findViewById(R.id.switch_notif);
        // A missing "show_notif" value counts as true, so the switch starts on.
        boolean is_show_notification = preferences.getBoolean("show_notif", true);
        if (is_show_notification == true) {
            notifSwitch.setChecked(true);
        } else {
            notifSwitch.setChecked(false);
        }
        final AppPreferences mAppPrefs = new AppPreferences(getLifecycleActivity());
        notifSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefsEditor.putBoolean("show_notif", isChecked);
                prefsEditor.apply();

                // The same key is also written to the Tray AppPreferences, so both stores hold the
                // new value.
                mAppPrefs.put("show_notif", isChecked);

            }
        });
        }

        ///// THEME COLOR RADIO BUTTONS /////
        final RadioGroup themeColorGroup = (RadioGroup) view.findViewById(R.id.radioGroupTheme);
        String curColor = preferences.getString("themeColor", "primaryPink");

        // A stored color that is not in this list leaves no option checked. These checks run
        // before the listener is attached, so they do not cause a recreate.
        if (curColor.equals("primaryPink"))
        {
            themeColorGroup.check(R.id.optionPink);
        }
        else if (curColor.equals("primaryBlue"))
        {
            themeColorGroup.check(R.id.optionBlue);
        }
        else if (curColor.equals("primaryGreen"))
        {
            themeColorGroup.check(R.id.optionGreen);
        }
        else if (curColor.equals("primaryPurple"))
        {
            themeColorGroup.check(R.id.optionPurple);
        }
        else if (curColor.equals("primaryGrey"))
        {
            themeColorGroup.check(R.id.optionGrey);
        }


        themeColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.optionPink)
                {
                    prefsEditor.putString("themeColor", "primaryPink");
                }
                else if(checkedId == R.id.optionBlue)
                {
                    prefsEditor.putString("themeColor", "primaryBlue");
                }
                else if(checkedId == R.id.optionGreen)
                {
                    prefsEditor.putString("themeColor", "primaryGreen");
                }
                else if(checkedId == R.id.optionPurple)
                {
                    prefsEditor.putString("themeColor", "primaryPurple");
                }
                else if(checkedId == R.id.optionGrey)
                {
                    prefsEditor.putString("themeColor", "primaryGrey");
                }
                else
                {
                    // An unrecognized id returns before commit and recreate, leaving the stored
                    // color as it was.
                    return;
                }
                // commit finishes writing before recreate is called, so the new color is already
                // stored when the activity is rebuilt.
                prefsEditor.commit();
                getLifecycleActivity().recreate();
            }
        });

        ///// UNIT RADIO BUTTONS /////
        final RadioGroup unitGroup = (RadioGroup) view.findViewById(R.id.radioGroupUnit);
        // The default is metric, and an unrecognized stored value leaves neither option checked.
        String unitpref = preferences.getString("unit", "metric");
        if (unitpref.equals("metric"))
        {
            unitGroup.check(R.id.optionMetric);
        }
        else if (unitpref.equals("imperial"))
        {
            unitGroup.check(R.id.optionImperial);
        }
        unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.optionMetric)
                {
                    String unitpref = "metric";
                    prefsEditor.putString("unit", unitpref);
                    prefsEditor.commit();
                    // The unit is committed before setUnit is called, so the stored preference and
                    // GlobalObjects agree.
                    globalObjects.setUnit(unitpref);
                }
                else if(checkedId == R.id.optionImperial)
                {
                    String unitpref = "imperial";
                    prefsEditor.putString("unit", unitpref);
                    prefsEditor.commit();
                    globalObjects.setUnit(unitpref);
                }
                // Runs on every checked change, including ids that match neither option, and comes
                // after setUnit for the two known units.
                globalObjects.setLenght();
            }
        });




        ///// RETURN THE VIEW /////
        return view;
    }
    ///// Returns the primary color resolved from the current theme /////

    public static int getThemeAccentColor(final Context context) {
        // resolveAttribute is called with resolveRefs set to true, so theme references are
        // followed to the final value. data then holds the resolved value, which is the color int
        // when colorPrimary resolves to a color.
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

}
