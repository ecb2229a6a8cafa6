/*
 * Asks the server to cancel the current agent on a worker thread and reports back to MainClientCCG
 * with an EXPIRE_AGENT message whatever the outcome. While the network is down it waits a second
 * and checks again without counting an attempt.
 */
package com.cn21.clientccg.service;

import android.os.Message;

import com.cn21.clientccg.MainClientCCG;
import com.cn21.clientccg.beans.BaseBean;
import com.cn21.clientccg.util.ClientCCGUtil;
import com.cn21.clientccg.util.ClientCCGUtil.LogLevel;

/**
 * 主要用于注销接入代理信息
 * 
 */
class ExpireAgentThread extends Thread {

	final ClientCCGService service;
	
	ExpireAgentThread(ClientCCGService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MainClientCCG clientCCG = MainClientCCG.getInstance();
		BaseBean bean;
		int number = 0;
		// Only result -10024 counts as a retry, allowing five; success breaks out and any other
		// code ends the loop by setting the counter to 5.
		while (number < 5) {// 注销接入代理失败处理
			if(!ClientCCGUtil.isCurrentNetworkActive(service.mContext)) {
			     try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			     continue;
			}
			bean = clientCCG.expireAgentInfo();
			
			if (bean.getResult() == 0) {
				ClientCCGUtil.log(LogLevel.Debug, "expireAgent success");
				break;
			} else if (bean.getResult() == -10024) {// 网络延时，直接重新注销，最多尝试5次
				number++;
			} else {
				ClientCCGUtil.log(LogLevel.Debug, "expireAgent fail:" + bean.getMsg());
				number = 5;// 其他失败原因，直接退出该处理流程
			}
		}
		if (number >= 5) {
			ClientCCGUtil.log(LogLevel.Error, "expireAgent fail, give up");
		}
		Message msg = Message.obtain();
		msg.what = ClientCCGService.EXPIRE_AGENT;
		clientCCG.sendMessage(msg);
	}
}
