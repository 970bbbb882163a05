/*
 * Shows a level-up dialog for one achievement, with its badge, title, level and a message, and
 * fires confetti. onCreateDialog removes the title bar and fetches the AchievementVM scoped to the
 * host activity. onViewCreated then reads the achievement from the arguments and fills the views
 * from that ViewModel's levels and levelStart maps. It also builds the star shape and the
 * tap-triggered party, then calls explode. explode, parade and rain all use konfettiView and
 * drawableShape, which are set only in onViewCreated, so they must run after it.
 */
package it.calnoto.pedometer.views.pedometer.acheivements;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.Achievement;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

@AndroidEntryPoint(DialogFragment.class)
public class CDLevelUp extends Hilt_CDLevelUp {

    /**
     * Used when the dialog is shown with no arguments.
     */
    Achievement achievement = Achievement.Conqueror;
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;
    /**
     * Shared with the host activity, so it holds whatever level data the activity has put there;
     * this dialog never calls setLevel.
     */
    AchievementVM achievementVM;

    /**
     * Fires one burst: the emitter runs for 100 ms and stops after 100 particles. They are thrown
     * in all directions (spread 360) from the horizontal center, 30% down the view, at speeds from
     * 0 to 30.
     */
    public void explode() {

        // Square and circles with colors
        EmitterConfig emitterConfigColored = new Emitter(100, TimeUnit.MILLISECONDS).max(100);
        Party partyColoured = new PartyFactory(emitterConfigColored)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 30f)
                .position(new Position.Relative(0.5, 0.3))
                .build();
        konfettiView.start(partyColoured);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // DialogFragment builds the dialog before onCreateView, so achievementVM is set by the
        // time onViewCreated reads it.
        achievementVM = new ViewModelProvider(requireActivity()).get(AchievementVM.class);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.diaolgue_levelup, container);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // The caller passes the Achievement under "achievement"; it replaces the Conqueror
            // default.
            achievement = (Achievement) arguments.get("achievement");
        }
        // Back presses and outside taps no longer close the dialog; only the two buttons dismiss
        // it.
        setCancelable(false);
        MaterialButton buttonOk = view.findViewById(R.id.button_ok);
        buttonOk.setOnClickListener(v -> dismiss());

        MaterialButton button_view_all = view.findViewById(R.id.button_view_all);
        button_view_all.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), AchievmentActivity.class);
            // AchievmentActivity reads this extra to decide which level label to shake; the dialog
            // dismisses itself after starting the activity.
            intent.putExtra("Achievements", achievement);
            startActivity(intent);
            dismiss();
        });

        ImageView imageView = view.findViewById(R.id.imageViewBadge);
        TextView textViewTitle = view.findViewById(R.id.textViewTitle);
        TextView textviewDescription = view.findViewById(R.id.textviewDescription);
        TextView textViewLevel = view.findViewById(R.id.textViewLevel);
        textViewLevel.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.level), achievementVM.levels.get(achievement)));


        // The cases differ only in the name string, badge drawable and message pattern; each
        // message receives the achievement's levelStart value.
        switch (achievement) {
            case Conqueror:
                textViewTitle.setText(String.format(Locale.getDefault(), getString(R.string.achievement_leveled_up), getString(R.string.conqueror)));
                imageView.setImageResource(R.drawable.medal_badge);
                textviewDescription.setText(String.format(Locale.getDefault(), getString(R.string.conqueror_levelup_message), achievementVM.levelStart.get(achievement)));
                break;
            case Warrior:
                textViewTitle.setText(String.format(Locale.getDefault(), getString(R.string.achievement_leveled_up), getString(R.string.warrior)));
                imageView.setImageResource(R.drawable.bow_badge);
                textviewDescription.setText(String.format(Locale.getDefault(), getString(R.string.warrior_levelup_message), achievementVM.levelStart.get(achievement)));
                break;
            case Sage:
                textViewTitle.setText(String.format(Locale.getDefault(), getString(R.string.achievement_leveled_up), getString(R.string.sage)));
                imageView.setImageResource(R.drawable.sun_badge);
                textviewDescription.setText(String.format(Locale.getDefault(), getString(R.string.sage_levelup_message), achievementVM.levelStart.get(achievement)));
                break;
            case Regal:
                textViewTitle.setText(String.format(Locale.getDefault(), getString(R.string.achievement_leveled_up), getString(R.string.regal)));
                imageView.setImageResource(R.drawable.crown_badge);
                textviewDescription.setText(String.format(Locale.getDefault(), getString(R.string.regal_levelup_message), achievementVM.levelStart.get(achievement)));
                break;
        }

        Drawable badge = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_star_black_24dp);
        // Built here rather than at field initialization because requireContext needs an attached
        // fragment; explode, parade and rain all include this shape.
        drawableShape = new Shape.DrawableShape(badge, true);

        // -------------------
        //setup on click animation
        // -------------------
        konfettiView = view.findViewById(R.id.konfettiView);

        // Square and circles with colors
        EmitterConfig emitterConfigColored = new Emitter(1, TimeUnit.SECONDS).perSecond(50);
        // Gentler than explode: 50 particles per second for one second, at speeds from 0 to 10,
        // each living 2000 ms. It is built once and started again on every tap of konfettiView.
        Party partyColoured = new PartyFactory(emitterConfigColored)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 10f)
                .timeToLive(2000L)
                .position(new Position.Relative(0.5, 0.3))
                .build();

        konfettiView.setOnClickListener(v -> konfettiView.start(partyColoured));
        // Runs last so that drawableShape and konfettiView above are already set.
        explode();
    }

    /**
     * Sends two mirrored streams from the middle of the left and right edges, aimed at -45 and 225
     * degrees with a 30 degree spread. Both parties share one emitter config of 30 particles per
     * second for 3 s, about 90 each.
     */
    public void parade() {
        EmitterConfig emitterConfig = new Emitter(3, TimeUnit.SECONDS).perSecond(30);
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(-45)
                        .spread(30)
                        .shapes(Arrays.asList(drawableShape, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(0.0, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .angle(225)
                        .spread(30)
                        .shapes(Arrays.asList(drawableShape, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(1.0, 0.5))
                        .build()
        );
    }

    /**
     * Particles spawn at random points along the whole top edge (Relative 0,0 to 1,0), 100 per
     * second for 3 s, about 300 in all. With a 360 degree spread, the 90 degree angle does not
     * limit their direction.
     */
    public void rain() {
        EmitterConfig emitterConfig = new Emitter(3, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }
}
