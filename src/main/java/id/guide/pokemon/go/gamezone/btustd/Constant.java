/*
 * Holds the fixed content list: two parallel arrays of seven article asset URLs and seven titles,
 * where the title at index i belongs to the URL at index i, plus the about page asset and the
 * recipient address Support uses for feedback mail.
 */
package id.guide.pokemon.go.gamezone.btustd;

public class Constant {

	/**
	 * Titles indexes this array by list position, so it must keep the same length and order as
	 * ARTICLE_TITLES.
	 */
	public static final String[] ARTICLE_URLS = { //ini nama file yang ada di assets
		"file:///android_asset/1.htm",
		"file:///android_asset/2.htm",
		"file:///android_asset/3.htm",
		"file:///android_asset/4.htm",
		"file:///android_asset/5.htm",
		"file:///android_asset/6.htm",
		"file:///android_asset/7.htm"};

	public static final String[] ARTICLE_TITLES = { //ini nama judul dari file htm nya
		"What is Pokémon Go?",
		"How to sign up for pokemon go",
		"How to catch your first pokemon",
		"How to get cool items from pokestops",
		"How to use items in pokemon go",
		"How to level up and evolve your pokemon",
		"How to join a gym team and battle other players"};
	
		
		public static final String ABOUT = "file:///android_asset/about.html"; // about page
		
		public static final String IMG_SHARE = "xx";
		public static final String URL_SHARE = "xx";
		public static final String EMAIL = "support@guide-app.example";
		
		
}
