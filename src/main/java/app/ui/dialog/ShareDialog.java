/*
 * Shows a dialog pinned to the bottom with two share targets and a cancel option, reporting the
 * chosen SHARE_MEDIA to a ShareListener. The constructor sets the content, binds the views,
 * configures the window and then wires the clicks; the click wiring needs the views found first.
 * Each share tap calls the listener and then cancel().
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quasanix.jiyuncustomer.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 描述：分享弹窗
 */
public class ShareDialog extends Dialog {
    public Context context;
    public ImageView wechatView;                    // 微信
    public ImageView momentsView;                   // 微信朋友圈
    public TextView cancelView;                     // 取消
    /**
     * Called without a null check, so the constructor must receive a non-null listener.
     */
    public ShareListener listener;

    public interface ShareListener {
        void onShare(SHARE_MEDIA share_media);
    }

    public ShareDialog(@NonNull Context context, ShareListener listener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_share);
        this.listener = listener;
        this.context = context;
        initViews();
        setupWindow();
        setListeners();
    }

    // 初始化view
    public final void initViews() {
        wechatView = findViewById(R.id.iv_wx);
        momentsView = findViewById(R.id.iv_pyq);
        cancelView = findViewById(R.id.tv_cancel);
    }

    // 绑定监听
    public final void setListeners() {
        wechatView.setOnClickListener(v -> {
            listener.onShare(SHARE_MEDIA.WEIXIN);
            // Uses cancel() rather than dismiss(), so any OnCancelListener set on the Dialog also
            // fires after a share.
            cancel();
        });

        momentsView.setOnClickListener(v -> {
            listener.onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            cancel();
        });

        cancelView.setOnClickListener(v -> cancel());
    }

    // 设置窗口属性：底部全宽显示
    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full width, content height, pinned to the bottom; set once at construction, unlike
            // the other dialogs, which size themselves in show().
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            // Paints the decor view white behind the content.
            window.getDecorView().setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }
}
