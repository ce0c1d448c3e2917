package com.calvotra.fishin2go;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.Policy;
import com.android.vending.licensing.ServerManagedPolicy;
import com.calvotra.fishin2go.dialogs.InstructionsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity {


	// Salt for the obfuscator that protects the cached license data.
    private static final byte[] SALT = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0
    };

	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	
	
	private static final int DIALOG_NOTVALID = 0;
	private static final int DIALOG_RETRY = 1;
	
	private LicenseChecker mHelloFishyC = null;
    private LicenseCheckerCallback mHelloFishyCCback;
    private ServerManagedPolicy mPolicy;
	
	private Handler mHandler;

	private boolean mIsLegit = false;
	
	private Button mLocsBtn;
	private Button mInstructionsBtn;
	private Button mRecordsBtn;
	
	TextView mStatusText;
	
	
    InstructionsDialog mInstructionsDialog = null;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set everything up for the opening splash
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mStatusText  = (TextView)findViewById(R.id.main_status_text);

		
		Tacklebox.createAndStock();

		
		DisplayMetrics m = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(m);
		Global.init(this.getApplicationContext(), m.widthPixels, 
				m.heightPixels);
		
		
		mLocsBtn = (Button)findViewById(R.id.select_location);
		mLocsBtn.setVisibility(View.INVISIBLE);
		mLocsBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (!mIsLegit)
					Toast.makeText(getApplicationContext(), getString(R.string.unlicensed_dialog_body), Toast.LENGTH_SHORT).show();
				else
					selectProfile();
			}
		});
		
		mInstructionsBtn = (Button)findViewById(R.id.main_instructions);
		mInstructionsBtn.setVisibility(View.INVISIBLE);
		mInstructionsBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
	            if (mInstructionsDialog == null)
	                mInstructionsDialog = new InstructionsDialog(MainActivity.this);
	            mInstructionsDialog.show();
			}
		});
		
		mRecordsBtn = (Button)findViewById(R.id.speciesrecords_go);
		mRecordsBtn.setVisibility(View.INVISIBLE);
		mRecordsBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (!mIsLegit)
					Toast.makeText(getApplicationContext(), getString(R.string.unlicensed_dialog_body), Toast.LENGTH_SHORT).show();
				else {
					Intent i = new Intent(MainActivity.this, RecordsSplash.class);
					startActivity(i);
				}
			}
		});
		
		// Construct the LicenseCheckerCallback. The library calls this when done.
		mHandler = new Handler();
		final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		mStatusText.setText(R.string.checking_license);
		mHelloFishyCCback = new HelloFishyCback();
		mPolicy = new ServerManagedPolicy(this, new AESObfuscator(SALT, getPackageName(), deviceId));
		// Construct the LicenseChecker with a Policy.
		mHelloFishyC = new LicenseChecker(
				this, mPolicy,
				BASE64_PUBLIC_KEY);
		helloFishy();
		
	}
	
	
	private boolean isExpired() {
		// set the expiry date
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date expdate = new Date();
		
		try {
			expdate = formatter.parse("20110126");
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}

		// now compare to current date
		Date currdate = new Date();
				
		return(expdate.before(currdate));
	}
	
	
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
		case DIALOG_NOTVALID:
			return new AlertDialog.Builder(this)
			.setTitle(R.string.unlicensed_dialog_title)
			.setMessage(R.string.unlicensed_dialog_body)
			.setPositiveButton(R.string.buy_button, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int arg1) {
					Intent marketIntent = new Intent(
							Intent.ACTION_VIEW, 
							Uri.parse("http://market.android.com/details?id=" + getPackageName()));
					startActivity(marketIntent);					
				}
			})
			.setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int arg1) {
					MainActivity.this.finish();
				}
			})
			.setCancelable(false)
			.create();
		}
		return null;
	}
	
	
	
	
	
	
	private void helloFishy() {
		setProgressBarIndeterminateVisibility(true);
        mStatusText.setText(R.string.checking_license);
        mHelloFishyC.checkAccess(mHelloFishyCCback);
	};
	



	/**
	 * Respond to the result received from the LicenseCheckerCallback.
	 * This implementation shows the copyright text and, when licensed,
	 * the menu buttons.
	 * 
	 * @param result Unused result text.
	 * @param legit Whether the app may be used.
	 */
    private void displayResult(final String result, final boolean legit) {
		mHandler.post(new Runnable() {
			public void run() {
				mStatusText.setText(getString(R.string.app_copyright));
				setProgressBarIndeterminateVisibility(false);
				
				// just show the buttons if we're good to run the app
				if (legit) {
					mIsLegit = true;
					mLocsBtn.setVisibility(View.VISIBLE);
					mInstructionsBtn.setVisibility(View.VISIBLE);
					mRecordsBtn.setVisibility(View.VISIBLE);
				}
				else
					mIsLegit = false;
			}
		});
    }
    
    
    

	/**
	 * Unbind from the LVL service.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (mHelloFishyC != null)
			mHelloFishyC.onDestroy();
	}
	
	
	private void selectProfile() {
		Intent i = new Intent(this, ProfileActivity.class);
		startActivity(i);	
	}

	
	private class HelloFishyCback implements LicenseCheckerCallback {

		public void allow() {
			if (isFinishing()) {
				return;
			}
			
			// Should allow user access.
			displayResult("", true);
			
			// see if we've hit the retry interval
			Policy.LicenseResponse response = mPolicy.getLastResponse();
			if (response == Policy.LicenseResponse.RETRY) {
				// Allowed only within the retry grace period; tell the user how many runs are left.
				new AlertDialog.Builder(MainActivity.this)
				.setCancelable(false)
				.setTitle(R.string.retry_dialog_title)
				.setMessage((getString(R.string.retry_dialog_body) + 
			             "\n您正在运行的游戏有限制，当前次数为#" + mPolicy.getRetryCount() + "次，您有" + mPolicy.getMaxRetries() + "次运行游戏的机会。" +
			             "在运行" + mPolicy.getMaxRetries() + "次游戏之后，游戏将不允许再运行，直到您进行校验并获取授权。\n"))
			     .setPositiveButton("确定", new DialogInterface.OnClickListener() {

			         public void onClick(DialogInterface dialog, int which) {
			           dialog.dismiss();
			     }
				 }).show();
			
			}
		}

		public void dontAllow() {
			if (isFinishing()) {
				return;
			}
			displayResult("", false);
			
			// see if we've hit the grace period
			Policy.LicenseResponse response = mPolicy.getLastResponse();
			if (response == Policy.LicenseResponse.RETRY) {
				
				new AlertDialog.Builder(MainActivity.this)
				.setCancelable(false)
				.setTitle(R.string.retry_dialog_title)
				.setMessage("您的宽限期限已过。游戏将不允许再运行，直到您进行校验并获取授权。请连接到互联网并进行校验获取授权后再运行此游戏。\n")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						MainActivity.this.finish();
					}
				})
				.show();
			}
			else
				showDialog(DIALOG_NOTVALID);
		}

		public void applicationError(ApplicationErrorCode errorCode) {
			if (isFinishing()) {
				return;
			}
			// The license checker library reported an error.
			String result;
			
			if (errorCode == ApplicationErrorCode.NOT_MARKET_MANAGED) {
				displayResult("", true);
				return;			// we can continue if the app is not market managed
			}
			else
				result = String.format(getString(R.string.application_error), errorCode);

			displayResult("", true);
			new AlertDialog.Builder(MainActivity.this)
			.setCancelable(false)
			.setTitle("应用程序授权出错")
			.setMessage(result)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					MainActivity.this.finish();
				}
			})
			.show();
			return;
		}		
	}
	
	
}
