/*
 * Singleton client for an ad service. Each method puts its arguments in a JSONObject and sends it
 * by method name through a JsonApi over an AdTransport. loadBannerAds parses the reply into an
 * AdConfig. URI, IO and JSON failures are rethrown wrapped in AdException. The optional message
 * and upgrade parts of the banner reply are dropped without error when absent or malformed.
 */
package com.solbelor.service.ad;

import com.solbelor.service.RemoteApi;
import com.solbelor.service.ad.model.AdConfig;
import com.solbelor.service.ad.model.AdGame;
import com.solbelor.service.ad.model.AdMessage;
import com.solbelor.service.ad.model.AdUpgrade;
import com.solbelor.service.exception.AdException;
import com.solbelor.service.remote.JsonApi;
import com.solbelor.service.transport.AdTransport;

import java.io.IOException;
import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdClient
{
	/**
	 * Created when the class loads; the private constructor keeps it the only instance.
	 */
	public static AdClient instance = new AdClient(new AdTransport());

	protected AdTransport transport;
	protected RemoteApi api;

	private AdClient(AdTransport transport)
	{
		this.transport = transport;
		// If JsonApi construction throws, the error is printed and api is left null.
		try
		{
			this.api = new JsonApi(this.transport);
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The reply must contain an ads array and an integer percentage; if either is missing,
	 * JSONException is thrown and reported as AdException.
	 */
	public final AdConfig loadBannerAds(String gameName, String localeCountry,
			String connectionType, int adSpaceVer, String packageName)
			throws AdException
	{
		try
		{
			final JSONObject in = new JSONObject();
			in.put("imei", gameName);
			in.put("lan", localeCountry);
			in.put("con", connectionType);
			in.put("os", adSpaceVer);
			in.put("pname", packageName);

			// api.call takes the remote method name and the request as a JSON string, and returns
			// the reply body as a string.
			final String jsonStr = api.call("loadBannerads",
					in.toString());
			final JSONObject out = new JSONObject(jsonStr);

			final JSONArray ads = out.getJSONArray("ads");

			final AdConfig result = new AdConfig();
			result.ads = AdGame.parseList(ads);
			result.percentage = out.getInt("percentage");

			// Optional ad message
			try
			{
				final JSONObject adMessage = out.getJSONObject("adMessage");
				final AdMessage adObject = new AdMessage();

				adObject.title = adMessage.getString("title");
				adObject.description = adMessage.getString("desc");
				adObject.httpLink = adMessage.getString("httpLink");
				adObject.msgVersion = adMessage.getInt("msgVersion");
				adObject.ownerPackageName = adMessage
						.getString("ownerPackageName");
				result.message = adObject;
			}
			catch (Exception e)
			{

			}

			// result.upgrade is set only when every upgrade field is present and has the right
			// type; any failure is swallowed.
			try
			{
				// Optional upgrade info
				final JSONObject upgrade = out.getJSONObject("adUpgrade");
				final AdUpgrade upObject = new AdUpgrade();

				upObject.title = upgrade.getString("title");
				upObject.description = upgrade.getString("desc");
				upObject.marketLink = upgrade.getString("marketLink");
				upObject.httpLink = upgrade.getString("httpLink");
				upObject.ownerPackageName = upgrade
						.getString("ownerPackageName");
				upObject.isForceUpgrade = upgrade.getBoolean("isForceUpgrade");
				upObject.upVersion = upgrade.getInt("upVersion");

				result.upgrade = upObject;
			}
			catch (Exception e)
			{

			}

			return result;
		}
		catch (URISyntaxException e)
		{
			throw new AdException(e);
		}
		catch (IOException e)
		{
			throw new AdException(e);
		}
		catch (JSONException e)
		{
			throw new AdException(e);
		}
	}

	/**
	 * The reply body is ignored; success shows only as the absence of AdException.
	 */
	public final void submitInstall(String toPackageName, String imei)
			throws AdException
	{
		try
		{
			final JSONObject in = new JSONObject();
			in.put("packageName", toPackageName);
			in.put("imei", imei);

			api.call("submitInstall", in.toString());
		}
		catch (URISyntaxException e)
		{
			throw new AdException(e);
		}
		catch (IOException e)
		{
			throw new AdException(e);
		}
		catch (JSONException e)
		{
			throw new AdException(e);
		}
	}

	public final void submitClick(String fromPackageName, String imei,
			String toPackageName) throws AdException
	{
		try
		{
			final JSONObject in = new JSONObject();
			in.put("fromPackageName", fromPackageName);
			in.put("imei", imei);
			in.put("toPackageName", toPackageName);
			// Every click is sent with a fixed type of 1.
			in.put("type", 1);

			api.call("submitClick", in.toString());
		}
		catch (URISyntaxException e)
		{
			throw new AdException(e);
		}
		catch (IOException e)
		{
			throw new AdException(e);
		}
		catch (JSONException e)
		{
			throw new AdException(e);
		}
	}
}
