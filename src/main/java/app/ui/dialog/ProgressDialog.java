/*
 * Loading dialog that ignores outside touches and shows an optional message line, hidden whenever
 * the message is null or empty.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quasanix.jiyuncustomer.R;

/**
 * 描述：圆形提示加载
 */

public class ProgressDialog extends Dialog {
    public TextView messageView;

    public ProgressDialog(Context context) {
        super(context, R.style.dialog);
        initView("");
    }

    public ProgressDialog(Context context, String message) {
        super(context, R.style.dialog);
        initView(message);
    }

    /**
     * Dialog属性设置
     */
    public final void initView(String message) {
        // requestWindowFeature must precede setContentView, so both run here on the constructor
        // path.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progressbar);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tv_loading_msg);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    /**
     * 设置弹窗消息
     */
    public void setMessage(String message) {
        // Follows the same null-or-empty rule as initView, so passing an empty string hides a
        // message shown earlier.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }
}
