/*
 * Hosts the statistics screen: a ViewPager2 of chart pages, a popup that picks the measure (steps,
 * kcal, time or distance), a day/week/month toggle and a button to the history screen. Both
 * selectors write their choice into an activity-scoped StatViewModel, call setValues and then
 * rebuild the pager through setupPager, so the pages are recreated from the updated values. The
 * pager is kept in a static field so that the static next and previous methods can move it from
 * elsewhere. onViewCreated sets that field and onDestroyView clears it. onCreateView must obtain
 * the view model before onViewCreated uses it.
 */
package it.calnoto.pedometer.views.stats;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.views.history.ActivityHistory;
import it.calnoto.pedometer.views.stats.chart.ChartFragmentStateAdapter;
import it.calnoto.pedometer.views.stats.chart.StatViewModel;

import javax.inject.Inject;

@AndroidEntryPoint(Fragment.class)
public class FragmentStat extends Hilt_FragmentStat {

    @Inject
    SettingsRepository settingsRepository;
    @Inject
    SqlRepository SQLRepository;
    /**
     * Static so the static next/previous methods can reach it. It holds the pager of the most
     * recently created view, and is let go when that view is destroyed.
     */
    static ViewPager2 pager;
    StatViewModel statViewModel;
    View todayInsightCard;
    View yesterdayInsightCard;
    View thisWeekInsightCard;
    View lastWeekInsightCard;


    /**
     * Needs pager to be non-null, which holds between onViewCreated and onDestroyView. A new
     * adapter throws away the old pages, so each page is built again from the current view model.
     * It then jumps without animation to position countRange.
     */
    void setupPager() {

            pager.setAdapter(new ChartFragmentStateAdapter(this));
            pager.setCurrentItem(statViewModel.countRange, false);

    }

