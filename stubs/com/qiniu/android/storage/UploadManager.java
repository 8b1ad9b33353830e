// Stand-in for the Qiniu Android SDK (com.qiniu.android), not served here: a form upload (token, key, file) to the
// zone's upload URL on a background thread; the handler is called on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

public class UploadManager {
    private final Configuration configuration;

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * The options argument is ignored in this stub, whereas the Qiniu SDK uses it for extra
     * params, progress and cancellation.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            try {
                upload(Files.readAllBytes(new File(filePath).toPath()), key, token, handler);
            } catch (Exception e) {
                complete(handler, key, new ResponseInfo(-1, e.toString()), null);
            }
        }).start();
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> upload(data, key, token, handler)).start();
    }

    private void upload(byte[] data, String key, String token, UpCompletionHandler handler) {
        try {
            // The stub sends the bytes as one raw octet-stream POST with the token in an UpToken
            // header, unlike the Qiniu SDK's multipart form upload.
            URL url = new URL(configuration.zone.uploadUrl() + "/?key=" + URLEncoder.encode(key, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "UpToken " + token);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                in.close();
            }
            String text = body.toString("UTF-8");
            complete(handler, key, new ResponseInfo(code, code == 200 ? null : text), code == 200 ? new JSONObject(text) : null);
        } catch (Exception e) {
            complete(handler, key, new ResponseInfo(-1, e.toString()), null);
        }
    }

    private static void complete(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, response));
    }
}
