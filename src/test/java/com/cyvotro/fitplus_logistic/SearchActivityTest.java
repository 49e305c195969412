/*
 * Checks the station picker: it loads the list from the local server, filters it as text is typed,
 * and returns the tapped station to its caller.
 */
package com.cyvotro.fitplus_logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvotro.fitplus_logistic.ui.auth.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void listsStationsNarrowsThemAndHandsThePickBack() throws Exception {
        TestSupport.startServer();
        TestSupport.online();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the count is read only after the adapter is non-empty.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.etSearch)).setText("HUB");
        shadowOf(Looper.getMainLooper()).idle();
        // "HUB" matches "North Hub", so the filter ignores case. Idling first lets the filter's
        // posted update reach the adapter.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("North Hub", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        list.getChildAt(0).performClick();
        // The extras checked here are the same ones LoginActivityTest feeds back when it stands in
        // for this screen.
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("North Hub", result.getStringExtra("name"));
        assertEquals("st1", result.getStringExtra("id"));
        assertTrue(search.isFinishing());
    }
}
