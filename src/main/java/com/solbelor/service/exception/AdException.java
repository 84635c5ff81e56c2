/*
 * Wraps the cause of a failed service call, so callers catch one checked type.
 */
package com.solbelor.service.exception;

/**
 * A failed call to the ad or the score service.
 */
public class AdException extends Exception
{
	public AdException(Throwable cause)
	{
		super(cause);
	}
}
