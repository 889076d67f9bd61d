/*
 * Backs a grid with two parallel arrays, using a cell's position as the index into both, and
 * recycles cell views through view binding.
 */
package com.welrelin.boxfm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.welrelin.boxfm.databinding.ActivityPodcastImageClickedBinding;

/**
 * The podcast grids: one cell per name, showing the folder's image (loaded by Glide, with the
 * default image while it loads or when it fails) above the name.
 */
public class GridviewAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Must be at least as long as names, because getCount counts names while getView reads
     * imageUrls at the same position.
     */
    private final String[] imageUrls;
    private final String[] names;

    public GridviewAdapter(Context context, String[] imageUrls, String[] names) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is rebound rather than inflated again. Loading into its ImageView with
        // Glide replaces any request the cell still had for its previous position.
        ActivityPodcastImageClickedBinding cell = convertView == null
                ? ActivityPodcastImageClickedBinding.inflate(LayoutInflater.from(context), parent, false)
                : ActivityPodcastImageClickedBinding.bind(convertView);
        Glide.with(context).load(imageUrls[position]).placeholder(R.drawable.defaultimage1).into(cell.imageView);
        cell.tvName.setText(names[position]);
        return cell.getRoot();
    }
}
