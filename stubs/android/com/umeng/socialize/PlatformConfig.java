// Stand-in for Umeng share 7.x (com.umeng.socialize.PlatformConfig), which no package registry serves.
// Keeps the WeChat app id that sharing hands to the WeChat open SDK.
package com.umeng.socialize;

public class PlatformConfig {

    /** Read by the share stand-ins. */
    public static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        // appSecret is ignored here, unlike Umeng.
        weixinAppId = appId;
    }
}
