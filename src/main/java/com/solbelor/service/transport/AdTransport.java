/*
 * Sets the ad service path, giving the setting's root followed by ad/.
 */
package com.solbelor.service.transport;

public final class AdTransport extends Transport
{
	public AdTransport()
	{
		super("ad");
	}
}