    /**
     * ViewPager2 clamps the index to the adapter's range, so calling this on the last page leaves
     * the pager there; it is usable only while a view exists, because pager is null otherwise.
     */
    public static void goToNextViewPager() {
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    /**
     * On the first page, index -1 is clamped to 0, so the pager stays put.
     */
    public static void goToPreviousViewPager() {
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Scoped to the activity, so the chosen measure and period survive this fragment's view
        // being recreated and are shared with anything else that asks the same activity for
        // StatViewModel.
        statViewModel = new ViewModelProvider(requireActivity()).get(StatViewModel.class);
        final View root = inflater.inflate(R.layout.stat_fragment_base, container, false);
        final Button button = root.findViewById(R.id.menu_button);
        // There is no default case, so an unknown measure value leaves the button with the text
        // from the layout.
        switch (statViewModel.show_measure) {
            case StatViewModel.SHOW_STEP:
                button.setText(getString(R.string.steps));
                break;
            case StatViewModel.SHOW_CALORIE:
                button.setText(getString(R.string.kcal));
                break;
            case StatViewModel.SHOW_TIME:
                button.setText(getString(R.string.hh_mm));
                break;
            case StatViewModel.SHOW_DISTANCE:
                // Any unit string other than "imperial", metric included, shows km.
                if (settingsRepository.getUnit().equals("imperial"))
                    button.setText(getString(R.string.mile));
                else button.setText(getString(R.string.km));
                break;
        }

        button.setOnClickListener(v -> {
            final PopupMenu popup = new PopupMenu(requireContext(), button);
            popup.inflate(R.menu.popup_menu_unit);

            // The helper wraps the popup's own menu so that setForceShowIcon can show the item
            // icons. Clicks still reach the listener set on popup, and the menu is shown through
            // helper.show.
            MenuPopupHelper helper = new MenuPopupHelper(requireActivity(),
                    (MenuBuilder)popup.getMenu(), button);
            helper.setForceShowIcon(true);

            // The four checks are independent ifs, and setValues and setupPager run after them
            // even when the clicked id matches none of them.
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.steps) {
                    statViewModel.show_measure = StatViewModel.SHOW_STEP;
                    button.setText(getString(R.string.steps));
                }

                if (item.getItemId() == R.id.calorie) {
                    statViewModel.show_measure = StatViewModel.SHOW_CALORIE;
                    button.setText(getString(R.string.kcal));

                }
                if (item.getItemId() == R.id.time) {
                    statViewModel.show_measure = StatViewModel.SHOW_TIME;
                    button.setText(getString(R.string.hh_mm));

                }
                if (item.getItemId() == R.id.distance) {
                    statViewModel.show_measure = StatViewModel.SHOW_DISTANCE;
                    if (settingsRepository.getUnit().equals("imperial"))
                        button.setText(getString(R.string.mile));
                    else button.setText(getString(R.string.km));
                }
                // setValues must run before setupPager so that the new adapter's pages read the
                // updated measure.
                statViewModel.setValues();
                setupPager();

                return true;
            });

            helper.show();

        });

        MaterialButtonToggleGroup toggleButtonPeriod = root.findViewById(R.id.toggle_button_group_period_);
        // default shares the SHOW_WEEK branch, so an unrecognised period checks the week button.
        switch (statViewModel.show_period) {
            case StatViewModel.SHOW_DAY:
                toggleButtonPeriod
                        .<MaterialButton>findViewById(R.id.day_tg_)
                        .setChecked(true);
                break;
            case StatViewModel.SHOW_WEEK:
            default:
                toggleButtonPeriod
                        .<MaterialButton>findViewById(R.id.week_tg_)
                        .setChecked(true);
                break;
            case StatViewModel.SHOW_MONTH:
                toggleButtonPeriod
                        .<MaterialButton>findViewById(R.id.month_tg_)
                        .setChecked(true);
                break;
        }
        // Added after the initial setChecked above, so restoring the saved period does not trigger
        // an extra setValues and rebuild. The group reports both the button that was unchecked and
        // the one that was checked, and filtering on isChecked rebuilds only once per change.
        toggleButtonPeriod.addOnButtonCheckedListener((group,checkedId,isChecked) -> {
            if (isChecked){
                if (checkedId == R.id.day_tg_)
                    statViewModel.show_period = StatViewModel.SHOW_DAY;
                else if (checkedId == R.id.week_tg_)
                    statViewModel.show_period = StatViewModel.SHOW_WEEK;
                else if (checkedId == R.id.month_tg_)
                    statViewModel.show_period = StatViewModel.SHOW_MONTH;
                statViewModel.setValues();
                setupPager();
            }
        });

        todayInsightCard = root.findViewById(R.id.card_today_insight);
        yesterdayInsightCard = root.findViewById(R.id.card_yesterday_insight);
        thisWeekInsightCard = root.findViewById(R.id.card_this_week_insight);
        lastWeekInsightCard = root.findViewById(R.id.card_last_week_insight);

        Button buttonHistory = root.findViewById(R.id.button_history);
        // Opens ActivityHistory on top of the current activity.
        buttonHistory.setOnClickListener((v)-> startActivity(new Intent(requireActivity(), ActivityHistory.class)));

        return root;


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must be assigned before setupPager, which dereferences the static field.
        pager = view.findViewById(R.id.pager);
        // Fills the view model before the first adapter is created in setupPager below.
        statViewModel.setValues();

        // With clipping off and horizontal padding, neighbouring pages show at the edges, and
        // setOffscreenPageLimit keeps two pages on each side alive.
        pager.setClipToPadding(false);
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(2);
        int dpValue = 16;
        // Converts dp to pixels using the screen density and truncates; at density 2.0, 16 dp is
        // 32 px and the 8 dp gap below is 16 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, requireActivity().getResources().getDisplayMetrics());
        pager.setPadding(margin, 0, margin, 0);
        dpValue = 8;
        int margin2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, requireActivity().getResources().getDisplayMetrics());


        // Inserts the 8 dp gap between adjacent pages while they scroll.
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer(margin2);

        pager.setPageTransformer(marginPageTransformer);

        setupPager();

    }

    @Override
    public void onDestroyView() {
        // A newer view's pager may already be in the field: only this view's is let go.
        if (pager == requireView().findViewById(R.id.pager)) pager = null;
        super.onDestroyView();
    }
}
