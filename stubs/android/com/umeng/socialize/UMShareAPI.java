// Stand-in for Umeng share 7.x (com.umeng.socialize.UMShareAPI), which no package registry serves. A plain
// stand-in: it answers whether WeChat is installed, through the WeChat open SDK.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Both platforms are WeChat's. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return WXAPIFactory.createWXAPI(context, PlatformConfig.weixinAppId, true).isWXAppInstalled();
    }
}
