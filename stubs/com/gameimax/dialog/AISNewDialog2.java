package com.gameimax.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's cross-promotion ads: there is no ad service here, so setupDialog finds
 * none. A test may add bitmaps to imageList to stand for served ads; the main and "more" ads then
 * show the first one in a plain dialog.
 */
public class AISNewDialog2 {

	public static List<Bitmap> imageList = new ArrayList<Bitmap>();
	public static Bitmap frameBitmap;
	public static Dialog aisMoreApps;
	public static Dialog aisImage;
	public static int moreAdType;
	private static Activity activity;

	public static void setupDialog(Activity activity, String packageName, String store) {
		// A dialog belongs to the activity it was made for.
		AISNewDialog2.activity = activity;
		aisMoreApps = null;
	}

	public static boolean getMoreStatus() {
		return !imageList.isEmpty();
	}

	public static void showMainAd() {
		showMoreAd();
	}

	public static void showMoreAd() {
		if (imageList.isEmpty()) {
			return;
		}
		if (aisMoreApps == null) {
			aisMoreApps = new Dialog(activity) {
				@Override
				public void onBackPressed() {
					dismiss();
					if (AISDialog2.listener != null) {
						AISDialog2.listener.onDialogBackPressed(true);
					}
				}
			};
			ImageView image = new ImageView(activity);
			image.setImageBitmap(imageList.get(0));
			aisMoreApps.setContentView(image);
		}
		moreAdType = 3;
		aisMoreApps.show();
	}
}
