/*
 * Holds the optional ad message that AdClient.loadBannerAds parses.
 */
package com.solbelor.service.ad.model;

public final class AdMessage
{
	public String	title;
	public String	description;
	public String	httpLink;
	public int		msgVersion;
	public String	ownerPackageName;
}
