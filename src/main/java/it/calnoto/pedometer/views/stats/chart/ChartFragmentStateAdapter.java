/*
 * Feeds the stats ViewPager2 one new FragmentViewPager per page and tells each page its number
 * through a Bundle. The page count is read on every call from the StatViewModel shared by the
 * hosting activity.
 */
package it.calnoto.pedometer.views.stats.chart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

// Since this is an object collection, use a FragmentStateAdapter,
// not FragmentPagerAdapter.
/**
 * The stats pager's pages: one FragmentViewPager per period of StatViewModel.countRange (the inner
 * DemoCollectionAdapter of the older fragments/FragmentStatViewPager).
 */
public class ChartFragmentStateAdapter extends FragmentStateAdapter {
    private final StatViewModel statViewModel;

    public ChartFragmentStateAdapter(Fragment fragment) {
        super(fragment);
        // The provider is keyed to the activity, not the fragment, so every fragment of that
        // activity that asks for StatViewModel gets this same instance.
        statViewModel = new ViewModelProvider(fragment.requireActivity()).get(StatViewModel.class);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        Fragment fragment = new FragmentViewPager();
        Bundle args = new Bundle();
        // Our object is just an integer :-P
        args.putInt(StatViewModel.ARG_OBJECT, position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Read on each call, so countRange must be current before a new adapter is attached.
        return statViewModel.countRange;
    }
}
