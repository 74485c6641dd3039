/*
 * Renders the countdown for the timer chosen in AppSettings onto every large home-screen widget
 * and controls when CountdownTimerWidgetBigService runs. onUpdate splits the stored stopwatch's
 * remaining milliseconds into days, hours, minutes and seconds and writes them into a widget1
 * layout that opens MainActivity when tapped. It also stops the service once the time has run out,
 * and starts it when settings mark it started but the system lists no instance. onEnabled starts
 * the service for an active stopwatch and onDisabled stops it. The started flag lives in
 * AppSettings and is shared with MainActivity, which also sets it.
 */
package com.ralverex.countdowntimer;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

public class CountdownTimerWidgetProviderBig extends AppWidgetProvider {
    /**
     * Built on first use inside any callback, so every callback checks it for null before reading
     * settings.
     */
    private AppSettings appSettings;
    /**
     * Set after this instance starts the service from onUpdate, so later updates on the same
     * instance skip the running-services scan; nothing here resets it.
     */
    private boolean isMyService;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
        if (appSettings == null) {
            appSettings = new AppSettings(context);
        }
        final int N = appWidgetIds.length;
        Log.i("CountdownTimerWidget", "Updating widgets ");
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Every widget in the loop gets an identical intent with request code 0, so a tap on
            // any of them opens MainActivity without keeping it in the back stack.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.widget1);
            views.setOnClickPendingIntent(R.id.main_layout, pendingIntent);

            // Widgets are only redrawn when a stopwatch has been stored; otherwise they keep
            // whatever they last showed.
            if (appSettings.getStopwatch() != null) {
                long remainingTime = appSettings.getStopwatch()
                        .getRemainingTime();

                // A negative remaining time means the countdown has passed; clearing the flag lets
                // onEnabled or MainActivity start the service again later.
                if (remainingTime < 0 && appSettings.isBigWidgetServiceStarted()) {
                    // If timer is expired, stop the update service
                    context.stopService(new Intent(context, CountdownTimerWidgetBigService.class));
                    appSettings.setBigWidgetServiceStarted(false);
                }
                int days = 0, hours = 0, minutes = 0, seconds = 0;

                // Under one second every field stays zero, which also covers expired negative
                // times. Example: 93,784,000 ms gives 93,784 s, then 1,563 min and 4 s, then 26 h
                // and 3 min, then 1 day and 2 h, shown as 001 02 03 04.
                if (remainingTime >= 1000) {
                    // remainingTime / 1000 is long division, so the value is already truncated
                    // before Math.floor sees it.
                    seconds = (int) Math.floor(remainingTime / 1000);

                    if (seconds >= 60) {
                        minutes = (int) Math.floor(seconds / 60);
                        seconds -= minutes * 60;

                        if (minutes >= 60) {
                            hours = (int) Math.floor(minutes / 60);
                            minutes -= hours * 60;

                            if (hours >= 24) {
                                days = (int) Math.floor(hours / 24);
                                hours -= days * 24;
                            }
                        }

                    }
                }

                // Days are padded to three digits, the other fields to two.
                views.setTextViewText(R.id.days_text, getFormattedNumber3(days));
                views.setTextViewText(R.id.hours_text,
                        getFormattedNumber(hours));
                views.setTextViewText(R.id.minutes_text,
                        getFormattedNumber(minutes));
                views.setTextViewText(R.id.seconds_text,
                        getFormattedNumber(seconds));
                views.setTextViewText(R.id.timer_name_text,
                        appSettings.getWidgetTimerName().toUpperCase());

                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }
        // Runs after the loop whether or not any widget was drawn; isMyServiceRunning confirms the
        // system has no instance before another start.
        if(!isMyService && appSettings.isBigWidgetServiceStarted())
        {
            if(!isMyServiceRunning(context))
            {
                context.startService(new Intent(context, CountdownTimerWidgetBigService.class));
                isMyService = true;
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        if (appSettings == null) {
            appSettings = new AppSettings(context);
        }
        if (appSettings.getStopwatch() != null
                && appSettings.getStopwatch().isActive()
                && !appSettings.isBigWidgetServiceStarted()) {
            context.startService(new Intent(context,
                    CountdownTimerWidgetBigService.class));
            appSettings.setBigWidgetServiceStarted(true);
        }
        super.onEnabled(context);

    }

    /**
     * Scans the system's list of running services and returns true as soon as one has this
     * service's class name.
     */
    private boolean isMyServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CountdownTimerWidgetBigService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDisabled(Context context) {
        // Called when the last large widget is removed; the flag is cleared so a later onEnabled
        // will start the service again.
        context.stopService(new Intent(context,
                CountdownTimerWidgetBigService.class));
        if (appSettings == null) {
            appSettings = new AppSettings(context);
        }
        appSettings.setBigWidgetServiceStarted(false);
        super.onDisabled(context);

    }

    /**
     * Pads to two digits: 7 gives "07", 42 gives "42"; values of 100 or more print in full.
     */
    private static String getFormattedNumber(int no) {
        return no < 10 ? "0" + no : "" + no;
    }

    /**
     * Pads to three digits: 5 gives "005", 42 gives "042", 1234 prints as "1234".
     */
    private static String getFormattedNumber3(int no) {
        return no < 10 ? "00" + no : no < 100 ? "0" + no : "" + no;
    }

}
