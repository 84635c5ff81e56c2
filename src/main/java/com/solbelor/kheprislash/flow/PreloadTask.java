package com.solbelor.kheprislash.flow;

import android.os.AsyncTask;

/**
 * The background step performs no work; it takes no input and returns null.
 */
public class PreloadTask extends AsyncTask<Void, Void, Void> {

	@Override
	protected Void doInBackground(Void... args) {
		return null;
	}
}
