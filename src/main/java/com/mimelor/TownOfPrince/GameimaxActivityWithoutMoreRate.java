/*
 * Runs a Cocos2d-x game activity and connects it to banner and interstitial ads, in-app billing,
 * localized strings and popup dialogs. onCreate picks an account constant from the package name,
 * sets up AdColony and InMobi for non-MIMELOR accounts, loads the saved language and starts Play
 * or Amazon billing according to the static store value. Banners are placed in the shared
 * RelativeLayout rl. Once a banner has loaded, scaleView works out a percentage and passes it to
 * AndroidJNI.ScaleMyView, and scaleUpView and scaleDownView later switch between full size and
 * that stored value. The static methods, many ending in G, reach the activity through instance, so
 * onCreate must run first. Purchase results are sent back through AndroidJNI.purchaseResponse, and
 * ad removal is recorded by hideAd.
 */
package com.mimelor.TownOfPrince;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.arthisoftlib.AISCommon;
import com.atmarkplant.cocos2dx.jni.AndroidJNI;
import com.easyndk.classes.AndroidNDKHelper;
import com.gameimax.dialog.AISNewDialog2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.cocos2dx.lib.AISAdmob;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

public class GameimaxActivityWithoutMoreRate extends Cocos2dxActivity {

	private String deviceId = "";
	/**
	 * Holds one of the language codes below; it is persisted under the "language" preference and
	 * defaults to ENGLISH.
	 */
	private static int LANGUAGE;
	/**
	 * Integer codes the game passes as decimal strings to call_multilangG; setLanguage maps each
	 * one to its resource set, and any value outside these falls into its English branch.
	 */
	private static final int CHINESE = 0, FRENCH = 1, GERMAN = 2, SPANISH = 3,
			RUSSIAN = 4, KOREAN = 5, JAPANESE = 6, DUTCH = 7, ARABIC = 8,
			HINDI = 9, ENGLISH = 10;
	/**
	 * Localized texts filled by setLanguage; they stay null until setDefaultLanguage has run in
	 * onCreate.
	 */
	static String restoreSuccess, restoreFailed;
	static String purchaseSuccess, purchaseFailed, purchaseOk;

	public final int GAMEIMAX = 0;
	public final int GAMECASTOR = 1;
	public final int MIMELOR = 2;

	static String alert, cancel, ok;
	/**
	 * Default body of the exit dialog that showMoreOrExitPopup opens.
	 */
	public static String message;

	/**
	 * Static activity reference used by every static method; assigned only in onCreate when the
	 * launch is not a bring-to-front redelivery.
	 */
	public static Activity instance;
	/**
	 * Set by mainScreenTrueG and mainScreenFalseG; decides whether the back key opens the
	 * more/exit popup or is forwarded to the game.
	 */
	private static boolean isMainScreen;
	/**
	 * At most one banner of each network is referenced at a time; hideAd and the failure callbacks
	 * destroy them.
	 */
	private static AdView admobBannerAdView;
	private static IMBanner imBannerAdView;
	public static String moreAppsUrl;

	public static boolean shouldShow = true;
	public static RelativeLayout moreLayout;
	public static ViewPager pager;

	/**
	 * Set to true when store is "2" and not reset to false anywhere in this class.
	 */
	public static boolean isPlayStore;
	/**
	 * Selects the billing backend: "2" uses BillingProcessor, "3" uses PurchasingService, and any
	 * other value sets up no billing. It must be non-null before onCreate compares it.
	 */
	public static String store;

	private static String more;
	private static String rate;
	private static String yes;
	private static String dialogMessage;

	/**
	 * Created only on the "2" store path, which is why purchaseProduct, restorePurchase,
	 * onActivityResult and onDestroy null-check it.
	 */
	private static BillingProcessor billingProcessor;
	/**
	 * Remembered by purchaseProduct because onBillingError and the Amazon ALREADY_PURCHASED branch
	 * read these fields rather than data from the response.
	 */
	private static String inAppId;
	private static boolean isConsumable;
	private String LICENSE_KEY;

	/**
	 * Gravity passed to setupAdmob; scaleView and scaleUpView compare it only with exactly
	 * Gravity.TOP or Gravity.BOTTOM, so a combined value matches neither.
	 */
	private static int gravity;
	public int hGravity;
	public int vGravity;
	private IMInterstitial imInterstitial;
	/**
	 * Shared container for whichever banner loads; the child-count checks in the load callbacks
	 * keep it to a single banner.
	 */
	static RelativeLayout rl;
	private RelativeLayout.LayoutParams lay;
	private String AD_UNIT_ID, INMOBI_PROPERTY_ID, ADCOLONY_APP_ID,
			ADCOLONY_ZONE_ID;
	/**
	 * Updated by the AdColony availability listener with the latest readiness flag.
	 */
	private boolean available;
	public int ACCOUNT;
	/**
	 * Zero means no banner is currently shrinking the game view, and scaleUpView and scaleDownView
	 * do nothing while it is zero.
	 */
	private static float scalePercentage;
	/**
	 * Pixel height of the last scaled banner, used by scaleUpView as a negative padding to push rl
	 * off-screen.
	 */
	private static int adHeight;
	public boolean isFromMoreButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, all setup below is skipped and
		// only super.onCreate runs, so ads, billing and instance are initialized only on a fresh
		// launch.
		if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
			instance = this;

			// The lower-cased package name is matched by substring: "com.mimelor.townofprince"
			// contains neither "gameimax" nor "gamecastor", so it becomes MIMELOR.
			String packageName = instance.getPackageName().toLowerCase(
					Locale.getDefault());
			if (packageName.contains("gameimax")) {
				ACCOUNT = GAMEIMAX;
			} else if (packageName.contains("gamecastor")) {
				ACCOUNT = GAMECASTOR;
			} else {
				ACCOUNT = MIMELOR;
			}

