// Stand-in for Google's mobile ads AdView: no banner is ever loaded, so there is nothing to free.
package com.google.android.gms.ads;

public class AdView {

	public void destroy() {
	}
}
