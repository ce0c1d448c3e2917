package com.calvotra.fishin2go.misc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs an HTTP GET on its own thread, started by the constructor. The handler then gets one
 * message whose data holds "response": the body of the answer, or "" when the request fails.
 */
public class AsyncHttpRequest implements Runnable {
	public static final String KEY_RESPONSE = "response";
	private static final int TIMEOUT_MS = 15000;
	private final String mUrl;
	private final Handler mHandler;

	public AsyncHttpRequest(String url, Handler handler) {
		mUrl = url;
		mHandler = handler;
		new Thread(this, "AsyncHttpRequest").start();
	}

	public void run() {
		String body = "";
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(mUrl).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				in.close();
				body = new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (IOException ex) {
			body = "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		Message message = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString(KEY_RESPONSE, body);
		message.setData(data);
		mHandler.sendMessage(message);
	}
}
