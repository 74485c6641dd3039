/*
 * Shows a settings screen with a banner ad and three tappable views: one opens a store search, one
 * shares a store link through the system chooser, and one closes the screen. onCreate inflates the
 * layout, then initializeElements looks up the views, starts the banner, and registers the
 * activity as click listener for each; onClick routes by comparing the clicked view against the
 * stored fields. loadInterstitialAd sets up a full-screen ad that shows itself once it finishes
 * loading.
 */
package com.ralverex.countdowntimer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SettingsActivity extends Activity implements View.OnClickListener {
    private AdRequest adRequest;
    private AdView adView;
    private RelativeLayout addbannerRelative;
    private ImageView backImg;
    private InterstitialAd interstitial;
    private RelativeLayout moreAppsRelative;
    private RelativeLayout shareRelative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        initializeElements();
    }

    private void initializeElements() {
        this.addbannerRelative = (RelativeLayout) findViewById(R.id.addbanner);
        // The banner container must be found before this call, because loadAd adds the ad view
        // into it.
        showAdmobAdvertisement();
        this.moreAppsRelative = (RelativeLayout) findViewById(R.id.settingSeeMore);
        this.shareRelative = (RelativeLayout) findViewById(R.id.settingShare);
        this.moreAppsRelative.setOnClickListener(this);
        this.shareRelative.setOnClickListener(this);
        this.backImg = (ImageView) findViewById(R.id.backImg);
        this.backImg.setOnClickListener(this);
    }

    private void showAdmobAdvertisement() {
        // The request is kept in a field so loadAd can reuse it for the banner.
        this.adRequest = new AdRequest.Builder().build();
        loadAd();
    }

    private void loadAd() {
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId(getString(R.string.admobpublisherID));
        // Clearing the container first leaves exactly one ad view in it if loadAd runs more than
        // once.
        this.addbannerRelative.removeAllViews();
        this.addbannerRelative.addView(this.adView);
        this.adView.loadAd(this.adRequest);
    }

    public void loadInterstitialAd() {
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId(getString(R.string.admobpublisherID_Inters));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitial.loadAd(adRequest);
        // onAdLoaded calls showFullScreenAd, so the interstitial appears as soon as loading
        // completes; a failed load does nothing.
        this.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorcode) {
            }

            @Override
            public void onAdLoaded() {
                SettingsActivity.this.showFullScreenAd();
            }
        });
    }

    private void showFullScreenAd() {
        // The check keeps show from being called before the ad has finished loading.
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Identity comparison works because the fields hold the exact views registered in
        // initializeElements; clicks from any other view are ignored.
        if (view == this.shareRelative) {
            shareWithFriends();
        } else if (view == this.moreAppsRelative) {
            showMoreApps();
        } else if (view == this.backImg) {
            finish();
        }
    }

    public void showMoreApps() {
        // Any exception from starting the activity, such as no installed app handling the store
        // link, is caught and dropped, so the screen stays as it is.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:\"Example Publisher\""));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void shareWithFriends() {
        try {
            // The text is sent as plain text in EXTRA_TEXT, and createChooser makes the user pick
            // the target app each time.
            Intent sharingIntent = new Intent("android.intent.action.SEND");
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.countdowntimer");
            startActivity(Intent.createChooser(sharingIntent, "Share with your friends!"));
        } catch (Exception e) {
        }
    }
}
