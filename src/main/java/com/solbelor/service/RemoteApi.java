/*
 * Declares the one call the services take; JsonApi implements it with an HTTP POST and returns the
 * reply body.
 */
package com.solbelor.service;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * A remote service that takes a method name and its parameters as text and answers with text.
 */
public interface RemoteApi
{
	String call(String method, String params) throws URISyntaxException, IOException;
}
