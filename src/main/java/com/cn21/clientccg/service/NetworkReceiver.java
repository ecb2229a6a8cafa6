/*
 * Watches connectivity broadcasts while the service is monitoring and acts only when the link type
 * differs from mCurrentWifi. A switch to Wifi cancels any scheduled refresh and posts
 * EXPIRE_AGENT; a switch back to mobile posts GET_AGENT, both without delay.
 */
package com.cn21.clientccg.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.cn21.clientccg.util.ClientCCGUtil;
import com.cn21.clientccg.util.ClientCCGUtil.LogLevel;

/**
 * 手机网络链接改变广播监听
 */
class NetworkReceiver extends BroadcastReceiver {

	final ClientCCGService service;

	NetworkReceiver(ClientCCGService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (service.mOnMonitorState && // 处于监控状态时才需要做处理
				intent.getAction()
						.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager manager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			// With no active network, or one not connecting, nothing changes, so mCurrentWifi
			// keeps its last value until a connected network arrives.
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) { 
				boolean isWifi = false;
				// With TEST_WIFI on, the roles flip: a mobile link counts as Wifi and a Wifi link
				// does not.
				if (ClientCCGUtil.TEST_WIFI) {// 测试模式下将移动网络视为Wifi
					isWifi = (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
				} else {
					isWifi = (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
				}
				// Repeated broadcasts for the same link type match neither branch, so each
				// transition posts a single message.
				if (isWifi && !service.mCurrentWifi) {
					// 用户之前没有在使用Wifi，这次变为Wifi，需要注销代理
					service.mCurrentWifi = true;
					ClientCCGUtil.log(LogLevel.Debug, "network change to wifi");
					// 变为Wifi后，获取代理的消息就没有必要发送了
					service.mHandler.removeMessages(ClientCCGService.GET_AGENT);
					Message msg = Message.obtain();
					msg.what = ClientCCGService.EXPIRE_AGENT;
					service.mHandler.sendMessage(msg);// 发送注销功能不需要延时
				} else if (!isWifi && service.mCurrentWifi) {
					// 用户之前在使用Wifi，当前变更为非wifi，需要重新获取代理
					service.mCurrentWifi = false;
					ClientCCGUtil.log(LogLevel.Debug, "network change to 2/3G");
					Message msg = Message.obtain();
					msg.what = ClientCCGService.GET_AGENT;
					service.mHandler.sendMessage(msg);// 发送获取代理功能不需要延时
				}
			}
		}
	}
}
