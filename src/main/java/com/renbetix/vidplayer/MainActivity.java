/*
 * Reads every video row from the device's external media store into VideoItem objects, shows them
 * in a RecyclerView through videoadapter, and passes each change of the search box's text to that
 * adapter's filter. onCreate must run before onCreateOptionsMenu, since the listener uses the
 * adapter field that onCreate sets.
 */
package com.renbetix.vidplayer;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video.Media;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    videoadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<VideoItem> videoList = new ArrayList<>();
        // Columns are read by position, so getString(0) to getString(3) must follow this
        // projection order: DATA, TITLE, DISPLAY_NAME, _ID.
        Cursor cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media.DATA, Media.TITLE, Media.DISPLAY_NAME, Media._ID}, null, null, null);
        // The query may return null, and the list then stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                videoList.add(new VideoItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        Media.EXTERNAL_CONTENT_URI + "/" + cursor.getString(3)));
            }
            cursor.close();
        }
        adapter = new videoadapter(videoList, this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        menu.add("Search").setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
}
