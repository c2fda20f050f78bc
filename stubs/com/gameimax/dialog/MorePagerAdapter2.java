/*
 * Pager adapter with one ImageView page per bitmap in AISNewDialog2.imageList, read at each call.
 */
package com.gameimax.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the maker's "more" panel adapter: one page for each bitmap of
 * AISNewDialog2.imageList.
 */
public class MorePagerAdapter2 extends PagerAdapter {

	private final Context context;

	public MorePagerAdapter2(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return AISNewDialog2.imageList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setImageBitmap(AISNewDialog2.imageList.get(position));
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
