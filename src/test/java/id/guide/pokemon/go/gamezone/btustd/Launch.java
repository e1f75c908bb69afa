package id.guide.pokemon.go.gamezone.btustd;

import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: mvn -q test -Dtest=Launch. Opens Main, taps its button and prints
 * what Main and the TabHome it opens show.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		// Built only to print its button. tabs() starts its own Main to tap.
		Main main = Screens.main();
		System.out.println("Main button: " + ((Button) main.findViewById(R.id.button1)).getText());
		TabHome tabs = Screens.tabs();
		for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
			System.out.println("Tab: " + Screens.tabLabel(tabs, i));
		}
		// Articles is tab 0, the current tab at start, so its Titles child already exists.
		Titles titles = Screens.child(Screens.<ArticleGroup>child(tabs, "Articles"), "Titles");
		ListView list = (ListView) titles.findViewById(R.id.mylist);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("Article: " + list.getItemAtPosition(i));
		}
	}
}
