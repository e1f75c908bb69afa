/*
 * Checks that the Bookmark tab (index 2) lists each url-to-title entry of bookmark.json as a row
 * showing its title. A tapped row starts Articles with that title and url. A missing, empty or
 * malformed file gives an empty list rather than an error.
 */
package id.guide.pokemon.go.gamezone.btustd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

	/** Starts the app, stores the given bookmark file and switches to the Bookmark tab. */
	private static Bookmark open(String json) throws Exception {
		TabHome tabs = Screens.tabs();
		File file = Screens.bookmarks();
		if (json == null) {
			// Main has already seeded the file by this point, so it must be deleted here to test
			// the missing-file case.
			file.delete();
		} else {
			Files.writeString(file.toPath(), json);
		}
		// The Bookmark activity starts when its tab is selected, so it reads the file written just
		// above.
		tabs.getTabHost().setCurrentTab(2);
		return Screens.child(tabs, "Bookmark");
	}

	private static ListView list(Bookmark bookmark) {
		return (ListView) bookmark.findViewById(R.id.mylist);
	}

	@Test
	public void tabListsStoredTitlesAndOpensTheirArticles() throws Exception {
		String json = "{\"" + Constant.ARTICLE_URLS[3] + "\":\"" + Constant.ARTICLE_TITLES[3] + "\"}";
		Bookmark bookmark = open(json);
		assertEquals("Bookmark", ((TextView) bookmark.findViewById(R.id.title)).getText());
		ListView list = list(bookmark);
		assertEquals(1, list.getCount());
		assertEquals(Constant.ARTICLE_TITLES[3], list.getItemAtPosition(0));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent intent = Screens.next(bookmark);
		assertEquals(Articles.class.getName(), intent.getComponent().getClassName());
		assertEquals(Constant.ARTICLE_TITLES[3], intent.getStringExtra("title"));
		assertEquals(Constant.ARTICLE_URLS[3], intent.getStringExtra("url"));

		// A fresh start reading the same file lists the entry once again.
		assertEquals(1, list(open(json)).getCount());
	}

	@Test
	public void missingEmptyOrBrokenFileGivesAnEmptyList() throws Exception {
		for (String json : new String[] { null, "", "{broken" }) {
			assertEquals(0, list(open(json)).getCount());
		}
	}
}
