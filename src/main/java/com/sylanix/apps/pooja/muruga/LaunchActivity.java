/*
 * Hosts the libGDX VirtualPooja scene full screen with a banner ad over its bottom edge, and turns
 * the scene's callbacks into platform actions: finishing, opening a store page and logging the
 * first use of each offering to Firebase Analytics. Each onCreate also re-arms a twice-daily alarm
 * that reaches EventPushBroadcastReceiver. It then follows an app_url or http_url extra if the
 * launching intent carries one. The menu's duration dialog writes straight into virtualPooja.
 */
package com.sylanix.apps.pooja.muruga;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylanix.apps.pooja.muruga.gdx.VirtualPooja;
import com.sylanix.apps.pooja.muruga.gdx.apps.IGdxEventListener;

import java.util.Calendar;
import java.util.Date;

public class LaunchActivity extends AndroidApplication implements DialogInterface.OnClickListener, IGdxEventListener {

    /**
     * The libGDX surface from initializeForView. It is added to the container before the ad, so
     * the ad draws above it.
     */
    View gameView;

    VirtualPooja virtualPooja;
    /**
     * One flag per offering. Each lets its analytics event fire at most once per activity
     * instance, and a recreated activity starts them at false again.
     */
    private boolean isStarPressed;
    private boolean isFlowerPressed;
    private boolean isImagePressed;
    private boolean isMusicPressed;
    private boolean isLightPressed;
    private boolean isBellPressed;
    private FirebaseAnalytics mFirebaseAnalytics;

    public LaunchActivity() {
        isStarPressed = false;
        isFlowerPressed = false;
        isImagePressed = false;
        isMusicPressed = false;
        isLightPressed = false;
        isBellPressed = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        RelativeLayout container = new RelativeLayout(this);
        // requestWindowFeature must run before setContentView, which is why the window setup comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);                          //  Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    // Full screen
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);   // Full screen
        container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);     // Hide navigation bar
        virtualPooja = new VirtualPooja(this);
        gameView = initializeForView(virtualPooja, false);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        container.addView(gameView);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Added second, the ad draws over the game view, wrapped to its own size and anchored at
        // the bottom centre.
        container.addView(mAdView, adParams);



        setContentView(container);



        mAdView.setBackgroundColor(Color.TRANSPARENT);
        registerForPushMessages();
        // app_url wins over http_url. An app_url value is appended to the store link prefix and
        // opened, and http_url is read only when app_url is absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String application = getIntent().getStringExtra("app_url");
            if (application != null) {
                String googlePlayLink = getString(R.string.play_store_direct_url) + application;
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayLink));
                startActivity(viewIntent);
            } else {
                String url = getIntent().getStringExtra("http_url");
                if (url != null) {
                    Uri webUri = Uri.parse(url);
                    // Only http and https links are opened. A string with no scheme gives a null
                    // scheme, which fails both checks, so it is ignored.
                    if (isWebUri(webUri)) {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, webUri);
                        startActivity(viewIntent);
                    }
                }

            }
        }

    }
    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Logs a SELECT_CONTENT event whose content type names the offering, for example "offer_bell".
     */
    private void sendFirebaseEvent(String contentType) {
        /* log events */
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

    }

    /**
     * FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this receiver intent, and cancel
     * drops any alarm whose intent matches. A single alarm is then set for the next 8 o'clock
     * hour, repeating about every twelve hours and waking the device. Exceptions from cancel are
     * swallowed, so the new alarm is still set.
     */
    private void registerForPushMessages() {
        AlarmManager timerService = (AlarmManager) getSystemService(ALARM_SERVICE);

        Intent i = new Intent(this, EventPushBroadcastReceiver.class);
        int launchFlags = PendingIntent.FLAG_CANCEL_CURRENT;
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, i, launchFlags);
        try {
            timerService.cancel(sender);
        } catch (Exception ex) {

        }
        timerService.setInexactRepeating(AlarmManager.RTC_WAKEUP, getNext8AMTime(), AlarmManager.INTERVAL_HALF_DAY, sender);
    }

    /**
     * Steps forward an hour at a time until the hour of day reads 8, keeping minutes and seconds:
     * 15:40 gives 08:40 the next day, and 07:05 gives 08:05 today. When the hour is already 8 it
     * adds 12 hours instead, so 08:10 gives 20:10.
     */
    private long getNext8AMTime() {
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        if (calendar.get(Calendar.HOUR_OF_DAY) == 8) {
            calendar.add(Calendar.HOUR_OF_DAY, 12);
        } else {
            while (calendar.get(Calendar.HOUR_OF_DAY) != 8) {
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
        }
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.launch, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.moreMenu:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.sylanix.apps.ludoorg"));
                startActivity(intent);
                break;
            case R.id.imageRotation:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Please Select");
                // Each label's position is the index that onClick receives, so this order must
                // match the cases there.
                final CharSequence[] aItems = {"2 Secs", "5 Secs", "10 Secs","30 Secs"};
                builder.setItems(aItems, this);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }

        return true;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:virtualPooja.mImageDuration = 2f;
                break;
            case 1:virtualPooja.mImageDuration = 5f;
                break;
            case 2:virtualPooja.mImageDuration = 10f;
                break;
            case 3:virtualPooja.mImageDuration = 30f;
                break;
        }



    }

    @Override
    public void scoreUpdated(int value) {

    }

    @Override
    public void exitPressed() {
        finish();
    }

    @Override
    public void appPressed() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.sylanix.apps.ludoorg"));
        startActivity(intent);
    }


    @Override
    public void startPressed() {

    }

    @Override
    public void appLoaded() {

    }

    @Override
    public void onBackPressed() {
        // The activity does not handle back itself. The scene's handleExitEvent decides what
        // happens, whereas exitPressed finishes directly.
        virtualPooja.handleExitEvent();
    }

    @Override
    public void musicModeChanged(boolean b) {

    }

    /**
     * Only the first star press in this activity instance is logged. The methods below follow the
     * same pattern, each with its own flag and event name.
     */
    @Override
    public void starOptionPressed() {
        if(!isStarPressed) {
            isStarPressed = true;
            sendFirebaseEvent("offer_star");
        }
    }

    @Override
    public void flowerOptionPressed() {
        if(!isFlowerPressed) {
            isFlowerPressed = true;
            sendFirebaseEvent("offer_flower");
        }

    }

    @Override
    public void bellOptionPressed() {
        if(!isBellPressed ) {
            isBellPressed = true;
            sendFirebaseEvent("offer_bell");
        }

    }

    @Override
    public void lightOptionPressed() {
        if(!isLightPressed) {
            isLightPressed = true;
            sendFirebaseEvent("offer_light");
        }

    }

    @Override
    public void playOptionPressed() {
        if(!isMusicPressed) {
            isMusicPressed = true;
            sendFirebaseEvent("offer_music");
        }
    }

    @Override
    public void imageOptionPressed() {
        if(!isImagePressed) {
            isImagePressed = true;
            // Logged as "image_rotated", without the offer_ prefix the other events use.
            sendFirebaseEvent("image_rotated");
        }

    }
}
