/*
 * Feedback form that sends an e-mail and keeps an unsent draft between visits. Three radio buttons
 * pick a category, and an EditText holds the message. The draft lives in the private
 * SharedPreferences file "contact" under the keys subject and body, and LoadData restores it on
 * create. Send builds a plain-text ACTION_SEND intent addressed to Constant.EMAIL and shows a
 * chooser. The back key asks whether to keep the draft, saves or resets it, then returns through
 * AboutGroup.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class Support extends Activity {
	RadioButton problem, suggestion, question;
	EditText body;
	Button send;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);
        
        problem 		= (RadioButton) findViewById(R.id.problem);
        suggestion 	= (RadioButton) findViewById(R.id.suggestion);
        question 		= (RadioButton) findViewById(R.id.question);
        body 			= (EditText) findViewById(R.id.body);
        send 			= (Button) findViewById(R.id.send);
        
        LoadData();

        
        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {               
                Intent intent = new Intent(Intent.ACTION_SEND);
		          intent.setType("text/plain");
		          intent.putExtra(Intent.EXTRA_EMAIL, new String[] {Constant.EMAIL});
		          String tag = "";
		          // Category prefix for the subject: with Suggestion checked the subject becomes
		          // "Suggestion : Ebook Template App for Android", and with nothing checked it has
		          // no prefix.
		          if (problem.isChecked()) { tag = "Problem : "; } 
		          else if (suggestion.isChecked()) { tag = "Suggestion : "; } 
		          else if (question.isChecked()) { tag = "Question : "; } 
		          intent.putExtra(Intent.EXTRA_SUBJECT, tag + "Ebook Template App for Android");
		          // The fixed signature line is appended after a blank line, so even an empty
		          // message sends some body text.
		          String body_email = body.getText().toString() + "\n\n Sent from my Android";
		          intent.putExtra(Intent.EXTRA_TEXT, body_email);
                Support.this.startActivityForResult(Intent.createChooser(intent, "Send email..."), 100);
            }
        });
    }
	
	/**
	 * Consumes the back key by returning true after showing the dialog, so leaving this screen
	 * depends on the dialog's buttons calling AboutGroup.group.back(); other keys get the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean bResult = false;                                
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        new AlertDialog.Builder(getParent())  
            .setIcon(android.R.drawable.ic_dialog_alert) 
            .setTitle("Save Data")
            .setMessage("Do you want to keep data?")
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
                public void onClick(DialogInterface dialog, int which) {
                		Toast.makeText(Support.this,"Info Saved",Toast.LENGTH_SHORT).show();
                		SaveData();
                		AboutGroup.group.back();
                    } 
            }) 
            .setNegativeButton("No", new DialogInterface.OnClickListener() { 
                public void onClick(DialogInterface dialog, int which) {
                	Toast.makeText(Support.this,"Info Discarded",Toast.LENGTH_SHORT).show();
                	SaveDataEmpty();
            		AboutGroup.group.back();
                } 
            }) 
            .show(); 

	        bResult = true;
	      }                                                                        
	      else {
	        bResult = super.onKeyDown(keyCode, event);
	      }

	      return bResult;
	    }
	
	/**
	 * Stores the category without the " : " used in the e-mail subject, so the value matches what
	 * LoadData compares against; commit writes synchronously before the screen goes back.
	 */
	public void SaveData(){
		SharedPreferences pref = getSharedPreferences("contact", MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		String tag = "";
        if (problem.isChecked()) { tag = "Problem"; } 
        else if (suggestion.isChecked()) { tag = "Suggestion"; } 
        else if (question.isChecked()) { tag = "Question"; } 
		edit.putString("subject", tag); 
		edit.putString("body", body.getText().toString()); 
		edit.commit();
	}
	
	/**
	 * Resets the draft rather than removing it: the next LoadData checks Problem and leaves the
	 * body empty.
	 */
	public void SaveDataEmpty(){
		SharedPreferences pref = getSharedPreferences("contact", MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("subject", "Problem"); 
		edit.putString("body", ""); 
		edit.commit();
	}
	
	public void LoadData(){
		SharedPreferences pref = getSharedPreferences("contact", MODE_PRIVATE);
		// An empty or unknown stored subject, as on first run, leaves every radio button
		// unchecked.
		String tag = pref.getString("subject", "");
		if (tag.contentEquals("Problem")) { problem.setChecked(true); } 
        else if (tag.contentEquals("Suggestion")) { suggestion.setChecked(true); } 
        else if (tag.contentEquals("Question")) { question.setChecked(true); } 
		
        body.setText(pref.getString("body", ""));
	}
	
	@Override
	public void onBackPressed() {
		startAppAd.showAd();
		startAppAd.loadAd();
		super.onBackPressed();
		 
	 }
}
