/*
 * Builds a row map in the constructor and again whenever the wrapped adapter reports a change.
 * Every other method uses that map to translate a row of this adapter either into a header or into
 * a position of the wrapped adapter. Headers get their own view type, are disabled and are drawn
 * from the given layout. Item rows are handed to the wrapped adapter unchanged.
 */
package it.calnoto.pedometer.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and inserts a header row (the given layout, its title in the given text
 * view) before each item whose section title differs from the previous item's.
 */
public class SimpleSectionAdapter<T> extends BaseAdapter {
    private final Context context;
    private final BaseAdapter listAdapter;
    private final int sectionHeaderLayoutId;
    private final int sectionTitleTextViewId;
    private final Sectionizer<T> sectionizer;
    /**
     * One entry per row: the wrapped adapter's position, or -1 for a section header.
     */
    private final List<Integer> positions = new ArrayList<>();
    /**
     * The section title of each row.
     */
    private final List<String> titles = new ArrayList<>();

    public SimpleSectionAdapter(Context context, BaseAdapter listAdapter, int sectionHeaderLayoutId,
                                int sectionTitleTextViewId, Sectionizer<T> sectionizer) {
        this.context = context;
        this.listAdapter = listAdapter;
        this.sectionHeaderLayoutId = sectionHeaderLayoutId;
        this.sectionTitleTextViewId = sectionTitleTextViewId;
        this.sectionizer = sectionizer;
        findSections();
        // Without this observer the row map would go stale when the wrapped data changes;
        // onChanged rebuilds the map before telling this adapter's own observers.
        listAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                findSections();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * A header is inserted only where consecutive titles differ, so items must arrive grouped; a
     * title that comes back after another one gets a second header. Example: titles A, A, B give
     * positions [-1, 0, 1, -1, 2] and titles [A, A, A, B, B], which is five rows. An empty wrapped
     * adapter gives no rows.
     */
    @SuppressWarnings("unchecked")
    private void findSections() {
        positions.clear();
        titles.clear();
        String previous = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The cast is unchecked, so the Sectionizer's type must match what the wrapped
            // adapter's getItem returns; otherwise a ClassCastException surfaces inside
            // getSectionTitleForItem.
            String title = sectionizer.getSectionTitleForItem((T) listAdapter.getItem(i));
            if (!title.equals(previous)) {
                positions.add(-1);
                titles.add(title);
                previous = title;
            }
            positions.add(i);
            titles.add(title);
        }
    }

    private boolean isSectionHeader(int position) {
        return positions.get(position) < 0;
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    @Override
    public Object getItem(int position) {
        return isSectionHeader(position) ? titles.get(position)
                : listAdapter.getItem(positions.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids shift whenever a rebuild inserts or removes
        // headers.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Headers add one more type than the wrapped adapter has: with one wrapped type (0), the
        // header is type 1 and the count is 2.
        return listAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The headers take the type after the wrapped adapter's own.
        return isSectionHeader(position) ? listAdapter.getViewTypeCount()
                : listAdapter.getItemViewType(positions.get(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSectionHeader(position) && listAdapter.isEnabled(positions.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isSectionHeader(position))
            return listAdapter.getView(positions.get(position), convertView, parent);
        // Reusing convertView works because the ListView only offers a view of the same type, and
        // headers have a type of their own.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(sectionHeaderLayoutId, parent, false);
        TextView title = view.findViewById(sectionTitleTextViewId);
        title.setText(titles.get(position));
        return view;
    }
}
