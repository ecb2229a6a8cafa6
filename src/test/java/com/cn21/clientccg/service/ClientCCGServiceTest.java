/*
 * Tests ClientCCGService under Robolectric. Each test sends an action through onStartCommand, lets
 * the main looper run, and checks the strings that MainClientCCG records in calls and the messages
 * it collects in sentMessages. Scheduling is checked through the handler's pending GET_AGENT
 * messages and the main looper's next task time. Network changes are simulated by setting the
 * active network and broadcasting CONNECTIVITY_ACTION.
 */
package com.cn21.clientccg.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.cn21.clientccg.MainClientCCG;
import com.cn21.clientccg.beans.AgentInfoBean;
import com.vallanex.storyphone.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClientCCGServiceTest {
	/**
	 * MainClientCCG is a single instance shared by every test, so createService resets its records
	 * and configured replies before each one.
	 */
	private final MainClientCCG client = MainClientCCG.getInstance();
	private ClientCCGService service;

	@Before
	public void createService() {
		client.calls.clear();
		client.sentMessages.clear();
		// The tests rely on these defaults: a successful result and a 30-minute interval, from
		// which the first test derives its expected time.
		client.agentResult = 0;
		client.expireInterval = 30;
		// create() runs onCreate before any onStartCommand, just as the system would.
		service = Robolectric.buildService(ClientCCGService.class).create().get();
	}

	private void start(int action) {
		Bundle data = new Bundle();
		data.putInt("action", action);
		// Every start sends the same mobile and imsi, which the tests find again in the recorded
		// call strings.
		data.putString("mobile", "13800000001");
		data.putString("imsi", "460001234567890");
		service.onStartCommand(new Intent().putExtra("data", data), 0, 1);
	}

	private void waitForMessage(int what) throws Exception {
		// Polls with AppTestBase.waitFor, which keeps idling the main looper until a message with
		// that what value has been sent.
		AppTestBase.waitFor(() -> client.sentMessages.stream().anyMatch(m -> m.what == what));
	}

	private void network(int type) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes a connected, available network of the given type with subtype 0 the active one.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
		// The broadcast reaches registered receivers only once the looper idles, so idle runs
		// right after it.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void getAgentSchedulesRefetchBeforeItExpires() throws Exception {
		start(ClientCCGService.GET_AGENT);
		waitForMessage(ClientCCGService.GET_AGENT);
		assertEquals("getAgentInfo 460001234567890 13800000001", client.calls.get(0));
		assertTrue(((AgentInfoBean) client.sentMessages.get(0).getData().getSerializable("data")).getResult() == 0);
		assertTrue(service.mHandler.hasMessages(ClientCCGService.GET_AGENT));
		// A 30-minute interval less a 5-second margin gives 30*60*1000 - 5000 = 1,795,000 ms from
		// now.
		assertEquals(SystemClock.uptimeMillis() + 30 * 60 * 1000 - 5000,
				shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
		// Advancing the looper by exactly that amount fires the scheduled GET_AGENT, so a second
		// getAgentInfo call is recorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30 * 60 * 1000 - 5000));
		AppTestBase.waitFor(() -> client.calls.size() == 2);
	}

	@Test
	public void agentWithoutIntervalIsRefetchedAfterTenMinutes() throws Exception {
		// With an interval of 0 the service falls back to ten minutes less five seconds, which is
		// 600,000 - 5,000 = 595,000 ms.
		client.expireInterval = 0;
		start(ClientCCGService.GET_AGENT);
		waitForMessage(ClientCCGService.GET_AGENT);
		AppTestBase.waitFor(() -> service.mHandler.hasMessages(ClientCCGService.GET_AGENT));
		assertEquals(SystemClock.uptimeMillis() + 595000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
	}

	@Test
	public void wifiExpiresAgentAndMobileFetchesItAgain() throws Exception {
		start(ClientCCGService.GET_AGENT);
		waitForMessage(ClientCCGService.GET_AGENT);
		// Wifi expires the agent and cancels the pending refetch; going back to mobile fetches the
		// agent again.
		network(ConnectivityManager.TYPE_WIFI);
		waitForMessage(ClientCCGService.EXPIRE_AGENT);
		assertTrue(client.calls.contains("expireAgentInfo"));
		assertFalse(service.mHandler.hasMessages(ClientCCGService.GET_AGENT));
		// Cleared so that the next wait matches only the new GET_AGENT reply, not the first one.
		client.sentMessages.clear();
		network(ConnectivityManager.TYPE_MOBILE);
		waitForMessage(ClientCCGService.GET_AGENT);
	}

	@Test
	public void notificationIsFetchedAndClearSignalStopsMonitoring() throws Exception {
		start(ClientCCGService.GET_NOTIFICATION);
		waitForMessage(ClientCCGService.GET_NOTIFICATION);
		assertEquals("getNotification 13800000001", client.calls.get(0));
		start(ClientCCGService.GET_AGENT);
		waitForMessage(ClientCCGService.GET_AGENT);
		// The assertion follows without waiting, so CLEAR_SIGNAL must remove the pending GET_AGENT
		// within onStartCommand itself.
		start(ClientCCGService.CLEAR_SIGNAL);
		assertFalse(service.mHandler.hasMessages(ClientCCGService.GET_AGENT));
		network(ConnectivityManager.TYPE_WIFI);
		// Nothing is expected to happen here, so the test sleeps instead of waiting on a
		// condition; an expire call later than 200 ms would go unnoticed.
		Thread.sleep(200);
		assertFalse(client.calls.contains("expireAgentInfo"));
	}
}
