/*
 * Holds typed references to every view that bind requires in the fragment_settings layout, so
 * callers reach them through fields instead of repeated ID lookups. Callers either call inflate,
 * which builds R.layout.fragment_settings and passes its root to bind, or call bind on a view they
 * already inflated. bind looks up each child ID in a fixed order inside one labeled block. The
 * first lookup that returns null leaves the block and ends in a NullPointerException naming that
 * ID; otherwise every found view goes to the private constructor. The root is cast to ScrollView
 * and is exposed both through getRoot and through the scrollView2 field, and an instance keeps no
 * other state.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calnoto.pedometer.R;

/**
 * Suppresses warnings for fields the rest of the program may never read; every lookup in bind
 * still runs whether or not its field is used.
 */
@SuppressWarnings({"UnusedDeclaration", "IncompatibleAnnotationTypes"})
public final class FragmentSettingsBinding implements ViewBinding {
    // Outermost view of the inflated layout, returned by getRoot; it is private because callers
    // reach it only through that accessor.
    @NonNull
    private final ScrollView rootView;

    // Every public field is final and set once in the constructor, so a binding keeps pointing at
    // the views found by the bind call that created it.
    @NonNull
    public final TextView aboutYou2;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final AppCompatImageView appCompatImageViewColor;

    @NonNull
    public final AppCompatImageView appCompatImageViewFeedback;

    @NonNull
    public final AppCompatImageView appCompatImageViewGoal;

    @NonNull
    public final AppCompatImageView appCompatImageViewHelp;

    // Declared as plain ImageView, unlike the other appCompatImageView fields, so callers get only
    // ImageView methods here unless they cast.
    @NonNull
    public final ImageView appCompatImageViewNoti;

    @NonNull
    public final AppCompatImageView appCompatImageViewSensitivity;

    @NonNull
    public final AppCompatImageView appCompatImageViewShare;

    @NonNull
    public final AppCompatImageView appCompatImageViewUnit;

    // The card fields come in two view types, ConstraintLayout for the card_ IDs and
    // MaterialCardView for the cardView IDs, so code that swaps one for the other must use the
    // matching field type.
    @NonNull
    public final ConstraintLayout cardFeedback;

    @NonNull
    public final ConstraintLayout cardHelp;

    @NonNull
    public final ConstraintLayout cardNotif;

    @NonNull
    public final ConstraintLayout cardSensitivity;

    @NonNull
    public final ConstraintLayout cardShare;

    @NonNull
    public final MaterialCardView cardViewAboutYou2;

    @NonNull
    public final MaterialCardView cardViewFeedback;

    @NonNull
    public final MaterialCardView cardViewGoal;

    @NonNull
    public final MaterialCardView cardViewHelp;

    @NonNull
    public final MaterialCardView cardViewNotif;

    @NonNull
    public final MaterialCardView cardViewSensitivity;

    @NonNull
    public final MaterialCardView cardViewShare;

    @NonNull
    public final MaterialCardView cardViewTheme;

    @NonNull
    public final MaterialCardView cardViewUnit;

    @NonNull
    public final TextInputEditText edittextGoal;

    @NonNull
    public final TextView feedbackTitle;

    @NonNull
    public final TextView helpTitle;

    @NonNull
    public final TextView notifTitle;

    // The radio buttons mix MaterialRadioButton and AppCompatRadioButton; each field's type
    // matches the class that bind assigns to it.
    @NonNull
    public final MaterialRadioButton optionBlue;

    @NonNull
    public final MaterialRadioButton optionGreen;

    @NonNull
    public final MaterialRadioButton optionGrey;

    @NonNull
    public final AppCompatRadioButton optionImperial;

    @NonNull
    public final AppCompatRadioButton optionMetric;

    @NonNull
    public final MaterialRadioButton optionPink;

    @NonNull
    public final MaterialRadioButton optionPurple;

    // Each RadioGroup is bound separately from its buttons, so listeners can be set on either the
    // group or on single options.
    @NonNull
    public final RadioGroup radioGroupTheme;

    @NonNull
    public final RadioGroup radioGroupUnit;

    // Refers to the same object as rootView, because bind assigns the cast root to both fields
    // rather than looking this one up.
    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final TextView sensitivityTitle;

    @NonNull
    public final TextView shareTitle;

