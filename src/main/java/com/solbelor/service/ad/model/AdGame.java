/*
 * Holds one promoted game; parseList turns a JSON array of objects into a LinkedList of these, in
 * array order.
 */
package com.solbelor.service.ad.model;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One promoted game of the banner-ad reply. description comes from the key "desc".
 */
public final class AdGame
{
	public String	title;
	public String	description;
	public String	iconUrl;
	public String	marketLink;
	public String	httpLink;
	public String	ownerPackageName;

	/**
	 * Every key is read with getString, so a missing key in any element throws JSONException and
	 * no list is returned; an empty array gives an empty list.
	 */
	public static List parseList(JSONArray array) throws JSONException
	{
		final List result = new LinkedList();
		for (int i = 0; i < array.length(); i++)
		{
			final JSONObject item = array.getJSONObject(i);
			final AdGame game = new AdGame();
			game.title = item.getString("title");
			game.description = item.getString("desc");
			game.iconUrl = item.getString("iconUrl");
			game.marketLink = item.getString("marketLink");
			game.httpLink = item.getString("httpLink");
			game.ownerPackageName = item.getString("ownerPackageName");
			result.add(game);
		}
		return result;
	}
}
