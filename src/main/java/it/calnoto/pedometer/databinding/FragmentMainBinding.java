/*
 * Holds typed references to the sixteen required child views of the fragment_main layout, plus its
 * FrameLayout root. The static inflate methods build the view tree and pass it to bind, and bind
 * can also be called on a tree that already exists. bind resolves every id in the same order the
 * fields are declared and constructs the binding only after all sixteen are found, so a partly
 * filled instance cannot exist. The first absent id stops the search and becomes the message of a
 * NullPointerException.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sackcentury.shinebuttonlib.ShineButton;

import it.calnoto.pedometer.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final MaterialTextView cal;

  @NonNull
  public final MaterialCardView cardViewGoal;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Field names come from resource ids by dropping underscores and capitalising the next letter.
   * R.id.disctance_unit becomes disctanceUnit, and edit_steps, goal_button, repsProgress_back and
   * shine_button map the same way.
   */
  @NonNull
  public final MaterialTextView disctanceUnit;

  @NonNull
  public final MaterialTextView distance;

  @NonNull
  public final AppCompatImageView editSteps;

  @NonNull
  public final MaterialButton goalButton;

  /**
   * repsProgress and repsProgressBack share the CircleProgressBar type but come from distinct ids,
   * repsProgress and repsProgress_back. If the two ids are exchanged in the layout, binding still
   * succeeds with the views reversed.
   */
  @NonNull
  public final CircleProgressBar repsProgress;

  @NonNull
  public final CircleProgressBar repsProgressBack;

  @NonNull
  public final ShineButton shineButton;

  @NonNull
  public final MaterialTextView steps;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textViewPaused;

  @NonNull
  public final MaterialTextView textViewTime;

  @NonNull
  public final MaterialTextView totaltime;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null. Many parameters share the MaterialTextView type, so argument order must match the
   * call in bind; a swap would still compile.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull MaterialTextView cal,
      @NonNull MaterialCardView cardViewGoal, @NonNull ConstraintLayout constraintLayout3,
      @NonNull MaterialTextView disctanceUnit, @NonNull MaterialTextView distance,
      @NonNull AppCompatImageView editSteps, @NonNull MaterialButton goalButton,
      @NonNull CircleProgressBar repsProgress, @NonNull CircleProgressBar repsProgressBack,
      @NonNull ShineButton shineButton, @NonNull MaterialTextView steps,
      @NonNull MaterialTextView textView5, @NonNull MaterialTextView textViewPaused,
      @NonNull MaterialTextView textViewTime, @NonNull MaterialTextView totaltime) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.cal = cal;
    this.cardViewGoal = cardViewGoal;
    this.constraintLayout3 = constraintLayout3;
    this.disctanceUnit = disctanceUnit;
    this.distance = distance;
    this.editSteps = editSteps;
    this.goalButton = goalButton;
    this.repsProgress = repsProgress;
    this.repsProgressBack = repsProgressBack;
    this.shineButton = shineButton;
    this.steps = steps;
    this.textView5 = textView5;
    this.textViewPaused = textViewPaused;
    this.textViewTime = textViewTime;
    this.totaltime = totaltime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is false. Attaching is done
    // below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The labelled block lets each failed check jump to one shared error path after the block,
    // instead of repeating the throw sixteen times.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.cal;
      MaterialTextView cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }

      id = R.id.cardViewGoal;
      MaterialCardView cardViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGoal == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The constant keeps the layout's underscore spelling while the local and field use the
      // converted name.
      id = R.id.disctance_unit;
      MaterialTextView disctanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (disctanceUnit == null) {
        break missingId;
      }

      id = R.id.distance;
      MaterialTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.edit_steps;
      AppCompatImageView editSteps = ViewBindings.findChildViewById(rootView, id);
      if (editSteps == null) {
        break missingId;
      }

      id = R.id.goal_button;
      MaterialButton goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.repsProgress;
      CircleProgressBar repsProgress = ViewBindings.findChildViewById(rootView, id);
      if (repsProgress == null) {
        break missingId;
      }

      id = R.id.repsProgress_back;
      CircleProgressBar repsProgressBack = ViewBindings.findChildViewById(rootView, id);
      if (repsProgressBack == null) {
        break missingId;
      }

      id = R.id.shine_button;
      ShineButton shineButton = ViewBindings.findChildViewById(rootView, id);
      if (shineButton == null) {
        break missingId;
      }

      id = R.id.steps;
      MaterialTextView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.textView5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewPaused;
      MaterialTextView textViewPaused = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaused == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.totaltime;
      MaterialTextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The FrameLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new FragmentMainBinding((FrameLayout) rootView, appCompatImageView2, cal, cardViewGoal,
          constraintLayout3, disctanceUnit, distance, editSteps, goalButton, repsProgress,
          repsProgressBack, shineButton, steps, textView5, textViewPaused, textViewTime, totaltime);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, when the
    // totaltime lookup fails, the message ends in id/totaltime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
