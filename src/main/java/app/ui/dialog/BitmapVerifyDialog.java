/*
 * Shows a captcha view in a dialog and relays its refresh and verification events to a
 * caller-supplied VerifyListener. The constructor registers the dialog on the default EventBus and
 * sizes the captcha from the screen's short side. show() then sets the window width to 90% of that
 * side. A main-thread EventBus event named "dismissVerifyDialog" closes the dialog from elsewhere
 * in the app. dismiss() notifies the listener and unregisters from the bus, so a dialog that is
 * never dismissed stays registered.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.app.MyApp;
import com.quasanix.jiyuncustomer.model.event.EventBusEvent;
import com.quasanix.jiyuncustomer.view.bitmapverify.Captcha;

import app.geometry.Point;
import app.geometry.Vector;
import app.util.AppUtils;
import app.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：图形验证
 */

public class BitmapVerifyDialog extends Dialog {
    public VerifyListener mVerifyListener;
    public Captcha mCaptcha;
    public Context mContext;
    public String text;

    public BitmapVerifyDialog(@NonNull FragmentActivity activity, VerifyListener listener) {
        super(activity, R.style.dialog);
        // This call is undone by EventBus.getDefault().unregister(this) in dismiss().
        EventBus.getDefault().register(this);
        mVerifyListener = listener;
        mContext = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_bitmap_verify);
        mCaptcha = findViewById(R.id.captcha);
        // The captcha width is 90% of the short side, the same base show() uses for the window,
        // minus 50dp in pixels. For example, a short side of 1000px with 50dp = 150px gives 900 -
        // 150 = 750.
        int width = (int) ((MyApp.instance.getShortSide() * 0.9) - AppUtils.dp2px(mContext, 50));
        // Keeps a 2:1 aspect ratio; multiplying before dividing avoids integer truncation, so 750
        // * 160 / 320 gives 375.
        int height = width * 160 / 320;
        mCaptcha.setVerifySize(width, height);
        // Adapts the captcha callbacks to this dialog's listener, forwarding onVerified under the
        // name onChange. The null checks allow a dialog built without a listener.
        mCaptcha.setOnChangeListener(new Captcha.VerifyListener() {
            @Override
            public void onRefresh() {
                if (mVerifyListener != null)
                    mVerifyListener.onRefresh();
            }

            @Override
            public void onVerified(Point point, Vector scale, long costTime) {
                if (mVerifyListener != null)
                    mVerifyListener.onChange(point, scale, costTime);
            }
        });
    }

    public Captcha getCaptcha() {
        return mCaptcha;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 设置监听接口
     */
    public interface VerifyListener {
        /**
         * Called from dismiss() after the window closes, whatever triggered the dismissal.
         */
        void onDismiss();

        void onChange(Point point, Vector scale, long costTime);

        void onRefresh();
    }

    @Override
    public void dismiss() {
        // Notifying the listener comes after the window is gone, and the unregister call comes last.
        super.dismiss();
        if (mVerifyListener != null)
            mVerifyListener.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissVerifyDialog(EventBusEvent eventBusEvent) {
        // Every EventBusEvent posted on the default bus reaches this method, so it filters by
        // name; only an exact name match closes the dialog.
        if (eventBusEvent.getEventName().equals("dismissVerifyDialog")) {
            // A value of "1" first starts a call to a fixed support number, then dismisses; any
            // other value, including null, only dismisses.
            if ("1".equals(eventBusEvent.getValue())) {
                // The constructor only accepts a FragmentActivity, so this cast of mContext holds.
                CommonUtils.callPhone((FragmentActivity) mContext, "021-55501234", "拨打专属客服电话");
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is overridden, so the height stays as the layout and style define it.
            params.width = (int) (MyApp.instance.getShortSide() * 0.9);
            window.setAttributes(params);
        }
    }
}
