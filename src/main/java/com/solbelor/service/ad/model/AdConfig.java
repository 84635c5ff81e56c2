/*
 * A plain data holder with public, unchecked fields; ads is a raw List, so readers cast its
 * entries.
 */
package com.solbelor.service.ad.model;

import java.util.List;

/**
 * The banner-ad reply: the promoted games, the chance in percent to show the banner, and an
 * optional message and upgrade.
 */
public final class AdConfig
{
	public List			ads;
	public int			percentage;
	public AdMessage	message;
	public AdUpgrade	upgrade;
}
