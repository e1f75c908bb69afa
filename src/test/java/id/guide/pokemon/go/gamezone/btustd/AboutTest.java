/*
 * Drives the About tab as a user would. Selecting tab 1 of TabHome gives an AboutGroup whose child
 * "About" starts "AboutUS" or "Support" as further children of the same group. The group shows a
 * child by placing that child's decor view as its content. The tests cover the About Us page and
 * its link dialog, the mail intent that Support sends, and Back on the contact form. Back on the
 * form keeps or drops a draft held in the "contact" SharedPreferences. A final test checks Back on
 * a group, which first returns to the screen underneath and then finishes.
 */
package id.guide.pokemon.go.gamezone.btustd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/** Starts the app and switches to the About tab. */
	private static AboutGroup group() {
		TabHome tabs = Screens.tabs();
		// Index 1 is the About tab, the second of Articles, About and Bookmark.
		tabs.getTabHost().setCurrentTab(1);
		return Screens.child(tabs, "About");
	}

	private static Support contact(AboutGroup group) {
		// The tap starts Support inside the same group, under the id "Support".
		Screens.<About>child(group, "About").findViewById(R.id.contact).performClick();
		return Screens.child(group, "Support");
	}

	/** The view that the group shows now. */
	private static Object shown(AboutGroup group) {
		// The first child of the group's content root is the decor view of whichever child is on
		// screen.
		return ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void aboutUsShowsThePageAndOpensAllowedLinks() {
		AboutGroup group = group();
		Screens.<About>child(group, "About").findViewById(R.id.about).performClick();
		AboutUS about = Screens.child(group, "AboutUS");
		assertSame(about.getWindow().getDecorView(), shown(group));
		assertEquals("About Us", ((TextView) about.findViewById(R.id.title)).getText());
		WebView wv = (WebView) about.findViewById(R.id.webview);
		assertEquals(Constant.ABOUT, shadowOf(wv).getLastLoadedUrl());

		Screens.tapLink(wv, "file:///android_asset/www.example.com", DialogInterface.BUTTON_POSITIVE);
		Intent browse = Screens.next(about);
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://www.example.com", browse.getDataString());
	}

	private static Intent send(Support support) {
		support.findViewById(R.id.send).performClick();
		Intent chooser = Screens.next(support);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send action is wrapped in a chooser, so the actual mail intent sits in the chooser's
		// EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(Constant.EMAIL, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		return mail;
	}

	@Test
	public void sendMailsTheBodyUnderTheCheckedCategory() {
		Support support = contact(group());
		((RadioButton) support.findViewById(R.id.suggestion)).setChecked(true);
		((EditText) support.findViewById(R.id.body)).setText("More maps");
		Intent mail = send(support);
		// With a category checked, the subject is "<category> : " + app name, and the body gets
		// "\n\n Sent from my Android" appended.
		assertEquals("Suggestion : Ebook Template App for Android", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("More maps\n\n Sent from my Android", mail.getStringExtra(Intent.EXTRA_TEXT));

		((RadioButton) support.findViewById(R.id.suggestion)).setChecked(false);
		// With no category checked, the subject is the app name alone.
		assertEquals("Ebook Template App for Android", send(support).getStringExtra(Intent.EXTRA_SUBJECT));
	}

	/** Presses Back on the contact form and answers "Save Data". */
	private static void back(Support support, int button) {
		// Back is delivered straight to onKeyDown, which asks whether to save the draft.
		support.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Save Data", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Idling runs the work posted by the button click, such as returning to About.
		Screens.idle();
	}

	@Test
	public void backKeepsOrDiscardsTheDraftAndReturnsToAbout() {
		AboutGroup group = group();
		Support support = contact(group);
		((RadioButton) support.findViewById(R.id.question)).setChecked(true);
		((EditText) support.findViewById(R.id.body)).setText("How do gyms work?");
		// The positive answer keeps the draft, stores the checked category as "Question" under
		// "subject", and returns the group to About.
		back(support, DialogInterface.BUTTON_POSITIVE);
		assertSame(Screens.<About>child(group, "About").getWindow().getDecorView(), shown(group));
		SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("contact", 0);
		assertEquals("Question", pref.getString("subject", null));

		support = contact(group);
		// A new form restores both the saved category and the saved body.
		assertTrue(((RadioButton) support.findViewById(R.id.question)).isChecked());
		assertEquals("How do gyms work?", ((EditText) support.findViewById(R.id.body)).getText().toString());
		// The negative answer discards the draft but still returns to About.
		back(support, DialogInterface.BUTTON_NEGATIVE);
		assertSame(Screens.<About>child(group, "About").getWindow().getDecorView(), shown(group));

		support = contact(group);
		// After a discard, the form starts with "problem" checked and an empty body.
		assertTrue(((RadioButton) support.findViewById(R.id.problem)).isChecked());
		assertEquals("", ((EditText) support.findViewById(R.id.body)).getText().toString());
	}

	@Test
	public void groupBackShowsTheScreenUnderneathThenFinishes() {
		TabHome tabs = Screens.tabs();
		ArticleGroup articles = Screens.child(tabs, "Articles");
		// An ArticleGroup that shows only its first screen finishes on back().
		articles.back();
		assertTrue(articles.isFinishing());

		tabs.getTabHost().setCurrentTab(1);
		AboutGroup group = Screens.child(tabs, "About");
		contact(group);
		// The first back() removes Support and shows About again without finishing the group; the
		// second back() finishes it.
		group.back();
		About about = Screens.child(group, "About");
		assertSame(about.getWindow().getDecorView(), shown(group));
		assertFalse(group.isFinishing());
		group.back();
		assertTrue(group.isFinishing());
	}
}