    // Typed as the Material Slider, so its value and listener API are available without a cast.
    @NonNull
    public final Slider sliderSensitivity;

    // Field name is kept exactly as the layout ID R.id.srtide gives it; renaming the field alone
    // would break the link to bind.
    @NonNull
    public final LinearLayout srtide;

    @NonNull
    public final SwitchMaterial switchNotif;

    @NonNull
    public final SwitchMaterial switchTheme;

    // Wrapper layout bound alongside the edit field; the two are separate fields, and bind
    // requires both.
    @NonNull
    public final TextInputLayout textInputLayout5;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textViewStepLength;

    @NonNull
    public final TextView textViewWeight;

    @NonNull
    public final TextView textViewYob;

    @NonNull
    public final LinearLayout weight;

    @NonNull
    public final LinearLayout yearOfBirth;

    // Convenience form that passes a null parent and false, so the root is not attached anywhere
    // and the caller must add it to a view hierarchy itself.
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Builds the layout and binds it in one step. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and adds the view by hand below; passing the parent
        // still lets the inflater create layout params for the root from it.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching happens before bind, so by the time lookups run, the root may already be a
        // child of the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view makes bind throw, so a partly bound object is never returned.
        return bind(root);
    }

    // Resolves each required child of rootView by ID. It returns a fully populated binding or
    // throws, and never returns null.
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed, which the error message below reports.
        int id;
        // Labeled block used as a single exit for every failed lookup; a break skips the return
        // and falls through to the exception code after the block.
        missingId: {
            id = R.id.about_you_2;
            // findChildViewById is generic, and the result is cast to the local's declared type on
            // assignment. A view with the right ID but a different class therefore throws
            // ClassCastException here instead of taking the missing-ID path.
            TextView aboutYou2 = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first null, so only the earliest missing ID in this order is
            // reported, even when several are absent.
            if (aboutYou2 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.appCompatImageViewColor;
            AppCompatImageView appCompatImageViewColor = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewColor == null) {
                break missingId;
            }

            id = R.id.appCompatImageViewFeedback;
            AppCompatImageView appCompatImageViewFeedback = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewFeedback == null) {
                break missingId;
            }

            id = R.id.appCompatImageViewGoal;
            AppCompatImageView appCompatImageViewGoal = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewGoal == null) {
                break missingId;
            }

            id = R.id.appCompatImageViewHelp;
            AppCompatImageView appCompatImageViewHelp = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewHelp == null) {
                break missingId;
            }

            id = R.id.appCompatImageViewNoti;
            // Assigned to an ImageView local, so any ImageView subclass with this ID is accepted,
            // unlike the neighbouring lookups that demand AppCompatImageView.
            ImageView appCompatImageViewNoti = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewNoti == null) {
                break missingId;
            }

            id = R.id.appCompatImageViewSensitivity;
            AppCompatImageView appCompatImageViewSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewSensitivity == null) {
                break missingId;
            }

            id = R.id.appCompatImageViewShare;
            AppCompatImageView appCompatImageViewShare = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewShare == null) {
                break missingId;
            }

            id = R.id.appCompatImageViewUnit;
            AppCompatImageView appCompatImageViewUnit = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewUnit == null) {
                break missingId;
            }

            // From here the card_ IDs are looked up as ConstraintLayout, while the cardView IDs
            // after them are MaterialCardView; each local type must match the field it fills.
            id = R.id.card_feedback;
            ConstraintLayout cardFeedback = ViewBindings.findChildViewById(rootView, id);
            if (cardFeedback == null) {
                break missingId;
            }

            id = R.id.card_help;
            ConstraintLayout cardHelp = ViewBindings.findChildViewById(rootView, id);
            if (cardHelp == null) {
                break missingId;
            }

            id = R.id.card_notif;
            ConstraintLayout cardNotif = ViewBindings.findChildViewById(rootView, id);
            if (cardNotif == null) {
                break missingId;
            }

            id = R.id.card_sensitivity;
            ConstraintLayout cardSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (cardSensitivity == null) {
                break missingId;
            }

            id = R.id.card_share;
            ConstraintLayout cardShare = ViewBindings.findChildViewById(rootView, id);
            if (cardShare == null) {
                break missingId;
            }

            id = R.id.cardViewAboutYou2;
            MaterialCardView cardViewAboutYou2 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAboutYou2 == null) {
                break missingId;
            }

            id = R.id.cardViewFeedback;
            MaterialCardView cardViewFeedback = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFeedback == null) {
                break missingId;
            }

            id = R.id.cardViewGoal;
            MaterialCardView cardViewGoal = ViewBindings.findChildViewById(rootView, id);
            if (cardViewGoal == null) {
                break missingId;
            }

            id = R.id.cardViewHelp;
            MaterialCardView cardViewHelp = ViewBindings.findChildViewById(rootView, id);
            if (cardViewHelp == null) {
                break missingId;
            }

            id = R.id.cardViewNotif;
            MaterialCardView cardViewNotif = ViewBindings.findChildViewById(rootView, id);
            if (cardViewNotif == null) {
                break missingId;
            }

            id = R.id.cardViewSensitivity;
            MaterialCardView cardViewSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSensitivity == null) {
                break missingId;
            }

            id = R.id.cardViewShare;
            MaterialCardView cardViewShare = ViewBindings.findChildViewById(rootView, id);
            if (cardViewShare == null) {
                break missingId;
            }

            id = R.id.cardViewTheme;
            MaterialCardView cardViewTheme = ViewBindings.findChildViewById(rootView, id);
            if (cardViewTheme == null) {
                break missingId;
            }

            id = R.id.cardViewUnit;
            MaterialCardView cardViewUnit = ViewBindings.findChildViewById(rootView, id);
            if (cardViewUnit == null) {
                break missingId;
            }

            // The goal input is bound as TextInputEditText, so it is found directly by its own ID
            // rather than through its TextInputLayout.
            id = R.id.edittext_goal;
            TextInputEditText edittextGoal = ViewBindings.findChildViewById(rootView, id);
            if (edittextGoal == null) {
                break missingId;
            }

            id = R.id.feedback_title;
            TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTitle == null) {
                break missingId;
            }

            id = R.id.help_title;
            TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpTitle == null) {
                break missingId;
            }

            id = R.id.notif_title;
            TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
            if (notifTitle == null) {
                break missingId;
            }

            id = R.id.optionBlue;
            MaterialRadioButton optionBlue = ViewBindings.findChildViewById(rootView, id);
            if (optionBlue == null) {
                break missingId;
            }

            id = R.id.optionGreen;
            MaterialRadioButton optionGreen = ViewBindings.findChildViewById(rootView, id);
            if (optionGreen == null) {
                break missingId;
            }

            id = R.id.optionGrey;
            MaterialRadioButton optionGrey = ViewBindings.findChildViewById(rootView, id);
            if (optionGrey == null) {
                break missingId;
            }

            id = R.id.optionImperial;
            // Imperial and metric are AppCompatRadioButton while the color options are
            // MaterialRadioButton; the local types here decide which cast each lookup performs.
            AppCompatRadioButton optionImperial = ViewBindings.findChildViewById(rootView, id);
            if (optionImperial == null) {
                break missingId;
            }

            id = R.id.optionMetric;
            AppCompatRadioButton optionMetric = ViewBindings.findChildViewById(rootView, id);
            if (optionMetric == null) {
                break missingId;
            }

            id = R.id.optionPink;
            MaterialRadioButton optionPink = ViewBindings.findChildViewById(rootView, id);
            if (optionPink == null) {
                break missingId;
            }

            id = R.id.optionPurple;
            MaterialRadioButton optionPurple = ViewBindings.findChildViewById(rootView, id);
            if (optionPurple == null) {
                break missingId;
            }

            id = R.id.radioGroupTheme;
            RadioGroup radioGroupTheme = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupTheme == null) {
                break missingId;
            }

            id = R.id.radioGroupUnit;
            RadioGroup radioGroupUnit = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupUnit == null) {
                break missingId;
            }

            // The root is not searched for; it is cast directly. A root that is not a ScrollView
            // throws ClassCastException here instead of a missing-ID exception, and the cast sits
            // between lookups only to keep the alphabetical order.
            ScrollView scrollView2 = (ScrollView) rootView;

            id = R.id.sensitivity_title;
            TextView sensitivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityTitle == null) {
                break missingId;
            }

            id = R.id.share_title;
            TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            // The slider, switches and later views are also required, so a layout variant without
            // any of them fails at that lookup.
            id = R.id.slider_sensitivity;
            Slider sliderSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (sliderSensitivity == null) {
                break missingId;
            }

            // The ID name is used as it appears in R.id; the local and field carry the same
            // spelling.
            id = R.id.srtide;
            LinearLayout srtide = ViewBindings.findChildViewById(rootView, id);
            if (srtide == null) {
                break missingId;
            }

            id = R.id.switch_notif;
            SwitchMaterial switchNotif = ViewBindings.findChildViewById(rootView, id);
            if (switchNotif == null) {
                break missingId;
            }

            id = R.id.switch_theme;
            SwitchMaterial switchTheme = ViewBindings.findChildViewById(rootView, id);
            if (switchTheme == null) {
                break missingId;
            }

            id = R.id.textInputLayout5;
            TextInputLayout textInputLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout5 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.text_view_step_length;
            TextView textViewStepLength = ViewBindings.findChildViewById(rootView, id);
            if (textViewStepLength == null) {
                break missingId;
            }

            id = R.id.text_view_weight;
            TextView textViewWeight = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeight == null) {
                break missingId;
            }

            id = R.id.text_view_yob;
            TextView textViewYob = ViewBindings.findChildViewById(rootView, id);
            if (textViewYob == null) {
                break missingId;
            }

            id = R.id.weight;
            LinearLayout weight = ViewBindings.findChildViewById(rootView, id);
            if (weight == null) {
                break missingId;
            }

            // Last lookup in the chain. Reaching the return below means all required IDs were
            // found.
            id = R.id.year_of_birth;
            LinearLayout yearOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (yearOfBirth == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many share a type,
            // such as the TextViews, so swapping two of them would still compile while binding the
            // wrong views.
            return new FragmentSettingsBinding((ScrollView) rootView, aboutYou2, appCompatImageView,
                    appCompatImageViewColor, appCompatImageViewFeedback, appCompatImageViewGoal,
                    appCompatImageViewHelp, appCompatImageViewNoti, appCompatImageViewSensitivity,
                    appCompatImageViewShare, appCompatImageViewUnit, cardFeedback, cardHelp,
                    cardNotif, cardSensitivity, cardShare, cardViewAboutYou2, cardViewFeedback,
                    cardViewGoal, cardViewHelp, cardViewNotif, cardViewSensitivity, cardViewShare,
                    cardViewTheme, cardViewUnit, edittextGoal, feedbackTitle, helpTitle, notifTitle,
                    optionBlue, optionGreen, optionGrey, optionImperial, optionMetric, optionPink,
                    optionPurple, radioGroupTheme, radioGroupUnit, scrollView2, sensitivityTitle,
                    shareTitle, sliderSensitivity, srtide, switchNotif, switchTheme,
                    textInputLayout5, textView, textView3, textView6, textViewStepLength,
                    textViewWeight, textViewYob, weight, yearOfBirth);
        }
        // Only reached through a break, so id holds the failing lookup's ID. For example, if
        // about_you_2 is absent the first check breaks with id equal to R.id.about_you_2, and
        // getResourceName turns that into its package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown because every field is declared @NonNull; a missing
        // view cannot be represented in this binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Private, so bind is the only way to obtain an instance, and every argument has already been
    // null-checked there.
    private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView aboutYou2,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageViewColor,
            @NonNull AppCompatImageView appCompatImageViewFeedback,
            @NonNull AppCompatImageView appCompatImageViewGoal,
            @NonNull AppCompatImageView appCompatImageViewHelp,
            @NonNull ImageView appCompatImageViewNoti,
            @NonNull AppCompatImageView appCompatImageViewSensitivity,
            @NonNull AppCompatImageView appCompatImageViewShare,
            @NonNull AppCompatImageView appCompatImageViewUnit,
            @NonNull ConstraintLayout cardFeedback, @NonNull ConstraintLayout cardHelp,
            @NonNull ConstraintLayout cardNotif, @NonNull ConstraintLayout cardSensitivity,
            @NonNull ConstraintLayout cardShare, @NonNull MaterialCardView cardViewAboutYou2,
            @NonNull MaterialCardView cardViewFeedback, @NonNull MaterialCardView cardViewGoal,
            @NonNull MaterialCardView cardViewHelp, @NonNull MaterialCardView cardViewNotif,
            @NonNull MaterialCardView cardViewSensitivity, @NonNull MaterialCardView cardViewShare,
            @NonNull MaterialCardView cardViewTheme, @NonNull MaterialCardView cardViewUnit,
            @NonNull TextInputEditText edittextGoal, @NonNull TextView feedbackTitle,
            @NonNull TextView helpTitle, @NonNull TextView notifTitle,
            @NonNull MaterialRadioButton optionBlue, @NonNull MaterialRadioButton optionGreen,
            @NonNull MaterialRadioButton optionGrey, @NonNull AppCompatRadioButton optionImperial,
            @NonNull AppCompatRadioButton optionMetric, @NonNull MaterialRadioButton optionPink,
            @NonNull MaterialRadioButton optionPurple, @NonNull RadioGroup radioGroupTheme,
            @NonNull RadioGroup radioGroupUnit, @NonNull ScrollView scrollView2,
            @NonNull TextView sensitivityTitle, @NonNull TextView shareTitle,
            @NonNull Slider sliderSensitivity, @NonNull LinearLayout srtide,
            @NonNull SwitchMaterial switchNotif, @NonNull SwitchMaterial switchTheme,
            @NonNull TextInputLayout textInputLayout5, @NonNull TextView textView,
            @NonNull TextView textView3, @NonNull TextView textView6,
            @NonNull TextView textViewStepLength, @NonNull TextView textViewWeight,
            @NonNull TextView textViewYob, @NonNull LinearLayout weight,
            @NonNull LinearLayout yearOfBirth) {
        // Plain reference assignments; the binding stores the views without wrapping them, so
        // changes made through a field act on the live views.
        this.rootView = rootView;
        this.aboutYou2 = aboutYou2;
        this.appCompatImageView = appCompatImageView;
        this.appCompatImageViewColor = appCompatImageViewColor;
        this.appCompatImageViewFeedback = appCompatImageViewFeedback;
        this.appCompatImageViewGoal = appCompatImageViewGoal;
        this.appCompatImageViewHelp = appCompatImageViewHelp;
        this.appCompatImageViewNoti = appCompatImageViewNoti;
        this.appCompatImageViewSensitivity = appCompatImageViewSensitivity;
        this.appCompatImageViewShare = appCompatImageViewShare;
        this.appCompatImageViewUnit = appCompatImageViewUnit;
        this.cardFeedback = cardFeedback;
        this.cardHelp = cardHelp;
        this.cardNotif = cardNotif;
        this.cardSensitivity = cardSensitivity;
        this.cardShare = cardShare;
        this.cardViewAboutYou2 = cardViewAboutYou2;
        this.cardViewFeedback = cardViewFeedback;
        this.cardViewGoal = cardViewGoal;
        this.cardViewHelp = cardViewHelp;
        this.cardViewNotif = cardViewNotif;
        this.cardViewSensitivity = cardViewSensitivity;
        this.cardViewShare = cardViewShare;
        this.cardViewTheme = cardViewTheme;
        this.cardViewUnit = cardViewUnit;
        this.edittextGoal = edittextGoal;
        this.feedbackTitle = feedbackTitle;
        this.helpTitle = helpTitle;
        this.notifTitle = notifTitle;
        this.optionBlue = optionBlue;
        this.optionGreen = optionGreen;
        this.optionGrey = optionGrey;
        this.optionImperial = optionImperial;
        this.optionMetric = optionMetric;
        this.optionPink = optionPink;
        this.optionPurple = optionPurple;
        this.radioGroupTheme = radioGroupTheme;
        this.radioGroupUnit = radioGroupUnit;
        // Receives the same cast root as rootView, so scrollView2 and getRoot return one object.
        this.scrollView2 = scrollView2;
        this.sensitivityTitle = sensitivityTitle;
        this.shareTitle = shareTitle;
        this.sliderSensitivity = sliderSensitivity;
        this.srtide = srtide;
        this.switchNotif = switchNotif;
        this.switchTheme = switchTheme;
        this.textInputLayout5 = textInputLayout5;
        this.textView = textView;
        this.textView3 = textView3;
        this.textView6 = textView6;
        this.textViewStepLength = textViewStepLength;
        this.textViewWeight = textViewWeight;
        this.textViewYob = textViewYob;
        this.weight = weight;
        // No validation happens here; the constructor trusts bind to pass only views it has
        // already checked.
        this.yearOfBirth = yearOfBirth;
    }

    // Implements ViewBinding by returning the root that bind received, typed as ScrollView so
    // callers need no cast.
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
