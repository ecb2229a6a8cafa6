/*
 * Runs slow agent and notification requests on worker threads and keeps the agent refreshed as
 * connectivity changes. Each start reads an action code plus optional mobile and IMSI values from
 * the "data" bundle, and handleCustomAction starts the matching thread; a GET_AGENT start also
 * turns monitoring on. GetAgentThread schedules the next GET_AGENT through getNewAgentAction,
 * NetworkReceiver posts EXPIRE_AGENT or GET_AGENT to mHandler when the link switches to or from
 * Wifi, and ServiceHandler routes those messages back into handleCustomAction. mCurrentWifi,
 * mOnMonitorState, mPhone and mIMSI are the state these share.
 */
package com.cn21.clientccg.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cn21.clientccg.util.ClientCCGUtil;
import com.cn21.clientccg.util.ClientCCGUtil.LogLevel;

/**
 * 
 * 类ClientCCGService，后台Service，
 * 将注销代理、获取代理、获取用户推送信息等耗时的请求放到单独的线程中进行，避免ANR的出现。
 */
public class ClientCCGService extends Service {

	/** 注销代理的消息类型定义 */
	public static final int EXPIRE_AGENT = 1;
	/** 获取代理的消息类型定义 */
	public static final int GET_AGENT = 2;
	/** 获取用户推送信息的消息类型定义 */
	public static final int GET_NOTIFICATION = 3;
	/** 清除信号：停止监控并清除所有待处理的消息 */
	public static final int CLEAR_SIGNAL = 4;
	/** 最大尝试次数 */
	private final int MAX_TRY = 5;	
	/** 最小重新获取代理时间间隔 */
	private final int MIN_REGET_INTERVAL = 1 * 60 * 1000;
	/** 误差调整，避免临界误差出现*/
	private final int REGET_DEVIATION = 5 * 1000;
	/** 当前网络连接是否是Wifi*/
	boolean mCurrentWifi = false;
	/** 网络变化监测广播接受的实例 */
	private NetworkReceiver networkReceiver;
	/** 当前是否处于监控状态 */
	boolean mOnMonitorState = false;
	/** 处理其他类传递过来消息的handler对象 */
	Handler mHandler;
	/** 上下文对象 */
	Context mContext;
	/** 放置获取代理或者注销代理需要的数据，获取代理需要发送的值 */
	String mPhone = null;
	/**
	 * mPhone and this field persist across starts, so a later start whose bundle lacks the key
	 * reuses the earlier value.
	 */
	String mIMSI = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 接受每次service启动的信息
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		ClientCCGUtil.log(LogLevel.Debug, "service onStart");
		// Without a "data" bundle the start is only logged and nothing is dispatched.
		Bundle bundle = intent.getBundleExtra("data");
		if(bundle != null){
			// A bundle with no "action" key yields 0, which matches no case, so the values are
			// stored but no work starts.
			int type = bundle.getInt("action");
			if(type == GET_AGENT){
				// Monitoring is switched on before the thread runs, so the receiver already reacts
				// to network changes while the first request is in flight.
				mOnMonitorState = true;
			}
			if(bundle.containsKey("mobile")){
				mPhone = bundle.getString("mobile");
			}
			if(bundle.containsKey("imsi")){
				mIMSI = bundle.getString("imsi");
			}
			Message msg = Message.obtain();
			msg.what = type;
			handleCustomAction(msg);
		}
		super.onStart(intent, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		ClientCCGUtil.log(LogLevel.Debug, "service onCreate");
		initData();
	}

	private void initData() {
		networkReceiver = new NetworkReceiver(this);
		IntentFilter intentFilter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(networkReceiver, intentFilter);
		// The handler is built in onCreate on the main thread, so its messages, including the
		// delayed refresh, are handled there.
		mHandler = new ServiceHandler(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ClientCCGUtil.log(LogLevel.Debug, "service onDestroy");
		try {
			// Dropping pending messages first keeps a delayed GET_AGENT from starting a thread
			// after the service is gone.
			mHandler.removeCallbacksAndMessages(null);
			if (networkReceiver != null) {
				unregisterReceiver(networkReceiver);
			}
		} catch (Exception e) {
			ClientCCGUtil.log(LogLevel.Error, "service destroy exception", e);
		}
	}

	/**
	 * 重新设置获取代理的时间
	 */
	final void getNewAgentAction(long delayTime) {		
		// Removing the earlier GET_AGENT keeps at most one refresh scheduled; a 30-minute interval
		// replaces any older timer with one due in 1,795,000 ms.
		mHandler.removeMessages(GET_AGENT);
		Message msg = Message.obtain();
		msg.what = GET_AGENT;
		mHandler.sendMessageDelayed(msg, delayTime);
	}

	/**
	 * Called from onStart and from ServiceHandler; request cases return at once after starting a
	 * thread, and CLEAR_SIGNAL stops monitoring and cancels every pending message, including the
	 * scheduled refresh.
	 */
	protected void handleCustomAction(Message msg) {
		switch (msg.what) {
		case EXPIRE_AGENT: {
			ClientCCGUtil.log(LogLevel.Debug, "后台service处理注销代理流程");
			new ExpireAgentThread(this).start();
			break;
		}
		case GET_AGENT: {
			ClientCCGUtil.log(LogLevel.Debug, "后台service处理获取代理流程");
			new GetAgentThread(this).start();
			break;
		}
		case GET_NOTIFICATION: {
			ClientCCGUtil.log(LogLevel.Debug, "后台service获取用户消息流程");
			new GetNotificationThread(this).start();
			break;
		}
		case CLEAR_SIGNAL:{
			mOnMonitorState = false;
			mHandler.removeCallbacksAndMessages(null);
			break;
		}
		default: 
			break;
		}
	}
}
