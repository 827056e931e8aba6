/*
 * Activity that takes all of its WeChat callback handling from Umeng's WXCallbackActivity.
 */
package com.quasanix.jiyuncustomer.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
