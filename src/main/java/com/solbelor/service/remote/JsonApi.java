/*
 * Posts the parameter text as UTF-8 JSON to the transport's base URL followed by the method name,
 * and returns the reply body decoded as UTF-8. Each call opens and closes its own connection, and
 * every failure comes out as an IOException.
 */
package com.solbelor.service.remote;

import com.solbelor.service.RemoteApi;
import com.solbelor.service.transport.Transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Sends the JSON text of a call by HTTP POST to the transport's base URL plus the method name and
 * returns the reply body.
 */
public final class JsonApi implements RemoteApi
{
	private final Transport transport;

	public JsonApi(Transport transport) throws URISyntaxException
	{
		this.transport = transport;
	}

	@Override
	public final String call(String method, String params) throws URISyntaxException, IOException
	{
		// A null base URL means the setting was missing, so the call fails before any connection
		// is opened.
		if (transport.getBaseUrl() == null)
		{
			throw new IOException("no service URL: set " + Transport.SETTING);
		}
		// The method name is appended unchanged: a base ending in score/ and the method x give a
		// URL ending in score/x.
		HttpURLConnection conn = (HttpURLConnection) new URI(transport.getBaseUrl() + method)
				.toURL().openConnection();
		try
		{
			// Connecting may take up to 5 seconds and each read up to 10; past that the call
			// throws an IOException.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(params.getBytes("UTF-8"));
			out.close();
			// getResponseCode sends the request and waits for the status line.
			int status = conn.getResponseCode();
			// Integer division keeps the first digit, so 200 and 204 pass while 301, 404 and 500
			// throw.
			if (status / 100 != 2)
			{
				throw new IOException("HTTP " + status + " from " + method);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the body, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;)
			{
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		}
		finally
		{
			// Runs on success and on every exception, so the connection is always released.
			conn.disconnect();
		}
	}
}
