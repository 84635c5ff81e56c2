/*
 * Computes the token as lowercase hex of the MD5 digest of key followed directly by timestamp,
 * encoded as UTF-8.
 */
package com.solbelor.service.token;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The request token: the hex MD5 digest of the two arguments joined.
 */
public final class TokenGenerator
{
	public static String generate(String key, String timestamp)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					(key + timestamp).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
			{
				// The 0xff mask makes the byte unsigned and %02x pads to two digits: byte -1 gives
				// ff, 10 gives 0a, so 16 bytes give 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			// Java platforms must support MD5 and UTF-8, so these catches only rethrow as
			// unchecked.
			throw new IllegalStateException(e);
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
