/*
 * Widget provider: every system update and every direct call to updateWidget write the same step
 * text to all placed instances of the widget.
 */
package it.calnoto.pedometer.receivers;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.counter.DataUtil;
import it.calnoto.pedometer.counter.MainWorkService;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.tools.TimeUtils;

import java.text.NumberFormat;

/**
 * Home-screen widget showing today's steps.
 */
public class AppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The given ids go unused; updateWidget looks up all of this provider's ids itself.
        updateWidget(context);
    }

    /**
     * Takes the running service's count (with the screen off it saves only every 100 steps), else
     * the database's.
     */
    public static void updateWidget(Context context) {
        // A non-null dataUtil is taken to mean the service is running and holds the live count in
        // the static todaySteps.
        int steps = MainWorkService.dataUtil != null ? DataUtil.todaySteps
                : new SqlRepository(context, new TimeUtils()).getTodaySteps();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        views.setTextViewText(R.id.widget_steps, context.getString(R.string.widget_steps,
                NumberFormat.getIntegerInstance().format(steps)));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, AppWidget.class)), views);
    }
}
