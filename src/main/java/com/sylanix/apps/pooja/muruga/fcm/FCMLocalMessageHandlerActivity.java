/*
 * Opened from the notifications that FCMReceiverService posts. With a messageId, it starts
 * FCMConnection to POST a small JSON acknowledgement to the pushAnalytics endpoint. It then opens
 * the link extra as a web or store page, or the app's own launch activity when the link is missing
 * or empty.
 */
package com.sylanix.apps.pooja.muruga.fcm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sylanix.apps.pooja.muruga.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMLocalMessageHandlerActivity extends Activity {
    /**
     * Sent as the request's action, which FCMConnection copies into its pushServerResponse
     * broadcast so listeners can tell this acknowledgement apart.
     */
    private final String pushAckAction = "receive-ack-message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fcm_push);
        String messageID = getIntent().getStringExtra("messageId");
        String googlePlayLink = getIntent().getStringExtra("googlePlayLink");
        if (messageID != null) {
            JSONObject pushAnalyticsJson = new JSONObject();
            try {

                pushAnalyticsJson.put("messageId", messageID);
                pushAnalyticsJson.put("receiverAppId", getApplicationContext().getPackageName());

            } catch (JSONException e) {
                // If a put fails, the request still goes out with whatever fields were added.
                e.printStackTrace();
            }
            Intent connectServer = new Intent(this, FCMConnection.class);
            connectServer.putExtra("pushInformation", pushAnalyticsJson.toString());
            connectServer.putExtra("method", "POST");
            connectServer.putExtra("action", pushAckAction);
            connectServer.putExtra("url", getString(R.string.baseUrl) + "pushAnalytics");

            startService(connectServer);
        }
        if (googlePlayLink != null && googlePlayLink.length() != 0) {
            // A case-insensitive "http" prefix also matches https, and such links open as given.
            // Anything else is treated as a store query and appended to the store link prefix.
            if (googlePlayLink.toLowerCase().startsWith("http")) {
                // http link
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayLink));
                startActivity(browserIntent);
            } else {
                // Link to open play store (add as url query string)
                googlePlayLink = getString(R.string.play_store_direct_url) + googlePlayLink;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayLink));
                startActivity(browserIntent);
            }
        } else {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(launchIntent);
        }
    }
}
