/*
 * ListView adapter showing each achievement's title, description, and a full or empty cup icon
 * depending on its achieved flag. Both icons are decoded once in the constructor and shared by
 * every row. recycle frees them, so it should be called only after the list stops drawing.
 */
package com.solbelor.kheprislash.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.achievement.Achievement;
import com.solbelor.slash.R;

import java.util.ArrayList;

public final class AchievementAdapter extends BaseAdapter {
    private Context            context;
    private LayoutInflater     inflater;
    private ArrayList<Achievement> items;
    private Bitmap             cupBitmap;
    private Bitmap             emptyCupBitmap;

    public AchievementAdapter(final Context context, final ArrayList<Achievement> items) {
        // Throws ClassCastException if the given context is not an Activity.
        this.context = (Activity)context;
        
        // Keeps the caller's list itself, so rows show whatever the list holds when they are
        // bound.
        this.items= items;
        
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        this.cupBitmap= BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cup);
        this.emptyCupBitmap= BitmapFactory.decodeResource(this.context.getResources(), R.drawable.empty_cup);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The row position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public final View getView(final int index, View convertView,final ViewGroup parent) {
    	
    	final Achievement a= this.items.get(index);
    	
        View view;

        // A holder is made only for a newly inflated row. Reused rows carry their holder in the
        // tag, so findViewById runs once per row view.
        if (convertView == null) {
        	view = this.inflater.inflate(R.layout.achievement_list_row, null);
            
            final AchievementViewHolder holder = new AchievementViewHolder();
            holder.flag = (ImageView)view.findViewById(R.id.flag);
            holder.title = (TextView)view.findViewById(R.id.title);
            holder.desc = (TextView)view.findViewById(R.id.desc);
            view.setTag(holder);
        } else {
        	view = convertView;
        }

        final AchievementViewHolder holder = (AchievementViewHolder)view.getTag();
        
        // Reads achieved at bind time, so a row reflects the flag's value when it is shown.
        if (a.achieved) {
            holder.flag.setImageBitmap(this.cupBitmap);           
        } else {
            holder.flag.setImageBitmap(this.emptyCupBitmap);
        }
        
        holder.title.setText(a.title);
        
        holder.desc.setText(a.description);
        
        return view;
    }
    
    public final void recycle() {
        BitmapUtils.recycle(this.cupBitmap);
        BitmapUtils.recycle(this.emptyCupBitmap);
    }
}
