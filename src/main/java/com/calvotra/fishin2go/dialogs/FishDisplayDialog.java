/*
 * Shows one stored catch and passes the player's photo, send and web-submit actions to a listener.
 * show(...) fills the views and caches its arguments in fields. Each button handler passes those
 * cached values to the listener, so the buttons give meaningful data only after show has run.
 * Exceptions the listener throws are printed and not rethrown.
 */
package com.calvotra.fishin2go.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;

import java.text.DecimalFormat;

public class FishDisplayDialog extends Dialog {
	// 鱼显示对话框迫使选择动作将鱼拍照，或鱼拍照并发送到Web
	// 格式化重量只取小数点后两位
	private static final DecimalFormat DECFMT_WEIGHT = new DecimalFormat("0.00");
	private String[] mCategoryDescriptions;

	private Context mContext;
	/**
	 * Passed in by show and handed back unchanged through submitCatch.
	 */
	private int mCursorPosition;
	private FishDisplayActionListener actionListener;

	TextView mFishName;
	TextView mLakeName;
	TextView mFishWeight;
	TextView mLureName;
	TextView mLineWeight;
	TextView mCaughtDate;
	TextView mFisherman;
	TextView mFightTime;

	ImageView mFishImage;

	Button mSubmitToWeb;

	protected String mWeight;
	protected int mLureId;
	protected int mLakeId;
	protected int mGearId;
	private int mFishResId;
	private String mFishNameText;
	private String mLakeNameText;
	private String mLineweightText;
	private String mFishermanText;
	private long mFightTimeValue;
	float mWeightNum;
	/**
	 * Holds the date integer given to show and stays 0 until then.
	 */
	private long mLongCaughtDate = 0;

	public FishDisplayDialog(Context context, FishDisplayActionListener listener) {
		super(context);
		actionListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = getContext();
		setContentView(R.layout.fishdisplay);
		setTitle("");
		// Same sizing as the catch dialog: full canvas width, 40 pixels under the canvas height.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = Global.CANVAS_WIDTH;
		lp.height = Global.CANVAS_HEIGHT - 40;
		getWindow().setAttributes(lp);

		mFishName = (TextView) findViewById(R.id.fishdisplay_name);
		mLakeName = (TextView) findViewById(R.id.fishdisplay_lakename);
		mFishWeight = (TextView) findViewById(R.id.fishdisplay_weight);
		mLureName = (TextView) findViewById(R.id.fishdisplay_lurename);
		mLineWeight = (TextView) findViewById(R.id.fishdisplay_lineweight);
		mCaughtDate = (TextView) findViewById(R.id.fishdisplay_caughtdate);
		mFisherman = (TextView) findViewById(R.id.fishdisplay_fisherman);
		mFightTime = (TextView) findViewById(R.id.fishdisplay_fighttime);

		mFishImage = (ImageView) findViewById(R.id.fishdisplay_image);

		ImageButton buttontakePhoto = (ImageButton) findViewById(R.id.fish_takephoto);
		buttontakePhoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A failure in the listener is printed and swallowed, so the dialog stays open.
				try {
					actionListener.onTakePhotoOnly(mFishNameText, mLakeNameText,
							mWeightNum, mFishResId, mLineweightText,
							mLongCaughtDate, mFishermanText, mFightTimeValue);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

		ImageButton buttonsendPhoto = (ImageButton) findViewById(R.id.fish_sendphoto);
		buttonsendPhoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					actionListener.onSendPhoto(mFishNameText, mLakeNameText,
							mWeightNum, mFishResId, mLineweightText,
							mLongCaughtDate, mFishermanText, mFightTimeValue);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

		ImageButton buttonsubmitWeb = (ImageButton) findViewById(R.id.web_addcatch);
		buttonsubmitWeb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					actionListener.submitCatch(mFishermanText,
							mCursorPosition);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

	}

	public void show(int cursorPosition, String fishName,
			String lakeName, float weight, int fishResId, String lureName,
			String lineWeightText, int caughtDate, String fisherman,
			long fightTime, int skill) {
		super.show();
		mCursorPosition = cursorPosition;
		String dateText = "";
		// The "0.00" format keeps two decimals for the text, while mWeightNum keeps the unrounded
		// value for the listener.
		mWeight = DECFMT_WEIGHT.format(weight);
		mLakeNameText = lakeName;

		mFishImage.setImageResource(fishResId);
		mFishWeight.setText(mWeight + "磅");
		mFishName.setText(fishName);
		mFisherman.setText("捕获者:" + fisherman);
		// A fight time of -1 leaves the text empty. Otherwise it is formatted in parentheses.
		mFightTime.setText((fightTime == -1 ? ""
				: ("(总共搏斗时间:" + Global.formatSeconds(fightTime) + ")")));

		// An eight-digit date is read as four digits of year, two of month and two of day, and
		// shown as month/day/year after the lake name. Zero, negative values or other lengths show
		// no date.
		if (caughtDate > 0) {
			String tmp = caughtDate + "";
			if (tmp.length() == 8) {
				String y = tmp.substring(0, 4);
				String m = tmp.substring(4, 6);
				String d = tmp.substring(6, 8);
				dateText = ":日期:" + m + "/" + d + "/" + y;
			}
		}
		mLakeName.setText(lakeName + dateText);
		mLureName.setText(lureName);
		mLineWeight.setText(lineWeightText + "(" + Global.getSkillLevelText(skill)
				+ "熟练程度)");
		// The date is shown on the lake line, so its own view is cleared.
		mCaughtDate.setText("");

		// Cached for the button handlers, which send these values to the listener.
		mFishNameText = fishName;
		mLakeNameText = lakeName;
		mFishResId = fishResId;
		mLongCaughtDate = caughtDate;
		mWeightNum = weight;
		mLineweightText = lineWeightText;
		mFishermanText = fisherman;
		mFightTimeValue = fightTime;
	}

	/**
	 * Implemented by the host to take photos, send them or submit the catch.
	 */
	public interface FishDisplayActionListener {
		public void onTakePhotoOnly(String fishName,
				String lakeName, float weight, int fishResId, String lineWeightText,
				long caughtDate, String fisherman, long fightTime);

		public void onSendPhoto(String fishName,
				String lakeName, float weight, int fishResId, String lineWeightText,
				long caughtDate, String fisherman, long fightTime);

		public void submitCatch(String fisherman,
				int cursorPosition);
	}
}
