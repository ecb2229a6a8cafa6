/*
 * Forwards each message to the service's handleCustomAction through a weak reference; once the
 * service is collected, messages are dropped.
 */
package com.cn21.clientccg.service;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 预防泄露的Handler
 */
class ServiceHandler extends Handler {
	
	private WeakReference mReference;
	
	public ServiceHandler(ClientCCGService service){
		mReference = new WeakReference(service);
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(mReference.get() != null){
			((ClientCCGService) mReference.get()).handleCustomAction(msg);
			super.handleMessage(msg);
		}
	}
}
