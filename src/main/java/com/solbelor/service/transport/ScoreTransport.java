/*
 * Sets the score service path, giving the setting's root followed by score/.
 */
package com.solbelor.service.transport;

public final class ScoreTransport extends Transport
{
	public ScoreTransport()
	{
		super("score");
	}
}
