// Stand-in for the StartApp ad SDK's StartAppAd: there is no ad network here, so nothing is
// loaded or shown and the calling screen goes on as it would with no ad to show.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
