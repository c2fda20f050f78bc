package com.gameimax.dialog;

/**
 * Stand-in for the maker's alert ad dialog (no ad service here, so it never shows): keeps its
 * back-pressed listener.
 */
public class AISAlertDialog2 {

	private static OnAlertBackPressedListener listener;

	public interface OnAlertBackPressedListener {
		void onAlertBackPressed(boolean shouldShowExitDialog);
	}

	public static void setOnAlertBackPressedListener(OnAlertBackPressedListener listener) {
		AISAlertDialog2.listener = listener;
	}
}
