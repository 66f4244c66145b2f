/*
 * Robolectric tests that back MainActivity with a fake media provider holding two videos and check
 * four things through the RecyclerView's rows: titles are listed, search filters by display name
 * in any case, a tap opens MyPlayerActivity on that row's video, and a long press can share it.
 * Each video is identified by the DATA value the provider assigns on insert.
 */
package com.renbetix.vidplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewGroup list;
    private String beach;
    private String party;

    @Before
    public void start() {
        // Registered before inserting and before the activity is built, because onCreate queries
        // the media store only once.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        beach = addVideo("Beach.mp4", "Holiday");
        party = addVideo("party.mp4", "Party");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String addVideo(String displayName, String title) {
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, displayName);
        values.put(Media.TITLE, title);
        // Returns the DATA path the provider assigned to the new row, which the tests later
        // compare against intents.
        return dataOf(RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values));
    }

    private String dataOf(Uri uri) {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{Media.DATA}, null, null, null);
        // Assumes the URI names an existing row.
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    private List<String> shownTitles() {
        // Runs pending main-thread work, such as filter results and layout passes, before the rows
        // are read.
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsEachVideoByTitle() {
        // Rows are expected in insertion order.
        assertEquals(List.of("Holiday", "Party"), shownTitles());
    }

    @Test
    public void searchMatchesDisplayNameInAnyCaseAndEmptyQueryShowsAll() {
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().getItem(0).getActionView();
        // The query matches Beach.mp4's display name but not its title Holiday, so this checks
        // both the matched field and case folding.
        search.setQuery("bEACH", false);
        assertEquals(List.of("Holiday"), shownTitles());
        search.setQuery("", false);
        assertEquals(List.of("Holiday", "Party"), shownTitles());
    }

    @Test
    public void tapPlaysTheRowsVideoUnderItsTitle() {
        // Child 1 is the Party row.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MyPlayerActivity player = Robolectric.buildActivity(MyPlayerActivity.class, intent).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The player is expected to receive the file path from DATA rather than the content URI.
        assertEquals(party, shadowOf(video).getVideoURIString());
        assertEquals(true, video.isPlaying());
        assertEquals("Party", player.getTitle());
    }

    @Test
    public void longPressShareSendsTheRowsVideo() {
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The started intent is a chooser that carries the actual send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The stream URI is resolved back through the provider so its DATA path can be compared
        // with Beach's.
        assertEquals(beach, dataOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertEquals("Holiday", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
