/*
 * Adapts the GrAPI SDK to the SsjjFNAdapter interface. init registers one GrSDKCallBack that sends
 * init, login, logout, pay and exit results to listeners kept in fields: mUserListener from
 * setUserListener, mPayListener from pay and mExitDialogListener from showPlatformExitDialog. The
 * log methods cache role and server details in fields, and submitRoleInfo reports them to GrAPI
 * with a type code. Activity lifecycle calls are passed straight to GrAPI. mActivity is set only
 * by init, login and pay, so the exit dialog, role reports and activity results need one of those
 * to have run first.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.game.sdk.GrSDKCallBack;
import com.gaore.game.sdk.verify.GRToken;
import com.gaore.mobile.GrAPI;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 适配器 -- 高热
 * 
 * 高热适配类：用于适配高热sdk到fnsdk
 */
public class FNAdapterGaoRe extends SsjjFNAdapter{

	private Activity mActivity;	//activity
	private SsjjFNUserListener mUserListener;	//用户监听
	private String mFNSDKOrderId = "";	//FNSDK订单号
	private SsjjFNPayListener mPayListener;	//支付监听
	private SsjjFNExitDialogListener mExitDialogListener;	//退出监听
    private String mUid;	//用户id
    private String mRoleId;	//角色id
    private String mRoleName;	//角色名称
	private String mRoleLevel = "1";	//角色等级
    private String mServerId = "0";	//区服id
    private String mServerName;		//区服名称
	
	/**
	 * The constructor copies the adapter's constants into FNConfig, which toUser later reads for
	 * fnpid and fngid.
	 */
	FNAdapterGaoRe(){
		FNConfig.fn_gameId = FNConfigGaore.fn_gameId;
		FNConfig.fn_platformId = FNConfigGaore.fn_platformId;
		FNConfig.fn_platformTag = FNConfigGaore.fn_platformTag;
	}

	@Override
	public void exit(SsjjFNExitListener exitListener) {
		// The exit report (type 5) is submitted, and then the listener is told the exit is
		// complete right away.
		submitRoleInfo(5);
		exitListener.onCompleted();
	}

