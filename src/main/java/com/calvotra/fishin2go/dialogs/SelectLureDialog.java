/*
 * Shows Tacklebox's lures as a category spinner over a gallery of that category's lures, with a
 * description and either a select or a buy button. onCreate sorts every lure into its category
 * once. show(LureObject, FishDbAdapter) refreshes the lock pictures and jumps to a lure, and
 * showLure keeps mLure, mCategory, the spinner, the gallery and the text in step. Both selection
 * listeners call back into showLure, and they compare against mCategory and mLure so that
 * showLure's own setSelection calls do not start it again. Buying takes points from
 * Global.profile, unlocks the lure and saves the profile through the database passed to show.
 */
package com.calvotra.fishin2go.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.Tacklebox;
import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.gameobjects.lures.LureObject;

import java.util.ArrayList;

/**
 * The tackle box: pick a lure category, browse its lures, and select or buy one. Selecting sets
 * Global.prefsLureId and Global.gameState.lure before the listener saves it. A lure bought with
 * points is saved in the profile; a challenge reward lure cannot be bought.
 */
public class SelectLureDialog extends Dialog {

	/**
	 * Called once the chosen lure is in Global and the dialog has closed.
	 */
	public interface ReadyListener {
		public void ready();
	}

	private ReadyListener mReadyListener;
	/**
	 * Set only by show(LureObject, FishDbAdapter); buyLure saves through it, so the dialog must be
	 * opened that way before anything is bought.
	 */
	private FishDbAdapter mDbHelper;
	private TextView mHeader;
	private TextView mDescription;
	private Spinner mCategorySpinner;
	private Gallery mGallery;
	private Button mSelectButton;
	private Button mBuyButton;
	/**
	 * One list per category index, each holding that category's lures in ascending id order; a
	 * gallery position indexes the list of mCategory.
	 */
	private ArrayList<ArrayList<LureObject>> mLures;
	private LureImageAdapter[] mAdapters;
	/**
	 * Category whose adapter is in the gallery; showLure changes the adapter only when this
	 * differs.
	 */
	private int mCategory;
	/**
	 * The lure being described, and the one the select and buy buttons act on.
	 */
	private LureObject mLure;

	public SelectLureDialog(Context context, ReadyListener listener) {
		super(context);
		mReadyListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform refuses window features once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tacklebox);
		Context ctx = getContext();
		mHeader = (TextView) findViewById(R.id.tacklebox_header);
		mDescription = (TextView) findViewById(R.id.lure_description);
		mCategorySpinner = (Spinner) findViewById(R.id.luretype_spinner);
		mGallery = (Gallery) findViewById(R.id.lure_gallery);
		mSelectButton = (Button) findViewById(R.id.lure_select);
		mBuyButton = (Button) findViewById(R.id.lure_buy);

		// Lures are filed by category in id order; one gallery adapter per category.
		int numCategories = Tacklebox.CATEGORY_NAMES.length;
		ArrayAdapter<String> categories = new ArrayAdapter<String>(ctx, R.layout.luretype_spinner);
		categories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mLures = new ArrayList<ArrayList<LureObject>>();
		mAdapters = new LureImageAdapter[numCategories];
		for (int i = 0; i < numCategories; i++) {
			mLures.add(new ArrayList<LureObject>());
			mAdapters[i] = new LureImageAdapter(i);
			categories.add(ctx.getString(Tacklebox.CATEGORY_NAMES[i]));
		}
		// Each lure's getCategory must lie between 0 and numCategories - 1, or the get call
		// throws.
		for (int id = 0; id < Tacklebox.getNumLures(); id++) {
			LureObject lure = Tacklebox.getLure(id);
			mLures.get(lure.getCategory()).add(lure);
		}
		mCategorySpinner.setAdapter(categories);
		mCategory = 0;
		mGallery.setAdapter(mAdapters[0]);

		mCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// Skips the callback for the category already shown, which includes the echo of
				// showLure's setSelection; a newly picked category opens on its first lure, so no
				// category list may be empty.
				if (position != mCategory) {
					showLure(mLures.get(position).get(0));
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				LureObject lure = mLures.get(mCategory).get(position);
				// Skips the callback caused by showLure's own gallery setSelection.
				if (lure != mLure) {
					showLure(lure);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		mSelectButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both the id and the object are set, so the preference and the running game name
				// the same lure.
				Global.prefsLureId = mLure.getId();
				Global.gameState.lure = mLure;
				dismiss();
				mReadyListener.ready();
			}
		});
		mBuyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				buyLure();
			}
		});
	}

	/**
	 * Use this instead of plain show(): it opens on the current lure (or Global.prefsLureId when
	 * there is none yet) and keeps the database for purchases.
	 */
	public void show(LureObject currentLure, FishDbAdapter db) {
		mDbHelper = db;
		// On the first showing, super.show runs onCreate, so mAdapters exists before the loop
		// below uses it.
		super.show();
		// Lures may have been bought or won since the last showing.
		for (LureImageAdapter adapter : mAdapters) {
			adapter.notifyDataSetChanged();
		}
		showLure(currentLure != null ? currentLure : Tacklebox.getLure(Global.prefsLureId));
	}

	/** Free lures are unlocked from the start; others once bought or won. */
	private boolean isUnlocked(LureObject lure) {
		// A reward lure is never free by price; even at price 0 it stays locked until the profile
		// lists it.
		return (!lure.isRewardUnlockable() && lure.getPrice() == 0)
				|| Global.profile.isLureUnlocked(lure.getId());
	}

	private void showLure(LureObject lure) {
		mLure = lure;
		if (mCategory != lure.getCategory()) {
			mCategory = lure.getCategory();
			mGallery.setAdapter(mAdapters[mCategory]);
		}
		mCategorySpinner.setSelection(mCategory);
		mGallery.setSelection(mLures.get(mCategory).indexOf(lure));

		Context ctx = getContext();
		// Rebuilt on every call, so the point total follows each purchase.
		mHeader.setText("钓具箱\n" + Global.prefsFisherman + "::" + Global.profile.getPoints() + "分");
		String text = lure.getName() + "\n类型:" + ctx.getString(LureObject.FISHTAG_NAMES[lure.FISH_TAG])
				+ "\n" + ctx.getString(Tacklebox.CATEGORY_DESCRIPTIONS[mCategory]);
		// Both buttons are hidden first and at most one comes back: select for an unlocked lure,
		// buy for a locked lure with a price, and none for a locked reward lure.
		mSelectButton.setVisibility(View.GONE);
		mBuyButton.setVisibility(View.GONE);
		if (isUnlocked(lure)) {
			mSelectButton.setVisibility(View.VISIBLE);
		} else if (lure.isRewardUnlockable()) {
			text += "\n此鱼饵已锁，只有完成挑战才能解锁。";
		} else {
			text += "\n此鱼饵已锁，解锁需要" + lure.getPrice() + "分。";
			mBuyButton.setText("解锁花费" + lure.getPrice() + "分");
			mBuyButton.setVisibility(View.VISIBLE);
		}
		mDescription.setText(text);
	}

	/** As with lakes, the player needs more points than the price. */
	private void buyLure() {
		int price = mLure.getPrice();
		// Strictly greater: with 100 points a 100-point lure is refused, while 101 points buys it
		// and leaves 1.
		if (Global.profile.getPoints() > price) {
			Global.profile.setPoints(Global.profile.getPoints() - price);
			Global.profile.addLure(mLure.getId());
			Global.profile.save(mDbHelper);
			Toast.makeText(getContext(), "已解锁" + mLure.getName() + "花费了" + price + "分",
					Toast.LENGTH_SHORT).show();
			// The refresh swaps the locked picture for the lure's own, and showLure then shows the
			// select button in place of buy.
			mAdapters[mCategory].notifyDataSetChanged();
			showLure(mLure);
		} else {
			Toast.makeText(getContext(), "您没有足够的积分来解锁此鱼饵。您首先需要多捕获些鱼儿来赚取积分!",
					Toast.LENGTH_SHORT).show();
		}
	}

	/** The pictures of one category's lures; a locked lure shows the locked picture. */
	private class LureImageAdapter extends BaseAdapter {
		/**
		 * Category index into mLures that this adapter reads.
		 */
		private int mCategoryIndex;

		LureImageAdapter(int category) {
			mCategoryIndex = category;
		}

		public int getCount() {
			return mLures.get(mCategoryIndex).size();
		}

		public Object getItem(int position) {
			return mLures.get(mCategoryIndex).get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LureObject lure = mLures.get(mCategoryIndex).get(position);
			// 64 dp turned into pixels with rounding: at density 1.5 this gives 96.5, cut to 96.
			int size = (int) (64 * getContext().getResources().getDisplayMetrics().density + 0.5f);
			ImageView i = new ImageView(getContext());
			// The lock state is read each time a view is built, so notifyDataSetChanged is enough
			// to update the pictures.
			i.setImageResource(isUnlocked(lure) ? lure.getImageResId() : R.drawable.lure_locked);
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);
			i.setLayoutParams(new Gallery.LayoutParams(size, size));
			return i;
		}
	}
}
