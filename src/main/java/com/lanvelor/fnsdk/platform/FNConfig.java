package com.lanvelor.fnsdk.platform;

/**
 * 适配器 -- 当前渠道配置
 *
 * The ids of the channel in use: the adapter's constructor sets them, toUser reads them.
 */
public class FNConfig {

    public static String fn_gameId;

    public static String fn_platformId;

    public static String fn_platformTag;
}
