// Stand-in for Umeng's listener of online parameters.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener
{
	void onDataReceived(JSONObject data);
}
