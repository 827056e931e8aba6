package com.quasanix.jiyuncustomer.view.bitmapverify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.geometry.Point;

/**
 * 图片验证码
 */
public class PictureVerifyView extends AppCompatImageView {

    public Bitmap bitmap;
    public Paint paint;

    public float blockWidth, blockHeight;
    public Point slider;
    public VerifyCallback callback;
    public boolean touchEnabled = true;

    public int mode;

    // 1 touch down, 2 moving, 3 released, 4 reset
    public int state = 4;

    // Last touch position
    public float lastX, lastY;
    // Time marker
    public long downTime, upTime;

    public PictureVerifyView(@NonNull Context context) {
        this(context, null);
    }

    public PictureVerifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureVerifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    public void recordTouchDown() {
        state = 1;
        downTime = System.currentTimeMillis();
    }

    /**
     * Moves the puzzle piece.
     *
     * @param deltaX The delta X that need to move.
     * @param deltaY The delta Y that need to move.
     */
    public void moveBy(float deltaX, float deltaY) {
        state = 2;
        // Move the piece horizontally.
        slider.x += deltaX;
        // Keeps x within [0, width - blockWidth]. Example: a 300 px view with a 60 px piece gives
        // 0 to 240.
        if (slider.x < 0) {
            slider.x = 0;
        }
        // Moving exceed the display area.
        if (slider.x + blockWidth > getWidth()) {
            slider.x = getWidth() - blockWidth;
        }
        // Vertical movement applies only in mode 2 and is not clamped.
        if (mode == 2) {
            slider.y += deltaY;
        }

        if (callback != null) {
            // x as a percentage of travel. Example: x 120 in a 300 px view with a 60 px piece
            // gives 50.
            callback.onProgress((int) ((slider.x / (getWidth() - blockWidth)) * 100f));
        }

        invalidate();
    }

    /**
     * Reset the state of this {@link PictureVerifyView}.
     */
    public void resetState() {
        state = 4;
        invalidate();
    }

    /**
     * Set the image data for this {@link PictureVerifyView}.
     *
     * @param sliderX The X position that the puzzle piece should be.
     * @param sliderY The Y position that the puzzle piece should be.
     * @param width   The width that the puzzle piece should be.
     * @param height  The height that the puzzle piece should be.
     * @param bitmap  The image bitmap you want to display.
     */
    public void setImageData(float sliderX, float sliderY, float width, float height, Bitmap bitmap) {
        if (slider != null) {
            slider = null;
        }
        slider = new Point(sliderX, sliderY);
        this.blockWidth = width;
        this.blockHeight = height;
        this.bitmap = bitmap;
    }

    /**
     * Overriding onDraw method to draw the image and puzzle block.
     *
     * @param canvas The canvas that this view should be draw on.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw puzzle block on the position that finger dropped, or the default position.
        if (state == 2 || state == 4 || state == 1 || state == 3) {
            if (slider != null && bitmap != null) {
                canvas.drawBitmap(bitmap, slider.x, slider.y, paint);
            }
        }
    }

    public void setProgress(int progress) {
        if (slider == null) {
            return;
        }
        // Seekbar drags start timing here, not in recordTouchDown.
        downTime = System.currentTimeMillis();
        state = 1;
        // Inverse of the percentage in moveBy. Example: 50 with width 300 and piece 60 gives x
        // 120.
        slider.x = (progress / 100.0f) * (getWidth() - blockWidth);
        invalidate();
    }

    public void finishDrag() {
        if (slider == null) {
            return;
        }
        state = 3;
        upTime = System.currentTimeMillis();
        invalidate();
        if (callback != null) {
            // Passes this view's own Point, not a copy, so later moves change what the receiver
            // holds. Time is measured from the last recorded downTime.
            callback.onDragFinished(slider, upTime - downTime);
            // Pushes the final percentage back to the seekbar.
            callback.onProgress((int) ((slider.x / (getWidth() - blockWidth)) * 100f));
        }
    }

    /**
     * Moving the puzzle piece by seekbar.
     *
     * @param progress The current progress of seekbar.
     */
    public void dragTo(int progress) {
        if (slider == null) {
            return;
        }
        state = 2;
        slider.x = (progress / 100.0f) * (getWidth() - blockWidth);
        invalidate();
    }

    /**
     * Ignores a touch-down that falls outside the puzzle piece.
     *
     * @param event The event from android system.
     * @return True if the view responded for the touch event, false if not.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch-down outside the piece returns false, so this view gets nothing from that
        // gesture. With no piece set, every touch passes through.
        if (event.getAction() == MotionEvent.ACTION_DOWN && slider != null) {
            if (event.getX() < slider.x
                    || event.getX() > slider.x + blockWidth
                    || event.getY() < slider.y
                    || event.getY() > slider.y + blockHeight) {
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Drags the puzzle piece with the finger while touch is enabled and a piece is loaded.
     *
     * @param event The motion event return from user's touch.
     * @return Always true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when ignored. bitmap is the piece set by setImageData, not the
        // background image.
        if (bitmap == null || !touchEnabled) {
            return true;
        }
        float currentX = event.getX();
        float currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(currentX - lastX, currentY - lastY);
                break;
            case MotionEvent.ACTION_UP:
                finishDrag();
                break;
        }
        // Updated on every event, including touch-down, so the first move's delta is measured from
        // the down point.
        lastX = currentX;
        lastY = currentY;
        return true;
    }

    /**
     * Set the image bitmap that you want to display.
     *
     * @param bitmap The image bitmap that you want to display.
     */
    public void setBitmap(Bitmap bitmap) {
        // Sets the ImageView's background image only. The piece bitmap drawn in onDraw is
        // separate.
        this.setImageBitmap(bitmap);
    }

    /**
     * Set the callback for this {@link PictureVerifyView} to get the drag result.
     *
     * @param callback The drag result return from this {@link PictureVerifyView},
     *                 or the progress of seekbar.
     */
    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    /**
     * Set the verify mode; in mode 2 the piece can also move vertically.
     *
     * @param mode The verify mode, either 1 or 2.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * Set whether the {@link PictureVerifyView} can be touched, if this method set to
     * false, this view will not response to touch event, otherwise,if it set to true,
     * will response.
     *
     * @param enable The boolean value whether the {@link PictureVerifyView} can be touched.
     */
    public void setTouchEnable(boolean enable) {
        this.touchEnabled = enable;
    }

    /**
     * Interface for drag result callback.
     */
    public interface VerifyCallback {
        /**
         * Called when the user has release his finger, means drag called finished.
         *
         * @param point     A {@link Point} object that stores the position of the puzzle slider.
         * @param timeCosts The time that the user costs to drag the puzzle slider to the right position.
         */
        void onDragFinished(Point point, long timeCosts);

        void onProgress(int progress);
    }
}
