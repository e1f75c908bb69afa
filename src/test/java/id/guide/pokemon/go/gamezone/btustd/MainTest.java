/*
 * Covers Main and the TabHome it opens. On start, Main writes "{}" to bookmark.json when nothing
 * has been written there, and leaves existing content alone. Its button opens three tabs with
 * labels and icons, whose activities are ArticleGroup, AboutGroup and Bookmark, each checked after
 * its tab is selected. Back shows a "Rate" dialog that cannot be cancelled: the negative button
 * finishes Main, and the positive one opens the store page for the app's package and leaves Main
 * running.
 */
package id.guide.pokemon.go.gamezone.btustd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startWritesEmptyBookmarksAndButtonOpensThreeTabs() throws Exception {
		TabHome tabs = Screens.tabs();
		// Nothing was written before this start, so the file holds Main's seed "{}".
		assertEquals("{}", Files.readString(Screens.bookmarks().toPath()));

		assertEquals(3, tabs.getTabWidget().getTabCount());
		String[] labels = { "Articles", "About", "Bookmark" };
		for (int i = 0; i < 3; i++) {
			assertEquals(labels[i], Screens.tabLabel(tabs, i));
			ImageView icon = (ImageView) tabs.getTabWidget().getChildTabViewAt(i)
					.findViewById(android.R.id.icon);
			assertNotNull(icon.getDrawable());
		}
		// The Articles tab, index 0, is current right after start.
		assertEquals(0, tabs.getTabHost().getCurrentTab());
		// Tab activities are looked up by their tab ids, which match the labels.
		assertTrue(tabs.getLocalActivityManager().getActivity("Articles") instanceof ArticleGroup);
		tabs.getTabHost().setCurrentTab(1);
		assertTrue(tabs.getLocalActivityManager().getActivity("About") instanceof AboutGroup);
		tabs.getTabHost().setCurrentTab(2);
		assertTrue(tabs.getLocalActivityManager().getActivity("Bookmark") instanceof Bookmark);
	}

	@Test
	public void startKeepsExistingBookmarksAndInflatesMenu() throws Exception {
		// Written before Main starts, to show that the start does not overwrite existing
		// bookmarks.
		Files.writeString(Screens.bookmarks().toPath(), "{\"u\":\"t\"}");
		Main main = Screens.main();
		assertEquals("{\"u\":\"t\"}", Files.readString(Screens.bookmarks().toPath()));
		// A true result means the inflated options menu is displayed.
		assertTrue(main.onCreateOptionsMenu(new RoboMenu(main)));
	}

	private static AlertDialog leave(Main main) {
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate", shadowOf(dialog).getTitle().toString());
		// Not cancelable, so the user must choose Yes or No.
		assertFalse(shadowOf(dialog).isCancelable());
		return dialog;
	}

	@Test
	public void backAsksToRateAndNotYetFinishes() {
		Main main = Screens.main();
		AlertDialog dialog = leave(main);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertFalse(dialog.isShowing());
		// No closes the dialog and finishes Main.
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateYesOpensTheStore() {
		Main main = Screens.main();
		leave(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		Intent store = Screens.next(main);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link is the details page whose id is the app's package name.
		assertEquals("https://play.google.com/store/apps/details?id=id.guide.pokemon.go.gamezone.btustd",
				store.getDataString());
		// Yes opens the store but does not finish Main.
		assertFalse(main.isFinishing());
	}
}
