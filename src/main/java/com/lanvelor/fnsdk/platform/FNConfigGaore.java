/*
 * Static platform id, tag and game id copied into FNConfig by FNAdapterGaoRe, plus the orientation
 * flag read during init.
 */
package com.lanvelor.fnsdk.platform;

/**
 * 适配器 -- 高热 -- 配置
 * 
 * 配置文件：用于保存所需配置的常量
 */
public class FNConfigGaore {
    
    public static String fn_platformId = "756";   //工程PlatformTag.xls中高热的id

    public static String fn_platformTag = "gaore";   //与AndroidManifest.xml中“fn_platformTag”的值必须一致，比如“kunlun”
    
    public static String fn_gameId = "YOUR_FN_GAME_ID"; //由FNSDK平台生成的游戏Id

    public static boolean isLandscape = false; // 横竖屏方向，true为横版，false为竖版
}
