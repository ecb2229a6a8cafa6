/*
 * Requests an agent with the service's IMSI and phone, retrying up to five times, then updates the
 * service's monitoring and Wifi flags and reports the bean to MainClientCCG under GET_AGENT. On
 * success it schedules the next request through getNewAgentAction, so the agent is renewed shortly
 * before it expires.
 */
package com.cn21.clientccg.service;

import android.os.Bundle;
import android.os.Message;

import com.cn21.clientccg.MainClientCCG;
import com.cn21.clientccg.beans.AgentInfoBean;
import com.cn21.clientccg.util.ClientCCGUtil;
import com.cn21.clientccg.util.ClientCCGUtil.LogLevel;

/**
 * 获取代理信息的线程类
 */
class GetAgentThread extends Thread {

	final ClientCCGService service;

	GetAgentThread(ClientCCGService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MainClientCCG clientCCG = MainClientCCG.getInstance();
		int number = 0;
		AgentInfoBean bean = null;
		// An inactive network and result -10024 each use up an attempt, with a one-second pause
		// between attempts but not after the last.
		while (number < 5) {
			// 当前没有网络，不去进行
			if (!ClientCCGUtil.isCurrentNetworkActive(service.mContext)) {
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
			bean = clientCCG.getAgentInfo(service.mIMSI, service.mPhone);
			if (bean.getResult() == 0) {
				service.mOnMonitorState = true;
				// The interval is in minutes: 30 becomes 1,800,000 ms, then 1,795,000 ms after the
				// 5-second margin; zero or negative falls back to 595,000 ms.
				int expire = bean.getExpireInterval() * 60 * 1000;// 转换成ms
				if (expire > 60 * 1000) {
					expire -= 5 * 1000;// 这里减去误差
				} else if (expire > 0) {
					expire = expire - 5 * 1000;// 不大于最小间隔时也减去误差
				} else {
					expire = 10 * 60 * 1000 - 5 * 1000;// 默认10分钟减去误差
				}
				service.getNewAgentAction(expire);
				break;
			} else if (bean.getResult() == -10024) {
				// 网络延时，继续尝试请求
				number++;
			} else if (bean.getResult() == -99997) {// 没有可用的移动网卡，视为用户在使用Wifi
				service.mCurrentWifi = true;// 用户当前处于wifi状态
				service.mOnMonitorState = true;
				number = 5;// 没有网卡退出该处理流程
			}  else {// 其他代理失败的原因
				service.mOnMonitorState = false;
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
			ClientCCGUtil.log(LogLevel.Error, "get agent info fail, give up");
		}
		Message msg = Message.obtain();
		msg.what = ClientCCGService.GET_AGENT;
		Bundle bundle = new Bundle();
		// If the network never became active, bean is still null and null is what gets reported.
		bundle.putSerializable("data", bean);
		msg.setData(bundle);
		clientCCG.sendMessage(msg);
	}
}
