package com.solbelor.imagelazyload;

import android.app.ListActivity;

/**
 * Base of the list screens. Its onCreate sets no content, so a subclass may still request window
 * features after calling it.
 */
public class ListImageActivity extends ListActivity {
}
