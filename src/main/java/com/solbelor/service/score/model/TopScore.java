/*
 * A plain holder; HighScore reads its userName and score to build each row.
 */
package com.solbelor.service.score.model;

/**
 * One entry of a top-score page.
 */
public final class TopScore
{
	public String	userName;
	public String	packageName;
	public int		score;
	public long		dateTime;
	public String	locale;
}
