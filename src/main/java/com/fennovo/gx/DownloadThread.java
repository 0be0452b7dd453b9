/*
 * Downloads a file from the given URL on its own thread and writes it as citybird.apk in the
 * external storage root, replacing any earlier copy. Each chunk written is reported to
 * progressHandler with arg1 set to that chunk's byte count, so a receiver can add them into a
 * running total. When the stream ends, updateHandler gets one message with arg1 7. An IOException
 * is only printed, so neither handler hears of a failure.
 */
package com.fennovo.gx;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本APK到外部存储的citybird.apk：每读一块发给progressHandler(arg1=字节数)，
 * 下载完成发给updateHandler(arg1=7，安装)
 */
public class DownloadThread extends Thread {
	private final Handler progressHandler;
	private final Handler updateHandler;
	private final String url;

	/**
	 * Both handlers are taken from the activity; the version argument is accepted but not stored.
	 */
	DownloadThread(LeadPageActivity activity, String url, String version) {
		this(activity.progressHandler, activity.updateHandler, url);
	}

	public DownloadThread(Handler progressHandler, Handler updateHandler, String url) {
		this.progressHandler = progressHandler;
		this.updateHandler = updateHandler;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "citybird.apk"));
			// read returns at least one byte or -1 at end of stream, so arg1 of a progress message
			// is always between 1 and 1024.
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				Message msg = new Message();
				msg.arg1 = count;
				progressHandler.sendMessage(msg);
			}
			out.close();
			in.close();
			// Sent only after both streams are closed, so the completion message means the file is
			// fully written.
			Message msg = new Message();
			msg.arg1 = 7;
			updateHandler.sendMessage(msg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
