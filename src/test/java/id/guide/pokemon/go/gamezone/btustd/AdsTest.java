/*
 * The interstitial load completes in a task posted to the main looper, so no dialog exists until
 * the looper idles. After that, the full-screen ad dialog is showing.
 */
package id.guide.pokemon.go.gamezone.btustd;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void interstitialShowsOnceLoaded() {
		Main main = Screens.main();
		new AdmobInterstital().showInterstital(main);
		assertNull(ShadowDialog.getLatestDialog());
		Screens.idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
