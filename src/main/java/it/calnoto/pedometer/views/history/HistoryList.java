/*
 * List adapter that turns each daily `StepData` into one history row. The row shows formatted
 * steps, duration as hours:minutes, calories from minutes times `calorieCoef`, distance as steps
 * times `distanceCoef`, the upper-cased date, and a star tinted by whether the goal was beaten.
 * Row views are reused through a holder kept in each view's tag. `set` swaps the list and activity
 * that `getView` reads, while `ArrayAdapter` counts rows from the list given to the constructor,
 * so callers pass the same list to both.
 */
package it.calnoto.pedometer.views.history;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.StepData;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class HistoryList extends ArrayAdapter<StepData> {
    private Activity context;
    private List<StepData> dataHistories;
    /**
     * The `#` pattern prints whole numbers only, e.g. 37.6 becomes "38".
     */
    static DecimalFormat integerFormat = new DecimalFormat("#");
    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 5.60 prints as "5.6".
     */
    static DecimalFormat decimalFormat = new DecimalFormat("#.##");
    int goal;
    float distanceCoef, calorieCoef;

    public HistoryList(Activity context, List<StepData> recordHistoryList,
                       int goal, float distanceCoef, float calorieCoef) {
        super(context, R.layout.history_lis_item, recordHistoryList);
        this.context = context;
        this.dataHistories = recordHistoryList;
        this.goal = goal;
        this.distanceCoef = distanceCoef;
        this.calorieCoef = calorieCoef;
    }

    /**
     * Resolves `colorPrimary` from the given context's theme, following references so `data` holds
     * the final colour value.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        HrViewHolder viewHolder;
        View listViewItem;
        LayoutInflater inflater = context.getLayoutInflater();

        // Recycled rows reuse the holder from their tag instead of calling `findViewById` again.
        if (convertView == null) {
            listViewItem = inflater.inflate(R.layout.history_lis_item, parent, false);
            viewHolder = new HrViewHolder();
            viewHolder.dateView = listViewItem.findViewById(R.id.timedate);
            viewHolder.repsView = listViewItem.findViewById(R.id.ex_reps);
            viewHolder.caloriesView = listViewItem.findViewById(R.id.cal);
            viewHolder.distanceView = listViewItem.findViewById(R.id.distance);
            viewHolder.timeView = listViewItem.findViewById(R.id.time);
            viewHolder.starView = listViewItem.findViewById(R.id.star);
            listViewItem.setTag(viewHolder);
        } else {
            listViewItem = convertView;
            viewHolder = (HrViewHolder) listViewItem.getTag();
        }

        int steps;
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        steps = dataHistories.get(position).getSteps();
        viewHolder.repsView.setText(format.format(steps));
        // Duration is stored in milliseconds. For example, 5,430,000 ms becomes 5430 s, which
        // shows as "01:30" and gives 90.5 minutes for the calorie figure.
        int time = dataHistories.get(position).getDuration() / 1000;
        int hours = time / 3600;
        // Seconds are dropped and hours are not capped, so 26 hours shows as "26:00".
        int minutes = (time / 60) % 60;
        viewHolder.timeView.setText(String.format(Locale.getDefault(), "%02d:%02d", hours, minutes));
        // Calories are minutes times `calorieCoef`, rounded to a whole number by `integerFormat`.
        viewHolder.caloriesView.setText(integerFormat.format(time / 60. * calorieCoef));
        // For example, 8000 steps with a coefficient of 0.0007 shows "5.6".
        viewHolder.distanceView.setText(decimalFormat.format(steps * distanceCoef));
        Long timeDate = dataHistories.get(position).getTimeStamp();
        String strDtFormat = "EEE, dd-MMM";
        SimpleDateFormat sdfDate = new SimpleDateFormat(strDtFormat, Locale.getDefault());
        // The pattern gives a weekday, day and short month in the default locale, upper-cased
        // below.
        String strDate = sdfDate.format(timeDate);
        viewHolder.dateView.setText(strDate.toUpperCase());

        int color = getThemeAccentColor(getContext());
        // Uses the same strictly-greater test as the header's star count; other rows get the
        // `onSecondary` colour.
        if (dataHistories.get(position).getSteps() > goal)
            viewHolder.starView.setColorFilter(color);
        else
            viewHolder.starView.setColorFilter(getContext().getResources().getColor(R.color.onSecondary));

        return listViewItem;
    }

    /**
     * Does not notify the list; callers follow with `notifyDataSetChanged`.
     */
    public void set(Activity context, List<StepData> recordHistoryList) {
        this.context = context;
        this.dataHistories = recordHistoryList;
    }


    /**
     * Holds one row's child views so a recycled row can be refilled without looking them up again.
     */
    private static class HrViewHolder {
        TextView dateView;
        TextView repsView;
        TextView timeView;
        TextView caloriesView;
        TextView distanceView;
        ImageView starView;
    }

}
