package id.guide.pokemon.go.gamezone.btustd;

/**
 * One entry of a QuickAction popup: the id handed to the listener and the title shown.
 */
public class ActionItem {
	/**
	 * Package-private, so QuickAction reads these fields directly.
	 */
	final int actionId;
	final String title;

	public ActionItem(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}
}
