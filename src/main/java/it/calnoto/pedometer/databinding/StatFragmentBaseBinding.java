/*
 * Gives typed, non-null references to the views of the stat_fragment_base layout, whose root is a
 * ConstraintLayout that also serves as contentMain. Both inflate overloads feed into bind, which
 * resolves every child by id in one pass and hands the results to the private constructor. bind
 * also works on a root inflated elsewhere. If any lookup comes back empty, bind throws before an
 * instance exists, so any returned binding has all of its fields set.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class StatFragmentBaseBinding implements ViewBinding {
    /**
     * This is the same object as contentMain, kept separately so getRoot can return it.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
     * This is not a child view: bind fills it with the root itself, so it is identical to rootView
     * and getRoot().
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

    /**
     * The three period buttons are separate fields, each found by its own id from the root, not
     * through this group.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggleButtonGroupPeriod;

    @NonNull
    public final MaterialButton weekTg;

    @NonNull
    public static StatFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without a container's layout params and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded, because LayoutInflater would then return the parent
        // rather than the inflated root. The parent only shapes layout params here, and attaching
        // is done below. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.stat_fragment_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child shows up here as the exception from bind. By then the root may already
        // have been added to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was given to bind, narrowed to ConstraintLayout so callers need no
        // cast.
        return rootView;
    }

    /**
     * Only bind calls this, once all fifteen lookups have succeeded. rootView and contentMain
     * arrive as the same object.
     */
    private StatFragmentBaseBinding(@NonNull ConstraintLayout rootView,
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
    public static StatFragmentBaseBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        // The fifteen lookups run in this fixed order, so only the first missing view is reported.
        // For example, if card_last_week_insight and card_today_insight are both absent, the
        // message names card_last_week_insight.
        missingId: {
            id = R.id.button_history;
            // findChildViewById searches only the root's descendants and returns null when no view
            // has the id. Its generic result is cast to the declared type at this assignment, so a
            // view of another class under this id throws ClassCastException instead of breaking
            // out.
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

            // There is no lookup and no id update here: the root is the content layout, so this
            // step cannot break out. A root that is not a ConstraintLayout fails this cast.
            ConstraintLayout contentMain = (ConstraintLayout) rootView;

            // The trailing underscore in day_tg_, month_tg_, week_tg_ and
            // toggle_button_group_period_ is part of the id, and bind must use the exact id from
            // the layout.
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
            // If the view under this id is not a ViewPager2, this throws ClassCastException
            // instead of reaching the null check.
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

            // Reached only if no lookup broke out. The root is cast again for rootView, matching
            // contentMain.
            return new StatFragmentBaseBinding((ConstraintLayout) rootView, buttonHistory,
                    cardLastWeekInsight, cardThisWeekInsight, cardTodayInsight,
                    cardYesterdayInsight, contentMain, dayTg, fragmentLastWeek, fragmentThisWeek,
                    fragmentToday, fragmentYesterday, menuButton, monthTg, pager,
                    toggleButtonGroupPeriod, weekTg);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into a package:id/entry string, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partly filled binding: any absent required view ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
