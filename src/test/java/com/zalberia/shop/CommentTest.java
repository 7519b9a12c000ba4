/*
 * Covers CommentActivity, reached two ways: through the JsBridge object the web page's script
 * calls, and directly by intent with the page id. The first test adds a comment and checks that it
 * appears first with the logged-in user's name and that the input is cleared. It then deletes the
 * comment and checks that the stub server no longer holds it. The second test checks that blank
 * input and deleting another user's comment are refused, leaving both the list and the server's
 * comments as they were.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.activity.CommentActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.jsbridge.JsBridge;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The comments of a web page, opened from the page's script: add one, then delete it.
 */
public class CommentTest extends ShopTestBase {

    private static RecyclerView list(CommentActivity screen) {
        return (RecyclerView) screen.findViewById(AppResources.IdRes.activity_comment_recycler);
    }

    /**
     * Reads a text view of a laid-out child, so position counts on-screen rows; this matches the
     * adapter order while all of the few rows are on screen.
     */
    private static String row(CommentActivity screen, int position, int id) {
        return ((TextView) list(screen).getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void commentIsAddedThenDeleted() {
        login();
        WebViewActivity page = start(WebViewActivity.createIdIntent(RuntimeEnvironment.getApplication(), "N5001", WebViewActivity.WebViewType.SHARE));
        WebView web = (WebView) page.findViewById(AppResources.IdRes.activity_web_view);
        // A loaded URL shows the activity has set up its WebView before the test fetches the
        // bridge from it.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // the page's script calls YunYou.comment(id)
        ((JsBridge) shadowOf(web).getJavascriptInterface("YunYou")).comment("N5001");
        // The bridge call starts CommentActivity, and next() takes that activity from the intents
        // the page started.
        CommentActivity screen = (CommentActivity) next(page);
        assertEquals("米兰机场退税攻略", ((TextView) screen.findViewById(AppResources.IdRes.activity_comment_title)).getText().toString());
        // The seeded data holds two comments for this page id.
        waitFor(() -> list(screen).getChildCount() == 2);
        assertEquals("本店开具的退税单都可以在机场办理。", row(screen, 0, AppResources.IdRes.item_comment_info));
        assertEquals("Luca Bianchi", row(screen, 1, AppResources.IdRes.item_comment_name));

        ((EditText) screen.findViewById(AppResources.IdRes.activity_comment_input)).setText("  周日也营业  ");
        screen.findViewById(AppResources.IdRes.activity_comment_commit).performClick();
        // The input had surrounding spaces, and the new first row shows it trimmed.
        waitFor(() -> "周日也营业".equals(row(screen, 0, AppResources.IdRes.item_comment_info)));
        assertEquals("评论成功", lastToast());
        // The adapter count, not the child count, proves that exactly one item was added.
        assertEquals(3, list(screen).getAdapter().getItemCount());
        assertEquals("陈静", row(screen, 0, AppResources.IdRes.item_comment_name));
        assertEquals("", ((EditText) screen.findViewById(AppResources.IdRes.activity_comment_input)).getText().toString());
        // The server's id for the new comment is kept, so the test can check that the delete
        // removed that record.
        String id = StubServer.find("comments", "evaluateContext", "周日也营业").getString("evaluateId");

        list(screen).getChildAt(0).findViewById(AppResources.IdRes.item_comment_delete).performClick();
        waitFor(() -> "本店开具的退税单都可以在机场办理。".equals(row(screen, 0, AppResources.IdRes.item_comment_info)));
        assertEquals("删除成功", lastToast());
        assertEquals(2, list(screen).getAdapter().getItemCount());
        // find returns null once no comment carries this id.
        assertNull(StubServer.find("comments", "evaluateId", id));
    }

    @Test
    public void emptyCommentOrAnotherUsersCommentIsRefused() {
        login();
        // Opening by intent with the id extra skips the web page entirely.
        CommentActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("id", "N5001"));
        waitFor(() -> list(screen).getChildCount() == 2);
        ((EditText) screen.findViewById(AppResources.IdRes.activity_comment_input)).setText("   ");
        // Input made only of spaces counts as empty.
        screen.findViewById(AppResources.IdRes.activity_comment_commit).performClick();
        assertEquals(screen.getString(AppResources.StringRes.please_input_comment), lastToast());

        // the second row is Luca Bianchi's
        list(screen).getChildAt(1).findViewById(AppResources.IdRes.item_comment_delete).performClick();
        // This refusal toast is awaited rather than asserted at once.
        waitFor(() -> "只能删除自己的评论".equals(lastToast()));
        assertEquals(2, list(screen).getAdapter().getItemCount());
        // The server's comment collection keeps its size of three, so nothing was deleted there
        // either.
        assertEquals(3, StubServer.state().getJSONArray("comments").size());
    }
}
