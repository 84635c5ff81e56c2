/*
 * Builds the base URL once, in the constructor, so a later change to the system property does not
 * affect an existing instance.
 */
package com.solbelor.service.transport;

/**
 * Where a service is reached. The base URL of both services comes from the system property
 * "slash.services.url" (for example http://127.0.0.1:18765); each service adds its own path.
 */
public abstract class Transport
{
	public static final String SETTING = "slash.services.url";

	private final String baseUrl;

	protected Transport(String path)
	{
		String root = System.getProperty(SETTING);
		// Missing or empty gives null. A slash is added only when absent, so root R and R/ with
		// path score both give R/score/.
		this.baseUrl = root == null || root.length() == 0 ? null
				: (root.endsWith("/") ? root : root + "/") + path + "/";
	}

	/**
	 * Null when the setting is missing.
	 */
	public final String getBaseUrl()
	{
		return baseUrl;
	}
}
