/*
 * Feeds BannerItems to the banner dialog's list. Each row shows the game's icon, title and
 * description over shared backgrounds, plus a download button whose listener keeps the row's
 * position. A null list yields zero rows.
 */
package com.solbelor.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbelor.slash.R;

import java.util.List;

public final class BannerListAdapter extends BaseAdapter
{
  List items;
  private LayoutInflater inflater;
	Context context;

  public BannerListAdapter(final Context context, final List items)
  {
    this.items = items;
    inflater = LayoutInflater.from(context);
		this.context = context;
  }

  @Override
  public final int getCount()
  {
    if (items == null)
    {
      return 0;
    }

    return items.size();
  }

  @Override
  public final Object getItem(final int position)
  {
    // Throws for a position outside the list.
    return items.get(position);
  }

  @Override
  public final long getItemId(final int position)
  {
    return position;
  }

  @Override
  public final View getView(final int position, View convertView, final ViewGroup parent)
  {
    if (items == null)
    {
      return null;
    }
    // A new view is inflated only when none is recycled; either way the row is filled for
    // this position.
      try
      {
        final BannerItem item = (BannerItem) items.get(position);
        if (convertView == null)
        {
          convertView = inflater.inflate(R.layout.banner_list_item,
              parent, false);
        }

				final RelativeLayout layout = (RelativeLayout)convertView.findViewById(R.id.layout);
        // The backgrounds are shared AdHelper drawables, applied again on every bind.
        layout.setBackgroundDrawable(AdHelper.itemBackground);

				final ImageView gameIcon = (ImageView) convertView.findViewById(R.id.game_icon);
        // When the icon download failed, the layout's default image is shown.
        if (item.icon != null)
        {
          gameIcon.setImageBitmap(item.icon);
        }
        else
        {
          gameIcon.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        final TextView description = (TextView) convertView.findViewById(R.id.game_desc);
        description.setText(item.game.description);
        final TextView title = (TextView) convertView.findViewById(R.id.game_name);
        title.setText(item.game.title);
				final Button downloadBtn = (Button)convertView.findViewById(R.id.download);
        downloadBtn.setBackgroundDrawable(AdHelper.downloadButtonBackground);
        // A new listener is set on each bind, so a recycled row's button reports the position it
        // now shows.
        downloadBtn.setOnClickListener(new BannerDownloadListener(this, position));
      }
      catch (final Exception e)
      {
        // A failure is only logged; the view is returned as far as it was filled, or null if the
        // failure came before inflation.
        e.printStackTrace();
      }
    return convertView;
  }

 }
