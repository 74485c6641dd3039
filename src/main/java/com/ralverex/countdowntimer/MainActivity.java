/*
 * Main screen of the app: lists stored timers from DBHelper as rows and lets the user start, stop,
 * edit or delete them and pick which timer the home-screen widgets show. Rows are read on a
 * background thread and built on the UI thread. Each running timer is driven by a StopwatchAction
 * kept in the shared StopwatchManager under its timer id, so an action is reattached when the list
 * is rebuilt instead of being recreated. What a row tap does depends on clickOption, which the
 * edit and delete buttons set for three seconds. Choosing a widget timer writes it into
 * AppSettings and then either starts the widget services or sends a one-off update broadcast.
 */
package com.ralverex.countdowntimer;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralverex.countdowntimer.db.DBHelper;
import com.ralverex.countdowntimer.db.IDBConstants;
import com.ralverex.countdowntimer.utils.IConstants;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
    private SharedPreferences prefs = null;
    private DBHelper dbHelper;
    private LinearLayout list_layout;
    /**
     * Timer records from DBHelper, each one string split by TIMER_RECORD_SPLIT; replaced by the
     * background load and read on the UI thread by returnRes.
     */
    private ArrayList<String> m_elements;
    private Runnable viewElements;
    private AppSettings appSettings;
    private ImageView add_img, edit_img, delete_img, settings_img;
    private AdView adView;
    private AdRequest adRequest;
    private RelativeLayout adBannerRelative;
    /**
     * Volatile because the reset thread writes it while the UI thread reads it in the row click
     * handlers.
     */
    private volatile ClickOption clickOption = ClickOption.None;
    /**
     * Raised on the UI thread for each edit or delete tap and read by the reset threads.
     */
    private volatile int clickOptionTaps;
    private AppWidgetManager appWidgetManager;
    private ComponentName thisWidget, bigWidget;
    /**
     * Becomes true once at least one row has been shown and stays true; resumeAllStopwatch does
     * nothing before then.
     */
    private boolean isLoaded;
    private InterstitialAd interstitial;

    /**
     * Mode for the next row tap: Edit and Delete come from the toolbar buttons, and None starts or
     * stops the tapped timer.
     */
    private enum ClickOption {
        Edit, Delete, None
    }

    /**
     * Must run after setContentView, because it looks up views from activity_main; the ad banner
     * is placed before the settings and database are created.
     */
    private void initialize() {
        Window wind = this.getWindow();
        // Together these flags let the window turn the screen on, show over the lock screen and
        // keep the screen on while visible.
        wind.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wind.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        wind.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        wind.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        adBannerRelative = (RelativeLayout) findViewById(R.id.ad_banner_relative);
        showAdmobAdvertisement();
        appSettings = new AppSettings(getApplicationContext());
        appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        thisWidget = new ComponentName(getApplicationContext(), CountdownTimerWidgetProvider.class);
        bigWidget = new ComponentName(getApplicationContext(), CountdownTimerWidgetProviderBig.class);
        list_layout = (LinearLayout) findViewById(R.id.list_layout);
        add_img = (ImageView) findViewById(R.id.add_img);
        edit_img = (ImageView) findViewById(R.id.edit_img);
        delete_img = (ImageView) findViewById(R.id.delete_img);
        add_img.setOnClickListener(this);
        edit_img.setOnClickListener(this);
        delete_img.setOnClickListener(this);
        settings_img = (ImageView) findViewById(R.id.settings_img);
        settings_img.setOnClickListener(this);
        dbHelper = new DBHelper(MainActivity.this);
        m_elements = new ArrayList<String>();

        // Runs on the thread started by loadListView; any error from the database read is printed
        // and the list is left as it was.
        viewElements = new Runnable() {

            @Override
            public void run() {
                try {
                    getElements();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
        };
    }

    private void loadListView() {
        // Each call starts a fresh thread, so overlapping loads can each post returnRes.
        Thread thread = new Thread(null, viewElements, "ListViewBackground");
        thread.start();
    }

    private Runnable returnRes = new Runnable() {
        @Override
        public void run() {
            // Old rows are cleared first so a rebuild replaces them; with no records the list
            // stays empty and isLoaded is left unchanged.
            list_layout.removeAllViews();
            if (m_elements != null && m_elements.size() > 0) {
                for (int i = 0; i < m_elements.size(); i++)
                    list_layout.addView(getView(m_elements.get(i)));
                isLoaded = true;
            }
        }
    };

    private void getElements() throws Exception {
        getListRows();
    }

    private void getListRows() throws Exception {
        List<String> stopwatchList = dbHelper.getAllTimer();
        // The cast needs getAllTimer to return an ArrayList; otherwise the ClassCastException is
        // caught and printed by viewElements.
        m_elements = (ArrayList<String>) stopwatchList;
        // Row views may only be changed on the main thread, so building them is posted there.
        runOnUiThread(returnRes);
    }

    /**
     * Builds one timer_row from a record, or returns null for a null record. Fields are read by
     * IDBConstants indexes, and the row's tag holds the timer id that the click handlers parse
     * back.
     */
    private View getView(String data) {
        View v = null;
        if (data != null) {
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.timer_row, null);
            TextView days_text = (TextView) v.findViewById(R.id.days_text);
            TextView hours_text = (TextView) v.findViewById(R.id.hours_text);
            TextView minutes_text = (TextView) v.findViewById(R.id.minutes_text);
            TextView seconds_text = (TextView) v.findViewById(R.id.seconds_text);
            TextView stopwatch_name_text = (TextView) v.findViewById(R.id.timer_name_text);
            final ImageView widget_img = (ImageView) v.findViewById(R.id.widget_img);
            String[] vals = data.split(IDBConstants.TIMER_RECORD_SPLIT);
            final int timerId = Integer.parseInt(vals[IDBConstants.ID_INDEX]);
            final String timerName = vals[IDBConstants.TIMER_NAME_INDEX];
            final long timerTime = Long.parseLong(vals[IDBConstants.TIMER_TIME_INDEX]);
            int active = Integer.parseInt(vals[IDBConstants.ACTIVE_INDEX]);
            v.setTag(timerId);

            // Only the image changes here; the image's tag stays null, so tapping it still runs
            // the widget selection.
            if (timerId == appSettings.getWidgetTimerId()) {
                widget_img.setImageResource(R.drawable.widget_active);
            }

            stopwatch_name_text.setText(timerName);

            Stopwatch stopwatch = new Stopwatch(timerTime);

            // Shows the remaining time at once, before any action starts ticking.
            StopwatchAction.updateStopwatch(stopwatch.getRemainingTime(), days_text, hours_text, minutes_text, seconds_text);

            // States 1 and 2 both need a live action: an existing one is reattached to this new
            // row view, otherwise one is created, started and registered under the timer id.
            if (active == 1 || active == 2) {
                StopwatchAction action = StopwatchManager.getInstance().get(timerId);
                if (action != null) {
                    action.resume(true, v);
                } else {
                    StopwatchAction stopwatchAction = new StopwatchAction(getApplicationContext(), timerId, v, stopwatch, dbHelper);
                    stopwatchAction.start();
                    StopwatchManager.getInstance().add(timerId, stopwatchAction);
                }
            }

            widget_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View img) {
                    onSelectWidgetClick(img, timerId, timerName);
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The mode is read at tap time, so a row tapped within three seconds of the
                    // edit or delete button is edited or deleted instead of toggled.
                    switch (clickOption) {
                        case Edit:
                            onEditClick(v);
                            break;
                        case Delete:
                            onDeleteClick(v);
                            break;
                        case None:
                            onListClick(v);
                            break;
                    }
                }
            });

        }
        return v;
    }

    /**
     * Toggles a timer by its stored state: state 2 calls stopPlay and state 1 calls stop, both
     * removing the action and writing state 0. State 0 starts a new action and writes state 1,
     * unless less than 1 ms remains, in which case the row shows zeros and a toast explains why.
     */
    private void onListClick(View v) {
        if (v.getTag() != null) {
            int timerId = Integer.parseInt(v.getTag().toString());
            String data = dbHelper.getTimer(timerId);
            if (data != null) {
                String[] vals = data.split(IDBConstants.TIMER_RECORD_SPLIT);
                String timerName = vals[IDBConstants.TIMER_NAME_INDEX];
                long timerTime = Long.parseLong(vals[IDBConstants.TIMER_TIME_INDEX]);
                // Trimmed because the value is written straight back by updateTimer.
                final String ringUri = vals[IDBConstants.RING_URI_INDEX].trim();
                int active = Integer.parseInt(vals[IDBConstants.ACTIVE_INDEX]);
                Stopwatch stopwatch = new Stopwatch(timerTime);
                if (active == 2) {
                    StopwatchAction action = StopwatchManager.getInstance()
                            .get(timerId);
                    if (action != null) {
                        action.stopPlay();
                        StopwatchManager.getInstance().remove(timerId);
                    }
                    dbHelper.updateTimer(timerId, timerName, timerTime, ringUri,
                            0);
                } else if (active == 1) {
                    StopwatchAction action = StopwatchManager.getInstance()
                            .get(timerId);
                    if (action != null) {
                        action.stop();
                        StopwatchManager.getInstance().remove(timerId);
                    }
                    dbHelper.updateTimer(timerId, timerName, timerTime, ringUri,
                            0);
                } else if (active == 0) {
                    // A remaining time under 1 ms means zero or already past, so nothing is
                    // started.
                    if (stopwatch.getRemainingTime() < 1) {
                        TextView days_text = (TextView) v.findViewById(R.id.days_text);
                        TextView hours_text = (TextView) v.findViewById(R.id.hours_text);
                        TextView minutes_text = (TextView) v.findViewById(R.id.minutes_text);
                        TextView seconds_text = (TextView) v.findViewById(R.id.seconds_text);
                        days_text.setText("000");
                        hours_text.setText("00");
                        minutes_text.setText("00");
                        seconds_text.setText("00");
                        Toast.makeText(getApplicationContext(),
                                "Event " + timerName + " is already expired.",
                                Toast.LENGTH_LONG).show();
                    } else {
                        StopwatchAction action = new StopwatchAction(
                                getApplicationContext(), timerId, v, stopwatch,
                                dbHelper);
                        action.start();
                        StopwatchManager.getInstance().add(timerId, action);
                        dbHelper.updateTimer(timerId, timerName, timerTime,
                                ringUri, 1);
                        // Runs after the new action is registered, so it is included in the pass
                        // that pauses and resumes every active action.
                        pauseAllStopwatch();
                        resumeAllStopwatch(false);
                    }
                }
            }
        }
    }

    private void onAddClick(View v) {
        Intent i = new Intent(this, AddEditActivity.class);
        startActivity(i);
    }

    /**
     * Only stopped timers (state 0) open the editor; taps on running timers are ignored without a
     * message.
     */
    private void onEditClick(View v) {
        if (v.getTag() != null) {
            int timerId = Integer.parseInt(v.getTag().toString());
            String data = dbHelper.getTimer(timerId);
            String[] vals = data.split(IDBConstants.TIMER_RECORD_SPLIT);
            int active = Integer.parseInt(vals[IDBConstants.ACTIVE_INDEX]);
            if (active == 0) {
                Intent i = new Intent(getApplicationContext(), AddEditActivity.class);
                i.putExtra(IConstants.TIMER_ID_EXTRA, timerId);
                startActivity(i);
            }
        }
    }

    private void onDeleteClick(View v) {
        if (v.getTag() != null) {
            final int timerId = Integer.parseInt(v.getTag().toString());
            String data = dbHelper.getTimer(timerId);
            String[] vals = data.split(IDBConstants.TIMER_RECORD_SPLIT);
            int active = Integer.parseInt(vals[IDBConstants.ACTIVE_INDEX]);
            // Deletion is only offered for stopped timers; after it, the list reloads on a
            // background thread while resumeAllStopwatch(false) acts on the actions already
            // registered.
            if (active == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you want to delete?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dbHelper.deleteStopwatch(timerId);
                                        dialog.cancel();
                                        loadListView();
                                        resumeAllStopwatch(false);
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Acts only when the tapped image's tag is null; the tag then becomes "active", so further
     * taps do nothing until unselectAllWidgets or a list rebuild clears it.
     */
    private void onSelectWidgetClick(View img, final int timerId,
                                     final String timerName) {
        if (img.getTag() == null) {
            unselectAllWidgets();
            img.setTag("active");
            ((ImageView) img).setImageResource(R.drawable.widget_active);
            appSettings.setWidgetTimerId(timerId);
            appSettings.setWidgetTimerName(timerName);
            int widgetCount = appWidgetManager.getAppWidgetIds(thisWidget).length;
            int bigWidgetCount = appWidgetManager.getAppWidgetIds(bigWidget).length;
            StopwatchAction action = StopwatchManager.getInstance().get(timerId);

            // With a running action its own Stopwatch is stored, and a service is started for each
            // widget size that has instances unless settings already mark it started. Without one,
            // a Stopwatch built from the stored time is saved and each widget size that has
            // instances gets a single update broadcast.
            if (action != null) {
                appSettings.setStopwatch(action.getStopwatch());
                if (widgetCount > 0 && !appSettings.isWidgetServiceStarted()) {
                    startService(new Intent(getApplicationContext(),
                            CountdownTimerWidgetService.class));
                    appSettings.setWidgetServiceStarted(true);
                }
                if (bigWidgetCount > 0
                        && !appSettings.isBigWidgetServiceStarted()) {
                    startService(new Intent(getApplicationContext(),
                            CountdownTimerWidgetBigService.class));
                    appSettings.setBigWidgetServiceStarted(true);
                }
            } else {
                String data = dbHelper.getTimer(timerId);
                if (data != null) {
                    String[] vals = data.split(IDBConstants.TIMER_RECORD_SPLIT);
                    long timerTime = Long.parseLong(vals[IDBConstants.TIMER_TIME_INDEX]);
                    appSettings.setStopwatch(new Stopwatch(timerTime));
                    if (widgetCount > 0) {
                        updateWidgets();
                    }
                    if (bigWidgetCount > 0) {
                        updateBigWidgets();
                    }
                }
            }
        }
    }

    /**
     * Sends the same broadcast a widget service sends on each tick, once; the local variables hide
     * the fields of the same names.
     */
    private void updateBigWidgets() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        ComponentName thisWidget = new ComponentName(getApplicationContext(), CountdownTimerWidgetProviderBig.class);
        Intent intent = new Intent(this, CountdownTimerWidgetProviderBig.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(thisWidget));
        sendBroadcast(intent);
    }

    private void updateWidgets() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        ComponentName thisWidget = new ComponentName(getApplicationContext(),
                CountdownTimerWidgetProvider.class);
        Intent intent = new Intent(this, CountdownTimerWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                appWidgetManager.getAppWidgetIds(thisWidget));
        sendBroadcast(intent);
    }

    /* Admob Advertisement */
    private void showAdmobAdvertisement() {
        adRequest = new AdRequest.Builder().build();
        loadAd();
    }

    /**
     * A new AdView is created on each call, and removeAllViews keeps the container to a single
     * banner.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.admobpublisherID));
        adBannerRelative.removeAllViews();
        adBannerRelative.addView(adView);
        adView.loadAd(adRequest);
    }

    /**
     * The interstitial is shown as soon as it finishes loading, and a failed load is ignored; it
     * is requested on every onCreate.
     */
    public void loadInterstitialAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admobpublisherID_Inters));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showFullScreenAd();
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
            }
        });
    }

    private void showFullScreenAd() {
        // Guards show() so nothing happens if the ad is not ready.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private void pauseAllStopwatch() {
        // Pause all active stopwatches

        for (StopwatchAction a : StopwatchManager.getInstance().getAll()) {
            if (a.isActive()) {
                a.pause();
            }
        }

    }

    /**
     * With initUI, every registered action that has a row is given that row's current view through
     * resume(false, v); without it, each active action is resumed through resume(false) with no
     * view. Both paths do nothing until isLoaded is true.
     */
    private void resumeAllStopwatch(boolean initUI) {
        if (isLoaded) {
            if (initUI) {
                int childcount = list_layout.getChildCount();
                for (int i = 0; i < childcount; i++) {
                    View v = list_layout.getChildAt(i);
                    StopwatchAction action = StopwatchManager.getInstance().get(
                            Integer.parseInt(v.getTag().toString()));
                    if (action != null) {
                        action.resume(false, v);
                    }
                }
            } else {
                for (StopwatchAction a : StopwatchManager.getInstance().getAll()) {
                    if (a.isActive()) {
                        a.resume(false);
                    }
                }
            }
        }
    }

    /**
     * Clears every row's widget image and tag, so the next tap on any widget image runs the
     * selection again.
     */
    public void unselectAllWidgets() {

        int childcount = list_layout.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View v = list_layout.getChildAt(i);
            ImageView widget_img = (ImageView) v.findViewById(R.id.widget_img);
            widget_img.setTag(null);
            widget_img.setImageResource(R.drawable.widget_inactive);
        }
    }

    private void resetClickOption() {
        // Each edit or delete tap starts its own thread, and only the latest tap's thread resets
        // the mode, three seconds after that tap.
        final int tap = ++clickOptionTaps;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // An interruption is ignored; the check below still runs.
                    Thread.sleep(3000);
                } catch (InterruptedException ignored) {
                }
                if (tap == clickOptionTaps)
                    clickOption = ClickOption.None;
            }
        }).start();
    }


    @Override
    protected void onPause() {
        // A CALL_PAUSE extra of NO skips pausing once and is flipped to YES, so the next onPause
        // pauses every active stopwatch.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().getString(IConstants.CALL_PAUSE) != null
                && getIntent().getExtras().getString(IConstants.CALL_PAUSE).equals(IConstants.NO)) {
            getIntent().putExtra(IConstants.CALL_PAUSE, IConstants.YES);
            super.onPause();
        } else {
            pauseAllStopwatch();
            super.onPause();
        }
    }

    @Override
    protected void onResume() {
        // loadListView finishes later on its own thread, so resumeAllStopwatch(true) walks the
        // rows from the previous load, and does nothing on the first start while isLoaded is
        // false.
        super.onResume();
        loadListView();
        resumeAllStopwatch(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        initialize();
        loadInterstitialAd();
    }

    @Override
    public void onClick(View v) {
        // Compared by identity with the image views looked up in initialize.
        if (v == add_img) {
            onAddClick(v);
        } else if (v == edit_img) {
            Toast.makeText(getApplicationContext(),
                    "Select any Timer to edit it.", Toast.LENGTH_LONG).show();
            // The mode lasts three seconds after the latest edit or delete tap, then
            // resetClickOption returns it to None.
            clickOption = ClickOption.Edit;
            resetClickOption();
        } else if (v == delete_img) {
            Toast.makeText(getApplicationContext(),
                    "Select any Timer to delete it.", Toast.LENGTH_LONG).show();
            clickOption = ClickOption.Delete;
            resetClickOption();
        } else if (v == settings_img) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
    }
}
