/*
 * A single thumbnail cell inflated from view_pic_upload, showing an image loaded with Glide plus
 * an operate icon. A tap on the icon reports onDelete, and a tap anywhere else reports onPreview,
 * both carrying the cell's viewId. The listener must therefore be set before the user can tap. The
 * full constructor records the media and id, then loads the network path in preference to the
 * local one.
 */
package com.quasanix.jiyuncustomer.view.photo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasanix.jiyuncustomer.R;
import com.luck.picture.lib.entity.LocalMedia;

import com.bumptech.glide.Glide;

/**
 * 上传图片Item控件
 */
public class PicUploadView extends FrameLayout {

    public ImageView bgView;
    public ImageView thumbView;
    public ImageView operateView;
    public String localPath = "";

    public String netPath = "";

    /**
     * Empty when built through the XML constructors. The parent grid matches cells by this id.
     */
    public String viewId = "";
    public LocalMedia media;

    public UploadOperaterListener operateListener;

    public enum UploadStatus {
        STATUS_UPLOAD_NONE,
        STATUS_UPLOADING,
        STATUS_UPLOAD_ERROR,
        STATUS_UPLOAD_SUCCESS
    }


    public PicUploadView(@NonNull Context context) {
        this(context, null);
    }

    public PicUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicUploadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout as a child of this frame, and the call
        // returns this view, which initView searches.
        initView(LayoutInflater.from(context).inflate(R.layout.view_pic_upload, this, true));
    }

    public PicUploadView(Context context, String localPath, String netPath, String viewId, UploadStatus status, LocalMedia media) {
        super(context);
        this.media = media;
        this.viewId = viewId;
        initView(LayoutInflater.from(context).inflate(R.layout.view_pic_upload, this, true));
        // Only one path is stored: netPath when it is non-empty, otherwise localPath. The other
        // field keeps its empty default.
        if (!TextUtils.isEmpty(netPath)) {
            setNetPath(netPath);
        } else {
            setLocalPath(localPath);
        }
    }

    public final void initView(View root) {
        bgView = root.findViewById(R.id.iv_bg);
        thumbView = root.findViewById(R.id.iv_thumbnail);
        operateView = root.findViewById(R.id.iv_operate);
        // The listener is called without a null check, so setUploadOperaterListener must run
        // before any tap.
        operateView.setOnClickListener(v -> {
            operateListener.onDelete(viewId);
        });

        setOnClickListener(v -> {
            operateListener.onPreview(viewId);
        });
    }


    public void setLocalPath(String localPath) {
        this.localPath = localPath;
        // A gray box shows while the image loads, and dontAnimate skips the transition when it
        // arrives.
        Glide.with(getContext()).load(localPath).placeholder(R.drawable.box_gray_right_angle).dontAnimate().into(thumbView);
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
        Glide.with(getContext()).load(netPath).placeholder(R.drawable.box_gray_right_angle).dontAnimate().into(thumbView);
    }

    public String getNetPath() {
        return netPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * Hides only the delete icon; taps on the cell still open the preview.
     */
    public void setIsEditable(boolean isFlag) {
        if (isFlag) {
            operateView.setVisibility(VISIBLE);
        } else {
            operateView.setVisibility(GONE);
        }
    }

    public LocalMedia getMedia() {
        return media;
    }

    public void setUploadOperaterListener(UploadOperaterListener listener) {
        this.operateListener = listener;
    }

    public interface UploadOperaterListener {

        void onDelete(String viewId);

        void onPreview(String viewId);
    }
}
