/*
 * Application subclass that passes the app-level callbacks (base context attach, creation and
 * configuration change) to GrAPI. It keeps a static reference to itself, set only at the end of
 * onCreate, so getApplication returns null until onCreate has run.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.gaore.mobile.GrAPI;

public class FNGaoReApplication extends Application{
    private static Application instance;
 
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GrAPI.getInstance().grOnAppConfigurationChanged(this, newConfig);
        
    }

    @Override
    public void attachBaseContext(Context base) {
    	super.attachBaseContext(base);
        GrAPI.getInstance().grOnAppAttachBaseContext(this, base);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        GrAPI.getInstance().grOnAppCreate(this);
        instance = this;
    }
    
    public static Application getApplication(){
    	return instance;
    }
}
