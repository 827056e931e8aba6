/*
 * Shows an app-update prompt with scrollable release notes, confirm and cancel buttons and a
 * configurable top color, set through chained setters. Confirm notifies the listener and then
 * dismisses. setDismissible(false) makes the dialog non-cancelable and hides the confirm button.
 * showFullWidth() shows the dialog and then sets its width to 72% of the screen's short side;
 * plain show() leaves the width to the style.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.app.MyApp;

/**
 * 描述：App更新弹窗
 */

public class UpdateDialog extends Dialog {
    public UpdateListener listener;

    public LinearLayout topLayout;     // 顶部彩色布局
    public ImageView topImage;         // 顶部图片
    public TextView contentView;       // 更新内容
    public TextView confirmButton;
    public TextView cancelButton;

    public ProgressBar progressBar;
    public TextView tipView;
    public RelativeLayout bottomLayout;

    public UpdateDialog(FragmentActivity activity) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_update);
        initViews();
    }

    /**
     * 初始化view
     */
    public final void initViews() {
        topImage = findViewById(R.id.iv_top);
        contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(2131296809);
        cancelButton = findViewById(2131296815);
        topLayout = findViewById(R.id.ll_top);
        progressBar = findViewById(R.id.progressBar);
        tipView = findViewById(R.id.tv_tip);
        bottomLayout = findViewById(R.id.rl_layout);
        // Outside touches never close the dialog; back press is governed separately by
        // setDismissible.
        setCanceledOnTouchOutside(false);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());  // 使contentView可滑动
        // Cancel does not dismiss; closing after a cancel is left to the listener.
        cancelButton.setOnClickListener((v) -> {
            if (listener != null)
                listener.onCancel();
        });
        confirmButton.setOnClickListener((v) -> {
            if (listener != null)
                listener.onConfirm();
            dismiss();
        });
    }

    /**
     * 设置确认按钮文本
     *
     * @param text 确认按钮文本
     * @return UpdateDialog
     */
    public UpdateDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    /**
     * 设置取消按钮文本
     *
     * @param text 取消按钮文本
     * @return UpdateDialog
     */
    public UpdateDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    /**
     * 设置监听回调
     *
     * @param listener 监听
     * @return UpdateDialog
     */
    public UpdateDialog setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 是否可解除
     *
     * @param removable true=可解除，false=不可解除
     * @return UpdateDialog
     */
    public UpdateDialog setDismissible(boolean removable) {
        // With removable false, back press is ignored and only the cancel button remains visible.
        setCancelable(removable);
        confirmButton.setVisibility(removable ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置顶部背景颜色
     *
     * @param color 背景颜色
     * @return UpdateDialog
     */
    public UpdateDialog setTopColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on unparseable input.
        topLayout.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    /**
     * 设置更新弹窗描述
     *
     * @param content 弹窗描述内容
     * @return UpdateDialog
     */
    public UpdateDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * 展示弹窗，并将弹窗的宽match至所需宽度
     */
    public UpdateDialog showFullWidth() {
        // The width is changed after show(), like the show() overrides in the other dialogs; a
        // short side of 1080px gives (int) 777.6 = 777.
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (MyApp.instance.getShortSide() * 0.72);
            window.setAttributes(attributes);
        }
        return this;
    }

    public interface UpdateListener {
        void onConfirm();

        void onCancel();
    }
}
