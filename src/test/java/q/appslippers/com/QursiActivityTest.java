/*
 * Robolectric tests for QursiActivity: one checks the picture loaded into its web view and the
 * button's first label, and the other drives the play/pause button through the shadow media
 * player, checking state and label after each tap and that the player ends once the activity is
 * recreated.
 */
package q.appslippers.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QursiActivityTest {
	QursiActivity activity;

	@Test
	public void openingShowsPicture() {
		activity = Robolectric.setupActivity(QursiActivity.class);
		assertEquals("file:///android_res/drawable/aytq.png", shadowOf(activity.mWebView).getLastLoadedUrl());
		assertNotNull(activity.getDrawable(R.drawable.aytq));
		assertEquals("Listen", activity.buttonPlayPause.getText());
	}

	@Test
	public void buttonPlaysPausesAndResumes() {
		// Every source is given a 3000 ms duration and a zero preparation delay, so the player is
		// already PREPARED when setup returns.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		activity = Robolectric.setupActivity(QursiActivity.class);
		assertEquals(PREPARED, shadowOf(activity.mediaPlayer).getState());
		tap(STARTED, "Pause");
		assertTrue(activity.mediaPlayer.isLooping());
		tap(PAUSED, "Listen");
		tap(STARTED, "Pause");
		activity.recreate();
		// Idling the main looper lets the recreate finish before the player's state is read.
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(END, shadowOf(activity.mediaPlayer).getState());
	}

	/**
	 * Clicks the button once, then checks both the player state and the new label.
	 */
	void tap(ShadowMediaPlayer.State state, String label) {
		activity.buttonPlayPause.performClick();
		assertEquals(state, shadowOf(activity.mediaPlayer).getState());
		assertEquals(label, activity.buttonPlayPause.getText());
	}
}
