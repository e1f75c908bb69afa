/*
 * Hosts the three main tabs, each running its own activity inside the TabHost: Articles through
 * ArticleGroup, About through AboutGroup, and Bookmark, whose intent carries
 * FLAG_ACTIVITY_CLEAR_TOP. Tabs take indices 0, 1 and 2 in the order they are added, and the
 * Articles tab at index 0 is selected on start.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.TabHost;

public class TabHome extends TabActivity {
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 
		 
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.tab);
	        
	        TabHost tabHost = getTabHost();
	        
	      Resources res = getResources();
	      Intent intent = new Intent().setClass(this, ArticleGroup.class);
	      TabHost.TabSpec spec = tabHost.newTabSpec("Articles")
	                  .setIndicator("Articles", res.getDrawable(R.drawable.articles))
	                  .setContent(intent);
	      tabHost.addTab(spec);

	      intent = new Intent().setClass(this, AboutGroup.class);
			spec = tabHost.newTabSpec("About")
			            .setIndicator("About", res.getDrawable(R.drawable.about))
			            .setContent(intent);
			tabHost.addTab(spec);
			
			intent = new Intent().setClass(this, Bookmark.class).addFlags(
		            Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			// The Bookmark tab reuses the about icon for its indicator.
			spec = tabHost
			        .newTabSpec("Bookmark")
			        .setIndicator("Bookmark",
			        		res.getDrawable(R.drawable.about))
			        .setContent(intent);
			tabHost.addTab(spec);

			Log.d("Start", "Setting tab 0 as default");
			tabHost.setCurrentTab(0);

	    }
}
