/*
 * A plain data holder with public fields and no checks; the flags default to false and the counts
 * to 0.
 */
package com.solbelor.service.score.model;

/**
 * One game of the game list.
 */
public final class GameInfo
{
	public String	labelName;
	public String	packageName;
	public String	iconLink;
	public String	downloadUri;
	public String	description;
	public boolean	isHot;
	public boolean	isOwn;
	public int		downloadCount;
	public int		clickCount;
}
