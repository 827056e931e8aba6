/*
 * A wrapping flexbox grid of image thumbnails followed by an optional add button. Each addMedia
 * call appends one entry to both dataPaths and mediaList and inserts a PicUploadView just before
 * the add button. The view registers itself as each thumbnail's listener, so delete and preview
 * taps come back here identified by viewId. The add button hides once maxCount paths are held and
 * shows again after a delete. onMeasure forces an exact height of row count times itemHeight. Add
 * taps go to the UploadListener, and previews open PhotoActivity with the media list and the start
 * index.
 */
package com.quasanix.jiyuncustomer.view.photo;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.my.activity.PhotoActivity;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.luck.picture.lib.entity.LocalMedia;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 图片上传控件
 */
public class PicUploadFlexView extends FlexboxLayout implements PicUploadView.UploadOperaterListener {
    /**
     * Created only when editable is true at construction time.
     */
    public View addButton;//添加按钮

    /**
     * Also set to false when maxCount is reached and back to true after a delete, so it tracks
     * whether the add button is showing.
     */
    public boolean editable = true;//控件是否可编辑
    public int maxCount = 9;//最大编辑图片数量
    public int columns = 3;//每行数量
    public float itemHeight;//Item的高度
    /**
     * 0.33 fits three items per row. onMeasure uses columns separately, so the two values should
     * agree.
     */
    public float flexBasisPercent = 0.33f;//每个item的宽度比例

    /**
     * dataPaths and mediaList are appended together, one entry per thumbnail, in display order.
     */
    public List<String> dataPaths = new ArrayList<>();
    public LinkedHashMap<String, String> pathMap = new LinkedHashMap<>();
    public List<String> netPathList = new ArrayList<>();
    public List<LocalMedia> mediaList = new ArrayList<>();

    public Context context;
    public UploadListener uploadListener;

    /**
     * 初始化添加图标按钮
     */
    public final void initAddButton() {
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);

