/*
 * Shows a zoomable image in a WebView and plays a looping audio asset through one play/pause
 * button. onCreate sets up the views, loads the asset into a MediaPlayer and prepares it
 * synchronously. stateMediaPlayer records which of three states the player is in, and each click
 * reads and advances it. onDestroy releases the player.
 */
package q.appslippers.com;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

public class QursiActivity extends Activity {
	WebView mWebView = null;
	
	Button buttonPlayPause;
	TextView textState;

	MediaPlayer mediaPlayer;
	AssetFileDescriptor descriptor;
	
	/**
	 * Holds one of the three constants below and is read and advanced by the click handler's
	 * switch.
	 */
	private int stateMediaPlayer;
	
	private final int stateMP_NotStarted = 1;
	private final int stateMP_Playing = 2;
	private final int stateMP_Pausing = 3;

	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);	
		mWebView = findViewById(R.id.webView1);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.loadUrl("file:///android_res/drawable/aytq.png");
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		
		buttonPlayPause = findViewById(R.id.button1);
		buttonPlayPause.setOnClickListener(buttonPlayPauseOnClickListener);
		
		mediaPlayer = new MediaPlayer();
		try {
			// The offset and length are needed because the asset is a slice of the package file,
			// not a standalone file.
			descriptor = getAssets().openFd("ayt.mp3");
			mediaPlayer.setDataSource(
					descriptor.getFileDescriptor(),
					descriptor.getStartOffset(),
					descriptor.getLength());
			descriptor.close();
			
			// Any exception in this block is only printed, and onCreate still goes on to set the
			// NotStarted state.
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		stateMediaPlayer = stateMP_NotStarted;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is released here, so no later call may use mediaPlayer.
		mediaPlayer.release();
	}
	
	View.OnClickListener buttonPlayPauseOnClickListener =
		new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				// Clicks cycle NotStarted to Playing, then alternate Playing and Pausing;
				// NotStarted is never re-entered.
				switch(stateMediaPlayer){
				case stateMP_NotStarted:
					// Looping is set on each start, so the track repeats once it reaches its end.
					mediaPlayer.start();
					mediaPlayer.setLooping(true);
					buttonPlayPause.setText("Pause");
					
					stateMediaPlayer = stateMP_Playing;
					break;
				case stateMP_Playing:
					mediaPlayer.pause();
					buttonPlayPause.setText("Listen");
					
					stateMediaPlayer = stateMP_Pausing;
					break;
				case stateMP_Pausing:
					mediaPlayer.start();
					mediaPlayer.setLooping(true);
					buttonPlayPause.setText("Pause");
					
					stateMediaPlayer = stateMP_Playing;
					break;
				// Any other state value makes a click do nothing.
				default:
				}
			}};	
}
