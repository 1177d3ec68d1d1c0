/*
 * Hosts a floating button, dragView, that the user can drag anywhere inside the padding and that
 * snaps to the left or right edge on release. A tap on it opens or closes a LiveDragMenu placed
 * beside it. onFinishInflate must run before any public method, since it looks up both children
 * and links the menu to the button and the layout. Touches are taken only over the visible button
 * or menu, or while a drag is in progress, and all others pass through. The layout remembers the
 * last shown or hidden state and room so a temporary hide can be undone.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvaro.jufun.R;

public class LiveDragLayout extends RelativeLayout {
	ViewDragHelper viewDragHelper;
	PointF dragViewOrigionPos;
	ViewDragHelperCallBack viewDragHelperCallBack;
	RelativeLayout dragView;
	LiveDragMenu dragMenu;
	boolean dragViewCaptured;
	/**
	 * The last state set by showDragView or hideDragView; tempHideDragView leaves it alone, so
	 * reVisibleDragView restores the button only when it was last shown.
	 */
	private int tmpVisibility = View.INVISIBLE;
	private String tmpRoomId;
	private boolean tmpIsPolayer;
  View musclemanDragIcon;
  /**
   * Set whenever the button icon changes. The next onLayout then keeps every child where it is,
   * because a normal RelativeLayout pass would move the dragged button back to its layout
   * position.
   */
  boolean dontUpdateLayout;
	View liveGameContainer;

	public LiveDragLayout(Context context) {
		super(context);
		init();
	}

	public LiveDragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		DrawViewOnClickCallback drawViewOnClickCallback = new DrawViewOnClickCallback();
		dragView = (RelativeLayout) findViewById(R.id.muscleman_drag_view);
    musclemanDragIcon = findViewById(R.id.muscleman_drag_icon);
		dragView.setOnClickListener(drawViewOnClickCallback);
		musclemanDragIcon.setBackgroundResource(R.drawable.muscleman_menu_draw_view);
		dragMenu = (LiveDragMenu)findViewById(R.id.ray_menu);
		dragMenu.setDragView(dragView);
		dragMenu.setDragLayout(this);
		dragViewOrigionPos = new PointF();
		dragViewOrigionPos.set(dragView.getX(), dragView.getY());
	}

	private final void init() {
		viewDragHelperCallBack = new ViewDragHelperCallBack();
		// A sensitivity of 1.0f keeps ViewDragHelper's default touch slop.
		viewDragHelper = ViewDragHelper.create(this, 1.0f, viewDragHelperCallBack);
	}

	public final void setLiveGameContainer(View liveGameContainer) {
		this.liveGameContainer = liveGameContainer;
	}

	public final void setDragViewImageSource(int drawableRes) {
    // Does nothing until onFinishInflate has found the button.
    if (dragView != null) {
      musclemanDragIcon.setBackgroundResource(drawableRes);
      dontUpdateLayout = true;
    }
	}

	private final void dragViewReleased(View releasedChild, float xvel, float yvel) {
		int requestLeft;
		// Snaps left when the button's left edge is at or before the middle, and always snaps left
		// while the game container is visible. For example, with width 1080 and x 600 it snaps
		// right to 1080 - buttonWidth - paddingRight. setLiveGameContainer must have been called
		// before any release.
		if (releasedChild.getX() <= getWidth() / 2
				|| liveGameContainer.getVisibility() == VISIBLE) {
			requestLeft = getPaddingLeft();
			viewDragHelper.settleCapturedViewAt(requestLeft, (int) releasedChild.getY());
		} else {
			requestLeft = getWidth() - releasedChild.getWidth()
					- getPaddingRight();
			viewDragHelper.settleCapturedViewAt(requestLeft, (int) releasedChild.getY());
		}
		// Starts the settle animation that computeScroll keeps running.
		invalidate();
	}

	private final int clampDrawViewPositionHorizontal(View child, int left, int dx) {
		final int leftBound = getPaddingLeft();
		final int rightBound = getWidth() - child.getWidth()
				- getPaddingRight();
		// Keeps the button inside the padding. For example, with width 1080, button 120 and no
		// padding, the bounds are 0..960, so left 1000 becomes 960.
		return Math.min(Math.max(left, leftBound), rightBound);
	}

	private final int clampDrawViewPositionVertical(View child, int top, int dy) {
		final int upBound = getPaddingTop();
		final int downBound = getHeight() - child.getHeight()
				- getPaddingBottom();
		return Math.min(Math.max(top, upBound), downBound);
	}

	private final void dragViewPositionChanged() {
		// Any start of a drag closes the menu so it does not stay beside a moving button.
		hideDrgMenu();
	}

	public final void openOrCloseDragMenu() {
    // The menu toggles only when it reports itself usable; otherwise a tap does nothing.
    if (dragMenu.canUse()) {
      if (dragMenu.getVisibility() != View.VISIBLE) {
        showDragMenu();
      } else {
        hideDrgMenu();
      }
    }
	}

	public final void dragViewToLeft() {
		int requestLeft = getPaddingLeft();
		viewDragHelper.smoothSlideViewTo(dragView, requestLeft, (int) dragView.getY());
		hideDrgMenu();
		invalidate();
	}

	public final void showDragView(String roomId, boolean isPlayer) {
		// Saves room and role so reVisibleDragView can show the button again with the same menu
		// setup.
		tmpIsPolayer = isPlayer;
		tmpRoomId = roomId;
		if (dragMenu != null) {
			dragMenu.setIsPlayer(roomId, isPlayer);
		}
		// Resets to the closed-menu icon, which also makes the next layout keep positions.
		setDragViewImageSource(R.drawable.muscleman_menu_draw_view);
		dragView.setVisibility(View.VISIBLE);
		tmpVisibility = dragView.getVisibility();
	}

	public final void hideDragView() {
		tempHideDragView();
		tmpVisibility = dragView.getVisibility();
	}

	public final void tempHideDragView() {
		dragView.setVisibility(View.INVISIBLE);
		// Hides the menu at once as well, so it never stays visible without its button.
		dragMenu.fastHide();
	}

	public final void reVisibleDragView() {
		if(tmpVisibility == VISIBLE) {
			showDragView(tmpRoomId, tmpIsPolayer);
		}
	}

	private final void showDragMenu() {
		setDragViewImageSource(R.drawable.muscleman_menu_draw_view_close);
		float distanceToUp = dragView.getY();
		float distanceToDown = getHeight() - dragView.getY() - dragView.getHeight();
		// Passes true when there is at least as much space below the button as above. For example,
		// with height 1000, y 200 and button height 100, it gets 200 above and 700 below, so true.
		dragMenu.show(distanceToUp <= distanceToDown);
	}

	private final void hideDrgMenu() {
		setDragViewImageSource(R.drawable.muscleman_menu_draw_view);
		dragMenu.hide();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean shouldIntercept = false;
		float x = ev.getX();
		float y = ev.getY();
		// Outside the button and menu, and with no drag in progress, the helper is cancelled so a
		// stale gesture does not carry on into touches meant for other views.
		if (touchIn(dragView, x, y) || touchIn(dragMenu, x, y) || dragViewCaptured) {
			shouldIntercept = viewDragHelper.shouldInterceptTouchEvent(ev);
		} else {
			viewDragHelper.cancel();
		}
		return shouldIntercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean eventInRange = false;
		float x = event.getX();
		float y = event.getY();
		// Returning false outside the range leaves the event unconsumed, so the views underneath
		// can handle it.
		if (touchIn(dragView, x, y) || touchIn(dragMenu, x, y) || dragViewCaptured) {
			eventInRange = true;
			viewDragHelper.processTouchEvent(event);
		} else {
			viewDragHelper.cancel();
			eventInRange = false;
		}
		return eventInRange;
	}


	@Override
	public void computeScroll() {
		super.computeScroll();
		// continueSettling returns true while the snap animation is still moving, so each frame
		// requests another redraw until it ends.
		if (viewDragHelper.continueSettling(true)) {
			invalidate();
		}
	}

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (!dontUpdateLayout) {
      super.onLayout(changed, l, t, r, b);
      return;
    }
    dontUpdateLayout = false;
    int count = this.getChildCount();
    for (int i = 0; i < count; i++) {
      View child = this.getChildAt(i);
      int childh = child.getMeasuredHeight();
      int childw = child.getMeasuredWidth();
      int cl = 0, ct = 0, cr = 0, cb = 0;
      // Both branches place the child at its current x and y with its measured size, so nothing
      // moves when only the icon changed.
      if (child.getId() == dragView.getId()) {
        // can't move
        cl = (int) child.getX();
        ct = (int) child.getY();
        cr = cl + childw;
        cb = ct + childh;
        child.layout(cl, ct, cr, cb);
      } else {
        int oldLeft = (int) child.getX();
        int oldTop = (int) child.getY();
        int oldRight = oldLeft + childw;
        int oldBottom = oldTop + childh;
        child.layout(oldLeft, oldTop, oldRight, oldBottom);
      }
    }
  }

  private final boolean touchIn(View view, float x, float y) {
		// The bounds are inclusive, and a view counts only while it is VISIBLE, so a hidden button
		// or menu never takes touches.
		return x >= view.getX() && y >= view.getY()
				&& x <= view.getX() + view.getWidth()
				&& y <= view.getY() + view.getHeight() && view.getVisibility() == VISIBLE ? true : false;
	}

	private class DrawViewOnClickCallback implements OnClickListener {

		@Override
		public void onClick(View v) {
			if (v.getId() == dragView.getId()) {
				openOrCloseDragMenu();
			}
		}
	}

	private class ViewDragHelperCallBack extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// Hides the menu for any touched child, even one that is not captured.
			dragViewPositionChanged();
			if (child.getId() == dragView.getId()) {
				dragViewCaptured = true;
				return true;
			}
			return false;
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			if (child.getId() == dragView.getId()) {
				return clampDrawViewPositionHorizontal(child, left, dx);
			}
			return left;
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			if (child.getId() == dragView.getId()) {
				return clampDrawViewPositionVertical(child, top, dy);
			}
			return top;
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			if (releasedChild.getId() == dragView.getId()) {
				dragViewCaptured = false;
				dragViewReleased(releasedChild, xvel, yvel);
			}
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			// Only the button gets a range, and ViewDragHelper uses these ranges to judge whether
			// movement over a child counts as a drag.
			int horizontalDragRange = 0;
			if (child.getId() == dragView.getId()) {
				horizontalDragRange = getMeasuredWidth()
						- child.getMeasuredWidth();
			}
			return horizontalDragRange;
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			int verticalDragRange = 0;
			if (child.getId() == dragView.getId()) {
				verticalDragRange = getMeasuredHeight()
						- child.getMeasuredHeight();
			}
			return verticalDragRange;
		}
	}
}
