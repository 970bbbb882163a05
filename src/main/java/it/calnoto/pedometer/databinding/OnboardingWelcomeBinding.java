/*
 * Holds typed references to the views of the onboarding_welcome layout. Either inflate overload
 * passes the inflated root to bind, which resolves each required child by id and calls the private
 * constructor only once every lookup has succeeded. bind also accepts a root inflated elsewhere.
 * After that, all fields are final and never null.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class OnboardingWelcomeBinding implements ViewBinding {
    /**
     * The same object is exposed again as cdEditExe.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSave;

    @NonNull
    public final AppCompatImageView cardLoseWeight;

    @NonNull
    public final ConstraintLayout cdEditExe;

    @NonNull
    public final MaterialTextView textViewTitle;

    @NonNull
    public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens below, so bind always gets
        // the inflated root. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.onboarding_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind reaches this, with all three looked-up views found and the root passed twice.
     */
    private OnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonSave, @NonNull AppCompatImageView cardLoseWeight,
            @NonNull ConstraintLayout cdEditExe, @NonNull MaterialTextView textViewTitle) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.cardLoseWeight = cardLoseWeight;
        this.cdEditExe = cdEditExe;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static OnboardingWelcomeBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        // The lookups run in this fixed order. If button_save and textViewTitle are both absent,
        // the message names button_save.
        missingId: {
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, R.id.button_save);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.card_lose_weight;
            // The generic lookup result is cast to AppCompatImageView here, so a view of another
            // class with this id throws ClassCastException rather than reaching the null check.
            AppCompatImageView cardLoseWeight = ViewBindings.findChildViewById(rootView, R.id.card_lose_weight);
            if (cardLoseWeight == null) {
                break missingId;
            }

            // The root needs no lookup, so this step never breaks out. A root that is not a
            // ConstraintLayout throws ClassCastException.
            ConstraintLayout cdEditExe = (ConstraintLayout) rootView;

            id = R.id.textViewTitle;
            MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
            if (textViewTitle == null) {
                break missingId;
            }

            return new OnboardingWelcomeBinding((ConstraintLayout) rootView, buttonSave,
                    cardLoseWeight, cdEditExe, textViewTitle);
        }
        // Converts the id kept from the failed step into its package:id/entry name, so the
        // exception names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
