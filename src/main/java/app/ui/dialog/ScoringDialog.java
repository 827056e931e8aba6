/*
 * Presents a star rating bar with cancel and confirm buttons and reports the chosen rating to an
 * optional ScoringListener. Confirm is enabled and blue only when the rating is at least half a
 * star. The touch listener also disables confirm while a finger is on the bar. Both buttons notify
 * the listener and then dismiss; show() sizes the window to 80% of the screen's short side.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.FragmentActivity;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.app.MyApp;

/**
 * 描述：评分弹窗
 */

public class ScoringDialog extends Dialog {
    public ScoringListener listener;
    public FragmentActivity activity;

    public TextView messageView;
    public AppCompatRatingBar ratingBar;
    public Button cancelButton;
    public Button confirmButton;

    public ScoringDialog(@NonNull FragmentActivity activity) {
        super(activity, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_scoring);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        messageView = findViewById(R.id.message);
        ratingBar = findViewById(R.id.ratingBar);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        // The rating is read from the bar when confirm is tapped, not cached from the change
        // listener.
        confirmButton.setOnClickListener((v) -> {
            if (listener != null)
                listener.onRate(ratingBar.getRating());
            dismiss();
        });
        cancelButton.setOnClickListener((v) -> {
            if (listener != null)
                listener.onCancel();
            dismiss();
        });
        // Fires on any rating change, whether from the user or from code; a rating of 0 disables
        // confirm and turns it gray.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating >= 0.5) {
                confirmButton.setBackgroundResource(R.drawable.bg_shape_blue_5);
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setBackgroundResource(R.drawable.bg_shape_gray_5);
                confirmButton.setEnabled(false);
            }
        });
        // While the finger is down, confirm is disabled; it is re-enabled on release when the
        // rating is at least half a star. Returning false lets the bar still handle the touch and
        // change the rating.
        ratingBar.setOnTouchListener((v, event) -> {
            confirmButton.setEnabled(event.getAction() == MotionEvent.ACTION_UP && ratingBar.getRating() >= 0.5);
            return false;
        });
    }

    public ScoringDialog setListener(ScoringListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (MyApp.instance.getShortSide() * 0.8);
            window.setAttributes(attributes);
        }
    }

    public interface ScoringListener {
        /**
         * Receives the value the bar showed when confirm was tapped.
         */
        void onRate(float count);

        void onCancel();
    }
}
