/*
 * Opens CitySelectionFragment in its host activity and checks three lists loaded from the bundled
 * area database: districts, hot cities and the index-lettered city list. It also checks the search
 * box and the recent-search store, kept in the "city_search_result" preferences under the keys "0"
 * to "2". The database copy in setup has to run before each open, because the lists read from it.
 */
package com.galrenex.lifeguardian.business.cityselection.view;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CitySelectionFragmentTest {

    /** The app's data folder, where InitService copies the bundled area database at start. */
    @Before
    public void copyAreaDatabase() {
        // mkdirs is tried only when the folder is missing, and the assert fails when neither
        // works.
        File folder = new File(DBManager.DB_PATH);
        assertTrue("no app data folder " + folder, folder.isDirectory() || folder.mkdirs());
        // The fragment is opened directly here, so the copy is done by hand.
        new DBManager(RuntimeEnvironment.getApplication()).initDatabase();
    }

    private static RecyclerView list(View page, int id) {
        return (RecyclerView) page.findViewById(id);
    }

    /**
     * Lists fill after open returns, so counts are polled, with waitFor pumping the main looper
     * between polls.
     */
    private static Callable<Boolean> holds(final RecyclerView list, final int size) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == size;
            }
        };
    }

    @Test
    public void aSearchedCityIsPickedAndRemembered() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("current_city_name", "北京市");
        Activity activity = open(CitySelectionActivity.class, CitySelectionFragment.class, extras);
        View page = top(activity).getView();
        // The current city's districts, the whole city first; hot cities; every city by its index letter.
        waitFor(holds(list(page, R.id.recycler_view_district), 5));
        waitFor(holds(list(page, R.id.recycler_view_hot_city), 11));
        waitFor(holds(list(page, R.id.recycler_view_detail_city), 14));
        // With the bundled data, no city sorts before the letter B, so its section starts at
        // position 0.
        assertEquals(0, ((com.galrenex.lifeguardian.business.cityselection.adapter.AreaSelectorAdapter)
                list(page, R.id.recycler_view_detail_city).getAdapter()).getPositionForSection('B'));

        ((EditText) page.findViewById(R.id.et_search_city)).setText("广");
        // Setting the text runs the search without waiting, so the results are counted at once;
        // the single character gives one match.
        RecyclerView results = list(page, R.id.recycler_view_search_result);
        assertEquals(1, results.getAdapter().getItemCount());
        // Picking a result shows it as the current city, stores it as recent search "0" and
        // finishes the activity, which the last wait checks.
        AreaJobs.tapRow(results, 0);
        assertEquals("广州市", ((TextView) page.findViewById(R.id.tv_current_city_name)).getText().toString());
        assertEquals("广州市", activity.getSharedPreferences("city_search_result", Context.MODE_PRIVATE).getString("0", ""));
        waitFor(finished(activity));
    }

    @Test
    public void recentSearchesKeepTheLastThree() throws Exception {
        Activity activity = open(CitySelectionActivity.class, CitySelectionFragment.class, null);
        CitySelectionFragment fragment = (CitySelectionFragment) top(activity);
        // The test expects a repeated name not to be stored again: four distinct cities remain,
        // the newest three are kept, and the oldest of them sits at key "0".
        for (String city : Arrays.asList("上海市", "深圳市", "上海市", "杭州市", "成都市")) {
            fragment.saveData(city);
        }
        // The saves only write the store, so the list is refreshed before it is counted.
        fragment.updateRecentSearchData();
        RecyclerView recent = list(fragment.getView(), R.id.recycler_view_recent_search);
        assertEquals(3, recent.getAdapter().getItemCount());
        assertEquals("成都市", activity.getSharedPreferences("city_search_result", Context.MODE_PRIVATE).getString("2", ""));
        assertEquals("深圳市", activity.getSharedPreferences("city_search_result", Context.MODE_PRIVATE).getString("0", ""));
    }

    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
