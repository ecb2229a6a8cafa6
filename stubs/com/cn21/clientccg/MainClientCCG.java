package com.cn21.clientccg;

import android.os.Message;

import com.cn21.clientccg.beans.AgentInfoBean;
import com.cn21.clientccg.beans.BaseBean;
import com.cn21.clientccg.beans.NotificationBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the operator SDK's client of its agent server, which can't be reached. Each call
 * answers with the result code its field holds (0 success; the system properties clientccg.result
 * and clientccg.expireInterval set the start values, a test may set the fields), and the messages
 * the service hands back are kept in sentMessages.
 */
public class MainClientCCG {
	private static final MainClientCCG instance = new MainClientCCG();

	public volatile int agentResult = Integer.getInteger("clientccg.result", 0);
	public volatile int expireInterval = Integer.getInteger("clientccg.expireInterval", 30);
	public volatile int expireResult = Integer.getInteger("clientccg.result", 0);
	public volatile int notificationResult = Integer.getInteger("clientccg.result", 0);
	public final List<String> calls = new CopyOnWriteArrayList<String>();
	public final List<Message> sentMessages = new CopyOnWriteArrayList<Message>();

	public static MainClientCCG getInstance() {
		return instance;
	}

	public AgentInfoBean getAgentInfo(String imsi, String mobile) {
		calls.add("getAgentInfo " + imsi + " " + mobile);
		return new AgentInfoBean(agentResult, "agent " + agentResult, expireInterval);
	}

	public BaseBean expireAgentInfo() {
		calls.add("expireAgentInfo");
		return new BaseBean(expireResult, "expire " + expireResult);
	}

	public NotificationBean getNotification(String mobile) {
		calls.add("getNotification " + mobile);
		return new NotificationBean(notificationResult, "notification " + notificationResult);
	}

	public void sendMessage(Message msg) {
		sentMessages.add(Message.obtain(msg));
	}
}
