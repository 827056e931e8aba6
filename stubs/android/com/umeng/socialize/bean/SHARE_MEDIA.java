// Stand-in for Umeng share 7.x (com.umeng.socialize.bean.SHARE_MEDIA), which no package registry serves.
// Only the platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** WeChat chat. */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE
}
