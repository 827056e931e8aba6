/*
 * Slider captcha widget: it inflates layout_captcha and links a picture view, which draws the
 * movable puzzle piece, with a seekbar that moves it. The caller sizes the window with
 * setVerifySize and loads the background with setBitmap, which also derives scale from a 320×160
 * grid. It then loads the piece with requestTile, which needs that scale. Seekbar moves reach the
 * picture view as dragTo, and a finished drag reaches the VerifyListener through onVerified with
 * position, scale and elapsed time. The caller answers with showResult, which shows the outcome
 * and counts failures; refresh, close and consult report through onRefresh and EventBus events.
 */
package com.quasanix.jiyuncustomer.view.bitmapverify;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.model.event.EventBusEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.geometry.Point;
import app.geometry.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * 滑块验证码控件
 */
public class Captcha extends LinearLayout {

    /* 图片容器 */
    public PictureVerifyView verifyView;
    /* 滑动条 */
    public CustomSeekbar seekbar;
    /* 刷新、关闭、咨询客服 */
    public ImageView refreshButton, closeButton, consultButton;
    /* 带占位的提示文字和带勾提示文字 */
    public TextView accessText, accessFailedText;

    /**
     * Window size in pixels, set by setVerifySize. setBitmap divides it by 320×160 to get scale,
     * so it must be set first.
     */
    public int width, height;
    /**
     * Stays null until setBitmap runs. requestTile multiplies by it, so requestTile must come
     * after setBitmap. It is also handed to onVerified together with the view-space position.
     */
    public Vector scale;
    //验证失败次数
    public int failedCount;
    //最大验证失败次数
    public int maxFailedCount;

    //验证码类型
    public int mode;

    @DrawableRes
    public int progressDrawableRes, thumbRes;
    //校验通过、校验不通过
    public View accessRightView, accessFailedView;
    public VerifyListener changeListener;

    /**
     * Created on the first failure and then reused. Each failure restarts its 2-second countdown,
     * after which the failure banner is hidden; onTick does nothing.
     */
    public CountDownTimer lockTimer;

