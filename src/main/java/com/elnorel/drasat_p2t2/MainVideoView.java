package com.elnorel.drasat_p2t2;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the lesson video whose id comes under "V_ID" in the video host's embedded player.
 */
public class MainVideoView extends Activity {

    WebView videoWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_video_view);
        videoWebView = findViewById(R.id.videoWebView);
        videoWebView.getSettings().setJavaScriptEnabled(true);
        videoWebView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("V_ID"));
    }
}
