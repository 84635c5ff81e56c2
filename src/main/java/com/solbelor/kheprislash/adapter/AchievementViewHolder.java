/*
 * Caches a row's icon and two text views, stored by AchievementAdapter as the row's tag.
 */
package com.solbelor.kheprislash.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AchievementViewHolder {
    ImageView   flag;
    TextView    title;
    TextView    desc;
}
