/*
 * Gives typed, non-null references to the views of the stat_fragment layout, whose root is a
 * ScrollView that contains the contentMain ConstraintLayout. Both inflate overloads pass the
 * inflated root to bind, which resolves all sixteen children by id in one pass. bind calls the
 * private constructor only after every lookup has succeeded. The fields match
 * StatFragmentBaseBinding, except that contentMain here is a real descendant found by id, and
 * getRoot returns the ScrollView.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import it.calnoto.pedometer.R;

public final class StatFragmentBinding implements ViewBinding {
    /**
     * This is the outer ScrollView, a different object from contentMain.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton buttonHistory;

    @NonNull
    public final MaterialCardView cardLastWeekInsight;

    @NonNull
    public final MaterialCardView cardThisWeekInsight;

    @NonNull
    public final MaterialCardView cardTodayInsight;

    @NonNull
    public final MaterialCardView cardYesterdayInsight;

    /**
     * This is a descendant found under the id content_main, distinct from rootView. Views placed
     * in it lie inside the scrolling root.
     */
    @NonNull
    public final ConstraintLayout contentMain;

    @NonNull
    public final MaterialButton dayTg;

    @NonNull
    public final FragmentContainerView fragmentLastWeek;

    @NonNull
    public final FragmentContainerView fragmentThisWeek;

    @NonNull
    public final FragmentContainerView fragmentToday;

    @NonNull
    public final FragmentContainerView fragmentYesterday;

    @NonNull
    public final MaterialButton menuButton;

    @NonNull
    public final MaterialButton monthTg;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MaterialButtonToggleGroup toggleButtonGroupPeriod;

    @NonNull
    public final MaterialButton weekTg;

    @NonNull
    public static StatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so LayoutInflater returns the inflated root rather than the
        // parent. The parent only supplies layout params. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.stat_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root may already have been attached to
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView, not contentMain, so code that needs the content layout must use
        // that field.
        return rootView;
    }

    /**
     * Only bind calls this, after all sixteen lookups have found their views. rootView and
     * contentMain are different objects here.
     */
    private StatFragmentBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton buttonHistory, @NonNull MaterialCardView cardLastWeekInsight,
            @NonNull MaterialCardView cardThisWeekInsight,
            @NonNull MaterialCardView cardTodayInsight,
            @NonNull MaterialCardView cardYesterdayInsight,
            @NonNull ConstraintLayout contentMain, @NonNull MaterialButton dayTg,
            @NonNull FragmentContainerView fragmentLastWeek,
            @NonNull FragmentContainerView fragmentThisWeek,
            @NonNull FragmentContainerView fragmentToday,
            @NonNull FragmentContainerView fragmentYesterday, @NonNull MaterialButton menuButton,
            @NonNull MaterialButton monthTg, @NonNull ViewPager2 pager,
            @NonNull MaterialButtonToggleGroup toggleButtonGroupPeriod,
            @NonNull MaterialButton weekTg) {
        this.rootView = rootView;
        this.buttonHistory = buttonHistory;
        this.cardLastWeekInsight = cardLastWeekInsight;
        this.cardThisWeekInsight = cardThisWeekInsight;
        this.cardTodayInsight = cardTodayInsight;
        this.cardYesterdayInsight = cardYesterdayInsight;
        this.contentMain = contentMain;
        this.dayTg = dayTg;
        this.fragmentLastWeek = fragmentLastWeek;
        this.fragmentThisWeek = fragmentThisWeek;
        this.fragmentToday = fragmentToday;
        this.fragmentYesterday = fragmentYesterday;
        this.menuButton = menuButton;
        this.monthTg = monthTg;
        this.pager = pager;
        this.toggleButtonGroupPeriod = toggleButtonGroupPeriod;
        this.weekTg = weekTg;
    }

    @NonNull
    public static StatFragmentBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        // Each id is stored before its lookup and the order is fixed, so only the first absent
        // view in this sequence is reported.
        missingId: {
            id = R.id.button_history;
            // findChildViewById searches below the root only and returns null for an unknown id.
            // Its result is cast at this assignment, so a view of the wrong class throws
            // ClassCastException.
            MaterialButton buttonHistory = ViewBindings.findChildViewById(rootView, R.id.button_history);
            if (buttonHistory == null) {
                break missingId;
            }

            id = R.id.card_last_week_insight;
            MaterialCardView cardLastWeekInsight = ViewBindings.findChildViewById(rootView, R.id.card_last_week_insight);
            if (cardLastWeekInsight == null) {
                break missingId;
            }

            id = R.id.card_this_week_insight;
            MaterialCardView cardThisWeekInsight = ViewBindings.findChildViewById(rootView, R.id.card_this_week_insight);
            if (cardThisWeekInsight == null) {
                break missingId;
            }

            id = R.id.card_today_insight;
            MaterialCardView cardTodayInsight = ViewBindings.findChildViewById(rootView, R.id.card_today_insight);
            if (cardTodayInsight == null) {
                break missingId;
            }

            id = R.id.card_yesterday_insight;
            MaterialCardView cardYesterdayInsight = ViewBindings.findChildViewById(rootView, R.id.card_yesterday_insight);
            if (cardYesterdayInsight == null) {
                break missingId;
            }

            // Unlike the ConstraintLayout-rooted variant, the content layout is a child here, so
            // its absence makes bind fail like any other view.
            id = R.id.content_main;
            ConstraintLayout contentMain = ViewBindings.findChildViewById(rootView, R.id.content_main);
            if (contentMain == null) {
                break missingId;
            }

            id = R.id.day_tg_;
            MaterialButton dayTg = ViewBindings.findChildViewById(rootView, R.id.day_tg_);
            if (dayTg == null) {
                break missingId;
            }

            id = R.id.fragment_last_week;
            FragmentContainerView fragmentLastWeek = ViewBindings.findChildViewById(rootView, R.id.fragment_last_week);
            if (fragmentLastWeek == null) {
                break missingId;
            }

            id = R.id.fragment_this_week;
            FragmentContainerView fragmentThisWeek = ViewBindings.findChildViewById(rootView, R.id.fragment_this_week);
            if (fragmentThisWeek == null) {
                break missingId;
            }

            id = R.id.fragment_today;
            FragmentContainerView fragmentToday = ViewBindings.findChildViewById(rootView, R.id.fragment_today);
            if (fragmentToday == null) {
                break missingId;
            }

            id = R.id.fragment_yesterday;
            FragmentContainerView fragmentYesterday = ViewBindings.findChildViewById(rootView, R.id.fragment_yesterday);
            if (fragmentYesterday == null) {
                break missingId;
            }

            id = R.id.menu_button;
            MaterialButton menuButton = ViewBindings.findChildViewById(rootView, R.id.menu_button);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.month_tg_;
            MaterialButton monthTg = ViewBindings.findChildViewById(rootView, R.id.month_tg_);
            if (monthTg == null) {
                break missingId;
            }

            id = R.id.pager;
            // A view under this id that is not a ViewPager2 throws ClassCastException at this
            // assignment.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
            if (pager == null) {
                break missingId;
            }

            id = R.id.toggle_button_group_period_;
            MaterialButtonToggleGroup toggleButtonGroupPeriod = ViewBindings.findChildViewById(rootView, R.id.toggle_button_group_period_);
            if (toggleButtonGroupPeriod == null) {
                break missingId;
            }

            id = R.id.week_tg_;
            MaterialButton weekTg = ViewBindings.findChildViewById(rootView, R.id.week_tg_);
            if (weekTg == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after every lookup has passed. A root of another
            // class still throws ClassCastException here, even when all children exist.
            return new StatFragmentBinding((ScrollView) rootView, buttonHistory,
                    cardLastWeekInsight, cardThisWeekInsight, cardTodayInsight,
                    cardYesterdayInsight, contentMain, dayTg, fragmentLastWeek, fragmentThisWeek,
                    fragmentToday, fragmentYesterday, menuButton, monthTg, pager,
                    toggleButtonGroupPeriod, weekTg);
        }
        // id still names the failed step. getResourceName turns it into a package:id/entry string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A required view that is absent always ends here, so no binding with a null field is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
