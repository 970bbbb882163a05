/*
 * Fills each row of the step history list from a list of StepData records. getView reuses a row
 * view when one is passed in, keeping its child views in an HrViewHolder tag. It then writes the
 * formatted step count, the duration as hours and minutes, a calorie estimate, the date and a star
 * tint. Calories and the goal both come from FragmentHistory.globalObjects, so that object must be
 * set before rows are drawn.
 */
package it.calnoto.pedometer;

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

import it.calnoto.pedometer.data.StepData;
import it.calnoto.pedometer.fragments.FragmentHistory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This Class is the array adapter used for the list of step records in the history screen.
 */
public class HistoryList extends ArrayAdapter<StepData> {

    /**
     * Pattern "#" prints no decimals, so calories show as a whole number, e.g. 356.34 shows as
     * "356".
     */
    static DecimalFormat dec = new DecimalFormat("#");
    private Activity context;
    private List<StepData> dataHistories = new ArrayList<StepData>();

    public HistoryList(Activity context, List<StepData> exercisesList) {
        super(context, R.layout.list_item_history, exercisesList);
        this.context = context;
        this.dataHistories = exercisesList;
    }

    /**
     * Resolves the theme's colorPrimary attribute, following references, and returns its data as a
     * color int.
     */
    public static int getThemeAccentColor(final Context context) {
        int colorAccent = 0;
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        colorAccent = typedValue.data;
        return colorAccent;
    }

    @Override
    @NonNull
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        HrViewHolder holder;

        // A null view means there is no recycled row, so the row is inflated and its children are
        // looked up once; recycled rows reuse the tagged holder and skip the findViewById calls.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_history, parent, false);

            holder = new HrViewHolder();
            holder.dateText = (TextView) view.findViewById(R.id.timedate);
            holder.repsText = (TextView) view.findViewById(R.id.ex_reps);
            holder.caloriesText = (TextView) view.findViewById(R.id.cal);
            holder.timeText = (TextView) view.findViewById(R.id.time);
            holder.starImage = (ImageView) view.findViewById(R.id.star);

            view.setTag(holder);
        } else {
            holder = (HrViewHolder) view.getTag();
        }

        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        holder.repsText.setText(formatter.format(dataHistories.get(position).getReps()));
        //time
        int totalSecond = dataHistories.get(position).getDuration() / 1000;
        int hours = totalSecond / 3600;
        int minutes = totalSecond / 60 % 60;
        holder.timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", hours, minutes));

        //cal
        double t = totalSecond;
        // Calories are minutes times the coefficient: 5430 s is 90.5 min, and with a coefficient
        // of 3.9375 that gives about 356.3.
        t = t / 60;
        t = t * FragmentHistory.globalObjects.getCalorieCoef();

        holder.caloriesText.setText(dec.format(t));
        //date
        Long timeStamp = dataHistories.get(position).getTimeStamp();
        // Formats the record timestamp as an abbreviated weekday, day and month in the default
        // locale, then uppercases it.
        SimpleDateFormat s = new SimpleDateFormat("EEE, dd-MMM", Locale.getDefault());
        String date = s.format(timeStamp).toUpperCase();
        holder.dateText.setText(date);


        int color = getThemeAccentColor(getContext());
        // Only a count strictly above the goal gets the theme color; a count equal to the goal is
        // tinted with onSecondary.
        if (dataHistories.get(position).getReps() > FragmentHistory.globalObjects.getGoal()) {
            holder.starImage.setColorFilter(color);
        } else {
            holder.starImage.setColorFilter(getContext().getResources().getColor(R.color.onSecondary));
        }

        return view;
    }

    /**
     * Swaps the activity and the list that getView reads rows from; it does not call
     * notifyDataSetChanged itself.
     */
    public void set(Activity context, List<StepData> exercisesList) {
        this.context = context;
        this.dataHistories = exercisesList;
    }

    private static class HrViewHolder {
        TextView dateText;
        TextView repsText;
        TextView caloriesText;
        TextView timeText;
        ImageView starImage;
    }
}
