/*
 * Shows a list of video items in a RecyclerView, with a title and a Glide-loaded thumbnail in each
 * row, and narrows the list by display name through a Filter. The adapter keeps the full list and
 * a filtered list. Every position lookup and the item count read the filtered one, which
 * publishResults swaps before asking for a full refresh. Each view holder stores the path, title
 * and URI of the item last bound to it. Its tap opens MyPlayerActivity on that path, and its
 * context-menu Share entry sends that URI.
 */
package com.renbetix.vidplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class videoadapter extends RecyclerView.Adapter<videoadapter.ViewHolder> implements Filterable{

    private List<VideoItem> videoList;
    private List<VideoItem> filteredvideoList;
    Context context;


    public videoadapter(List<VideoItem> videoList, Context context) {
        this.videoList = videoList;
        this.context=context;
        // Starts as the same list object as videoList, so every item shows until a filter
        // publishes a new list.
        this.filteredvideoList = videoList;
    }

    @NonNull
    @Override
    public videoadapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.video, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull videoadapter.ViewHolder viewHolder, int i) {
        final VideoItem videoItem = getItem(i);
        // Kept on the holder because the click and share listeners are created once, in the
        // constructor, and read these fields only when fired, so they act on whichever item was
        // bound last.
        viewHolder.vFilePath = videoItem.getDATA();
        viewHolder.vtitle=videoItem.getTITLE();
        viewHolder.vUri = videoItem.getURI();
        viewHolder.title.setText(videoItem.getTITLE());
        // The file path itself is the thumbnail source handed to Glide.
        Glide.with(context).load(videoItem.getDATA()).into(viewHolder.thumbnail);

    }
    /**
     * Positions index the filtered list, not the full one.
     */
    protected VideoItem getItem(int position) {
        return filteredvideoList.get(position);
    }
    @Override
    public int getItemCount() {
        return filteredvideoList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty key hands back the original list object, which restores all items.
                String Key = constraint.toString();
                FilterResults filterResults = new FilterResults();
                if (Key.isEmpty()) {
                    filterResults.values = videoList;
                } else {
                    // case-insensitive match on the display name
                    List<VideoItem> lstFiltered = new ArrayList<>();
                    for (VideoItem row : videoList) {
                        // Both sides are lower-cased, so the key "Cat" matches the display name
                        // "my_cat.mp4".
                        if (row.getDISPLAY_NAME().toLowerCase().contains(Key.toLowerCase())) {
                            lstFiltered.add(row);
                        }
                    }
                    filterResults.values = lstFiltered;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs on a worker thread, and the list is swapped here.
                // notifyDataSetChanged then redraws all rows, because the whole list may have
                // changed.
                filteredvideoList = (List<VideoItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        ImageView thumbnail;
        String vFilePath;
        String vtitle;
        String vUri;
        TextView title;


        public ViewHolder(final View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            itemView.setOnCreateContextMenuListener(this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored path becomes the intent data with a generic video MIME type, and
                    // the title travels as the "title" extra.
                    Intent i = new Intent(context.getApplicationContext(), MyPlayerActivity.class);
                    i.putExtra("title", vtitle);
                    i.setDataAndType(Uri.parse(vFilePath), "video/*");
                    context.startActivity(i);
                }
            });



        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            contextMenu.add("Share").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    Intent intent_upload=new Intent(Intent.ACTION_SEND);
                    intent_upload.setType("video/*");
                    intent_upload.putExtra(Intent.EXTRA_STREAM, Uri.parse(vUri));
                    intent_upload.putExtra(Intent.EXTRA_TEXT,vtitle);
                    intent_upload.putExtra(Intent.EXTRA_SUBJECT,vtitle);

                    // The chooser asks which app should receive the shared video.
                    context.startActivity(Intent.createChooser(intent_upload, "Video:"));

                    return true;
                }
            });
        }
    }


}
