package id.guide.pokemon.go.gamezone.btustd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Opens the app's screens the way a user reaches them, starting at Main.
 */
class Screens {

	static Main main() {
		// setup() runs create, start, resume and visible, so the views are laid out and clickable.
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Taps Main's button and builds the TabHome that the tap started. */
	static TabHome tabs() {
		Main main = main();
		main.findViewById(R.id.button1).performClick();
		// Robolectric records the intent without launching it, so TabHome is built from that
		// intent.
		return Robolectric.buildActivity(TabHome.class, next(main)).setup().get();
	}

	/** Opens Articles from the intent that a list row started, with its bookmark check done. */
	static Articles article(Intent intent) {
		// AsyncTasks run inline, so the bookmark check finishes during setup. Idle then delivers
		// what it posted.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Articles article = Robolectric.buildActivity(Articles.class, intent).setup().get();
		idle();
		return article;
	}

	/** Taps a link in the page and answers the "Open Link" dialog with the given button. */
	static AlertDialog tapLink(WebView wv, String link, int button) {
		// Calls the page's WebViewClient directly, as WebView would when a link is tapped.
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, link);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Open Link", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	static Intent next(Activity activity) {
		// Takes the intent off the queue, so each started activity is returned once. Gives null
		// when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	static String tabLabel(TabHome tabs, int index) {
		TabWidget widget = tabs.getTabWidget();
		return ((TextView) widget.getChildTabViewAt(index).findViewById(android.R.id.title))
				.getText().toString();
	}

	/** The child that a group, or TabHome, started under the given id. */
	static <T extends Activity> T child(ActivityGroup group, String id) {
		@SuppressWarnings("unchecked")
		T child = (T) group.getLocalActivityManager().getActivity(id);
		return child;
	}

	/** The bookmark file that Main seeds and Articles and Bookmark read. */
	static File bookmarks() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "bookmark.json");
	}

	static void idle() {
		// Runs everything posted to the main looper so far, such as ad loads and dialog clicks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