    /**
     * Each constructor chains to the three-argument one, so every path reads the attributes and
     * inflates the layout.
     */
    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are 5 failures and mode 1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Captcha);
        progressDrawableRes = typedArray.getResourceId(R.styleable.Captcha_progressDrawable, R.drawable.bg_seekbar);
        thumbRes = typedArray.getResourceId(R.styleable.Captcha_thumbDrawable, R.drawable.hk);
        mode = typedArray.getInteger(R.styleable.Captcha_mode, 1);
        maxFailedCount = typedArray.getInteger(R.styleable.Captcha_maxFailedCount, 5);
        typedArray.recycle();
        initViews();
    }

    public void hideResults() {
        accessFailedView.setVisibility(GONE);
        accessRightView.setVisibility(GONE);
    }

    /**
     * Get the maximum number of failures to verify.
     *
     * @return The maxFailedCount.
     */
    public int getMaxFailedCount() {
        return maxFailedCount;
    }

    public final void initViews() {
        // The layout is attached to this view, so the children found belong to the captcha.
        // setMode and applySeekbarStyle run only after every view is found, because they touch the
        // seekbar, the picture view and the result views.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_captcha, this, true);
        verifyView = inflate.findViewById(R.id.vertifyView);
        // A finished drag goes to the VerifyListener with the current scale, and the piece's
        // percent position moves the seekbar.
        verifyView.setCallback(new PictureVerifyView.VerifyCallback() {
            @Override
            public void onDragFinished(Point finishPoint, long costTime) {
                if (changeListener != null) {
                    changeListener.onVerified(finishPoint, scale, costTime);
                }
            }

            @Override
            public void onProgress(int value) {
                // Keeps the seekbar in step with a piece dragged by finger. setProgress fires
                // onProgressChanged, which makes dragTo set x again from the whole-number percent;
                // dragTo does not call back, so this does not loop.
                seekbar.setProgress(value);
            }
        });
        seekbar = inflate.findViewById(R.id.seekbar);
        accessRightView = inflate.findViewById(R.id.accessRight);
        accessFailedView = inflate.findViewById(R.id.accessFailed);
        accessText = inflate.findViewById(R.id.accessText);
        accessFailedText = inflate.findViewById(R.id.accessFailedText);
        refreshButton = inflate.findViewById(R.id.refresh);
        consultButton = inflate.findViewById(R.id.iv_consult);
        closeButton = inflate.findViewById(R.id.iv_close);
        setMode(mode);
        applySeekbarStyle(progressDrawableRes, thumbRes);
        // Set before the change listener is attached, so it only places the thumb and does not
        // move the piece.
        seekbar.setProgress(5);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                verifyView.dragTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touch-down calls setProgress, which records the start time used for costTime and
                // places the piece at the current percent.
                verifyView.setProgress(seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Ends the drag, which reaches onVerified through onDragFinished.
                verifyView.finishDrag();
            }
        });
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateRefresh(v);
            }
        });
        consultButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consult and close post the same dismissVerifyDialog event and differ only in the
                // second argument.
                EventBus.getDefault().post(new EventBusEvent("dismissVerifyDialog", "1"));
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusEvent("dismissVerifyDialog", ""));
            }
        });
    }


    /**
     * Reset verify data.
     */
    public void reset(boolean clearFailedCount) {
        verifyView.resetState();
        if (clearFailedCount) {
            failedCount = 0;
        }
        // Only mode 1 re-enables the seekbar and sets it to 5. That fires onProgressChanged, so
        // dragTo moves a loaded piece to 5% of its travel: width 300 and piece 60 give x = 0.05 ×
        // 240 = 12.
        if (mode == 1) {
            seekbar.setEnabled(true);
            seekbar.setProgress(5);
        }
        verifyView.setTouchEnable(true);
    }

    /**
     * Loads the puzzle piece and places it at the given position, scaled to the view size.
     */
    public void requestTile(int x, int y, int w, int h, String path) {
        // Incoming coordinates are on the 320×160 grid. With a 640×320 window, scale is (2, 2), so
        // x 100, y 40, w 50, h 50 become 200, 80, 100, 100, and Glide is asked for a 100×100
        // bitmap.
        float sx = x * scale.x;
        float sy = y * scale.y;
        float sw = w * scale.x;
        float sh = h * scale.y;
        Glide.with(getContext()).asBitmap().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // submit() answers on Glide's loader thread; the views change on the main thread.
                post(() -> {
                    verifyView.setImageData(sx, sy, sw, sh, resource);
                    // Reset the view state
                    reset(false);
                });
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        }).load(path).submit((int) sw, (int) sh);
    }

    /**
     * Apply seekbar style:progress drawable and thumb drawable.
     *
     * @param progressDrawable The progress drawable you want.
     * @param thumbResId       The thumb drawable you want.
     */
    public void applySeekbarStyle(@DrawableRes int progressDrawable, @DrawableRes int thumbResId) {
        seekbar.setProgressDrawable(ContextCompat.getDrawable(getContext(), progressDrawable));
        seekbar.setThumb(ContextCompat.getDrawable(getContext(), thumbResId));
        seekbar.setThumbOffset(0);
    }

    /**
     * Show validate result.
     *
     * @param success True means good.
     * @param message The text content you want.
     */
    public void showResult(boolean success, String message) {
        // Success locks the seekbar, refresh button and picture view, so the piece cannot move
        // again until reset re-enables seekbar and touch.
        if (success) {
            accessText.setText(message);
            accessRightView.setVisibility(VISIBLE);
            accessFailedView.setVisibility(GONE);
            seekbar.setEnabled(false);
            refreshButton.setEnabled(false);
            verifyView.setTouchEnable(false);
        } else {
            // Counts the attempt, puts the piece back through reset(false) and shows the failure
            // text for two seconds.
            failedCount++;
            reset(false);
            accessFailedView.setVisibility(VISIBLE);
            accessRightView.setVisibility(GONE);
            accessFailedText.setText(message);
            if (lockTimer == null) {
                lockTimer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        accessFailedView.setVisibility(GONE);
                    }
                };
            }
            lockTimer.start();
        }
    }

    /**
     * Set the size of verifyWindow.
     *
     * @param imgWidth The verifyWindow width.
     */
    public void setVerifySize(int imgWidth, int imgHeight) {
        // Only stores the size and resizes the picture view; scale is not recomputed until the
        // next setBitmap.
        width = imgWidth;
        height = imgHeight;
        ViewGroup.LayoutParams layoutParams = verifyView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        verifyView.setLayoutParams(layoutParams);
    }

    public final void animateRefresh(View refresh) {
        // rotationBy adds 360° to the current rotation, so repeated taps keep turning. Each call
        // replaces the previous listener, and onRefresh fires when the 500 ms animation ends.
        refresh.animate()
                .rotationBy(360)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (changeListener != null) {
                            changeListener.onRefresh();
                        }
                    }
                });
    }

    public void setBitmap(String path) {
        // Float division: a 300×150 window gives scale (0.9375, 0.9375). The bitmap is requested
        // at the window size.
        scale = new Vector(width / 320.f, height / 160.f);
        Glide.with(getContext()).asBitmap().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Puts the piece and seekbar back for the new image but keeps the failure count.
                verifyView.setBitmap(resource);
                //Reset seekbar
                reset(false);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        }).load(path).submit(width, height);
    }

    /**
     * Set the maximum number of failures to verify.
     *
     * @param failedCount The number of failures.
     */
    public void setMaxFailedCount(int failedCount) {
        this.maxFailedCount = failedCount;
    }

    /**
     * Set the verify mode: 1 moves the piece with the seekbar, 2 hides the seekbar
     * and lets the piece be dragged directly.
     *
     * @param mode Current mode, either 1 or 2.
     */
    public void setMode(int mode) {
        this.mode = mode;
        verifyView.setMode(mode);
        verifyView.setTouchEnable(true);
        // Mode 2 hides the seekbar, so the piece is dragged only by finger and can also move
        // vertically. Any other value shows and enables the seekbar.
        if (this.mode == 2) {
            seekbar.setVisibility(GONE);
        } else {
            seekbar.setVisibility(VISIBLE);
            seekbar.setEnabled(true);
        }
        hideResults();
    }

    /**
     * Set the change listener which you want to check the drag result.
     *
     * @param listener The listener that return the drag finish result.
     */
    public void setOnChangeListener(VerifyListener listener) {
        this.changeListener = listener;
    }

    /**
     * Verify listener for drag finish.
     */
    public interface VerifyListener {
        void onRefresh();

        void onVerified(Point point, Vector scale, long costTime);
    }

}