			// rl is created here so the ad setup methods can add to it; it is attached to the
			// window only later, by addContentView in setupAdmob or setupInMobi.
			rl = new RelativeLayout(this);
			// The MIMELOR account skips AdColony and InMobi. onResume and onPause therefore skip
			// AdColony, and setupAdmob's InMobi fallback is disabled.
			if (ACCOUNT != MIMELOR) {
				// AdColony setup
				ADCOLONY_APP_ID = getString(R.string.ADCOLONY_APP_ID);
				ADCOLONY_ZONE_ID = getString(R.string.ADCOLONY_ZONE_ID);
				AdColony.configure(this, "version:1.0,store:google",
						ADCOLONY_APP_ID, ADCOLONY_ZONE_ID);
				AdColony.addAdAvailabilityListener(new AdColonyAdAvailabilityListener() {

					@Override
					public void onAdColonyAdAvailabilityChange(boolean isReady,
							String name) {
						available = isReady;
					}
				});

				// InMobi setup
				INMOBI_PROPERTY_ID = getString(R.string.inmobi_id);
				InMobi.initialize(instance, INMOBI_PROPERTY_ID);
				// This only registers the listener; no InMobi interstitial is requested until the
				// base class fires onLoadInterstitial.
				setupInMobiInterstitial();
			}
			AD_UNIT_ID = getString(R.string.admob_id);

			hGravity = Gravity.RIGHT;
			vGravity = Gravity.TOP;
			// Registers this activity with AndroidNDKHelper so the game side can reach this
			// object's methods.
			AndroidNDKHelper.SetNDKReciever(this);

			// The three-second timer ignores ticks. Each onFinish moves pager one page forward,
			// wraps to 0 after the last entry of AISNewDialog2.imageList, and restarts itself.
			// With four images it goes 0, 1, 2, 3, 0. pager must be non-null whenever it finishes.
			myTimer = new CountDownTimer(3000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {

					if (pager.getCurrentItem() == (AISNewDialog2.imageList
							.size() - 1)) {
						pager.setCurrentItem(0);
					} else {
						pager.setCurrentItem(pager.getCurrentItem() + 1);
					}
					myTimer.start();
				}
			};

			// Scheduled on every fresh launch; see setupLocalNotification for why this does not
			// stack alarms.
			setupLocalNotification();
			// Must run before any alert or dialog, because it fills the localized strings those
			// methods read.
			setDefaultLanguage();
			if (store.equalsIgnoreCase("2")) {
				isPlayStore = true;
			}
			// Picks one of six more-apps URL resources from the store flag and the account.
			if (GameimaxActivityWithoutMoreRate.isPlayStore) {
				if (ACCOUNT == GAMEIMAX) {
					moreAppsUrl = getString(R.string.more_play_gameimax);
				} else if (ACCOUNT == GAMECASTOR) {
					moreAppsUrl = getString(R.string.more_play_gamecastor);
				} else {
					moreAppsUrl = getString(R.string.more_play_mimelor);
				}
			} else {
				if (ACCOUNT == GAMEIMAX) {
					moreAppsUrl = getString(R.string.more_amazon_gameimax);
				} else if (ACCOUNT == GAMECASTOR) {
					moreAppsUrl = getString(R.string.more_amazon_gamecastor);
				} else {
					moreAppsUrl = getString(R.string.more_amazon_mimelor);
				}
			}

