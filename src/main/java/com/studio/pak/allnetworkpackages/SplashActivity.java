/*
 * Shows loading views while an interstitial loads, then offers a start button handled by
 * OnClickDispatcher kind 4. The ad load reports to SplashAdCallback, and a SplashRevealTask posted
 * 3000 ms later on the main looper also gets this activity. Both work through the activity's
 * public fields.
 */
package com.studio.pak.allnetworkpackages;

import app.ads.OnClickDispatcher;
import app.ads.SplashAdCallback;
import app.ads.SplashRevealTask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Loads the interstitial while the loading views show, then offers the start button, which shows
 * the ad when one has loaded and otherwise opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    public InterstitialAd splashAd;
    public View loadingView;
    public View loadingMessageView;
    public View readyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingView = findViewById(R.id.progressBar);
        loadingMessageView = findViewById(R.id.loadingText);
        readyView = findViewById(R.id.startButton);
        readyView.setOnClickListener(new OnClickDispatcher(4, this));
        // The request is made in onCreate, so every creation of this screen starts a new load.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(new AdRequest.Builder()),
                new SplashAdCallback(this));
        // The start button shows after the delay even when the ad never answers.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRevealTask(this, 0), 3000);
    }
}
