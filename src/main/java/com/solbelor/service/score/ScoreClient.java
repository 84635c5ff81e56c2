/*
 * Singleton client for a score and game-catalog service, built like AdClient. Each method puts its
 * arguments in a JSONObject, sends it by method name through a JsonApi over a ScoreTransport, and
 * parses any JSON reply into model objects. User creation and score submission carry a timestamp
 * and a token that TokenGenerator derives from it. Reads return raw Lists of GameInfo or TopScore,
 * or an AdImages. Every URI, IO and JSON failure is rethrown wrapped in AdException.
 */
package com.solbelor.service.score;

import com.solbelor.service.RemoteApi;
import com.solbelor.service.exception.AdException;
import com.solbelor.service.remote.JsonApi;
import com.solbelor.service.score.model.AdImages;
import com.solbelor.service.score.model.GameInfo;
import com.solbelor.service.score.model.TopScore;
import com.solbelor.service.token.TokenGenerator;
import com.solbelor.service.transport.ScoreTransport;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScoreClient
{
	/**
	 * Created when the class loads; the constructor is private, so this is the only instance.
	 */
	public static ScoreClient instance = new ScoreClient(new ScoreTransport());

	protected ScoreTransport transport;
	protected RemoteApi api;

	private ScoreClient(ScoreTransport transport)
	{
		this.transport = transport;
		// On URISyntaxException the error is only printed and api is left null.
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
	 * Registers a user and ignores the reply, so success shows only as the absence of AdException.
	 */
	public final void createGameUser(String userName, String labelName)
			throws AdException
	{
		try
		{
			final JSONObject in = new JSONObject();

			// The timestamp is the Date's default string form; the same string is sent and used to
			// derive the token.
			String timestamp = new Date().toString();
			String token = TokenGenerator.generate("", timestamp);

			in.put("username", userName);
			in.put("labelName", labelName);
			in.put("timestamp", timestamp);
			in.put("token", token);

			api.call("creategameuser", in.toString());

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

	public final void submitScore(String userName, String packageName,
			int score, String locale, String imei) throws AdException
	{
		try
		{
			final JSONObject in = new JSONObject();

			String timestamp = new Date().toString();

			String token = TokenGenerator.generate("", timestamp);

			in.put("imei", imei);
			in.put("timestamp", timestamp);
			in.put("token", token);
			in.put("userName", userName);
			in.put("packageName", packageName);
			in.put("score", score);
			// dateTime is the client clock in epoch milliseconds, separate from the string
			// timestamp used for the token.
			in.put("dateTime", System.currentTimeMillis());
			in.put("locale", locale);

			api.call("submitgamescore", in.toString());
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
	 * Returns a raw List of GameInfo, one per entry of the reply's results array. An empty array
	 * gives an empty list, and an entry missing any field aborts the whole call with AdException.
	 */
	public final List getGameList() throws AdException
	{
		final List result = new LinkedList();
		try
		{
			// This call sends an empty string as its request body.
			final String jsonStr = api.call("getgamelist", "");
			final JSONObject json = new JSONObject(jsonStr);
			final JSONArray array = json.getJSONArray("results");
			for (int i = 0; i < array.length(); i++)
			{
				final JSONObject game = array.getJSONObject(i);
				final GameInfo info = new GameInfo();
				info.labelName = game.getString("labelName");
				info.packageName = game.getString("packageName");
				info.iconLink = game.getString("iconLink");
				info.downloadUri = game.getString("downloadURI");
				info.description = game.getString("desc");
				info.isHot = game.getBoolean("isHot");
				info.isOwn = game.getBoolean("isOwn");
				info.downloadCount = game.getInt("downloadCnt");
				info.clickCount = game.getInt("clickCnt");

				result.add(info);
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
	 * Returns the integer rank from the reply; a reply without it raises AdException.
	 */
	public final int getRank(String packageName, int score) throws AdException
	{
		try
		{
			final JSONObject in = new JSONObject();
			in.put("packageName", packageName);
			in.put("score", score);

			final String jsonStr = api
					.call("getrank", in.toString());

			final JSONObject json = new JSONObject(jsonStr);

			return json.getInt("rank");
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
	 * Requests a length of 8 from offset, sending the package name under the gameName key, so
	 * paging uses offsets 0, 8, 16. The list holds every result the reply returns, as TopScore in
	 * reply order.
	 */
	public final List getTopScores(String packageName, int offset)
			throws AdException
	{
		final List result = new LinkedList();
		try
		{
			final JSONObject in = new JSONObject();
			final int length = 8;
			in.put("gameName", packageName);
			in.put("length", length);
			in.put("offset", offset);

			final String jsonStr = api.call("getgametopscores",
					in.toString());

			final JSONObject json = new JSONObject(jsonStr);
			final JSONArray array = json.getJSONArray("results");
			for (int i = 0; i < array.length(); i++)
			{
				final JSONObject item = array.getJSONObject(i);

				final TopScore info = new TopScore();
				info.userName = item.getString("userName");
				info.packageName = item.getString("packageName");
				info.score = item.getInt("score");
				info.dateTime = item.getLong("dateTime");
				info.locale = item.getString("locale");

				result.add(info);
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
	 * Sends only the package name, and the reply is ignored.
	 */
	public final void increaseClickCount(String packageName) throws AdException
	{
		try
		{
			final JSONObject in = new JSONObject();

			in.put("packageName", packageName);

			api.call("increasegameclickcnt", in.toString());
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
	 * Only the version is set when the reply version is 0. Otherwise the image count, fps, market
	 * link and image links are filled, each link taken from an object's imagelink field.
	 */
	public final AdImages loadAds(boolean isPortrait) throws AdException
	{

		final AdImages result = new AdImages();
		try
		{
			final JSONObject in = new JSONObject();

			in.put("isPortrait", isPortrait);

			final String jsonStr = api.call("loadads", in.toString());
			final JSONObject json = new JSONObject(jsonStr);
			result.version = json.getInt("version");

			// a version of 0 means there are no ads to show
			if (result.version != 0)
			{
				result.numberOfImages = json.getInt("numberofimages");

				result.fps = json.getInt("fps");

				result.marketLink = json.getString("marketlink");

				result.imageLinks = new LinkedList();

				final JSONArray array = json.getJSONArray("imagelinks");
				for (int i = 0; i < array.length(); i++)
				{
					final JSONObject item = array.getJSONObject(i);

					result.imageLinks.add(item.getString("imagelink"));
				}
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
}
