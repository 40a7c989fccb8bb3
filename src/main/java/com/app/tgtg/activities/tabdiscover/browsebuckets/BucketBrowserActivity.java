/*
 * Builds the screen as a single vertical RecyclerView created in code, with no layout file.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

/**
 * Browses the items of one discover bucket in a full-screen list (rvView); the list's bottom padding
 * follows the window insets (UiCallbackHandler kind 5).
 */
public class BucketBrowserActivity extends AppCompatActivity {
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        // The id lets the framework save and restore the list's scroll state, since views without
        // an id keep none.
        list.setId(R.id.rvView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // With clipToPadding off, rows scroll through the bottom padding instead of being cut at
        // it.
        list.setClipToPadding(false);
        setContentView(list);
    }
}
