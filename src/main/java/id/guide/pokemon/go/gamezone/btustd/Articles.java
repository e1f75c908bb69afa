/*
 * Displays one article whose asset URL and title arrive as intent extras, and offers sharing plus
 * a bookmark toggle. The asset is read once as HTML and reduced to plain text for sharing. The
 * same URL is then shown in a WebView, or in a PDF viewer when it ends in "pdf". Bookmarks live in
 * bookmark.json in the app's files directory, as a JSON object keyed by article URL with the title
 * as value. checkBookmark loads that file into jObject at start, and toggleBookmark updates
 * jObject and rewrites the whole file; the two share jObject and the static isBookmarked flag.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.qoppa.android.pdf.PDFException;
import com.qoppa.android.pdfProcess.PDFDocument;
import com.qoppa.viewer.QPDFViewerView;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class Articles extends Activity {

	ImageView share,imgbookmark;
	AdView adView;
	String url,body_shr,title_shr;
	/**
	 * Fixed values sent as the url and images parameters of the Facebook share link, after URL
	 * encoding into url_share and img_share.
	 */
	String url_shr = "xx", img_shr = "xx";
	static String[] titleArray;
	static int[] urlArray;
	/**
	 * These URL-encoded share strings are static, so they outlive one Articles instance. Each is
	 * overwritten only when its source string is non-empty.
	 */
	public static String body_share = "",title_share = "",url_share = "",img_share = "";
	String[] Carticle = Constant.ARTICLE_URLS;
	/**
	 * 1 when the current url is a key in the loaded bookmarks, else 0. It is static and is written
	 * by both bookmark tasks.
	 */
	static int isBookmarked = 0;
	ProgressBar loading;
	/**
	 * Parsed contents of bookmark.json, or null when the file could not be read or parsed.
	 */
	JSONObject jObject = null;
	private StartAppAd startAppAd=new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);
		
		imgbookmark=(ImageView)findViewById(R.id.imgbookmark);
		share = (ImageView) findViewById(R.id.share);
		loading=(ProgressBar)findViewById(R.id.loading);

		// The launching intent must carry "url" and "title" extras; getExtras() returns null when
		// an intent has none.
		url = getIntent().getExtras().getString("url");
		TextView title = (TextView)findViewById(R.id.title);
		title.setText(getIntent().getExtras().getString("title"));
		
		InputStream is;
		try {
			is = getAssets().open(url.replace("file:///android_asset/", ""));
			startAppAd.showAd();
			startAppAd.loadAd();
			// The buffer is sized from available() and filled by one read call, and new String
			// decodes it with the platform default charset.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			body_shr = new String(buffer);

		} catch (IOException e) {
		    // A missing or unreadable asset is rethrown as an unchecked exception, so the rest of
		    // onCreate does not run.
		    throw new RuntimeException(e);
		}
		
		// Converts the HTML to its plain display text, which is what the share actions send.
		body_shr = Html.fromHtml(body_shr).toString();
		
		// For any url ending in "pdf", the viewer replaces the article layout and loads the asset
		// cv.pdf, whatever file the url names.
		if (url.endsWith("pdf")){
			
			QPDFViewerView view = new QPDFViewerView(this);
	        view.setActivity(this);
	        setContentView(view);
	        
	        InputStream in;
			try {
				in = getResources().getAssets().open("cv.pdf");
				PDFDocument doc = new PDFDocument(in, null);
				view.setDocument(doc);
			} catch (PDFException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
		else{
			
			WebView wv=(WebView)findViewById(R.id.webview);
			
			wv.getSettings().setJavaScriptEnabled(true);
			WebSettings settings = wv.getSettings();
			// The WebView assumes UTF-8 for pages that declare no encoding.
			settings.setDefaultTextEncodingName("utf-8");
			
			wv.setWebViewClient(new WebViewClient(){
		        @Override
		        public boolean shouldOverrideUrlLoading(WebView view, String url){
		        	OpenWith(url);
		        	startAppAd.showAd();
		        	startAppAd.loadAd();
		        	// Link taps go to OpenWith's confirmation dialog instead of loading inside the
		        	// WebView.
		        	return true;
		        }
			});
			wv.getSettings().setPluginsEnabled(true);
			wv.loadUrl(url);
		    
			startAppAd.showAd();
			startAppAd.loadAd();
		}
		
		title_shr = getIntent().getExtras().getString("title");

		try {
			// Empty source strings are skipped, so the previous static value stays in place. The
			// surrounding catch swallows encoding errors the same way.
			if (!body_shr.equals("")) {
				body_share = URLEncoder.encode(body_shr, "UTF-8");
			}
			if (!title_shr.equals("")) {
				title_share = URLEncoder.encode(title_shr, "UTF-8");
			}
			if (!url_shr.equals("")) {
				url_share = URLEncoder.encode(url_shr, "UTF-8");
			}
			if (!img_shr.equals("")) {
				img_share = URLEncoder.encode(img_shr, "UTF-8");
			}
		} catch (Exception e) {
		}

		// The ids 1, 2 and 3 are the actionId values onItemClick matches to pick Facebook, Twitter
		// or SMS.
		final ActionItem fb = new ActionItem(1, "Share via Facebook");
		final ActionItem tw = new ActionItem(2, "Share via Twitter");
		final ActionItem sms = new ActionItem(3, "Share via SMS");

		final QuickAction quickAction = new QuickAction(this, LinearLayout.VERTICAL);
		quickAction.addActionItem(fb);
		quickAction.addActionItem(tw);
		quickAction.addActionItem(sms);
		
		quickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

					@Override
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						startAppAd.showAd();
						startAppAd.loadAd();
						// Builds a Facebook sharer URL whose title, summary, url and images[0]
						// parameters carry the encoded share strings; %5B and %5D are the
						// brackets.
						if (actionId == 1) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri
									.parse("https://www.facebook.com/sharer/sharer.php?s=100&p%5Btitle%5D="
											+ title_share
											+ "&p%5Bsummary%5D="
											+ body_share
											+ "&p%5Burl%5D="
											+ url_share
											+ "&p%5Bimages%5D%5B0%5D="
											+ img_share + "&"));
							startActivity(intent);
						} else if (actionId == 2) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri
									.parse("https://twitter.com/intent/tweet?url=&text="
											+ body_share));
							startActivity(intent);
						} else if (actionId == 3) {
							// The SMS composer gets the unencoded plain-text body, because
							// sms_body is an extra, not a URL parameter.
							Intent sendIntent = new Intent(Intent.ACTION_VIEW);
							sendIntent.putExtra("sms_body", body_shr);
							sendIntent.setType("vnd.android-dir/mms-sms");
							startActivity(sendIntent);
						}
					}

				});
		
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				
			}
			
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd();
				startAppAd.loadAd();
				quickAction.show(v);
			}
		});
		
		// Loads bookmark.json off the UI thread and sets the bookmark icon. Until the task
		// finishes, the spinner stands in place of the icon.
		new checkBookmark().execute();
		
		imgbookmark.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startAppAd.showAd();
				startAppAd.loadAd();
				// The current isBookmarked value tells the task whether to add or remove this url.
				new toggleBookmark().execute(isBookmarked);
			}
		});
		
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
				
				dialog.dismiss();
			}

		}).show();
		
		// These calls run right after the dialog appears, not after the user answers it, because
		// show() does not wait for a choice.
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	

	
	String convertStreamToString(InputStream is) {
	    String s;
	    try {
	    	// The \A delimiter matches only at the start of input, so next() returns the whole
	    	// stream as one token. An empty stream has no token and yields "".
	    	s = new Scanner(is).useDelimiter("\\A").next();
		} catch (NoSuchElementException e) {
			s = "";
		}
		return s;
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	
	public class checkBookmark extends AsyncTask<Void, Void, Void>{
		@Override
		protected void onPreExecute() {
			// The views are switched to the spinner only if it is not already visible.
			if(!loading.isShown()){
				loading.setVisibility(View.VISIBLE);
				imgbookmark.setVisibility(View.GONE);	
			}
		}
		
		protected Void doInBackground(Void... params) {
			try{
				// Maps the whole file read-only and decodes it with the default charset. Any
				// failure, such as a missing file or invalid JSON, leaves jObject null.
				File logFile = new File(getFilesDir().getPath()+"/bookmark.json");
				FileInputStream stream = new FileInputStream(logFile);
				try{
					FileChannel fc = stream.getChannel();
					MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
					String jString = Charset.defaultCharset().decode(bb).toString(); 
					
					jObject = new JSONObject(jString);
				} finally { 
				    stream.close();
				}
				
				
			}catch(Exception e){
				jObject = null;
			}
			
			return null;
			
		}
		
		protected void onPostExecute(Void result) {
			imgbookmark.setImageResource(R.drawable.fav);
			isBookmarked = 0;
			try{
	        	// getString throws when the url key is absent, and a null jObject also throws.
	        	// Both cases fall into the empty catch, which leaves the unbookmarked icon and
	        	// isBookmarked at 0.
	        	if(jObject.getString(url)!=null){
	        		imgbookmark.setImageResource(R.drawable.faved);
	        		isBookmarked = 1;
	        	}
			}catch(Exception e){} 
			loading.setVisibility(View.GONE);
			imgbookmark.setVisibility(View.VISIBLE);
		}
	}
	
	public class toggleBookmark extends AsyncTask<Integer, Void, Void>{
		
		@Override
		protected void onPreExecute() {
			if(!loading.isShown()){
				loading.setVisibility(View.VISIBLE);
				imgbookmark.setVisibility(View.GONE);	
			}
		}
		
	    protected Void doInBackground(Integer... isBookmark) {
	    	// 0 means not bookmarked, so the url is added with its title as value, and an empty
	    	// object is created if none was loaded. Any other value removes the url.
	    	if(isBookmark[0]==0){
	    		try {
	    			if(jObject==null){
	    				jObject = new JSONObject();
	    			}
	    			
					jObject.put(url, title_shr);
					isBookmarked = 1;
				} catch (JSONException e){
					
				}
	    		
	    	}else{
	    		jObject.remove(url);
	    		isBookmarked = 0;
	    	}
	    	
	    	try {
	            // The whole JSON object replaces bookmark.json. Write errors are ignored, so the
	            // icon can show a state the file does not hold.
	            FileWriter file = new FileWriter(getFilesDir().getPath()+ "/bookmark.json");
	            file.write(jObject.toString());
	            file.flush();
	            file.close();
	        } catch (IOException e) {
	           
	        }
			
			return null;
			
			
	    }
	    
	    /**
	     * Runs on the UI thread after doInBackground, so isBookmarked already holds the toggled
	     * value.
	     */
	    protected void onPostExecute(Void result) {
			imgbookmark.setImageResource(R.drawable.fav);
			if(isBookmarked==1){
				imgbookmark.setImageResource(R.drawable.faved);	
			}
			loading.setVisibility(View.GONE);
			imgbookmark.setVisibility(View.VISIBLE);
		}
	    
	}
	
	
}
