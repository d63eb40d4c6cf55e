package com.sylanix.apps.pooja.muruga.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends push related requests to the server and broadcasts the server response.
 */
public class FCMConnection extends IntentService {
    /**
     * The status code of the last request, or 0 when it failed with an IOException.
     */
    private int responseCode = 0;
    public FCMConnection() {
        super("FCMConnection");
    }

    /**
     * Requests run one at a time on the IntentService worker thread. The result is broadcast as
     * "pushServerResponse" along with the caller's action, so receivers can tell the replies
     * apart.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        String url = intent.getStringExtra("url");
        String pushInformation = intent.getStringExtra("pushInformation");
        String method = intent.getStringExtra("method");


        String serverResponse = httpConnection(url, pushInformation, method);
        Intent broadcastIntent = new Intent("pushServerResponse");
        broadcastIntent.putExtra("responseCode", responseCode);
        broadcastIntent.putExtra("response", serverResponse);
        broadcastIntent.putExtra("action", intent.getStringExtra("action"));
        sendBroadcast(broadcastIntent);
        // serverResponse is never null, because failures yield an empty string.
        Log.d("WHILOGS", serverResponse);

    }

    /**
     * Sends pushInformation as a JSON body only when it is non-null. Returns the response body,
     * the error body for non-200 codes, or "" on IOException, which also sets the code to 0.
     */
    private String httpConnection(String url, String pushInformation, String method) {
        String response = "";
        HttpURLConnection urlConnection = null;
        try {
            URL serverUrl = new URL(url);
            urlConnection = (HttpURLConnection) serverUrl.openConnection();
            urlConnection.setRequestMethod(method);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // setDoOutput must be called before connect, or writing the body fails.
            if (pushInformation != null)
                urlConnection.setDoOutput(true);
            urlConnection.connect();
            if (pushInformation != null) {
                OutputStream outputStream = urlConnection.getOutputStream();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                outputStreamWriter.write(pushInformation);
                outputStreamWriter.flush();
                outputStreamWriter.close();
                outputStream.close();
            }

            responseCode = urlConnection.getResponseCode();
            Log.e("response code", String.valueOf(responseCode));
            InputStream responseStream = null;
            // Only 200 counts as success. Any other code, even 201 or 204, reads the error stream,
            // which may be null and then gives "".
            if (responseCode == 200)
                responseStream = urlConnection.getInputStream();
            else
                responseStream = urlConnection.getErrorStream();
            response = convertStreamToString(responseStream);
        } catch (IOException e) {
            responseCode = 0;
            e.printStackTrace();
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return response;
    }


    /**
     * Appends the platform line separator after every line, the last one included. A null stream
     * gives "". A read error is thrown on once the stream is closed.
     */
    private static String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader;
        String line;
        StringBuilder sb;
        if (is != null) {
            sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(is));
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append(System.getProperty("line.separator"));
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }
}
