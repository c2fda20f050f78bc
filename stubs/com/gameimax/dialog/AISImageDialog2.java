package com.gameimax.dialog;

/**
 * Stand-in for the maker's image ad dialog (no ad service here, so it never shows): keeps its
 * back-pressed listener.
 */
public class AISImageDialog2 {

	private static OnImageBackPressedListener listener;

	public interface OnImageBackPressedListener {
		void onImageBackPressed(boolean shouldShowExitDialog);
	}

	public static void setOnImageBackPressedListener(OnImageBackPressedListener listener) {
		AISImageDialog2.listener = listener;
	}
}
