/*
 * Holds the optional upgrade notice that AdClient.loadBannerAds fills from adUpgrade.
 */
package com.solbelor.service.ad.model;

public final class AdUpgrade
{
	public String	title;
	public String	description;
	public String	marketLink;
	public String	httpLink;
	public String	ownerPackageName;
	public int		upVersion;
	public boolean	isForceUpgrade;
}
