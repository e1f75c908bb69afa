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
 * Hosts a stack of child activities in one window; history holds their ids in the order they were
 * shown.
 */
public class AboutGroup extends ActivityGroup {
	public static AboutGroup group;
	private ArrayList<String> history;
	private StartAppAd startAppAd=new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		history =  new ArrayList<String>();
		// The static field lets child activities reach this group; it points at the latest created
		// instance.
		group = this;
	    // Start the root activity within the group and get its view
	    View view =	getLocalActivityManager().startActivity("About",new Intent(this,About.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();

	    // Replace the view of this ActivityGroup
	    	replaceView(view,"About");
	}

	/**
	 * Each call pushes the id even if it is already on top, so the same id can appear twice and
	 * needs two back presses.
	 */
	public void replaceView(View v,String activityID) {
	    // Adds the new one to history
	    history.add(activityID);
	    // Changes this Groups View to the new View.
	    setContentView(v);
	}

	/**
	 * Pops the current id and restores the one under it by restarting it with its saved intent;
	 * when nothing is left, the group finishes.
	 */
	public void back() {
	    // Check to see if there is a history
	    if(history.size() > 0) {
	        // Remove the current Activity from history
	        history.remove(history.size()-1);
	        // If this history has more, then load them otherwise finish.
	        if(history.size()>0) {
	            LocalActivityManager mLocalActivityManager = getLocalActivityManager();
	        // After the pop the last entry is the screen to show again.
	        String lastID = history.get(history.size()-1);
	            Window w = mLocalActivityManager
	            .startActivity(
	            			lastID,
	            			mLocalActivityManager
	            			.getActivity(lastID).getIntent()
	            			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	            setContentView(w.getDecorView());
	        } else {
	            finish();
	        }
	    } else {
	        finish();
	    }
	}
	
	@Override
	public void onBackPressed() {
		// Back is routed through the group's own stack instead of the default, which would close
		// the whole group.
		group.back();
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	
}
