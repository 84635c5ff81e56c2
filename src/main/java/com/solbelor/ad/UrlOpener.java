/*
 * Opens a store link, with a web link as the fallback.
 */
package com.solbelor.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solbelor.util.StringUtil;

public final class UrlOpener
{
  public static final void openUrl(final Context context, String marketUrl, String link){
  	// The web link is tried only when the market link is non-empty and starting it throws, for
  	// example when no activity can handle it. With an empty market link nothing opens, and a
  	// failure of the fallback is ignored.
  	if(StringUtil.isNotEmpty(marketUrl)){
    	final Uri uri = Uri.parse(marketUrl);
      try
      {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      }
    	catch(Exception e)
    	{
    	  try
    	  {
    	    if (StringUtil.isNotEmpty(link))
    	    {
    	      final Uri linkUri = Uri.parse(link);
    	      context.startActivity(new Intent(Intent.ACTION_VIEW, linkUri));
    	    }
    	  }
    	  catch(Exception ex)
        {

        }
      }
  	}
  }
}
