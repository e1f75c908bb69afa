/*
 * Start screen that initialises the ad SDK and opens the tabbed TabHome from its button after
 * showing an ad. It also makes sure bookmark.json exists and holds an empty JSON object, so
 * Bookmark has something to parse. Pressing back does not leave directly. Instead it shows an ad
 * and a non-cancelable rating dialog whose buttons either open the store page or finish the
 * activity.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Main extends Activity {
	AdView adView;
	
	
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Kept as a field so the dialog's button listeners can dismiss it; showAlertRate assigns it
	 * before show(), so it is set by the time a button is tapped.
	 */
	private Dialog mRateDailog  = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.main);
	    
	    // Initialize the SDK
	    StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
	    
	    
		Button go = (Button) findViewById(R.id.button1);
	    
		
	    go.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View view) {
	                startAppAd.showAd();
	            	startAppAd.loadAd();
	                    startActivity(new Intent(Main.this,TabHome.class));
	                }
	            });
	    
	    
	    File bFile=new File(getFilesDir().getPath()+"/bookmark.json");
			// Written only when missing, so existing bookmarks are never overwritten; the path
			// matches the one Bookmark reads, and a write failure is only logged, leaving Bookmark
			// to show an empty list.
			if (!bFile.exists()){
				try
				{
					FileWriter file = new FileWriter(getFilesDir().getPath()+"/bookmark.json");
					file.write("{}");
					file.flush();
					file.close();
					
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
	    
	 }

	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.main, menu);
	    return true;
	 }

	 @Override
		protected void onDestroy() {
			if (adView != null){
				adView.destroy();
			}
			super.onDestroy();
		}
	
	 /**
	  * super.onBackPressed is not called, so back alone never closes this screen; only the Not Yet
	  * button's finish() does.
	  */
	 @Override
	    public void onBackPressed() {
	    	startAppAd.showAd();
	    	startAppAd.loadAd();
	    	showAlertRate();
	    	  
	    }
	  private void showAlertRate() {		    	
	        AlertDialog.Builder mRateAlert = new AlertDialog.Builder(
	                this);
	 
	        mRateAlert.setTitle("Rate");
	        mRateAlert
	                .setMessage("Liked Guides For Pokemon Go! Please Rate to let us know about your experience");
	        mRateAlert.setPositiveButton("Yes",
	                new DialogInterface.OnClickListener() {		                
	                    public void onClick(DialogInterface dialog,
	                            int which) {
	                    	
	                    	// Opens the store listing for this app's own package name; after the
	                    	// dialog is dismissed the activity stays open.
	                    	Intent mShareIntent = new Intent(Intent.ACTION_VIEW,
						               Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
						    		  
							     startActivity(mShareIntent);       	
	                        
	                    	mRateDailog.dismiss();
	                    }
	                });
	        
	        mRateAlert.setNegativeButton("Not Yet",
	                new DialogInterface.OnClickListener() {
	                    
	    
	                    public void onClick(DialogInterface dialog,
	                            int which) {
	                 	
	                        mRateDailog.dismiss();
	                        finish();
	                                
	                    	startAppAd.showAd();
	                    	startAppAd.loadAd();
	                    }
	                });
	 
	        mRateDailog = mRateAlert.create();
	        // Non-cancelable, so back or an outside tap cannot dismiss it and one of the two
	        // buttons must be chosen.
	        mRateDailog.setCancelable(false);       
	        mRateDailog.show();
	        
	    }
	 

	 
}
