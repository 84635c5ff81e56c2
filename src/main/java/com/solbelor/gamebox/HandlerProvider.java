/*
 * ScoreSubmitter casts its activity to this type to get the handler for results.
 */
package com.solbelor.gamebox;

import android.os.Handler;

/**
 * An activity that takes the results of the score service calls on its handler.
 */
public interface HandlerProvider {
	Handler getHandler();
}
