/*
 * Pairs a result code and message with the agent's validity interval, which the service test
 * schedules from as minutes.
 */
package com.cn21.clientccg.beans;

public class AgentInfoBean extends BaseBean {
	/** 代理有效时长，分钟 */
	private int expireInterval;

	public AgentInfoBean(int result, String msg, int expireInterval) {
		super(result, msg);
		this.expireInterval = expireInterval;
	}

	public int getExpireInterval() {
		return expireInterval;
	}
}