        if (editable) {
            addButton = LayoutInflater.from(context).inflate(R.layout.view_pic_add, null);
            // Width 0 plus a flex basis percent makes the width a share of the row; the height is
            // the fixed itemHeight.
            LayoutParams layoutParams = new LayoutParams(0, (int) itemHeight);
            layoutParams.setFlexBasisPercent(flexBasisPercent);
            addButton.setLayoutParams(layoutParams);
            int sp = AppUtils.dp2px(context, 10);
            addButton.setPadding(0, sp, sp, 0);
            addButton.setOnClickListener(v -> {
                if (uploadListener != null)
                    uploadListener.onAddClick();
            });

            addView(addButton);
        }
    }

    public PicUploadFlexView(Context context) {
        this(context, null);
    }

    public PicUploadFlexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the XML attributes with these defaults: editable true, 3 columns, 80dp item height and
     * 0.33 basis. maxCount is not an attribute and stays 9 unless setMax is called. initAddButton
     * runs last so the values read here apply to the button.
     */
    public PicUploadFlexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PicUploadFlexView, defStyleAttr, 0);
        editable = typedArray.getBoolean(R.styleable.PicUploadFlexView_isEditable, true);
        columns = typedArray.getInteger(R.styleable.PicUploadFlexView_columnCount, 3);
        itemHeight = typedArray.getDimension(R.styleable.PicUploadFlexView_itemHeight, AppUtils.dp2px(context, 80));
        flexBasisPercent = typedArray.getFloat(R.styleable.PicUploadFlexView_flexBasisPercent, 0.33f);
        typedArray.recycle();
        initAddButton();
    }

    public void setUploadListener(UploadListener listener) {
        this.uploadListener = listener;
    }

    @Override
    public void onDelete(String viewId) {
        // Finds the child with the matching viewId and removes its path and media by equality, so
        // when a path is duplicated only the first equal entry is removed.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PicUploadView) {
                if (((PicUploadView) getChildAt(i)).getViewId().equals(viewId)) {
                    dataPaths.remove(((PicUploadView) getChildAt(i)).getLocalPath());
                    mediaList.remove(((PicUploadView) getChildAt(i)).getMedia());
                    removeViewAt(i);
                    break;
                }
            }
        }
        // The child count includes the add button when one exists.
        if (getChildCount() <= maxCount) {
            addButton.setVisibility(VISIBLE);
            editable = true;
        }
    }

    public List<String> getData() {
        return dataPaths;
    }

    public List<String> getNetPathList() {
        return netPathList;
    }


    @Override
    public void onPreview(String viewId) {
        // The child index doubles as the media index. This works because thumbnails sit before the
        // add button in the same order as mediaList.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PicUploadView) {
                if (((PicUploadView) getChildAt(i)).getViewId().equals(viewId)) {
                    openPhotoPreview((ArrayList<LocalMedia>) mediaList, i);
                    break;
                }
            }
        }
    }

    public interface UploadListener {
        void onAddClick();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // For example, 4 images plus a visible button give 5 items; with 3 columns that is 1 full
        // row plus 1 for the remainder, so the height is 2 * itemHeight. The parent's height spec
        // is ignored in favor of an exact height.
        int childLayoutCount = dataPaths.size();

        if (editable && addButton != null) {
            if (addButton.getVisibility() == VISIBLE) {
                childLayoutCount++;
            }
        }
        int rowCount = childLayoutCount / columns;
        if (childLayoutCount % columns > 0) {
            rowCount++;
        }

        int startHeight = (int) (rowCount * itemHeight);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(startHeight, MeasureSpec.EXACTLY));
    }

    /**
     * With localMedia given, the local path is recorded. Otherwise a new LocalMedia wraps netPath,
     * and netPath is recorded instead.
     */
    public void addMedia(String path, String netPath, LocalMedia localMedia) {
        if (null != localMedia) {
            mediaList.add(localMedia);
            dataPaths.add(path);
        } else {
            LocalMedia media = new LocalMedia();
            media.setPath(netPath);
            mediaList.add(media);
            dataPaths.add(netPath);
        }
        // A random UUID serves as the viewId that the delete and preview callbacks use to find
        // this cell.
        PicUploadView picUploadView = new PicUploadView(context, path, netPath, java.util.UUID.randomUUID().toString(), PicUploadView.UploadStatus.STATUS_UPLOADING, localMedia);
        LayoutParams layoutParams = new LayoutParams(0, (int) itemHeight);
        layoutParams.setFlexBasisPercent(flexBasisPercent);
        picUploadView.setLayoutParams(layoutParams);
        int sp = AppUtils.dp2px(context, 10);
        picUploadView.setPadding(0, sp, sp, 0);
        // Inserting at childCount - 1 places the thumbnail just before the add button, which is
        // assumed to be the last child.
        int index = getChildCount();
        if (editable && null != addButton) {
            addView(picUploadView, --index);
        } else {
            addView(picUploadView);
        }

        // Once, say, 9 of 9 paths are held, the button hides and editable becomes false, so any
        // later thumbnails are appended at the end.
        if (dataPaths.size() >= maxCount) {
            if (editable && addButton != null) {
                addButton.setVisibility(GONE);
                editable = false;
            }
        }
        picUploadView.setUploadOperaterListener(this);
        // Maps the viewId to the cell's localPath, which is the empty string when the cell was
        // loaded from netPath.
        pathMap.put(picUploadView.getViewId(), picUploadView.getLocalPath());
    }


    /**
     * Only toggles the delete icon on existing thumbnails; the add button and the editable flag
     * are left unchanged.
     */
    public void setIsEditable(boolean isFlag) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PicUploadView) {
                PicUploadView uploadView = (PicUploadView) getChildAt(i);
                if (isFlag) {
                    uploadView.setIsEditable(true);
                } else {
                    uploadView.setIsEditable(false);
                }

            }
        }
    }

    /**
     * Takes effect only at the next addMedia or onDelete check; the button is not hidden
     * immediately.
     */
    public void setMax(int max) {
        this.maxCount = max;
    }

    /**
     * 打开图片预览
     *
     * @param medias 数据列表
     * @param index  当前索引
     */
    public void openPhotoPreview(ArrayList<LocalMedia> medias, int index) {
        // PhotoActivity receives the start position under "currentIndex" and the list under
        // "media".
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("currentIndex", index);
        intent.putParcelableArrayListExtra("media", medias);
        context.startActivity(intent);
    }
}
