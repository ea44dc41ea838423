/*
 * Game activity that loads the native "game" library, initializes four helper classes with itself
 * on creation, and reports resume and pause to Umeng analytics.
 */
package org.cocos2dx.kantucaige;

import android.os.Bundle;
import android.util.Log;

import com.cytevan.business.AdvertiseHelper;
import com.cytevan.business.ClickHelper;
import com.cytevan.business.ScoreWallHelper;
import com.cytevan.business.WechatHelper;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class kantucaige extends Cocos2dxActivity {
	static int cur_coin = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so each helper receives an activity whose base setup is done.
        AdvertiseHelper.init(this);
        ScoreWallHelper.init(this);
        ClickHelper.init(this);
        WechatHelper.init(this);
    }

    //用于友盟统计
    @Override
    protected void onResume() { 
    	super.onResume();
    	Log.d("JAVA", "-=Java onResume=-");
    	MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }

    static {
        // Runs once when the class is loaded, before any onCreate call.
        System.loadLibrary("game");
    }
}
