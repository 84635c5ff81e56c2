/*
 * Lists top scores as numbered text rows. onCreate attaches an empty adapter, then a new thread
 * asks ScoreClient for page 0 and formats each entry. The rows are handed to the adapter on the UI
 * thread, and GameBox.isShowing follows the activity's resume and pause.
 */
package com.solbelor.gamebox;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.solbelor.service.exception.AdException;
import com.solbelor.service.score.ScoreClient;
import com.solbelor.service.score.model.TopScore;

import java.util.ArrayList;
import java.util.List;

/**
 * The top scores of the game named by the "package_name" extra, a page of 8 from the score
 * service.
 */
public final class HighScore extends ListActivity {
	/**
	 * Created empty in onCreate and filled only once, on the UI thread, after the fetch ends.
	 */
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new ArrayList<String>());
		setListAdapter(adapter);
		// Read on the UI thread and kept final so the worker thread can use it.
		final String packageName = getIntent().getStringExtra("package_name");
		new Thread() {
			@Override
			public void run() {
				final List<String> rows = new ArrayList<String>();
				try {
					// The list is raw, so each entry is cast to TopScore below.
					List scores = ScoreClient.instance.getTopScores(packageName, 0);
					for (int i = 0; i < scores.size(); i++) {
						TopScore s = (TopScore) scores.get(i);
						// Numbering starts at 1: the entry at index 0 with userName u and score
						// 120 becomes "1. u  120", with two spaces before the score.
						rows.add((i + 1) + ". " + s.userName + "  " + s.score);
					}
				} catch (AdException e) {
					e.printStackTrace();
				}
				// Adapter changes must happen on the UI thread, so the rows are posted there, even
				// when the list is empty.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adapter.addAll(rows);
					}
				});
			}
		}.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameBox.isShowing = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameBox.isShowing = false;
	}
}
