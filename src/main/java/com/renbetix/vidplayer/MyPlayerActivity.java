/*
 * Plays the video whose URI arrives as the launching intent's data, titles the screen with the
 * intent's "title" extra, and starts playback at once with standard on-screen controls.
 */
package com.renbetix.vidplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class MyPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        VideoView videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(getIntent().getData());
        setContentView(videoView);
        videoView.start();
    }
}
