// Stand-in for Umeng share 7.x (com.umeng.socialize.ShareAction), which no package registry serves. A plain
// stand-in (no sharing service is rebuilt): share() hands a web page to the WeChat open SDK as a
// SendMessageToWX request, to chat (WEIXIN) or Moments (WEIXIN_CIRCLE). When WeChat isn't installed
// the listener's onError hears so; WeChat's answer reaches the listener through WXCallbackActivity.
package com.umeng.socialize;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class ShareAction {

    /** Shares sent to WeChat and not yet answered, by transaction. */
    private static final Map<String, ShareAction> pending = new HashMap<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, PlatformConfig.weixinAppId, true);
        if (!api.isWXAppInstalled()) {
            fail("错误码：2008 错误信息：没有安装应用");
            return;
        }
        api.registerApp(PlatformConfig.weixinAppId);
        // Only the link and the title go to WeChat here; Umeng also sends the UMWeb's description
        // and thumbnail.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(web.toUrl()));
        message.title = web.getTitle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any platform but WEIXIN_CIRCLE goes to WeChat chat here, where Umeng would share to that
        // platform's own app.
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        pending.put(req.transaction, this);
        if (!api.sendReq(req)) {
            pending.remove(req.transaction);
            fail("错误码：2002 错误信息：分享失败");
        }
    }

    private void fail(String message) {
        if (listener != null) {
            listener.onError(platform, new Throwable(message));
        }
    }

    /** WeChat's answer to a share, from WXCallbackActivity. */
    public static void onWeixinResp(BaseResp resp) {
        ShareAction action = pending.remove(resp.transaction);
        if (action == null || action.listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            action.listener.onResult(action.platform);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            action.listener.onCancel(action.platform);
        } else {
            action.fail(resp.errStr);
        }
    }
}
