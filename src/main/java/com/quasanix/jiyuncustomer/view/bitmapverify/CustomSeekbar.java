/*
 * Seekbar that ignores a press unless it lands on the thumb. On ACTION_DOWN it hit-tests the touch
 * against the thumb drawable's bounds in view coordinates; later events use normal seekbar
 * handling.
 */
package com.quasanix.jiyuncustomer.view.bitmapverify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.quasanix.jiyuncustomer.R;

/**
 * 自定义滑动条
 */
public class CustomSeekbar extends AppCompatSeekBar {

  public Rect thumbBounds;

  public CustomSeekbar(Context context) {
    super(context);
  }

  public CustomSeekbar(Context context, AttributeSet attrs) {
    this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
  }

  public CustomSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Returns true while bounds are unknown. Bounds (0,0,40,40), left padding 16, offset 0 and top
   * padding 4 become (16,4,56,44), so (30,20) hits.
   */
  public final boolean isTouchOnThumb(float x, float y) {
    if (thumbBounds == null) return true;
    // Copied so that offsetting leaves the drawable's own bounds unchanged.
    Rect reRect = new Rect(thumbBounds.left, thumbBounds.top, thumbBounds.right, thumbBounds.bottom);
    // The thumb is drawn shifted by the padding, so its bounds move the same way into view coordinates.
    reRect.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
    return (reRect.contains((int) (x), (int) (y)));
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    // A drag may only start on the thumb
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      thumbBounds = getThumb().getBounds();
      // Returning false here means the view gets no further events of that gesture.
      return isTouchOnThumb(x, y);
    }
    return super.onTouchEvent(event);
  }
}
