/*
 * A plain data holder; imageLinks is a raw List, so readers cast its entries.
 */
package com.solbelor.service.score.model;

import java.util.List;

/**
 * The splash ad reply. version 0 means there is no ad.
 */
public final class AdImages
{
	public int		version;
	public int		numberOfImages;
	public int		fps;
	public String	marketLink;
	public List		imageLinks;
}
