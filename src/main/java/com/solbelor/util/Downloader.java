/*
 * Copies the body of an HTTP GET into a file in 8 KB chunks, creating missing parent folders
 * first; the connection is released in every case.
 */
package com.solbelor.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Downloader {
	/**
	 * Saves the body of an HTTP GET of url to the file at path.
	 */
	public static void download(String url, String path) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// The status is checked before the file is touched, so a non-2xx reply creates no file
			// or folder.
			if (conn.getResponseCode() / 100 != 2) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
			}
			File file = new File(path);
			FileUtil.prepare(file);
			InputStream in = conn.getInputStream();
			// FileOutputStream truncates an existing file, so an earlier copy is replaced.
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
