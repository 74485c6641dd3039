/*
 * Robolectric tests of the timer editor, driven through MainActivity's list. Each test clicks a
 * list button or row, catches the intent MainActivity starts, and builds AddEditActivity from it.
 * It then fills or checks the name, date, time and ringtone fields and saves, goes back or deletes
 * through the confirm dialogs. Results are checked in both the redrawn list and the DBHelper
 * records. MainActivity is paused while an editor is open and resumed to reload its rows, which
 * mirrors the real screen order. The shared StopwatchManager list is emptied after every test.
 */
package com.ralverex.countdowntimer;

import static com.ralverex.countdowntimer.MainActivityTest.openList;
import static com.ralverex.countdowntimer.MainActivityTest.store;
import static com.ralverex.countdowntimer.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.ralverex.countdowntimer.db.DBHelper;
import com.ralverex.countdowntimer.db.IDBConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddEditActivityTest {
	/**
	 * A second playable sound besides the default ringtone. Its string form is what a record keeps
	 * in field 3 when this sound is chosen.
	 */
	static final Uri BELLS = Uri.parse("content://media/internal/audio/media/7");

	private Context context;
	private DBHelper db;
	private ActivityController<MainActivity> main;
	private LinearLayout list;

	/** The host's part: the device has its default ringtone and one more sound. */
	static void registerSounds(Context context) {
		Uri[] sounds = {RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), BELLS};
		for (Uri uri : sounds) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}

	@Before
	public void setUp() throws Exception {
		// MainActivity is set up before any test body runs. With an empty database it stores the
		// default timer, so every test here starts with that one record in row 0.
		context = RuntimeEnvironment.getApplication();
		registerSounds(context);
		db = new DBHelper(context);
		main = Robolectric.buildActivity(MainActivity.class).setup();
		list = openList(main.get());
	}

	@After
	public void tearDown() {
		// StopwatchManager is a singleton, so its list outlives a single test. Without this clear,
		// stopwatches from one test would still be present in the next.
		StopwatchManager.getInstance().stopwatchList.clear();
	}

	/**
	 * Clicks a MainActivity button and opens the editor that the click requested.
	 */
	private AddEditActivity openEditor(int button) {
		main.get().findViewById(button).performClick();
		return editorFor(shadowOf(main.get()).getNextStartedActivity());
	}

	/**
	 * Checks that the intent targets AddEditActivity and pauses MainActivity as if the editor
	 * covered it. This keeps the later main.resume() in backToList a real pause-to-resume step.
	 */
	private AddEditActivity editorFor(Intent intent) {
		assertEquals(AddEditActivity.class.getName(), intent.getComponent().getClassName());
		main.pause();
		return Robolectric.buildActivity(AddEditActivity.class, intent).setup().get();
	}

	/**
	 * Resuming makes MainActivity reload its rows, and openList waits until they are drawn again.
	 */
	private void backToList() throws Exception {
		main.resume();
		list = openList(main.get());
	}

	/**
	 * Sets the name and moves the date picker forward by daysAhead from the date it already shows,
	 * leaving the time picker alone. Calendar.add carries over month ends: with the picker on 30
	 * March, daysAhead 2 gives 1 April.
	 */
	private static void enter(Activity editor, String name, int daysAhead) {
		((EditText) editor.findViewById(R.id.timer_name_text)).setText(name);
		DatePicker date = editor.findViewById(R.id.date_picker);
		Calendar day = Calendar.getInstance();
		day.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
		day.add(Calendar.DATE, daysAhead);
		date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
	}

	/**
	 * Uses the most recent AlertDialog, checks its message, presses the given button and drains
	 * the main looper so that work posted by the click has run before the caller asserts.
	 */
	private static void answer(String message, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void addOpensEditorWithDefaultsAndSaveShowsTheNewRow() throws Exception {
		// A new timer opens with the default name, the "Default (None)" ringtone label and the
		// time picker set to DEFAULT_TIMER_TIME's hour and minute.
		AddEditActivity editor = openEditor(R.id.add_img);
		assertEquals("Timer Name", text(editor, R.id.timer_name_text));
		assertEquals("Default (None)", text(editor, R.id.ringtone_text));
		Calendar expected = Calendar.getInstance();
		expected.setTimeInMillis(IDBConstants.DEFAULT_TIMER_TIME);
		TimePicker time = editor.findViewById(R.id.time_picker);
		assertEquals(expected.get(Calendar.HOUR_OF_DAY), (int) time.getCurrentHour());
		assertEquals(expected.get(Calendar.MINUTE), (int) time.getCurrentMinute());

		enter(editor, "Exam", 2);
		editor.findViewById(R.id.save_relative).performClick();
		// A valid save closes the editor itself. Row 0 is the stored default, so the new timer is
		// row 1, and its days read "002" because the three-digit count is zero-padded.
		assertTrue(editor.isFinishing());
		backToList();
		assertEquals(2, list.getChildCount());
		assertEquals("Exam", text(list.getChildAt(1), R.id.timer_name_text));
		assertEquals("002", text(list.getChildAt(1), R.id.days_text));
	}

	@Test
	public void saveRefusesBlankNameAndTimeUnderOneMinute() {
		AddEditActivity editor = openEditor(R.id.add_img);
		// A name of spaces only counts as blank.
		enter(editor, "  ", 2);
		editor.findViewById(R.id.save_relative).performClick();
		assertEquals("Timer name can not be blank.", ShadowToast.getTextOfLatestToast());

		Calendar now = Calendar.getInstance();
		enter(editor, "Soon", 0);
		((DatePicker) editor.findViewById(R.id.date_picker)).updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
		TimePicker time = editor.findViewById(R.id.time_picker);
		time.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
		time.setCurrentMinute(now.get(Calendar.MINUTE));
		editor.findViewById(R.id.save_relative).performClick();
		assertEquals("Timer time can not be less than 1 minute.", ShadowToast.getTextOfLatestToast());
		// Both refusals leave the editor open, and the database still holds only the default
		// record.
		assertFalse(editor.isFinishing());
		assertEquals(1, db.getAllTimer().size());
	}

	@Test
	public void editOpensStoppedTimerFilledAndSavesChanges() throws Exception {
		long time = System.currentTimeMillis() + 3 * 86400000L;
		int id = store(db, "Trip", time, BELLS.toString(), 0);
		// Rows are now 0 default, 1 Trip (state 0) and 2 Running (state 1).
		store(db, "Running", time, "", 1);
		backToList();

		main.get().findViewById(R.id.edit_img).performClick();
		list.getChildAt(2).performClick();
		// In edit mode, tapping the running timer opens no editor. Only the stopped one can be
		// edited.
		assertNull(shadowOf(main.get()).getNextStartedActivity());

		main.get().findViewById(R.id.edit_img).performClick();
		list.getChildAt(1).performClick();
		AddEditActivity editor = editorFor(shadowOf(main.get()).getNextStartedActivity());
		assertEquals("Trip", text(editor, R.id.timer_name_text));
		// The ringtone label shows "7", the last path segment of BELLS, rather than the whole
		// string.
		assertEquals("7", text(editor, R.id.ringtone_text));
		Calendar expected = Calendar.getInstance();
		expected.setTimeInMillis(time);
		assertEquals(expected.get(Calendar.DATE), ((DatePicker) editor.findViewById(R.id.date_picker)).getDayOfMonth());
		assertEquals(expected.get(Calendar.MINUTE), (int) ((TimePicker) editor.findViewById(R.id.time_picker)).getCurrentMinute());

		((EditText) editor.findViewById(R.id.timer_name_text)).setText("Trip home");
		editor.findViewById(R.id.save_relative).performClick();
		backToList();
		assertEquals("Trip home", text(list.getChildAt(1), R.id.timer_name_text));
		// Renaming keeps the stored sound, which is still field 3 of the record.
		assertEquals(BELLS.toString(), db.getTimer(id).split(IDBConstants.TIMER_RECORD_SPLIT)[3]);
	}

	@Test
	public void nameWithCommaIsShownAndOpensForEditing() throws Exception {
		AddEditActivity editor = openEditor(R.id.add_img);
		enter(editor, "Rome, Paris", 2);
		editor.findViewById(R.id.save_relative).performClick();
		backToList();
		assertEquals("Rome, Paris", text(list.getChildAt(1), R.id.timer_name_text));

		main.get().findViewById(R.id.edit_img).performClick();
		list.getChildAt(1).performClick();
		editor = editorFor(shadowOf(main.get()).getNextStartedActivity());
		assertEquals("Rome, Paris", text(editor, R.id.timer_name_text));
	}

	@Test
	public void deleteAsksAndYesRemovesCancelKeepsLastLeavesDefault() throws Exception {
		int id = store(db, "Trip, Rome", System.currentTimeMillis() + 86400000L, "", 0);
		backToList();

		main.get().findViewById(R.id.delete_img).performClick();
		list.getChildAt(1).performClick();
		// Cancel keeps both rows, Yes removes row 1 and its record, and deleting the last row
		// leaves one row again that shows the default name.
		answer("Are you sure you want to delete?", DialogInterface.BUTTON_NEGATIVE);
		list = openList(main.get());
		assertEquals(2, list.getChildCount());

		main.get().findViewById(R.id.delete_img).performClick();
		list.getChildAt(1).performClick();
		answer("Are you sure you want to delete?", DialogInterface.BUTTON_POSITIVE);
		list = openList(main.get());
		assertEquals(1, list.getChildCount());
		assertNull(db.getTimer(id));

		main.get().findViewById(R.id.delete_img).performClick();
		list.getChildAt(0).performClick();
		answer("Are you sure you want to delete?", DialogInterface.BUTTON_POSITIVE);
		list = openList(main.get());
		assertEquals(1, list.getChildCount());
		assertEquals("Timer Name", text(list.getChildAt(0), R.id.timer_name_text));
	}

	@Test
	public void ringtonePickerShowsAndStoresThePickedSound() {
		AddEditActivity editor = openEditor(R.id.add_img);
		editor.findViewById(R.id.select_ringtone_img).performClick();
		// The editor starts the system ringtone picker for a result and passes the default
		// ringtone as the preselected sound.
		Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
				picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));

		// Returning BELLS as the picked URI updates the label at once and is saved with the timer.
		// The saved timer is taken to be the last record getAllTimer returns.
		shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, BELLS));
		assertEquals("7", text(editor, R.id.ringtone_text));
		enter(editor, "Bells", 1);
		editor.findViewById(R.id.save_relative).performClick();
		List<String> timers = db.getAllTimer();
		assertEquals(BELLS.toString(), timers.get(timers.size() - 1).split(IDBConstants.TIMER_RECORD_SPLIT)[3]);
	}

	@Test
	public void backAsksToSaveYesSavesWhenValidNoDiscards() {
		AddEditActivity editor = openEditor(R.id.add_img);
		enter(editor, "Dropped", 1);
		editor.findViewById(R.id.back_img).performClick();
		answer("Save Changes?", DialogInterface.BUTTON_NEGATIVE);
		assertTrue(editor.isFinishing());
		assertEquals(1, db.getAllTimer().size());

		editor = openEditor(R.id.add_img);
		enter(editor, "", 1);
		editor.findViewById(R.id.back_img).performClick();
		answer("Save Changes?", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Timer name can not be blank.", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());

		enter(editor, "Kept", 1);
		editor.findViewById(R.id.back_img).performClick();
		answer("Save Changes?", DialogInterface.BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
		assertEquals(2, db.getAllTimer().size());
	}
}
