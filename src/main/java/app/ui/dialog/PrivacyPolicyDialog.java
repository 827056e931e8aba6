/*
 * Shows a non-cancelable policy prompt with agree and disagree buttons, whose text contains two
 * tappable bracketed titles. Both buttons report to the listener and then dismiss. setContent
 * passes the text to applyLinks, which turns the first 《…》 range into the agreement link and the
 * last 《…》 range into the privacy link. show() centers the window at 70% of the screen's short
 * side.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.app.MyApp;

/**
 * 描述：隐私协议弹窗
 */

public class PrivacyPolicyDialog extends Dialog {
    /**
     * The button and link handlers call this without a null check, so the constructor argument
     * must not be null.
     */
    public PrivacyListener listener;
    public TextView titleView;
    public TextView contentView;
    public TextView agreeButton;
    public TextView disagreeButton;

    public interface PrivacyListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onConfirm();

        void onCancel();
    }

    public PrivacyPolicyDialog(@NonNull Context context, PrivacyListener privacyListener) {
        super(context, R.style.dialog);
        listener = privacyListener;
        setContentView(R.layout.dialog_privacy_policy);
        // Back press and outside touches do not close the dialog; agree and disagree are its own
        // way to close.
        setCancelable(false);
        initViews();
    }

    /**
     * 初始化view
     */
    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        disagreeButton = findViewById(R.id.tv_cancel);
        agreeButton = findViewById(R.id.tv_confirm);
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
            }
        });
    }

    /**
     * 设置同意按钮文本
     *
     * @param str 同意
     * @return PrivacyPolicyDialog
     */
    public PrivacyPolicyDialog setAgreeText(String str) {
        agreeButton.setText(str);
        return this;
    }

    /**
     * 设置内容，生成点击区域
     *
     * @param str 内容
     */
    public final void applyLinks(String str) {

        SpannableString spanString = new SpannableString(str);

        // Spans are added only when both 《 and 》 occur. The first span runs from the first 《
        // through the first 》 (the +1 makes 》 inclusive), and the second from the last 《 through
        // the last 》. For example, "read 《A》 and 《B》" links 《A》 to onAgreementClick and 《B》 to
        // onPrivacyClick. With a single bracketed title, both spans cover the same range.
        if (spanString.toString().contains("《") && spanString.toString().contains("》")) {
            // 设置高亮style
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onAgreementClick();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Replaces ClickableSpan's default link color and underline with a fixed red
                    // and no underline.
                    ds.setColor(Color.parseColor("#d22217"));
                    ds.setUnderlineText(false);
                }
            }, spanString.toString().indexOf("《"), spanString.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onPrivacyClick();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Same styling as the agreement link.
                    ds.setColor(Color.parseColor("#d22217"));
                    ds.setUnderlineText(false);
                }
            }, spanString.toString().lastIndexOf("《"), spanString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // BufferType.SPANNABLE keeps the spans attached, and LinkMovementMethod is what routes
        // taps on the spans to their onClick.
        contentView.setText(spanString, TextView.BufferType.SPANNABLE);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置弹窗内容
     *
     * @param str 协议内容
     */
    public PrivacyPolicyDialog setContent(String str) {
        applyLinks(str);
        return this;
    }

    /**
     * 设置标题是否显示
     *
     * @param visible 是否显示
     */
    public PrivacyPolicyDialog setTitleVisible(boolean visible) {
        if (visible) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Applied after super.show(): centered, 70% of the short side wide, so 1080px gives
            // 756px.
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (MyApp.instance.getShortSide() * 0.7);
            window.setAttributes(attributes);
        }
    }
}
