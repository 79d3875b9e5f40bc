/*
 * Hosts the Cocos2d game and connects it to the GameInterface billing SDK and to Umeng analytics.
 * onCreate sets up Umeng first, then the billing SDK. The online parameters "mmorjidi" and "kill"
 * are read from cached config right away, and again when fresh data reaches the listener; "kill"
 * set to "true" makes the native side exit. iapRequest stores the shop index, shows a progress
 * dialog and starts billing. Its callback reports the result to native code, logs successful
 * payments to Umeng and may close the dialog. Exit, music and more-games requests go to
 * GameInterface and answer through NativeUtils.
 */
package com.brilevan.jjhxzs;

import android.os.Bundle;

import cn.cmgame.billing.api.GameInterface;

import com.brilevan.jni.NativeUtils;
import com.brilevan.needImpl.Cocos2d_2_2_3_Activity;
import com.brilevan.payment.Payment;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

//hint: 	MainActivity 代码的主要改化: 可以根据不同需求，在此基础上增删代码

public class MainActivity extends Cocos2d_2_2_3_Activity {

	/*************Umeng相关*******************/
	//通过com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener在线更新sdk参数
	//如果不修改umeng的高级设置里的在线更新参数的话，所有Umeng在线更新相关的内容都可以删除
	
	/*************极迪基地相关*******************/
	//mmorjidi 0:使用移动mm  1:使用极迪基地
	private final int MOBILEWAY_MM = 0;
	private final int MOBILEWAY_JIDI = 1;
	/**
	 * Defaults to MM until the online parameters are read.
	 */
	private int mobileway = MOBILEWAY_MM;
	private int nShopIndex = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		initUmeng();
		initJiDi();
	}
	
	private void initJiDi()
	{
		GameInterface.initializeApp(this);
	}
	
	private void initUmeng()
	{
		UMGameAgent.init(this);
		UMGameAgent.updateOnlineConfig(this);
		UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener()
		{
			@Override
			public void onDataReceived(JSONObject data)
			{
				//mmorjidi 0:使用移动mm  1:使用极迪基地
				try
				{
					// Any value other than "0", or none, selects jidi.
					if(data.optString("mmorjidi").equals("0"))
					{
						mobileway = MOBILEWAY_MM;
					}
					else
					{
						mobileway = MOBILEWAY_JIDI;
					}
					
					// getString throws JSONException when "kill" is absent; the catch only prints
					// it, and mobileway keeps the value set just above.
					if (data.getString("kill").equals("true"))
					{										
						NativeUtils.giveExitGame(true);
					}
				}
				catch(JSONException e)
				{
					e.printStackTrace();
				}
			}
		});
		
		// These read cached parameters at once, since the update requested above arrives later
		// through the listener.
		checkMobileWay(); // 获取 mobile-way 的选择(mm/jidi)
		killMe();
	}

    public void sendUmengFuFei(int nIndex)
    {
		// Logs one purchase to Umeng, priced by Payment for that shop index.
		UMGameAgent.pay(Payment.getFeiYong(nIndex), "buy", 1, 1.0, 1);
    }
    
    public int getNShopIndex()
    {
    	return nShopIndex;
    }
		
	@SuppressWarnings("deprecation")
	@Override
	public void iapRequest(int index)
	{
		// Kept in a field so the billing callback and getNShopIndex can read it later.
		nShopIndex = index;
		showCircleProgressDialog();
	
		GameInterface.doBilling(this, true, true, Payment.getBillCode(index), /*cpparam*/null, new GameInterface.IPayCallback()
		{
			
			public void onResult(int resultCode, String billingIndex, Object obj) 
			{
				// the result refers to the most recently requested shop index
				switch(resultCode)
				{
				case 1: // billing succeeded
					NativeUtils.iapResult(true, nShopIndex);
					sendUmengFuFei(nShopIndex);
					break;
				case 2: // billing failed
					NativeUtils.iapResult(false, nShopIndex);
					break;
					// Any code other than 1 or 2 is also reported as a failure.
					default:
					NativeUtils.iapResult(false, nShopIndex);
				}				
				
				// Whether the dialog closes depends on Payment's flag for the current shop index.
				if (Payment.getShowCircle(nShopIndex))
				{
					dismissCircleProgressDialog();		
				}
			}
		});		
	}
 
	@Override
    public void exitGame()
	{
		GameInterface.exit(this, new GameInterface.GameExitCallback()
		{	
			@Override
			public void onConfirmExit()
			{
				// Tells the native side the player confirmed leaving.
				NativeUtils.giveExitGame(true);
			}
			
			@Override
			public void onCancelExit()
			{
				NativeUtils.giveExitGame(false);
			}
		});
    }
	
	@Override
	public void requestMusic() 
	{
		// Passes the billing SDK's music setting to the native side.
		NativeUtils.giveMusicOn(GameInterface.isMusicEnabled());
	}
	
	@Override
	public void showMoreGame() 
	{
		GameInterface.viewMoreGames(this);
	}
	
	@Override
	public String getPaymentFile()
	{		
		// Name of the payment data file given to the base activity.
		return "hxjy_jidi.pd";
	}
	
    @Override
	public void onResume()
	{
    	super.onResume();
    	// Umeng session tracking, paired with onPause.
    	UMGameAgent.onResume(this);
	}
	
    @Override
	public void onPause()
	{
    	super.onPause();
    	UMGameAgent.onPause(this);
	}
	
	private void killMe()
	{
		 // A null value, meaning nothing cached yet, is treated like any value other than "true":
		 // the game keeps running.
		 String s = UMGameAgent.getConfigParams(this, "kill");
		 if (s != null && s.equals("true"))
		 {
			NativeUtils.giveExitGame(true);
		 }	 
	}
	
	private void checkMobileWay()
	{
		 // As in the listener, any value other than "0", or none, selects jidi.
		 if ("0".equals(UMGameAgent.getConfigParams(this, "mmorjidi")))
		 {
			mobileway = MOBILEWAY_MM;
		 }
		 else
		 {
			mobileway = MOBILEWAY_JIDI;
		 }
	}
	
}
