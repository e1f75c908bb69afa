/*
 * Shows the fixed article list from Constant and opens the chosen article. heads and article refer
 * to Constant's parallel arrays, so the row index picked in the list selects both the title and
 * the asset URL passed to Articles. The adapter draws each row with rounded ends at the first and
 * last positions. Back shows an ad before leaving.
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

public class Titles extends Activity{
	/**
	 * These fields refer to Constant's arrays themselves, so both lists share one index space.
	 */
	String[] article = Constant.ARTICLE_URLS;
	String[] heads = Constant.ARTICLE_TITLES;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	
	 @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.list);
        
  		ListView lv = (ListView) findViewById(R.id.mylist);
        
              CAdapter adapter = new CAdapter(this, R.layout.row, heads);
         
              lv.setAdapter(adapter);
              
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
          int position, long id) {
            Intent i = new Intent(Titles.this, Articles.class);
            i.putExtra("title", heads[position]);
            i.putExtra("url", article[position]);
            startActivity(i);
          }
        });
     }
	
	@Override
	public void onBackPressed() {
		startAppAd.showAd();
		startAppAd.loadAd();
		super.onBackPressed();
		 
	 }
	 
	    /**
	     * Builds rows from heads rather than the objects argument; with seven titles, row 0 gets
	     * the rounded-top background, row 6 the rounded-bottom one, and rows 1 to 5 keep the
	     * layout default.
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
