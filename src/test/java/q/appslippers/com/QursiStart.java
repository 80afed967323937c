// The start on Robolectric (its decoder knows the sound): opens QursiActivity, taps the button N times.
package q.appslippers.com;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QursiStart {
	@Test
	public void start() {
		// Gives every source a 3000 ms duration and no preparation delay, so the player is ready
		// as soon as setup returns.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		QursiActivity activity = Robolectric.setupActivity(QursiActivity.class);
		System.out.println(shadowOf(activity.mWebView).getLastLoadedUrl());
		// Prints the label and player state before each tap and once after the last tap; the
		// system property taps sets the count, and with none set, only the starting state is
		// printed.
		for (int tap = 0; ; tap++) {
			System.out.println(activity.buttonPlayPause.getText() + " " + shadowOf(activity.mediaPlayer).getState());
			if (tap == Integer.getInteger("taps", 0)) break;
			activity.buttonPlayPause.performClick();
		}
	}
}
