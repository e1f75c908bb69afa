package id.guide.pokemon.go.gamezone.btustd;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

/**
 * Same stack scheme as AboutGroup, with Titles as the root screen.
 */
public class ArticleGroup extends ActivityGroup {
	public static ArticleGroup group;
	private ArrayList<String> history;
	private StartAppAd startAppAd=new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		history =  new ArrayList<String>();
		group = this;
	    // Start the root activity within the group and get its view
	    View view =	getLocalActivityManager().startActivity("Titles",new Intent(this,Titles.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();

	    // Replace the view of this ActivityGroup
	    	replaceView(view,"Titles");	
	    	
	    startAppAd.showAd();
	    startAppAd.loadAd();
	}

	public void replaceView(View v,String activityID) {
	    // Adds the new one to history
	    history.add(activityID);
	    // Changes this Groups View to the new View.
	    setContentView(v);
	}

	public void back() {
	    // Check to see if there is a history
	    if(history.size() > 0) {
	        // Remove the current Activity from history
	        history.remove(history.size()-1);
	        // If this history has more, then load them otherwise finish.
	        if(history.size()>0) {
	            LocalActivityManager mLocalActivityManager = getLocalActivityManager();
	        String lastID = history.get(history.size()-1);
	            Window w = mLocalActivityManager
	            .startActivity(
	            			lastID,
	            			mLocalActivityManager
	            			.getActivity(lastID).getIntent()
	            			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	            setContentView(w.getDecorView());
	        } else {
	            // An ad is requested after finish(); finish only marks the activity to close, so
	            // the call still runs.
	            finish();
	            
	            startAppAd.showAd();
				startAppAd.loadAd();
	        }
	    } else {
	        finish();
	    }
	}
	
	@Override
	public void onBackPressed() {
		// The group's back() decides between returning to the previous child and finishing.
		group.back();
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	
}
