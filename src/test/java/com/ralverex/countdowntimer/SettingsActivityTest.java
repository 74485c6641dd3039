/*
 * Robolectric tests of the settings screen and of the ad banners. The list and the editor each
 * hold one AdView and open SettingsActivity from their settings button, and that screen also holds
 * its own AdView. Share sends a plain-text chooser, "see more" opens a store search with
 * ACTION_VIEW, and back closes the screen.
 */
package com.ralverex.countdowntimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Before
	public void setUp() {
		// AddEditActivity is opened below, so the same two sounds are registered as in its own
		// suite.
		AddEditActivityTest.registerSounds(RuntimeEnvironment.getApplication());
	}

	/**
	 * Passes only when the container holds exactly one child and that child is an AdView.
	 */
	private static void assertBanner(Activity screen, int container) {
		ViewGroup banner = screen.findViewById(container);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void listAndEditorOpenSettingsEachScreenWithItsBanner() {
		Activity main = Robolectric.setupActivity(MainActivity.class);
		Activity editor = Robolectric.setupActivity(AddEditActivity.class);
		assertBanner(main, R.id.ad_banner_relative);
		assertBanner(editor, R.id.ad_banner_relative);
		for (Activity screen : new Activity[] {main, editor}) {
			screen.findViewById(R.id.settings_img).performClick();
			Intent next = shadowOf(screen).getNextStartedActivity();
			assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
			// SettingsActivity keeps its banner under a different container id than the other two
			// screens.
			assertBanner(Robolectric.buildActivity(SettingsActivity.class, next).setup().get(), R.id.addbanner);
		}
	}

	@Test
	public void shareMoreAppsAndBack() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		settings.findViewById(R.id.settingShare).performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text must begin with the app's store details address.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

		settings.findViewById(R.id.settingSeeMore).performClick();
		Intent more = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:\"Example Publisher\"", more.getDataString());

		settings.findViewById(R.id.backImg).performClick();
		assertTrue(settings.isFinishing());
	}
}
