/*
 * A dialog that lists up to two promoted games with downloaded icons. loadItems wraps the first
 * games as BannerItems and posts BannerLoadTask, which downloads the icons and builds the adapter.
 * show attaches that adapter if it exists by then. Row taps and the OK button go to listeners that
 * hold this dialog.
 */
package com.solbelor.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solbelor.service.ad.model.AdGame;
import com.solbelor.slash.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class BannerDialog extends Dialog
{
	List items = null;

  List bannerItems = new LinkedList();

	/**
	 * Created in the constructor, so it posts to the looper of the thread that constructed the
	 * dialog.
	 */
	private Handler handler = new Handler();
	private RelativeLayout rootLayout;
	private ListView listView;
	private Button okButton;
	BannerListAdapter adapter = null;
  Context context;

	public BannerDialog(final Context context)
  {
	  super(context, R.style.customized_dialog);
	  this.context = context;
	  setContentView(R.layout.banner_dialog);

	  initViews();
  }

  public final void loadItems(final List gamelist)
	{
		items = new LinkedList();
		// Requires at least one game, because get(0) throws on an empty list.
		if (gamelist.size() < 2)
    {
			items.add(gamelist.get(0));
		}
    else
    {
			items.add(gamelist.get(0));
			items.add(gamelist.get(1));
		}
		if (items != null && items.size() > 0)
    {
      for(final Iterator i=items.iterator(); i.hasNext(); )
      {
        final BannerItem bannerItem = new BannerItem();
        bannerItem.game = (AdGame)i.next();
        bannerItems.add(bannerItem);
			}
			// The task runs later on the handler's thread, so adapter stays null until it
			// finishes.
			handler.post(new BannerLoadTask(this));
		}
		// Runs again so that the listeners, and the adapter if it is already built, are attached.
		initViews();
	}

 	private final void initViews()
  {
  	rootLayout = (RelativeLayout) findViewById(R.id.layout_root);
  	rootLayout.setBackgroundDrawable(AdHelper.bannerBackground);

  	listView = (ListView) findViewById(R.id.game_list);
  	if (adapter != null)
    {
  		listView.setAdapter(adapter);
  	}
  	listView.setOnItemClickListener(new BannerItemClickListener(this));

  	okButton = (Button) findViewById(R.id.ok);
  	okButton.setOnClickListener(new BannerDismissListener(this));
  }

  @Override
  public final void show()
  {
  	// Set again here because BannerLoadTask may create the adapter after loadItems returns.
  	if (adapter != null)
    {
  		listView.setAdapter(adapter);
  	}
  	super.show();
  }

  /* Download the icon's bitmaps*/
  public static final Bitmap downloadBitmap(final String url)
  {
    // Returns null for a malformed URL, an I/O error, or data BitmapFactory cannot decode.
    Bitmap bm = null;
    URL aURL = null;
    try
    {
      aURL = new URL(url);
    }
    catch (final MalformedURLException e1)
    {
    	e1.printStackTrace();
    }
    if (aURL == null)
    {
      return bm;
    }
    try
    {
    	final HttpURLConnection conn = (HttpURLConnection)aURL.openConnection();
    	conn.setDoInput(true);
    	conn.connect();
    	final InputStream is = conn.getInputStream();
    	bm = BitmapFactory.decodeStream(is);
    	is.close();
    } catch (final IOException e1)
    {
    	e1.printStackTrace();
    }
    return bm;
  }
}
