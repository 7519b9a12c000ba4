/*
 * Drives SearchCityActivity by typing into its header search box and touching its letter side bar.
 * It checks the rows the RecyclerView lays out and the result returned when a row is picked. Each
 * row's text list holds the Chinese name and the English name, followed by the country's names
 * when the row is a city. The expected counts follow from the bundled region data: nine regions
 * under seven letters.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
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
        // The condition is always true, so this call is used only for the pass waitFor makes
        // before it checks. The assertions after search() read the list right away.
        waitFor(() -> true);
    }

    @Test
    public void searchByPinyinReturnsTheCityPicked() {
        SearchCityActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class));
        search(screen, "BeiJ");
        assertEquals(1, list(screen).getChildCount());
        // A city row lists the city's Chinese and English names, then its country's names in both
        // languages.
        assertEquals(java.util.Arrays.asList("北京", "Beijing", "中国", "China"), texts(list(screen).getChildAt(0)));
        list(screen).getChildAt(0).performClick();

        // Picking a row finishes the screen with RESULT_OK and hands the region back in the result
        // intent.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("101", result.getStringExtra("RegionId"));
        assertEquals("北京", result.getStringExtra("RegionBean"));
        // A city comes back with level 2. The default of 0 makes a missing extra fail the check.
        assertEquals(2, result.getIntExtra("regionLevel", 0));
    }

    @Test
    public void searchByChineseOrEnglishShowsTheMatches() {
        SearchCityActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class));
        search(screen, "东");
        assertEquals(1, list(screen).getChildCount());
        assertEquals(java.util.Arrays.asList("东京", "Tokyo", "日本", "Japan"), texts(list(screen).getChildAt(0)));

        search(screen, "korea");
        assertEquals(1, list(screen).getChildCount());
        // A country row has only its two names, with no parent country.
        assertEquals(java.util.Arrays.asList("韩国", "South Korea"), texts(list(screen).getChildAt(0)));

        // an empty box shows every region under its letter: 3 countries and 6 cities under 7 letters
        search(screen, "");
        // The adapter count, not the child count, is used because it includes rows that are not
        // laid out. 3 countries plus 6 cities plus 7 letter headers gives 16.
        assertEquals(16, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void touchingALetterOnTheSideBarJumpsToIt() {
        SearchCityActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class));
        View bar = screen.findViewById(AppResources.IdRes.activity_search_bar);
        // "S" is the 19th of the bar's 27 rows (A-Z, #)
        float y = bar.getHeight() * 18.5f / 27;
        // The touch goes down and up at the same point, centred horizontally, so it counts as a
        // tap on that one letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        // After the jump, the S header is the first laid-out row; waitFor allows for the scroll
        // finishing later.
        waitFor(() -> list(screen).getChildCount() > 1 && "S".equals(texts(list(screen).getChildAt(0)).get(0)));
        // The row right after the S header is the first city under S.
        assertEquals(java.util.Arrays.asList("上海", "Shanghai"), texts(list(screen).getChildAt(1)));
    }
}
