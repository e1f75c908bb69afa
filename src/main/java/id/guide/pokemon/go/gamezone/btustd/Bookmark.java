/*
 * Lists saved bookmarks read from bookmark.json in the app's private files directory, where each
 * JSON key is an article URL and its value is the title shown. onCreate reads and parses the file,
 * copies the keys and values into the parallel article and heads arrays through the static lists,
 * and hands heads to CAdapter. Tapping row N opens Articles with heads[N] as title and article[N]
 * as url. Back shows an ad before leaving.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Bookmark extends Activity{
	String[] article;
	String[] heads;
	TextView txtTitle;
	private StartAppAd startAppAd = new StartAppAd(this);
	JSONObject jObject = null;
	/**
	 * Static, so every Bookmark instance shares them; onCreate clears both before refilling, and
	 * the arrays copied from them stay index-aligned, so listarticle[i] is the key whose value is
	 * listheads[i].
	 */
	static List<String> listarticle = new ArrayList<String>();
	static List<String> listheads = new ArrayList<String>();

	 @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.list);
        
         txtTitle = (TextView) findViewById(R.id.title);
         txtTitle.setText("Bookmark");
         
         String strJson = "";
         try{
	 			File logFile=new File(getFilesDir().getPath()+"/bookmark.json");
	 			FileInputStream stream = new FileInputStream(logFile);

	 			try {
	 				FileChannel fc = stream.getChannel();
	 				// Maps the whole file and decodes it with the platform default charset; the
	 				// finally block closes the stream even if mapping or decoding throws.
	 				MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
	 				strJson = Charset.defaultCharset().decode(bb).toString();
	 			}
	 			finally {
	 				stream.close();
	 			}
	 			// Parsing happens after the stream is closed, so malformed JSON also reaches the
	 			// outer catch, as does a missing file.
	 			jObject = new JSONObject(strJson);
 		}
 		catch (Exception e){
 			jObject = null;
 		}
         
         // An unreadable bookmark file is shown as an empty list
         if (jObject == null) {
             jObject = new JSONObject();
         }
         
         Iterator<String> iter = jObject.keys();
         article = null;
         heads = null;
         listarticle.clear();
         listheads.clear();
         while (iter.hasNext()) {
		        String key = iter.next();
		        listarticle.add(key.toString());
		        try {
		            Object value = jObject.get(key);
		            listheads.add(value.toString());
		        } catch (JSONException e) {
		            // Something went wrong!
		        }
		    }

         
         article = listarticle.toArray(new String[listarticle.size()]);
         heads = listheads.toArray(new String[listheads.size()]);
         
  		ListView lv = (ListView) findViewById(R.id.mylist);
        
        if (heads != null){
              CAdapter adapter = new CAdapter(this, R.layout.row, heads);
         
              lv.setAdapter(adapter);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
          int position, long id) {
            Intent i = new Intent(Bookmark.this, Articles.class);
            i.putExtra("title", heads[position]);
            i.putExtra("url", article[position]);
            startActivity(i);
          }
        });
     }
	
	/**
	 * Shows the current ad, requests the next one, then lets the default back handling close the
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		startAppAd.showAd();
		startAppAd.loadAd();
		super.onBackPressed();
		 
	 }
	 
	    /**
	     * Adapter over the enclosing activity's heads array rather than the objects argument; each
	     * row is inflated fresh, and its container gets a rounded-top background in the first row
	     * and a rounded-bottom one in the last.
	     */
	    public class CAdapter extends ArrayAdapter<String> {
	        Context c;
	        public CAdapter(Context context, int textViewResourceId,
	               String[] objects) {
	              super(context, R.layout.row, heads);   
	              c=context;
	        }
	       
	        public View getView(int position,View convertView,ViewGroup parent){
	              LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	              View row = inflater.inflate(R.layout.row, parent,false);
	              TextView tv = (TextView) row.findViewById(R.id.name);
	              tv.setText(heads[position]);
	              LinearLayout ll = (LinearLayout) row.findViewById(R.id.ll);
	              // Because this is an else-if, a single-row list gets only the top background;
	              // with three rows, row 0 is top, row 2 bottom, and row 1 keeps the layout
	              // default.
	              if(position==0){
	                     ll.setBackgroundResource(R.drawable.ic_graphic_round_top);
	                     
	              }
	              else if(position==(heads.length-1)){
	                     ll.setBackgroundResource( R.drawable.ic_graphic_round_bottom);
	              }
	            
	              return row;
	        }
	       
	              }
	}
