/*
 * Places its children side by side, each exactly as wide as the pager, and shows one by scrolling
 * the whole group to page × width. Touches go to the children until a horizontal move passes the
 * system touch slop. The pager then takes the gesture, drags the content with the finger, and on
 * release snaps to a page through setCurrentItem. setCurrentItem animates with the Scroller, which
 * computeScroll steps on each drawn frame. currentPage is the state that layout, swipes and
 * setCurrentItem all share.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children out as pages, each as wide as the pager, side by side. A horizontal swipe
 * moves one page and reports the new page; taps still reach the children.
 */
public class HorizontalPager extends ViewGroup implements FlagListener {
	private IndexChangeListener screenSwitchListener;
	private Scroller scroller;
	private int currentPage = 0;
	private int touchSlop;
	private float downX;
	private float lastX;
	private boolean swiping = false;

	public HorizontalPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenSwitchListener(IndexChangeListener listener) {
		screenSwitchListener = listener;
	}

	public void setCurrentItem(int page, boolean animate) {
		// Clamps into 0..childCount−1; with no children the upper bound is −1 and the max turns it
		// into page 0.
		currentPage = Math.max(0, Math.min(page, getChildCount() - 1));
		int target = currentPage * getWidth();
		// Stops any running animation so the new one starts from the current scroll offset, not
		// from where the old one was heading.
		scroller.forceFinished(true);
		if (animate) {
			scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 300);
			invalidate();
		} else {
			scrollTo(target, 0);
		}
	}

	@Override
	public void computeScroll() {
		// Each drawn frame moves to the Scroller's current x and asks for another frame until the
		// 300 ms run ends, so without draw passes nothing moves.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View page = getChildAt(i);
			page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					getChildMeasureSpec(heightMeasureSpec, 0, page.getLayoutParams().height));
			height = Math.max(height, page.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View page = getChildAt(i);
			page.layout(i * width, 0, (i + 1) * width, page.getMeasuredHeight());
		}
		if (changed) {
			scrollTo(currentPage * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			swiping = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
			swiping = true;
		}
		lastX = event.getX();
		return swiping;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - event.getX()), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A swipe over a fifth of the width turns one page.
			int page = currentPage;
			float distance = event.getX() - downX;
			// The threshold uses integer division: on a width of 320 it is 64, so a release 70 px
			// left of downX goes one page on. On the last page the clamp in setCurrentItem keeps
			// the page where it is.
			if (distance < -getWidth() / 5)
				page++;
			else if (distance > getWidth() / 5)
				page--;
			int oldPage = currentPage;
			setCurrentItem(page, true);
			// Only a real change after clamping is reported, so a swipe past either end calls no
			// listener.
			if (currentPage != oldPage && screenSwitchListener != null)
				screenSwitchListener.onIndexChanged(currentPage);
			break;
		}
		lastX = event.getX();
		return true;
	}

	@Override
	public void onValueChanged(boolean newValue) {
		// Every child must implement FlagListener or the cast throws.
		for (int i = 0; i < getChildCount(); i++) {
			((FlagListener) getChildAt(i)).onValueChanged(newValue);
		}
	}
}
