/*
 * Shows the bundled about.html page in a WebView inside the About tab. Any link the page tries to
 * open is caught and turned into a web address. That address opens in another app only after the
 * user confirms in a dialog. Back navigation goes through AboutGroup's history.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

public class AboutUS extends Activity{
	private StartAppAd startAppAd=new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);

		
		TextView title = (TextView)findViewById(R.id.title);
		title.setText("About Us");
		WebView wv=(WebView)findViewById(R.id.webview);
		
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(new WebViewClient(){
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url){
	        	OpenWith(url);
	        	startAppAd.showAd();
				startAppAd.loadAd();
	        	// Returning true keeps the WebView from loading the link itself, so only the
	        	// dialog in OpenWith can open it.
	        	return true;
	        }
		});
		wv.getSettings().setPluginsEnabled(true);
		wv.loadUrl("file:///android_asset/about.html");

	}
	
	void OpenWith(String url){
		Log.d("url",url);	 
		// drop the "file:///android_asset/" prefix
		String s=url.substring(22);
		Log.d("url substr",s);
		if(!s.startsWith("http")){
			s="http://"+s;
			Log.d("url after",s);
		}
		final String furl=s;
		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle("Open Link")
		.setMessage("Do you want to allow Browser to open the link ?")
		.setPositiveButton("Allow", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(furl));
				startActivity(i);
				startAppAd.showAd();
				startAppAd.loadAd();
				
			}

		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startAppAd.showAd();
				startAppAd.loadAd();
				dialog.dismiss();
			}

		})
		.show();
		
	}
	
	@Override
	public void onBackPressed() {
		// AboutGroup.back removes this screen's id from the group history and either restores the
		// previous screen or finishes the group.
		AboutGroup.group.back();
		startAppAd.showAd();
		startAppAd.loadAd();
		super.onBackPressed();
	}
	
}
