package com.gameimax.dialog;

/**
 * Stand-in for the maker's cross-promotion dialog (no ad service here): keeps the listener that
 * the "more" ad's back key calls.
 */
public class AISDialog2 {

	static OnDialogBackPressedListener listener;

	public interface OnDialogBackPressedListener {
		void onDialogBackPressed(boolean shouldShowExitDialog);
	}

	public static void setOnDialogBackPressedListener(OnDialogBackPressedListener listener) {
		AISDialog2.listener = listener;
	}
}