			// Chooses the billing backend. On the Amazon path, the tester JSON is also copied when
			// the AIS store package is installed.
			if (store.equals("2")) {
				setupPlayIAP();
			} else if (store.equals("3")) {
				setupAmazonIAP();
				if (isAISStoreInstalled()) {
					copyAssets();
				}
			}
		}
	}

	/**
	 * Each time the base class signals onLoadInterstitial, a new IMInterstitial is built and
	 * loaded, and it is shown as soon as onInterstitialLoaded fires. The other callbacks are
	 * empty, so a failed load passes silently.
	 */
	private void setupInMobiInterstitial() {
		setOnLoadInterstitialListener(new onLoadInterstitialListener() {

			@Override
			public void onLoadInterstitial() {
				imInterstitial = new IMInterstitial(instance,
						GameimaxActivityWithoutMoreRate.this.INMOBI_PROPERTY_ID);
				imInterstitial
						.setIMInterstitialListener(new IMInterstitialListener() {

							@Override
							public void onShowInterstitialScreen(
									IMInterstitial interstitial) {

							}

							@Override
							public void onLeaveApplication(
									IMInterstitial interstitial) {

							}

							@Override
							public void onInterstitialLoaded(
									IMInterstitial interstitial) {
								imInterstitial.show();
							}

							@Override
							public void onInterstitialInteraction(
									IMInterstitial interstitial, Map params) {

							}

							@Override
							public void onInterstitialFailed(
									IMInterstitial interstitial,
									IMErrorCode error) {

							}

							@Override
							public void onDismissInterstitialScreen(
									IMInterstitial interstitial) {

							}
						});
				imInterstitial.loadInterstitial();
			}
		});
	}

	public CountDownTimer myTimer;

	/**
	 * Copies the asset amazon.sdktester.json to the root of external storage, replacing any
	 * existing file. A missing asset is logged and shown in an alert, and any other error is only
	 * logged.
	 */
	private void copyAssets() {
		AssetManager assetManager = getAssets();

		String filename = "amazon.sdktester.json";

		InputStream in = null;
		OutputStream out = null;
		try {
			in = assetManager.open(filename);
			File outFile = new File(Environment.getExternalStorageDirectory(),
					filename);

			// Deleting first ensures the new FileOutputStream writes a fresh file.
			if (outFile.exists()) {
				outFile.delete();
			}
			out = new FileOutputStream(outFile);
			copyFile(in, out);
		} catch (FileNotFoundException e) {
			Log.e("tag", "File Not found in assets: " + filename, e);
			showAlert("File Not found in assets: "+filename);
		} catch (Exception e1) {
			Log.e("copy file", e1.toString());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e2) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e3) {
				}
			}
		}
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1; writing only read bytes keeps a short
	 * final chunk from being padded. It leaves both streams open for the caller to close.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	private void setupPlayIAP() {
		LICENSE_KEY = getString(R.string.base64_encoded_key);

		billingProcessor = new BillingProcessor(instance, LICENSE_KEY,
				new BillingProcessor.IBillingHandler() {
					@Override
					public void onProductPurchased(String productId) {
						showAlert(purchaseSuccess);
						if (isConsumable) {
							billingProcessor.consumePurchase(productId);
							AndroidJNI.purchaseResponse(productId + "YES");
						} else {
							AndroidJNI.purchaseResponse(productId);
						}
						// Any product id containing ".ads" or ".all" also removes ads through
						// hideAd.
						if (productId.contains(".ads")
								|| productId.contains(".all")) {
							hideAd();
						}
					}

					@Override
					public void onBillingError(int errorCode, Throwable error) {
						// Code 102 retries the purchase of the remembered inAppId. Code 110 for an
						// owned item follows the success path without the success alert. Every
						// other code shows purchaseFailed.
						if (errorCode == 102) {
							billingProcessor.purchase(inAppId);
						} else if (errorCode == 110
								&& billingProcessor.isPurchased(inAppId)) {
							if (isConsumable) {
								billingProcessor.consumePurchase(inAppId);
								AndroidJNI.purchaseResponse(inAppId
										+ "YES");
							} else {
								AndroidJNI.purchaseResponse(inAppId);
							}
							if (inAppId.contains(".ads")
									|| inAppId.contains(".all")) {
								hideAd();
							}
						} else {
							showAlert(purchaseFailed);
						}
					}

					@Override
					public void onBillingInitialized() {

					}

					@Override
					public void onPurchaseHistoryRestored() {

					}
				});
	}

	private void setupAmazonIAP() {
		final PurchasingListener purchasingListener = new PurchasingListener() {

			@Override
			public void onUserDataResponse(final UserDataResponse response) {
			}

			@Override
			public void onPurchaseUpdatesResponse(
					final PurchaseUpdatesResponse response) {
				// Restore results arrive here after getPurchaseUpdates. Only SKUs containing
				// ".ads" or ".all" hide ads and are reported to the game; other receipts are just
				// logged.
				PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();
				switch (status) {
				case SUCCESSFUL:
					for (final Receipt receipt : response.getReceipts()) {
						Log.e("Purchsed", receipt.getSku());
						if (receipt.getSku().contains(".ads")
								|| receipt.getSku().contains(".all")) {
							hideAd();
							AndroidJNI.purchaseResponse(receipt.getSku());
						}
					}
					// The alert depends on whether this page held any receipts, and each page
					// requested through hasMore shows its own alert.
					if (response.getReceipts().size() > 0) {
						showAlert(restoreSuccess);
					} else {
						showAlert(restoreFailed);
					}
					if (response.hasMore()) {
						PurchasingService.getPurchaseUpdates(false);
					}
					break;
				// Failed or unsupported restores are only logged, so the player sees no alert.
				case FAILED:
				case NOT_SUPPORTED:
					Log.d("onPurchaseUpdatesResponse",
							"onProductDataResponse: failed, should retry request");
					break;
				}

			}

			@Override
			public void onProductDataResponse(
					final ProductDataResponse response) {
			}

			@Override
			public void onPurchaseResponse(PurchaseResponse response) {
				final RequestId requestId = response.getRequestId();
				final String userId = response.getUserData().getUserId();
				final PurchaseResponse.RequestStatus status = response
						.getRequestStatus();
				final String TAG = "onPurchaseResponse";
				Log.e(TAG, "onPurchaseResponse: requestId (" + requestId
						+ ") userId (" + userId + ") purchaseRequestStatus ("
						+ status + ")");
				// The status is first matched by its enum name. ALREADY_PURCHASED is handled as a
				// success for inAppId, the id stored by purchaseProduct, and is reported without
				// "YES" even when consumable.
				String temp=String.valueOf(status);
				Log.e("Str", temp+"asd");
				Log.e("temp", temp.equalsIgnoreCase("ALREADY_PURCHASED")+"asd");
				if(temp.equalsIgnoreCase("ALREADY_PURCHASED")){
					if (inAppId.contains(".ads")||inAppId.contains(".all")) {
						hideAd();
					}					
					AndroidJNI.purchaseResponse(inAppId);
					showAlert(purchaseSuccess);
				}else {
					switch (status) {
					// The receipt JSON is logged with an indent of 4. If toJSON throws
					// JSONException, the catch skips the report, hideAd and the success alert.
					case SUCCESSFUL:
						Receipt receipt = response.getReceipt();
						try {
							Log.e(TAG,
									"onPurchaseResponse: receipt json:"
											+ receipt.toJSON().toString(4));
							if(isConsumable){
								AndroidJNI.purchaseResponse(receipt.getSku()+"YES");
							}else{
								AndroidJNI.purchaseResponse(receipt.getSku());
							}
							if (receipt.getSku().contains(".ads")
									|| receipt.getSku().contains(".all")) {
								hideAd();
							}
							showAlert(purchaseSuccess);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					// The failure cases below only log, so the player gets no alert.
					case FAILED:
					case NOT_SUPPORTED:
						Log.e(TAG,
								"onPurchaseResponse: failed so remove purchase request from local storage"
										+ response.getReceipt().getSku());
						break;
					case INVALID_SKU:
						Log.e(TAG,
								"onPurchaseResponse: invalid SKU!  onProductDataResponse should have disabled buy button already."
										+ response.getReceipt().getSku());
						break;
					case ALREADY_PURCHASED:
						Log.e(TAG,
								"onPurchaseResponse: already purchased, should never get here for a consumable."
										+ response.getReceipt().getSku());
						break;
					}
				}
			}
		};

		Log.d(getClass().getSimpleName() + " Amazon IAP",
				"onCreate: registering PurchasingListener");

		// The listener must be registered before PurchasingService.purchase or getPurchaseUpdates
		// is called, or their responses have nowhere to go. The application context is used for
		// the registration.
		PurchasingService.registerListener(this.getApplicationContext(),
				purchasingListener);

		Log.d(getClass().getSimpleName() + " Amazon IAP",
				"IS_SANDBOX_MODE:" + PurchasingService.IS_SANDBOX_MODE);
	}

	/**
	 * Stores isAdPurchased=true with a synchronous commit, then hides and destroys any banners. It
	 * tells the game to use 100, and zeroing scalePercentage turns scaleUpView and scaleDownView
	 * into no-ops. It can be called when no banner exists.
	 */
	public static void hideAd() {
		SharedPreferences pref = instance.getSharedPreferences(
				instance.getPackageName(), Context.MODE_PRIVATE);
		pref.edit().putBoolean("isAdPurchased", true).commit();
		if (admobBannerAdView != null) {
			admobBannerAdView.setVisibility(View.GONE);
			admobBannerAdView.destroy();
		}
		if (imBannerAdView != null) {
			imBannerAdView.setVisibility(View.GONE);
			imBannerAdView.destroy();
		}

		AndroidJNI.ScaleMyView(String.valueOf(100));
		scalePercentage = 0;
	}

	/**
	 * getApplicationInfo throws NameNotFoundException when the package is absent; that is caught
	 * and the method returns false.
	 */
	boolean isAISStoreInstalled() {
		boolean isInstalled = false;
		try {
			this.getPackageManager().getApplicationInfo(
					"com.gameimax.gameimaxStore", 0);
			isInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return isInstalled;
	}

	/**
	 * Does nothing when checkAd() is true. Otherwise it builds an AdMob smart banner requested
	 * with the emulator and deviceId as test devices. deviceId stays empty unless the AIS store is
	 * installed.
	 */
	public void setupAdmob(int g) {
		if (!checkAd()) {
			gravity = g;

			if (isAISStoreInstalled()) {
				deviceId = AISAdmob.getTestDeviceId(instance);
			}
			try {
				admobBannerAdView = new AdView(this);
				admobBannerAdView.setAdSize(AdSize.SMART_BANNER);
				admobBannerAdView.setAdUnitId(AD_UNIT_ID);
				rl.setGravity(gravity);
				// This local lay shadows the field. MATCH_PARENT lets rl cover the screen so its
				// gravity decides where the banner sits.
				RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);

				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(deviceId).build();

				admobBannerAdView.loadAd(adRequest);
				admobBannerAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						// The banner is added only if rl is still empty, which prevents a
						// duplicate. scaleView is deferred with post so getHeight is read after
						// the view has been added rather than immediately.
						if (rl.getChildCount() == 0) {
							rl.addView(admobBannerAdView,
									new RelativeLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
							admobBannerAdView.post(new Runnable() {

								@Override
								public void run() {
									scaleView(admobBannerAdView);
								}
							});

						}
						rl.invalidate();

					}

					// Falls back to an InMobi banner when AdMob has nothing to show
					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
						// The InMobi fallback runs only when rl is empty and the account is not
						// MIMELOR. Otherwise rl is cleared and the game is returned to full size.
						if (rl.getChildCount() == 0 && ACCOUNT != MIMELOR) {
							setupInMobi();
							admobBannerAdView.destroy();
						} else {
							rl.removeAllViews();
							AndroidJNI.ScaleMyView(String.valueOf(100));
							scalePercentage = 0;
							admobBannerAdView.destroy();
						}

					}
				});
				// rl is attached right away, while the banner itself joins rl only after it loads.
				addContentView(rl, lay);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds a 320x50 InMobi banner, reattaches rl with CENTER_HORIZONTAL added to the stored
	 * gravity, and starts loading. The banner is added to rl and scaled only once the request
	 * succeeds.
	 */
	private void setupInMobi() {

		imBannerAdView = new IMBanner(instance,
				INMOBI_PROPERTY_ID,
				IMBanner.INMOBI_AD_UNIT_320X50);
		imBannerAdView
				.setAdSize(IMBanner.INMOBI_AD_UNIT_320X50);
		imBannerAdView.setAppId(INMOBI_PROPERTY_ID);
		final float scale = getResources().getDisplayMetrics().density;
		// The dp size is converted to pixels with rounding. At density 2.0 this gives 640x100, and
		// at 1.33 it gives 320*1.33=425.6, plus 0.5, truncated to 426.
		int width = (int) (320 * scale + 0.5f);
		int height = (int) (50 * scale + 0.5f);

		imBannerAdView.setLayoutParams(new LinearLayout.LayoutParams(width, height));

		rl.setGravity(gravity | Gravity.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// A view can have only one parent, so rl is detached from wherever setupAdmob placed it
		// before addContentView adds it again.
		if (rl.getParent() != null) {
			((ViewGroup) rl.getParent()).removeView(rl);
		}
		addContentView(rl, lay);

		imBannerAdView
				.setIMBannerListener(new IMBannerListener() {

					@Override
					public void onShowBannerScreen(IMBanner banner) {

					}

					@Override
					public void onLeaveApplication(IMBanner banner) {

					}

					@Override
					public void onDismissBannerScreen(IMBanner banner) {

					}

					@Override
					public void onBannerRequestSucceeded(IMBanner imBanner) {
						if (rl.getChildCount() == 0) {
							rl.addView(imBannerAdView);
							imBannerAdView.post(new Runnable() {
								@Override
								public void run() {
									scaleView(imBannerAdView);
								}
							});
						}

						rl.invalidate();
					}

					@Override
					public void onBannerRequestFailed(IMBanner banner,
							IMErrorCode errorCode) {
						// On failure rl is emptied, the game returns to full size with
						// scalePercentage zeroed, and the banner is destroyed.
						rl.removeAllViews();
						AndroidJNI.ScaleMyView(String.valueOf(100));
						scalePercentage = 0;
						imBannerAdView.destroy();
					}

					@Override
					public void onBannerInteraction(IMBanner banner,
							Map<String, String> params) {

					}

				});

		imBannerAdView.loadBanner();
	}

	/**
	 * Computes the share of element [1] of getScreenSizeInPixels that is left once the banner
	 * height is removed. For 1920 and a 168 px banner: (1920-168)*100/1920 = 91.25. The integer
	 * product is divided as a float, so fractions are kept.
	 */
	void scaleView(View v) {
		Log.e("adHeight", v.getHeight() + " asd");
		AISCommon aisCommon = new AISCommon(instance);
		int[] heightWidth = aisCommon.getScreenSizeInPixels();
		float sp = (heightWidth[1] - v.getHeight()) * 100 / (float) heightWidth[1];
		// Only exactly Gravity.TOP negates the value, giving -91.25 in the example, so the sign
		// tells the two banner edges apart.
		if (gravity == Gravity.TOP) {
			sp *= -1;
		}
		Log.e("Scale Percentage:", String.valueOf(sp));
		// Stored so scaleDownView can reapply the percentage and scaleUpView can use adHeight as
		// padding.
		scalePercentage = sp;
		adHeight = v.getHeight();
		AndroidJNI.ScaleMyView(String.valueOf(sp));
	}

	public void setDefaultLanguage() {
		SharedPreferences pref = instance.getSharedPreferences(
				instance.getPackageName(), Context.MODE_PRIVATE);
		// With no saved preference, ENGLISH (10) is used.
		LANGUAGE = pref.getInt("language", ENGLISH);
		setLanguage();
	}

	/**
	 * Parses a decimal code, so "3" selects SPANISH. A non-numeric string throws
	 * NumberFormatException before anything is saved. The code is committed synchronously and then
	 * the strings are reloaded.
	 */
	public static void call_multilangG(String var_lang) {
		LANGUAGE = Integer.parseInt(var_lang);
		SharedPreferences pref = instance.getSharedPreferences(
				instance.getPackageName(), Context.MODE_PRIVATE);
		pref.edit().putInt("language", LANGUAGE).commit();
		setLanguage();
	}

	public void setMoreGravity(int hg, int vg) {
		hGravity = hg;
		vGravity = vg;
	}

	/**
	 * Sets a repeating RTC alarm that broadcasts to MyReceiver, first 24 hours from now and then
	 * every day. RTC does not wake the device.
	 */
	void setupLocalNotification() {
		AlarmManager mgr = (AlarmManager) instance
				.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(instance, MyReceiver.class);
		// The same request code and intent yield the same PendingIntent, and setRepeating replaces
		// an existing alarm for it, so each fresh launch pushes the next firing a day ahead
		// instead of adding alarms.
		PendingIntent pi = PendingIntent.getBroadcast(instance, 0, i, 0);
		mgr.setRepeating(AlarmManager.RTC,
				Calendar.getInstance().getTimeInMillis()
						+ AlarmManager.INTERVAL_DAY,
				AlarmManager.INTERVAL_DAY, pi);
	}

	/**
	 * Builds a custom dialog from dialog_alert on the UI thread and stores it in the static
	 * adDialog, replacing any previous one. In the exit variant, OK dismisses the dialog and
	 * finishes the activity. In the other variant only OK is shown.
	 */
	public static void setupDialogWithAd(final String msg, final boolean isExitDialog) {
		// Log.e throws on a null message, so setLanguage must already have filled alert, message,
		// ok and cancel.
		Log.e("alert", alert);
		Log.e("message", GameimaxActivityWithoutMoreRate.message);
		Log.e("ok", ok);
		Log.e("cancel", cancel);
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adDialog = new Dialog(instance);
				adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				adDialog.getWindow().getAttributes().windowAnimations = R.style.AlertAnimation;
				adDialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				final LinearLayout adLayout;
				if (isExitDialog) {
					adDialog.setContentView(R.layout.dialog_alert);
					adDialog.findViewById(R.id.alertLayout)
							.setLayoutParams(new FrameLayout.LayoutParams(
									FrameLayout.LayoutParams.WRAP_CONTENT,
									FrameLayout.LayoutParams.WRAP_CONTENT));
					adDialog.findViewById(R.id.alertLayout)
							.setBackgroundColor(Color.BLACK);
					adLayout = adDialog
							.findViewById(R.id.adLayout);
					((TextView) adDialog.findViewById(R.id.alertOk))
							.setText(ok);
					adDialog.findViewById(R.id.alertOk)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									adDialog.dismiss();
									instance.finish();
								}
							});
					((TextView) adDialog.findViewById(R.id.alertCancel))
							.setText(cancel);
					adDialog.findViewById(R.id.alertCancel)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									adDialog.dismiss();
								}
							});
				} else {
					adDialog.setContentView(R.layout.dialog_alert);
					adDialog.findViewById(R.id.alertLayout)
							.setLayoutParams(new FrameLayout.LayoutParams(
									FrameLayout.LayoutParams.WRAP_CONTENT,
									FrameLayout.LayoutParams.WRAP_CONTENT));
					adDialog.findViewById(R.id.alertLayout)
							.setBackgroundColor(Color.BLACK);
					adLayout = adDialog
							.findViewById(R.id.adLayout);
					((TextView) adDialog.findViewById(R.id.alertOk))
							.setText(ok);
					adDialog.findViewById(R.id.alertOk)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									adDialog.dismiss();
								}
							});
					((TextView) adDialog.findViewById(R.id.alertCancel))
							.setText(cancel);
					adDialog.findViewById(R.id.alertCancel)
							.setVisibility(View.GONE);

				}

				adDialog.findViewById(R.id.alertTitle)
						.setBackgroundColor(Color.BLACK);
				adDialog.findViewById(R.id.alertTitle)
						.setBackgroundColor(Color.parseColor("#123456"));
				((TextView) adDialog.findViewById(R.id.alertDesc))
						.setTextColor(Color.WHITE);
				adDialog.findViewById(R.id.alertOk)
						.setBackgroundColor(Color.parseColor("#123456"));
				adDialog.findViewById(R.id.alertCancel)
						.setBackgroundColor(Color.parseColor("#123456"));

				// Failures while setting text are logged, and the dialog is still shown.
				try {
					((TextView) adDialog.findViewById(R.id.alertTitle))
							.setText(alert);
					adDialog.findViewById(R.id.alertDesc)
							.setVisibility(View.VISIBLE);
					((TextView) adDialog.findViewById(R.id.alertDesc))
							.setText(msg);
					// The ad area of the layout is always hidden in both variants.
					adLayout.setVisibility(View.GONE);
					adLayout.invalidate();
				} catch (Exception e) {
					e.printStackTrace();
				}

				adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {

					}
				});

				DisplayMetrics displayMetrics = instance.getResources()
						.getDisplayMetrics();
				// The width is 300 dp converted to pixels plus 20 raw pixels: at density 2.0 that
				// is 600+20 = 620 px.
				int width = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 300, displayMetrics);
				width += 20;

				// This replaces the WRAP_CONTENT params set earlier, so the dialog ends up with a
				// fixed width.
				adDialog.findViewById(R.id.alertLayout)
						.setLayoutParams(new FrameLayout.LayoutParams(width,
								FrameLayout.LayoutParams.WRAP_CONTENT));

				adDialog.show();

			}
		});
	}

	static Dialog adDialog;

	/**
	 * Each branch loads the same set of strings for one language, and codes with no branch use the
	 * English resources. dialogMessage is drawn at random from the language's array on every call.
	 * nextInt throws if that array is empty.
	 */
	public static void setLanguage() {
		if (LANGUAGE == ENGLISH) {
			alert = instance.getString(R.string.alert_english);
			message = instance.getString(R.string.message_english);
			ok = instance.getString(R.string.ok_english);
			cancel = instance.getString(R.string.cancel_english);
			restoreSuccess = instance.getString(R.string.restore_success_english);
			restoreFailed = instance.getString(R.string.restore_failed_english);
			purchaseSuccess = instance
					.getString(R.string.purchase_success_english);
			purchaseFailed = instance.getString(R.string.purchase_failed_english);
			purchaseOk = instance.getString(R.string.purchase_ok_english);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_english);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == SPANISH) {
			alert = instance.getString(R.string.alert_spanish);
			message = instance.getString(R.string.message_spanish);
			ok = instance.getString(R.string.ok_spanish);
			cancel = instance.getString(R.string.cancel_spanish);
			restoreSuccess = instance.getString(R.string.restore_success_spanish);
			restoreFailed = instance.getString(R.string.restore_failed_spanish);
			purchaseSuccess = instance
					.getString(R.string.purchase_success_spanish);
			purchaseFailed = instance.getString(R.string.purchase_failed_spanish);
			purchaseOk = instance.getString(R.string.purchase_ok_spanish);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_spanish);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == RUSSIAN) {
			alert = instance.getString(R.string.alert_russian);
			message = instance.getString(R.string.message_russian);
			ok = instance.getString(R.string.ok_russian);
			cancel = instance.getString(R.string.cancel_russian);
			restoreSuccess = instance.getString(R.string.restore_success_russian);
			restoreFailed = instance.getString(R.string.restore_failed_russian);
			purchaseSuccess = instance
					.getString(R.string.purchase_success_russian);
			purchaseFailed = instance.getString(R.string.purchase_failed_russian);
			purchaseOk = instance.getString(R.string.purchase_ok_russian);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_russian);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == JAPANESE) {
			alert = instance.getString(R.string.alert_japanese);
			message = instance.getString(R.string.message_japanese);
			ok = instance.getString(R.string.ok_japanese);
			cancel = instance.getString(R.string.cancel_japanese);
			restoreSuccess = instance.getString(R.string.restore_success_japanese);
			restoreFailed = instance.getString(R.string.restore_failed_japanese);
			purchaseSuccess = instance
					.getString(R.string.purchase_success_japanese);
			purchaseFailed = instance.getString(R.string.purchase_failed_japanese);
			purchaseOk = instance.getString(R.string.purchase_ok_japanese);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_japanese);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == CHINESE) {
			alert = instance.getString(R.string.alert_chinese);
			message = instance.getString(R.string.message_chinese);
			ok = instance.getString(R.string.ok_chinese);
			cancel = instance.getString(R.string.cancel_chinese);
			restoreSuccess = instance.getString(R.string.restore_success_chinese);
			restoreFailed = instance.getString(R.string.restore_failed_chinese);
			purchaseSuccess = instance
					.getString(R.string.purchase_success_chinese);
			purchaseFailed = instance.getString(R.string.purchase_failed_chinese);
			purchaseOk = instance.getString(R.string.purchase_ok_chinese);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_chinese);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == HINDI) {
			alert = instance.getString(R.string.alert_hindi);
			message = instance.getString(R.string.message_hindi);
			ok = instance.getString(R.string.ok_hindi);
			cancel = instance.getString(R.string.cancel_hindi);
			restoreSuccess = instance.getString(R.string.restore_success_hindi);
			restoreFailed = instance.getString(R.string.restore_failed_hindi);
			purchaseSuccess = instance.getString(R.string.purchase_success_hindi);
			purchaseFailed = instance.getString(R.string.purchase_failed_hindi);
			purchaseOk = instance.getString(R.string.purchase_ok_hindi);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_hindi);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == KOREAN) {
			alert = instance.getString(R.string.alert_korean);
			message = instance.getString(R.string.message_korean);
			ok = instance.getString(R.string.ok_korean);
			cancel = instance.getString(R.string.cancel_korean);
			restoreSuccess = instance.getString(R.string.restore_success_korean);
			restoreFailed = instance.getString(R.string.restore_failed_korean);
			purchaseSuccess = instance.getString(R.string.purchase_success_korean);
			purchaseFailed = instance.getString(R.string.purchase_failed_korean);
			purchaseOk = instance.getString(R.string.purchase_ok_korean);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_koriean);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == FRENCH) {
			alert = instance.getString(R.string.alert_french);
			message = instance.getString(R.string.message_french);
			ok = instance.getString(R.string.ok_french);
			cancel = instance.getString(R.string.cancel_french);
			restoreSuccess = instance.getString(R.string.restore_success_french);
			restoreFailed = instance.getString(R.string.restore_failed_french);
			purchaseSuccess = instance.getString(R.string.purchase_success_french);
			purchaseFailed = instance.getString(R.string.purchase_failed_french);
			purchaseOk = instance.getString(R.string.purchase_ok_french);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_french);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == GERMAN) {
			alert = instance.getString(R.string.alert_german);
			message = instance.getString(R.string.message_german);
			ok = instance.getString(R.string.ok_german);
			cancel = instance.getString(R.string.cancel_german);
			restoreSuccess = instance.getString(R.string.restore_success_german);
			restoreFailed = instance.getString(R.string.restore_failed_german);
			purchaseSuccess = instance.getString(R.string.purchase_success_german);
			purchaseFailed = instance.getString(R.string.purchase_failed_german);
			purchaseOk = instance.getString(R.string.purchase_ok_german);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_german);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else if (LANGUAGE == ARABIC) {
			alert = instance.getString(R.string.alert_arabic);
			message = instance.getString(R.string.message_arabic);
			ok = instance.getString(R.string.ok_arabic);
			cancel = instance.getString(R.string.cancel_arabic);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_arabic);
			dialogMessage = message1[new Random().nextInt(message1.length)];
			restoreSuccess = instance.getString(R.string.restore_success_arabic);
			restoreFailed = instance.getString(R.string.restore_failed_arabic);
			purchaseSuccess = instance.getString(R.string.purchase_success_arabic);
			purchaseFailed = instance.getString(R.string.purchase_failed_arabic);
			purchaseOk = instance.getString(R.string.purchase_ok_arabic);
		} else if (LANGUAGE == DUTCH) {
			alert = instance.getString(R.string.alert_dutch);
			message = instance.getString(R.string.message_dutch);
			ok = instance.getString(R.string.ok_dutch);
			cancel = instance.getString(R.string.cancel_dutch);
			restoreSuccess = instance.getString(R.string.restore_success_dutch);
			restoreFailed = instance.getString(R.string.restore_failed_dutch);
			purchaseSuccess = instance.getString(R.string.purchase_success_dutch);
			purchaseFailed = instance.getString(R.string.purchase_failed_dutch);
			purchaseOk = instance.getString(R.string.purchase_ok_dutch);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_dutch);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		} else {
			alert = instance.getString(R.string.alert_english);
			message = instance.getString(R.string.message_english);
			ok = instance.getString(R.string.ok_english);
			cancel = instance.getString(R.string.cancel_english);
			restoreSuccess = instance.getString(R.string.restore_success_english);
			restoreFailed = instance.getString(R.string.restore_failed_english);
			purchaseSuccess = instance
					.getString(R.string.purchase_success_english);
			purchaseFailed = instance.getString(R.string.purchase_failed_english);
			purchaseOk = instance.getString(R.string.purchase_ok_english);
			String message1[] = instance.getResources().getStringArray(
					R.array.message_english);
			dialogMessage = message1[new Random().nextInt(message1.length)];
		}
	}

	/**
	 * Sets shouldShow and, when pager exists, shows it at its first page on the UI thread. pager
	 * is checked again inside the runnable because it may change before the runnable runs. Returns
	 * instance to the caller.
	 */
	public static Object showMoreG() {
		Log.e("shouldShow: show", shouldShow + "");
		shouldShow = true;
		if (pager == null) {

		} else {
			instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (pager != null) {
						pager.setVisibility(View.VISIBLE);
						pager.setCurrentItem(0);
						moreLayout.invalidate();
					}
				}
			});
		}
		return instance;
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the pager keeps its place in the layout while hidden.
	 */
	public static Object hideMoreG() {
		Log.e("shouldShow: hide", shouldShow + " asdasdasd");
		shouldShow = false;
		if (pager == null) {

		} else {
			instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (pager != null) {
						pager.setVisibility(View.INVISIBLE);
						moreLayout.invalidate();
					}
				}
			});
		}
		return instance;
	}

	/**
	 * Banners are made INVISIBLE rather than destroyed or GONE, so adshow can bring them back and
	 * the game scale is left alone.
	 */
	public void adhide() {
		Log.e("aaaaa", "ad hide");
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					if (admobBannerAdView != null) {
						admobBannerAdView.setVisibility(View.INVISIBLE);
					}
					if (imBannerAdView != null) {
						imBannerAdView.setVisibility(View.INVISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The checkAd() guard keeps banners hidden once ads have been bought.
	 */
	public void adshow() {
		Log.e("aaaaa", "adup");
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					if (admobBannerAdView != null && !checkAd()) {
						admobBannerAdView.setVisibility(View.VISIBLE);
					}
					if (imBannerAdView != null && !checkAd()) {
						imBannerAdView.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Stores fresh top-aligned params in the field lay, shares them between both banners, and sets
	 * rl's gravity to TOP. addown is the bottom-aligned twin.
	 */
	public void adup() {
		Log.e("aaaaa", "adup");
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				lay = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lay.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				rl.setGravity(Gravity.TOP);
				if (admobBannerAdView != null && !checkAd()) {
					admobBannerAdView.setVisibility(View.VISIBLE);
					admobBannerAdView.setLayoutParams(lay);
				}
				if (imBannerAdView != null && !checkAd()) {
					imBannerAdView.setVisibility(View.VISIBLE);
					imBannerAdView.setLayoutParams(lay);
				}
			}
		});
	}

	public void addown() {
		Log.e("bbbbb", "addown");
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				lay = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				rl.setGravity(Gravity.BOTTOM);
				if (admobBannerAdView != null && !checkAd()) {
					admobBannerAdView.setVisibility(View.VISIBLE);
					admobBannerAdView.setLayoutParams(lay);
				}
				if (imBannerAdView != null && !checkAd()) {
					imBannerAdView.setVisibility(View.VISIBLE);
					imBannerAdView.setLayoutParams(lay);
				}
			}
		});
	}

	/**
	 * Unless checkAd() is true, shows the AISNewDialog2 main ad and returns the game to full size
	 * behind it. Exceptions from either step are only logged.
	 */
	public static Object mainScreenTrueG() {
		isMainScreen = true;
		Log.e("mainScreenTrueG", isMainScreen + "");
		if (checkAd()) {

		} else {
			try {
				AISNewDialog2.showMainAd();
				scaleUpView();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	public static Object mainScreenFalseG() {
		isMainScreen = false;
		return instance;
	}

	public static void call_java_method(String str) {
	}

	@Override
	protected void onResume() {
		// AdColony is resumed and paused only for accounts that configured it in onCreate.
		if (ACCOUNT != MIMELOR) {
			AdColony.resume(this);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (ACCOUNT != MIMELOR) {
			AdColony.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the BillingProcessor when the Play path created one.
		if (null != billingProcessor)
			billingProcessor.release();
		super.onDestroy();
	}

	/**
	 * Stores the id and consumable flag first, because the billing callbacks read them later. On
	 * "2" nothing happens without a BillingProcessor. On "3" the request id is only logged and the
	 * result arrives in onPurchaseResponse. Other store values do nothing.
	 */
	public static void purchaseProduct(String iabId, boolean toConsume) {
		isConsumable = toConsume;
		inAppId = iabId;
		if (store.equals("2")) {
			if (null != billingProcessor)
				billingProcessor.purchase(inAppId);
		} else if (store.equals("3")) {
			RequestId requestId = PurchasingService
					.purchase(iabId);
			Log.d(instance.getClass().getSimpleName() + " Amazon IAP",
					"onBuyOrangeClick: requestId (" + requestId + ")");
		}
	}

	public static void restorePurchase() {
		if (store.equals("2")) {
			if (null != billingProcessor) {
				// Every owned product is reported to the game, not only the ad-removal ones, and
				// ids with ".ads" or ".all" also hide ads.
				for (final String pId : billingProcessor.listOwnedProducts()) {
					if (pId.contains(".ads") || pId.contains(".all")) {
						hideAd();
					}
					AndroidJNI.purchaseResponse(pId);
				}
				if (billingProcessor.listOwnedProducts().size() > 0) {
					showAlert(restoreSuccess);
				} else {
					showAlert(restoreFailed);
				}
			}
		} else if (store.equals("3")) {
			// With false, Amazon returns only receipts changed since the last sync rather than all
			// of them. Results come asynchronously to onPurchaseUpdatesResponse.
			PurchasingService.getPurchaseUpdates(false);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// BillingProcessor gets the first chance at the result. Results it does not handle, or any
		// result when there is no processor, go to the superclass.
		if (billingProcessor == null
				|| !billingProcessor.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Non-cancelable, so only the purchaseOk button closes it. The parameter shadows the static
	 * alert field.
	 */
	public static void showAlert(String alert) {
		new AlertDialog.Builder(instance)
				.setMessage(alert)
				.setPositiveButton(purchaseOk,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						}).setCancelable(false).create().show();

	}

	// Shows the more-apps ad if one is available, otherwise the exit dialog.
	static void showMoreOrExitPopup() {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The more ad is chosen when the more-apps dialog is enabled, exists and is not
				// showing, or when the image dialog exists and is not showing. Otherwise the exit
				// dialog opens with message.
				if ((AISNewDialog2.getMoreStatus() && AISNewDialog2.aisMoreApps != null && !AISNewDialog2.aisMoreApps
						.isShowing())
						|| (AISNewDialog2.aisImage != null && !AISNewDialog2.aisImage
								.isShowing())) {
					AISNewDialog2.showMoreAd();
					scaleUpView();
				} else {
					setupDialogWithAd(message,true);
				}
			}
		});
	}

	/**
	 * If a banner has shrunk the game view, this returns the game to 100 and pushes rl off-screen
	 * with negative padding at its edge. With adHeight 100 at BOTTOM, the bottom padding becomes
	 * -100. Other gravities get no padding.
	 */
	public static void scaleUpView() {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e("scalePercentage:" + scalePercentage, "adheight:"
						+ adHeight);
				if (scalePercentage != 0) {
					AndroidJNI.ScaleMyView(String.valueOf(100));
					if (rl.getChildCount() > 0) {
						if (gravity == Gravity.BOTTOM) {
							rl.setPadding(0, 0, 0, adHeight * -1);
						} else if (gravity == Gravity.TOP) {
							rl.setPadding(0, adHeight * -1, 0, 0);
						}
					}
					rl.invalidate();
				}
			}
		});
	}

	/**
	 * Reverses scaleUpView: reapplies the stored percentage and clears rl's padding.
	 */
	public static void scaleDownView() {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (scalePercentage != 0) {
					AndroidJNI.ScaleMyView(String.valueOf(scalePercentage));
					if (rl.getChildCount() > 0) {
						rl.setPadding(0, 0, 0, 0);
					}
					rl.invalidate();
				}
			}
		});
	}

	// On the main screen the back key opens the more/exit popup; elsewhere it is passed to the game.
	@Override
	public void onBackPressed() {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e("Test",
						"" + AISNewDialog2.getMoreStatus()
								+ ((AISNewDialog2.aisMoreApps != null && !AISNewDialog2.aisMoreApps
										.isShowing()))
								+ ((AISNewDialog2.aisImage != null && !AISNewDialog2.aisImage
										.isShowing())));
				if (isMainScreen) {
					showMoreOrExitPopup();
				} else {
					// Off the main screen, the back key is queued onto the GL surface so the
					// renderer handles it on its own thread.
					mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							renderer.handleKeyDown(KeyEvent.KEYCODE_BACK);
						}
					});
				}
			}
		});

	}

	/**
	 * Opens the same main-screen popup as the back key but never forwards anything to the game.
	 */
	public static Object onKeyDownG() {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isMainScreen) {
					showMoreOrExitPopup();
				}
			}
		});
		return instance;

	}

	/**
	 * Shows the dialog with the randomly chosen dialogMessage instead of the fixed exit message.
	 */
	public Object showAdDialogG(final boolean isExitDialog) {

		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setupDialogWithAd(dialogMessage, isExitDialog);
			}
		});
		return instance;
	}
}
