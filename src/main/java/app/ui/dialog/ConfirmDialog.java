/*
 * Builds a message dialog with either a cancel/confirm pair or a single confirm button, configured
 * through chained setters before show(). initViews() binds the views once in the constructor. It
 * wires every button to notify the optional listener and then dismiss. setSingleMode switches
 * which buttons are visible, and setConfirmText writes to whichever confirm button is currently
 * visible, so it belongs after setSingleMode. show() adds a top margin to the message when no
 * title was set and sizes the window to 80% of the screen's short side.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.app.MyApp;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 描述：确定取消弹窗
 */

public class ConfirmDialog extends Dialog {
    public FragmentActivity activity;
    public ConfirmListener listener;

    public LinearLayout rootLayout;        // 根布局
    public TextView titleView;             // 标题
    public TextView messageView;           // 消息内容
    public Button cancelButton;            // 取消
    public Button confirmButton;           // 确认
    public Button singleButton;            // 单个按钮的确认
    public View divider;                   // 分割线

    public ConfirmDialog(FragmentActivity activity) {
        super(activity, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_confirm_dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * 初始化view
     */
    public final void initViews() {
        rootLayout = findViewById(R.id.layout);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        divider = findViewById(R.id.single_line);
        cancelButton = findViewById(R.id.cancel_btn);
        confirmButton = findViewById(R.id.confirm_btn);
        singleButton = findViewById(R.id.single_btn);
        // The defaults are no title and two-button mode; setDialogTitle and setSingleMode change
        // them.
        titleView.setVisibility(View.GONE);
        singleButton.setVisibility(View.GONE);
        // Placeholder text that stays until setMessage replaces it.
        messageView.setText(activity.getString(R.string.default_content));
        // The listener is read at click time, so setListener can be called any time before the
        // tap.
        confirmButton.setOnClickListener((v) -> {
            if (listener != null)
                listener.onConfirm();
            dismiss();
        });
        cancelButton.setOnClickListener((v) -> {
            if (listener != null)
                listener.onCancel();
            dismiss();
        });
        // The single button also reports onConfirm, so a listener receives the same callback in
        // both modes.
        singleButton.setOnClickListener((v) -> {
            if (listener != null)
                listener.onConfirm();
            dismiss();
        });
    }

    /**
     * 设置回调监听
     *
     * @param listener 监听
     * @return ConfirmDialog
     */
    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置取消按钮文本
     *
     * @param text 文本
     * @return ConfirmDialog
     */
    public ConfirmDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    /**
     * 设置确认按钮文本
     *
     * @param text 文本
     * @return ConfirmDialog
     */
    public ConfirmDialog setConfirmText(String text) {
        // Picks the target by current visibility: in single mode confirmButton is GONE, so the
        // text goes to singleButton. Calling this before setSingleMode(true) labels the two-button
        // confirm, which is then hidden.
        if (confirmButton.getVisibility() == View.VISIBLE)
            confirmButton.setText(text);
        else
            singleButton.setText(text);
        return this;
    }

    /**
     * 设置弹窗提示内容
     *
     * @param content 内容
     * @return ConfirmDialog
     */
    public ConfirmDialog setMessage(String content) {
        messageView.setText(content);
        return this;
    }

    /**
     * 设置显示模式
     * 单个按钮/两个按钮
     *
     * @param isSingle 是否单个按钮
     * @return ConfirmDialog
     */
    public ConfirmDialog setSingleMode(boolean isSingle) {
        // Single mode shows only singleButton; two-button mode shows cancel, confirm and the
        // divider.
        singleButton.setVisibility(isSingle ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        confirmButton.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        divider.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 设置标题名称
     *
     * @param text 标题
     * @return ConfirmDialog
     */
    public ConfirmDialog setDialogTitle(String text) {
        // Setting a title also makes it visible, which makes show() skip the extra message margin.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Visibility is checked at show time, so the margin depends on whether setDialogTitle ran
        // before show(). The cast requires the message view's parent to be a LinearLayout.
        if (titleView.getVisibility() != View.VISIBLE) {                            // 没有标题时
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageView.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(30);
            messageView.setLayoutParams(params);
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // initScreenSize is called before the short side is read; at 80%, a short side of
            // 1080px gives a width of 864px.
            MyApp.instance.initScreenSize();
            attributes.width = (int) (MyApp.instance.getShortSide() * 0.8);
            window.setAttributes(attributes);
        }
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
