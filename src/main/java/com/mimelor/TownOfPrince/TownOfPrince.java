/*
 * Main game activity that loads the native "game" library and, on a fresh launch, schedules a
 * delayed task. That task sets up ad dialogs and then lays a swipeable pager of promotional images
 * over the game view. Most public methods forward to the parent activity's helpers and cast the
 * result to this class. Fields shared with the parent, such as instance, store, pager and
 * isFromMoreButton, are written here and read by the back-press listeners registered during setup.
 */
package com.mimelor.TownOfPrince;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.arthisoftlib.AISCommon;
import com.gameimax.dialog.AISAlertDialog2;
import com.gameimax.dialog.AISDialog2;
import com.gameimax.dialog.AISImageDialog2;
import com.gameimax.dialog.AISNewDialog2;
import com.gameimax.dialog.MorePagerAdapter2;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TownOfPrince extends GameimaxActivityWithoutMoreRate
{
	static {
        System.loadLibrary("game");
    }

	private final Handler setupHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Skip setup when the activity is merely brought to the front
		int flagBroughtToFront = getIntent().getFlags()
				& Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
		// Only a launch that did not just bring an existing task forward sets the static instance
		// and schedules the 12-second setup; otherwise only the parent's onCreate runs.
		if (flagBroughtToFront == 0) {
			
			 // The background task and getAd read this static field, so it must be set before the
			 // delayed setup runs.
			 instance = this;
			 
			 store = "2";
			 
			
			 super.onCreate(savedInstanceState);
			 setMoreGravity(Gravity.RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
			    
			    // After 12000 ms the dialog task runs with store as its single parameter, and ad
			    // setup runs with bottom gravity.
			    setupHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						new AISDialogTask().execute(store);
						setupAdmob(Gravity.BOTTOM);
					}
				}, 12000);
			    
		} else {
			super.onCreate(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback and message, so the delayed setup never runs
		// after the activity is destroyed.
		setupHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
		Log.e(this.getClass().getSimpleName(), "onDestroy");
	}

	public static TownOfPrince getInstance()
	{
		Log.e("Called", "getInstance");
		return (TownOfPrince) onKeyDownG();
	}
	public static TownOfPrince showMore() {
		return (TownOfPrince) showMoreG();
	}

	public static TownOfPrince hideMore() {
		return (TownOfPrince) hideMoreG();
	}

	
	
	public static TownOfPrince mainScreenTrue() {
		return (TownOfPrince) mainScreenTrueG();
	}

	public static TownOfPrince mainScreenFalse() {
		return (TownOfPrince) mainScreenFalseG();
	}

	public void onBackPressed() {

		super.onBackPressed();

	}

	public TownOfPrince showAdDialog() {
		return (TownOfPrince) super.showAdDialogG(false);
	}
	
	public static void call_multilang(String message) {
		call_multilangG(message);

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	public static  TownOfPrince getAd() {
		
		Log.e("dana","getad");
	
		return (TownOfPrince) instance;
	}
	
	
	public void adhide() {

		super.adhide();
		
	}
	
	public void adshow()
	{
	
		super.adshow();
	}
	
	
	public void adup()
	{

		super.adup();
	}
	
	
	public void addown()
	{
	
		super.addown();
	}
	public void hide_alertbox()
	{
		
	}
	
	/**
	 * Runs setupDialog off the main thread, then, on the main thread, shows the main ad if needed
	 * and builds the promotional pager from the loaded images.
	 */
	public class AISDialogTask extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {

			// Uses the static instance rather than the enclosing activity; params[0] is the store
			// value passed from onCreate.
			AISNewDialog2.setupDialog(instance, instance.getPackageName(),
					params[0]);
			
			return null;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			if (!Cocos2dxActivity.checkAd()) {
				AISNewDialog2.showMainAd();
				scaleUpView();
				
			}
			
			 // The pager is built only when at least one image was loaded, so with none, no layout
			 // or back-press listeners are installed.
			 if (AISNewDialog2.imageList != null && AISNewDialog2.imageList.size() != 0)
			 {
				
					moreLayout = new RelativeLayout(instance);
		
					
					int height;
					if (instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
						height = new AISCommon(instance).getScreenSizeInPixels()[0];
					} else {
						height = new AISCommon(instance).getScreenSizeInPixels()[1];
					}
		
					// Scales 200 px against a 1920 reference with integer division, so height 1920
					// gives 200 and height 1280 gives 133.
					int bottomPadding = height * 200 / 1920;
		
					int width = AISNewDialog2.imageList.get(0).getWidth();
					int hei = AISNewDialog2.imageList.get(0).getHeight();
		
					// On screens taller than 1280 px the first image's size is doubled, so a 300
					// by 100 image gives a 600 by 200 pager, which also gets 20 px padding below.
					if (height > 1280) {
						width = width * 2;
						hei = hei * 2;
					}
		
					RelativeLayout.LayoutParams moreadParams = new RelativeLayout.LayoutParams(width,
							hei);
					moreLayout.setGravity(hGravity);
					moreadParams.addRule(vGravity);
		
					pager = new ViewPager(instance);
		
					if (height > 1280) {
						pager.setPadding(20, 20, 20, 20);
					}
		
					// setBackground exists only from API 16, so older devices use
					// setBackgroundDrawable; in both cases no background is set when frameBitmap
					// is null.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						if (AISNewDialog2.frameBitmap != null)
							pager.setBackgroundDrawable(new BitmapDrawable(getResources(),AISNewDialog2.frameBitmap));
						} else 
						{
						if (AISNewDialog2.frameBitmap != null)
							pager.setBackground(new  BitmapDrawable(getResources(),AISNewDialog2.frameBitmap));
						}
		
					MorePagerAdapter2 morePagerAdapter = new MorePagerAdapter2(instance);
					pager.setAdapter(morePagerAdapter);
					pager.setOnClickListener(new View.OnClickListener() {
		
						@Override
						public void onClick(View v) {
							
								AISNewDialog2.showMoreAd();
							
						}
					});
		
					Log.e("shouldShow onCreate", shouldShow + " asdasdasd");
		
					if (!shouldShow) {
						pager.setVisibility(View.INVISIBLE);
					}
		
					myTimer.start();
		
						// Without a true status the pager is never added, yet moreLayout is still
						// attached below as an empty container.
						if (AISNewDialog2.getMoreStatus())
							moreLayout.addView(pager, moreadParams);
						else
							Log.e("Attention:",
									"Game not registered yet. Please, Register package name of this game to gameimax service.");
			
		
					RelativeLayout.LayoutParams permHomeParamsFullScreen = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		
					if (instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
						 moreLayout.setPadding(0, 0, 10, 100);
					} 
					else 
					{
						moreLayout.setPadding(0, 380, 0, bottomPadding);
					}
		
					addContentView(moreLayout, permHomeParamsFullScreen);
		
					 // The three back-press listeners differ only in the moreAdType value they
					 // check (3, 2 or 1). Each offers the exit dialog only when asked to and when
					 // the ad was not opened from the pager. Each then scales the view down and
					 // clears isFromMoreButton.
					 AISDialog2.setOnDialogBackPressedListener(new AISDialog2.OnDialogBackPressedListener() {
		
					 public void onDialogBackPressed(boolean shouldShowExitDialog) {
					 if (AISNewDialog2.moreAdType == 3) {
					 if (shouldShowExitDialog && !isFromMoreButton)
					 	TownOfPrince.setupDialogWithAd(message,true);
					 }
					 scaleDownView();
					 isFromMoreButton = false;
					 }
					 });
					 
					AISImageDialog2.setOnImageBackPressedListener(new AISImageDialog2.OnImageBackPressedListener() {
						
						public void onImageBackPressed(boolean shouldShowExitDialog) {
							if (AISNewDialog2.moreAdType == 2) {
								if (shouldShowExitDialog && !isFromMoreButton)
									TownOfPrince.setupDialogWithAd(message,true);
							}
							scaleDownView();
							isFromMoreButton = false;

						}
					});
					
					AISAlertDialog2.setOnAlertBackPressedListener(new AISAlertDialog2.OnAlertBackPressedListener() {
						
						public void onAlertBackPressed(boolean shouldShowExitDialog) {
							if (AISNewDialog2.moreAdType == 1) {
								if (shouldShowExitDialog && !isFromMoreButton)
									TownOfPrince.setupDialogWithAd(message,true);
							}
							scaleDownView();
							isFromMoreButton = false;

						}
					});
		
					// On touch-down the more ad opens and isFromMoreButton is set, so the
					// back-press listeners skip the exit dialog. Returning false leaves the event
					// unconsumed, so the pager still handles it.
					pager.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent ev) {
		
							if (ev.getAction() == MotionEvent.ACTION_DOWN) {
								AISNewDialog2.showMoreAd();
								scaleUpView();
								isFromMoreButton = true;
							}
		
							return false;
						}
					});
			}
		}

	}
}
