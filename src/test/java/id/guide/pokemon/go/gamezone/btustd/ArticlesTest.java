/*
 * Drives the Articles tab. The group's "Titles" list shows every article title with rounded first
 * and last rows, and a tapped row starts Articles with "title" and "url" extras. The article
 * screen loads its page in a WebView, keeps a plain-text copy in body_shr, and asks before opening
 * a link in the browser. A share popup builds Facebook, Twitter and SMS intents from that text.
 * The bookmark icon toggles the article's url-to-title entry in bookmark.json, and a malformed
 * file counts as empty.
 */
package id.guide.pokemon.go.gamezone.btustd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.net.URLEncoder;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

	private static Titles titles() {
		// ArticleGroup's first child is started under the id "Titles".
		return Screens.child(Screens.<ArticleGroup>child(Screens.tabs(), "Articles"), "Titles");
	}

	private static int background(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		// getCreatedFromResId gives the drawable resource that the row's "ll" background was
		// inflated from.
		return shadowOf(row.findViewById(R.id.ll).getBackground()).getCreatedFromResId();
	}

	/** Taps row N of the article list and opens the article that the tap started. */
	private static Articles open(int position) {
		Titles titles = titles();
		ListView list = (ListView) titles.findViewById(R.id.mylist);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Screens.article runs AsyncTasks inline and idles, so the bookmark check is finished
		// before the screen is returned.
		return Screens.article(Screens.next(titles));
	}

	@Test
	public void listShowsTheTitlesRoundedAndEachRowOpensItsArticle() {
		Titles titles = titles();
		ListView list = (ListView) titles.findViewById(R.id.mylist);
		assertEquals(Constant.ARTICLE_TITLES.length, list.getCount());
		// Only the first row uses round_top and only the last uses round_bottom; row 1, a middle
		// row, differs.
		assertEquals(R.drawable.ic_graphic_round_top, background(list, 0));
		assertEquals(R.drawable.ic_graphic_round_bottom, background(list, list.getCount() - 1));
		assertNotEquals(R.drawable.ic_graphic_round_top, background(list, 1));
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(Constant.ARTICLE_TITLES[i], ((TextView) row.findViewById(R.id.name)).getText());
			list.performItemClick(row, i, i);
			// getNextStartedActivity consumes the intent, so each iteration reads exactly the
			// intent its own click started.
			Intent intent = Screens.next(titles);
			assertEquals(Articles.class.getName(), intent.getComponent().getClassName());
			assertEquals(Constant.ARTICLE_TITLES[i], intent.getStringExtra("title"));
			assertEquals(Constant.ARTICLE_URLS[i], intent.getStringExtra("url"));
		}
	}

	@Test
	public void articleShowsItsPageAndAskedLinksOpenInTheBrowser() {
		Articles article = open(1);
		assertEquals(Constant.ARTICLE_TITLES[1], ((TextView) article.findViewById(R.id.title)).getText());
		WebView wv = (WebView) article.findViewById(R.id.webview);
		assertEquals("file:///android_asset/2.htm", shadowOf(wv).getLastLoadedUrl());
		// body_shr begins with the title and contains no '<', so the page markup is stripped from
		// it.
		assertTrue(article.body_shr.startsWith(Constant.ARTICLE_TITLES[1]));
		assertFalse(article.body_shr.contains("<"));

		String link = "file:///android_asset/www.example.com/sign-up";
		Screens.tapLink(wv, link, DialogInterface.BUTTON_POSITIVE);
		Intent browse = Screens.next(article);
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://www.example.com/sign-up", browse.getDataString());

		// The negative answer closes the dialog and starts nothing, so next() returns null.
		assertFalse(Screens.tapLink(wv, link, DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertNull(Screens.next(article));
	}

	/** Opens the share popup and taps its item at the given position. */
	private static Intent share(Articles article, int position, String label) {
		article.findViewById(R.id.share).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup items = (ViewGroup) popup.getContentView();
		// Three items in this order: Facebook, Twitter, SMS.
		assertEquals(3, items.getChildCount());
		TextView item = (TextView) items.getChildAt(position);
		assertEquals(label, item.getText());
		item.performClick();
		// Tapping an item also closes the popup.
		assertFalse(popup.isShowing());
		return Screens.next(article);
	}

	@Test
	public void sharePopupOffersFacebookTwitterAndSms() throws Exception {
		Articles article = open(0);
		// The share URLs carry the text URL-encoded as UTF-8; for example, a space becomes "+".
		String title = URLEncoder.encode(Constant.ARTICLE_TITLES[0], "UTF-8");
		String body = URLEncoder.encode(article.body_shr, "UTF-8");

		Intent fb = share(article, 0, "Share via Facebook");
		assertEquals(Intent.ACTION_VIEW, fb.getAction());
		// The brackets of p[title] and p[summary] appear percent-encoded as %5B and %5D; only the
		// prefix is checked because more parameters follow the "&".
		assertTrue(fb.getDataString().startsWith("https://www.facebook.com/sharer/sharer.php?s=100&p%5Btitle%5D="
				+ title + "&p%5Bsummary%5D=" + body + "&"));

		Intent tw = share(article, 1, "Share via Twitter");
		// The url parameter is left empty and the whole body goes in text.
		assertEquals("https://twitter.com/intent/tweet?url=&text=" + body, tw.getDataString());

		Intent sms = share(article, 2, "Share via SMS");
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		// SMS is a VIEW intent with the mms-sms MIME type and the plain body in "sms_body".
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(article.body_shr, sms.getStringExtra("sms_body"));
	}

	private static int icon(Articles article) {
		ImageView icon = (ImageView) article.findViewById(R.id.imgbookmark);
		assertEquals(View.VISIBLE, icon.getVisibility());
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	private static JSONObject stored() throws Exception {
		// The bookmark file is a JSON object that maps each article URL to its title.
		return new JSONObject(Files.readString(Screens.bookmarks().toPath()));
	}

	@Test
	public void bookmarkIconAddsAndRemovesTheArticle() throws Exception {
		Articles article = open(2);
		// fav means not bookmarked; a click adds the entry and switches the icon to faved.
		assertEquals(R.drawable.fav, icon(article));
		article.findViewById(R.id.imgbookmark).performClick();
		Screens.idle();
		assertEquals(R.drawable.faved, icon(article));
		assertEquals(Constant.ARTICLE_TITLES[2], stored().getString(Constant.ARTICLE_URLS[2]));

		Articles again = open(2);
		// A fresh Articles screen reads the stored entry and starts as faved.
		assertEquals(R.drawable.faved, icon(again));
		again.findViewById(R.id.imgbookmark).performClick();
		Screens.idle();
		assertEquals(R.drawable.fav, icon(again));
		// Clicking again removes the key, not just its value.
		assertFalse(stored().has(Constant.ARTICLE_URLS[2]));
	}

	@Test
	public void brokenBookmarkFileCountsAsNoBookmarks() throws Exception {
		Screens.tabs();
		Files.writeString(Screens.bookmarks().toPath(), "{broken");
		Articles article = open(0);
		assertEquals(R.drawable.fav, icon(article));
		article.findViewById(R.id.imgbookmark).performClick();
		Screens.idle();
		assertEquals(R.drawable.faved, icon(article));
		// The broken content is thrown away, so after one click the file holds only the new entry.
		assertEquals(1, stored().length());
	}
}
