// Stand-in for Umeng share 7.x (com.umeng.socialize.media.UMImage), which no package registry serves.
// An image from the app's resources, used as a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {

    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    /** The image as a bitmap, or null when it can't be decoded. */
    public Bitmap asBitmap() {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
