/*
 * Fetches the user's push notification for the service's phone number on a worker thread and
 * reports the bean to MainClientCCG under GET_NOTIFICATION. It follows the same five-attempt
 * scheme as the agent request but changes no service state.
 */
package com.cn21.clientccg.service;

import android.os.Bundle;
import android.os.Message;

import com.cn21.clientccg.MainClientCCG;
import com.cn21.clientccg.beans.NotificationBean;
import com.cn21.clientccg.util.ClientCCGUtil;
import com.cn21.clientccg.util.ClientCCGUtil.LogLevel;

/**
 * 获取推送消息的线程
 */
class GetNotificationThread extends Thread {

	final ClientCCGService service;
	
	GetNotificationThread(ClientCCGService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MainClientCCG clientCCG = MainClientCCG.getInstance();
		NotificationBean notification = null;
		int number = 0;
		while (number < 5) {
			// An inactive network uses up an attempt, so five checks with no network end the loop
			// and leave notification null.
			if(!ClientCCGUtil.isCurrentNetworkActive(service.mContext)) {
				number++;
				if(number < 5){
					try {
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				continue;
			}
			notification = clientCCG.getNotification(service.mPhone);
			
			if (notification.getResult() == 0) {
				ClientCCGUtil.log(LogLevel.Debug, "get user notification success");
				break;
			} else if (notification.getResult() == -10024) {
				// 网络延时，继续尝试请求
				number++;
			}  else {// 其他获取消息失败的原因
				ClientCCGUtil.log(LogLevel.Debug, "get user notification fail:" + notification.getMsg());
				number = 5;// 直接退出该处理流程
			}
			if (number < 5) {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		if (number >= 5) {
			ClientCCGUtil.log(LogLevel.Error, "get user notification fail, give up");
		}
		Message msg = Message.obtain();
		msg.what = ClientCCGService.GET_NOTIFICATION;
		Bundle bundle = new Bundle();
		// The bean is sent whether or not the request succeeded, so a failed or null bean can
		// reach MainClientCCG.
		bundle.putSerializable("data", notification);
		msg.setData(bundle);
		clientCCG.sendMessage(msg);
	}
}
