package uz.a1dealer.Tushum;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plain GET requests for the revenue screen. */
public class HttpHandler {

    /** The body of the answer to a GET of the url, or null if the request failed. */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                StringBuilder body = new StringBuilder();
                for (String line; (line = in.readLine()) != null; ) {
                    body.append(line).append('\n');
                }
                return body.toString();
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            Log.e("HttpHandler", "request failed: " + e);
            return null;
        }
    }
}
