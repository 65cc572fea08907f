package com.fenvivan.misdk;

/**
 * Ad slot and game credentials used by this package; all values here are placeholders to be
 * replaced.
 */
public class sdkAdId {
    //信息流广告id
    public static final String ad_template = "YOUR_TEMPLATE_AD_ID";
    //横幅广告id
    public static final String ad_banner = "YOUR_BANNER_AD_ID";
    //开屏广告id
    public static final String ad_splash = "YOUR_SPLASH_AD_ID";
    //初始全屏广告id
    public static final String ad_fullInit = "YOUR_FULL_INIT_AD_ID";
    //激励视频广告id
    public static final String ad_rewardVideo = "YOUR_REWARD_VIDEO_AD_ID";
    //游戏appkey
    public static final String game_appkey = "YOUR_GAME_APPKEY";
    //游戏appid
    public static final String game_appid = "YOUR_GAME_APPID";
}
