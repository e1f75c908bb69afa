/*
 * Root screen of the About tab, run inside AboutGroup, which sets AboutGroup.group before starting
 * it. Its buttons replace the group's content with the AboutUS or Support screen by starting that
 * activity in the group's LocalActivityManager under a fixed id. AboutGroup.replaceView then
 * pushes that id onto the group's back history.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class About extends Activity{
	AdView adView;
	private StartAppAd startAppAd=new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		Button about=(Button)findViewById(R.id.about);
		Button contact=(Button)findViewById(R.id.contact);
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent i= new Intent(About.this, AboutUS.class);
				// The id "AboutUS" is also the history key that AboutGroup.back uses later to
				// restart this screen.
				View view =	AboutGroup.group.getLocalActivityManager().startActivity("AboutUS",i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		        AboutGroup.group.replaceView(view,"AboutUS");	
			}
		});
		
		
		
		contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows a StartApp ad, then requests the next one before switching to the Support
				// screen.
				startAppAd.showAd();
				startAppAd.loadAd();
						
				Intent i= new Intent(About.this, Support.class);
				View view =	AboutGroup.group.getLocalActivityManager().startActivity("Support",i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		        AboutGroup.group.replaceView(view,"Support");
		        
				
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// The banner is destroyed only if one was assigned, before the activity is torn down.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Shows an ad first; the default back handling then finishes this activity.
		startAppAd.showAd();
		startAppAd.loadAd();
		super.onBackPressed();
	}
	
	
	
}
