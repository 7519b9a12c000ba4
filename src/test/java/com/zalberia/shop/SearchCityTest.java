package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalberia.common.AppResources;
import com.zalberia.common.activity.SearchCityActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The city picker over assets/city.txt (started by intent): a search by pinyin returns the city picked.
 */
public class SearchCityTest extends ShopTestBase {

    private static RecyclerView list(SearchCityActivity screen) {
        return (RecyclerView) screen.findViewById(AppResources.IdRes.activity_search_recycler);
    }

    private static void search(SearchCityActivity screen, String text) {
        ((EditText) screen.findViewById(AppResources.IdRes.head_search)).setText(text);
        waitFor(() -> true);
    }

    @Test
    public void searchByPinyinReturnsTheCityPicked() {
        SearchCityActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class));
        search(screen, "BeiJ");
        assertEquals(1, list(screen).getChildCount());
        assertEquals(java.util.Arrays.asList("北京", "Beijing", "中国", "China"), texts(list(screen).getChildAt(0)));
        list(screen).getChildAt(0).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("101", result.getStringExtra("RegionId"));
        assertEquals("北京", result.getStringExtra("RegionBean"));
        assertEquals(2, result.getIntExtra("regionLevel", 0));
    }
}