	@Override
    public void init(final Activity activity, final SsjjFNInitListener initListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;
                //显示闪屏
                SsjjFNLogManager.getInstance().logAppOpen(activity);
                SsjjFNSplashManager.showSplash(activity);
                //游戏方向：1为横版，0为竖版
                int gameOrientation = FNConfigGaore.isLandscape ? 1 : 0;
                GrAPI.getInstance().grSetScreenOrientation(gameOrientation);
                //初始化回调
                GrAPI.getInstance().grInitSDK(activity, new GrSDKCallBack() {
                    @Override
                    public void onExit() {
                        // mExitDialogListener is assigned only in showPlatformExitDialog, so this
                        // callback depends on that call having come first.
                        mExitDialogListener.onExit();
                    }

                    @Override
                    public void onInitResult(int ret) {
                        if (0 == ret) {
                            initListener.onSucceed();
                        } else {
                            LogUtil.e("Init fail, err code=" + ret);
                            initListener.onFailed("Init fail, err code=" + ret);
                        }
                    }

                    @Override
                    public void onInitUserPluginResult(int ret) {
                    }

                    @Override
                    public void onLoginCancel() {
                        //取消登录回调
                        LogUtil.i("取消登录...");
                        mUserListener.onLoginCancel();
                    }

                    @Override
                    public void onLoginResult(GRToken token) {
                        if (token.isSuc()) {
                            SsjjFNUser user = toUser(token);
                            // The uid is cached so later role reports and log calls carry it.
                            mUid = user.uid;
                            mUserListener.onLoginSucceed(user);                            
                        } else {
                            LogUtil.e("Login fail, " + token.toString());
                            Log.i("gaore", "get Token fail");
                            mUserListener.onLoginFailed("Login fail");
                        }
                    }

                    @Override
                    public void onLogoutResult(int code) {
                        // Only code -81 is passed on as a logout; any other code is ignored.
                        if (code == -81) {
                            mUserListener.onLogout();
                        }
                    }

                    @Override
                    public void onPayResult(int result) {
                        // -62: 支付完成, -61: 支付失败
                        if (result == -62) {
                            mPayListener.onSucceed();
                        } else if (result == -61) {
                            LogUtil.e("Pay fail, err code=" + result);
                            mPayListener.onFailed("Pay fail, err code=" + result);
                        }
                    }
                });
            }
        });
	}

	@Override
	public boolean isSurportFunc(String funcName){
		// Advertises only the logout and platform exit dialog functions, matched against funcName
		// through isIn.
		return isIn(funcName,
                        SsjjFNTag.FUNC_logout,
                        SsjjFNTag.FUNC_showPlatformExitDialog
				);
	}

	@Override
	public void logCreateRole(String roleId, String roleName, String serverId,String serverName) {
        // mRoleLevel is not changed here, so the create-role report carries the last known level,
        // "1" at first.
        mRoleId = roleId;
        mRoleName = roleName;
        mServerId = serverId;
        mServerName = serverName;
        SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);
		submitRoleInfo(2);
    }

	@Override
    public void logEnterGame(String roleId, String roleName, String roleLevel,String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerId = serverId;
        mServerName = serverName;
        submitRoleInfo(3);
    }

	@Override
	public void logLoginFinish(String uid) {
        // A null or blank uid keeps the earlier mUid, but the raw value is still passed to the log
        // manager.
        if(uid != null && uid.trim().length() > 0 ){
            mUid = uid;
        }
        SsjjFNLogManager.getInstance().logLoginFinish(uid);
	}

	@Override
    public void logRoleLevel(String roleLevel, String serverId) {
        mRoleLevel = roleLevel;
        mServerId = serverId;
        SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, mUid, serverId);
        submitRoleInfo(4);
    }

	@Override
    public void logSelectServer(String roleLevel, String roleName, String serverId) {
        // mRoleName is not updated here; the type 1 report clears role name and id anyway.
        mRoleLevel = roleLevel;
        mServerId = serverId;
        SsjjFNLogManager.getInstance().logSelectServer(roleLevel, mUid, roleName, serverId);
        submitRoleInfo(1);
    }

	@Override
	public void login(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNLogManager.getInstance().logBeforeLogin();
                mActivity = activity;
                GrAPI.getInstance().grLogin(activity);
            }
        });
	}

	@Override
    public void logout(Activity activity) {
        // The logout result comes back through onLogoutResult in the callback registered by init.
        GrAPI.getInstance().grLogout(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mActivity is null until init, login or pay has run.
        GrAPI.getInstance().grOnActivityResult(requestCode, resultCode, data, mActivity);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        GrAPI.getInstance().grOnDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		GrAPI.getInstance().grOnNewIntent(intent);
	}

	@Override
	public void onPause() {
        super.onPause();
        GrAPI.getInstance().grOnPause();
	}

	@Override
	public void onRestart() {
        super.onRestart();
        GrAPI.getInstance().grOnRestart();
	}

	@Override
	public void onResume() {
        super.onResume();
        GrAPI.getInstance().grOnResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        GrAPI.getInstance().grOnSaveInstanceState(outState);

	}

	@Override
	public void onStart() {
        super.onStart();
        GrAPI.getInstance().grOnStart();
    }

	@Override
	public void onStop() {
        super.onStop();
        GrAPI.getInstance().grOnStop();
	}
	
	@Override
    public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;
                mPayListener = listener;
                // An FNSDK order id is fetched first, and the GrAPI payment starts only inside its
                // completion callback.
                SsjjFNLogManager.getInstance().getOrderId(productInfo.uid, productInfo.serverId, productInfo.price, productInfo.callbackInfo, new SsjjFNOrderListener() {
                    @Override
                    public void onCompleted(Bundle bundle) {
                        // Example: orderId "A1", uid "9", callbackInfo "cb", serverId "s2" give
                        // mFNSDKOrderId "A1_9" and extension "A1c__cbs__s2u__9"; split takes the
                        // part before the first underscore, so it gives back the whole order id
                        // only when that id has no underscore.
                        mFNSDKOrderId = bundle.getString("orderId") + "_" + productInfo.uid;
                        String extension = mFNSDKOrderId.split("_")[0] + "c__" + productInfo.callbackInfo + "s__"
                                + productInfo.serverId + "u__" + productInfo.uid;
                        int price = 1;
                        int roleLevel = 1;
                        try {
                            // Price must be a whole-number string; "6.00" or null throws
                            // NumberFormatException, fails the payment and stops before grPay.
                            price = Integer.valueOf(productInfo.price);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            listener.onFailed("金额格式不正确，price=" + productInfo.price);
                            return;
                        }
                        try {
                            // An unparsable level is ignored, and roleLevel stays 1.
                            roleLevel = Integer.valueOf(productInfo.level);
                        } catch (Exception e) {
                        }

                        GRPayParams payParams = new GRPayParams();

                        payParams.setBuyNum(1); // 设置购买数量
                        payParams.setCoinNum(100); // 设置虚拟币数量
                        payParams.setExtension(extension); // 订单号、回调信息、区服id和uid拼成的扩展字段
                        payParams.setPrice(price); // 设置支付价格
                        payParams.setProductId(productInfo.productId); // 设置商品ID
                        payParams.setProductName(productInfo.productName); // 设置商品名字
                        payParams.setProductDesc(productInfo.productDesc); // 设置商品的描述
                        payParams.setRoleId(productInfo.roleId); // 角色Id
                        payParams.setRoleLevel(roleLevel); // 角色等级
                        payParams.setRoleName(productInfo.roleName); // 角色名
                        payParams.setServerId(productInfo.serverId); //区服id
                        // The server name comes from the cached field set by logCreateRole or
                        // logEnterGame, not from productInfo.
                        payParams.setServerName(mServerName); //区服名
                        payParams.setVip("无"); // 角色VIP等级

                        GrAPI.getInstance().grPay(activity, payParams);
                    }

                    @Override
                    public void onException(SsjjFNException e) {
                        Log.d("mFNSDKOrderId", e.getMessage());
                        // Order-id failures go directly to the caller's listener; mPayListener is
                        // already set but gets no call here.
                        listener.onFailed(e.getMessage());
                    }
                });
            }
        });
    }

	@Override
	public void setUserListener(SsjjFNUserListener userListener) {
        this.mUserListener = userListener;
	}

	@Override
	public void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener){
        this.mExitDialogListener = exitDialogListener;
        // mPayListener and mUserListener may already be set, but this call needs mActivity from an
        // earlier init, login or pay.
        GrAPI.getInstance().grExit(mActivity);
	}

	@Override
	public void switchUser(Activity activity) {
	}

	//=====================================================================================
	/**
	 * 数据上报
	 * @param type int类型，数据上报类型，1:selectServer/2:createRole/3:enterGame/4:levelUp/5:exitGame
	 */
	private void submitRoleInfo(int type){
		// All report fields are read from the cached role and server fields, so the report
		// reflects the last log call.
		GRUserExtraData data = new GRUserExtraData();
		data.setDataType(type);	// 接口调用类型
		data.setServerID(mServerId);	// 服务器ID
		data.setServerName(mServerName);	// 服务器名称。
		data.setRoleName(mRoleName);	// 角色名称。
		data.setRoleID(mRoleId);	// 角色ID
		// A select-server report is sent without role name or id, even if earlier calls cached
		// them.
		if (type == 1) {
		    data.setRoleName(null);
		    data.setRoleID(null);
		}
		data.setRoleLevel(mRoleLevel);	// 角色等级
		data.setMoneyNum("0");  		// 角色当前的虚拟货币数量
		data.setRoleCreateTime(0);		// 角色创建时间
		data.setGuildId(null);    		// 工会ID
		data.setGuildName(null);		// 工会名称
		data.setGuildLevel("0");		// 工会等级
		data.setGuildLeader(null);    	// 工会长
		data.setPower(0);   			// 角色总战力(整数)

		data.setProfessionid(0); 		// 职业id
		data.setProfession("无");  		// 职业名称
		data.setGender("无");  			// 角色性别
		data.setProfessionroleid(0); 	// 职业角色id
		data.setProfessionrolename("无"); // 职业角色名称
		data.setVip(0); 				// 角色VIP等级
		data.setGuildroleid(0); 		// 工会位阶id
		data.setGuildrolename("无"); 		// 工会位阶名称
		
		// mActivity must have been set by init, login or pay before any report goes out.
		GrAPI.getInstance().grSubmitExtendData(mActivity,data);
	}

	/**
	 * 转User
	 * @param token 高热token
	 * @return FNSDK用户，ext中带有token等信息的JSON
	 */
    private SsjjFNUser toUser(GRToken token) {
        // The token and platform ids go into the user's ext as a JSON string; uid and name are
        // also copied to plain fields.
        JSONObject userJSObj = new JSONObject();

        String name = token.getUsername();
        String sdkName = token.getSdkUsername();
        String uid = token.getUserID() + "";
        String sdkUid = token.getSdkUserID() + "";
        String userToken = token.getToken();
        try {
            userJSObj.put("uid", uid);
            userJSObj.put("sdkUid", sdkUid);
            userJSObj.put("name", name);
            userJSObj.put("sdkName", sdkName);
            userJSObj.put("token", userToken);
            userJSObj.put("sdkVersion", "1.6.6");
            userJSObj.put("fnpid", FNConfig.fn_platformId);
            userJSObj.put("fngid", FNConfig.fn_gameId);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        SsjjFNUser user = new SsjjFNUser();
        user.uid = uid;
        user.name = name;
        user.ext = userJSObj.toString();
        return user;
    }

}
