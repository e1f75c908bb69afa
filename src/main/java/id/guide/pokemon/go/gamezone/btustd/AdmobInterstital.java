/*
 * Each call creates a new AdMob interstitial and requests an ad for it. The listener shows the ad
 * once the load callback fires, so it appears asynchronously, after showInterstital has returned.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstital 
{
	public void showInterstital(Context mContext) 
	{
		    final InterstitialAd mIntestitial = new InterstitialAd(mContext);
		    mIntestitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		    AdRequest ar = new AdRequest.Builder().build();
		    mIntestitial.loadAd(ar);
		    mIntestitial.setAdListener(new AdListener() 
		    {
		        @Override
		        public void onAdLoaded()
		        {
		            super.onAdLoaded();
		            mIntestitial.show();
		        }
		    });
	}
}
