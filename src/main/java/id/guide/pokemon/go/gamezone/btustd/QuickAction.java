/*
 * Shows a popup of tappable text rows under an anchor view and reports which row was tapped. Items
 * are collected in add order, and each show() builds a fresh LinearLayout of TextViews from them
 * and wraps it in a focusable PopupWindow. A row tap calls the item-click listener with the row's
 * index and action id, then dismisses the window. Every dismissal of the window, whether from a
 * tap or a touch outside, is passed on to the dismiss listener.
 */
package id.guide.pokemon.go.gamezone.btustd;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup at an anchor view listing the titles of its action items, laid out in the given
 * LinearLayout orientation; a tap on an item reports it and closes the popup.
 */
public class QuickAction {

	public interface OnActionItemClickListener {
		/**
		 * pos is the item's index in add order; actionId is the id stored on that ActionItem.
		 */
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final Context context;
	private final int orientation;
	/**
	 * Items are kept in add order with no duplicate check, so adding an item twice gives two rows.
	 */
	private final List<ActionItem> items = new ArrayList<ActionItem>();
	private OnActionItemClickListener itemClickListener;
	private OnDismissListener dismissListener;
	/**
	 * Null until the first show(); each call replaces it with a new window.
	 */
	private PopupWindow window;

	public QuickAction(Context context, int orientation) {
		this.context = context;
		this.orientation = orientation;
	}

	public void addActionItem(ActionItem item) {
		items.add(item);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	public void show(View anchor) {
		// The views are rebuilt on every call, so items added since the last show appear the next
		// time it opens.
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(orientation);
		list.setBackgroundColor(0xFF333333);
		for (int i = 0; i < items.size(); i++) {
			// Final copies for the click listener; each row reports its own index and item.
			final int pos = i;
			final ActionItem item = items.get(i);
			TextView tv = new TextView(context);
			tv.setText(item.title);
			tv.setTextColor(0xFFFFFFFF);
			tv.setPadding(24, 16, 24, 16);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(QuickAction.this, pos, item.actionId);
					}
					// The listener runs first, while the popup is still open; dismiss() then fires
					// the window's dismiss listener below.
					window.dismiss();
				}
			});
			list.addView(tv);
		}
		// The last argument makes the window focusable, so it takes key input such as Back while
		// open.
		window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent background drawable together with setOutsideTouchable lets a touch outside
		// the popup close it.
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setOutsideTouchable(true);
		// Runs for every dismissal, including the one after an item tap.
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (dismissListener != null) {
					dismissListener.onDismiss();
				}
			}
		});
		window.showAsDropDown(anchor);
	}
}
