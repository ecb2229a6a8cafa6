/*
 * Tests the update flow against a test server whose seed gets an update entry pointing at a
 * generated 30000-byte APK. One test follows the offered update from its dialog through the
 * download to the installer intent. Others drive ApkDownloadTask directly: it resumes a partial
 * .tmp file, replaces that file when the server sends the whole APK, and reports full storage and
 * network failure to a listener. Further tests cover a forced update, which finishes the activity
 * when its dialog closes, and a check from the more tab with no update on offer.
 */
package com.vallanex.storyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallanex.storyphone.download.ApkDownloadTask;
import com.vallanex.storyphone.download.UpdateListener;
import com.vallanex.storyphone.model.GetUpdateinfoRequest.UpdateInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class UpdateTest extends AppTestBase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Goes into the update entry's updateFlag; the tests show 0 leaving the activity running after
	 * the dialog closes and 1 finishing it.
	 */
	private int updateFlag = 0;
	/**
	 * seedFile fills it with each index cast to byte (300 becomes 44), so the content repeats
	 * every 256 bytes; the download tests compare it byte for byte.
	 */
	private final byte[] apk = new byte[30000];

	@Override
	protected File seedFile() throws Exception {
		String seed = new String(Files.readAllBytes(new File("stubs/storyapi/seed.json").toPath()), StandardCharsets.UTF_8);
		// The escaped brace matches only the first brace, which opens a seed that is a JSON
		// object, so the update entry becomes that object's first member and the rest of the seed
		// stays as it was.
		seed = seed.replaceFirst("\\{", "{\"update\": {\"verCode\": 2014120101, \"updateFlag\": " + updateFlag
				+ ", \"summary\": \"修复了若干问题\", \"apk\": \"new.apk\"},");
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		Files.write(folder.getRoot().toPath().resolve("new.apk"), apk);
		File file = new File(folder.getRoot(), "seed.json");
		Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@org.junit.Before
	public void storageWithRoom() {
		// Root gets 1000 blocks with none free, and the data directory 1000 blocks all available,
		// so only the data directory has room; the resume test later takes that room away too.
		ShadowStatFs.registerStats(Environment.getRootDirectory(), 1000, 0, 0);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
	}

	@Test
	public void startOffersUpdateThatDownloadsAndOpensInstaller() throws Exception {
		startApp();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.update_summary)).getText().toString());
		dialog.findViewById(R.id.update_verb).performClick();
		// Waiting for the started activity also waits out the transfer, since the checks below
		// expect the whole file and a progress of 100.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(java.util.Arrays.equals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath())));
		assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress_progressbar)).getProgress());
		// updateFlag is 0 here, so closing the dialog leaves the activity running, unlike in the
		// forced test.
		dialog.findViewById(R.id.update_cancel).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void downloadResumesFromPartialFileAndReportsNetworkError() throws Exception {
		startApp();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		// The verCode goes into the task's file names: 7 gives StoryPhone7.tmp and
		// StoryPhone7.apk. The later runs use 8 and 9 to get names of their own.
		UpdateInfo info = new com.google.gson.Gson().fromJson("{\"url\":\"http://localhost:" + System.getProperty("http.proxyPort")
				+ "/apk/new.apk\",\"verCode\":\"7\"}", UpdateInfo.class);
		List<String> events = new ArrayList<String>();
		ApkDownloadTask task = new ApkDownloadTask(activity, info, "resume", recorder(events));
		File dir = task.getStorageDir();
		// A partial download of the first 10000 of the 30000 bytes, which the task has to continue
		// so that the finished APK equals the whole array.
		Files.write(new File(dir, "StoryPhone7.tmp").toPath(), java.util.Arrays.copyOf(apk, 10000));
		task.execute();
		waitFor(() -> events.contains("completed"));
		assertTrue(java.util.Arrays.equals(apk, Files.readAllBytes(new File(dir, "StoryPhone7.apk").toPath())));
		// The data directory now has no free blocks, and the next task is expected to report
		// onSpaceFull.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 0, 0);
		info = new com.google.gson.Gson().fromJson("{\"url\":\"http://localhost:" + System.getProperty("http.proxyPort") + "/apk/new.apk\",\"verCode\":\"8\"}", UpdateInfo.class);
		new ApkDownloadTask(activity, info, "resume", recorder(events)).execute();
		waitFor(() -> events.contains("space"));
		// With the server stopped the request can't connect, and the task is expected to report
		// that as a network error.
		server.stop();
		info = new com.google.gson.Gson().fromJson("{\"url\":\"http://localhost:" + System.getProperty("http.proxyPort") + "/apk/new.apk\",\"verCode\":\"9\"}", UpdateInfo.class);
		new ApkDownloadTask(activity, info, "resume", recorder(events)).execute();
		waitFor(() -> events.contains("network"));
		server.start(0);
	}

	@Test
	public void wholeAnswerWithNoLengthReplacesPartialFile() throws Exception {
		// a server that ignores the range and sends the apk chunked, with no length
		com.sun.net.httpserver.HttpServer plain = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
		plain.createContext("/", exchange -> {
			// Status 200 rather than 206, whatever range was asked for, so the task has to drop
			// the 10000 partial bytes instead of appending to them.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		plain.start();
		UpdateInfo info = new com.google.gson.Gson().fromJson("{\"url\":\"http://localhost:" + plain.getAddress().getPort()
				+ "/new.apk\",\"verCode\":\"7\"}", UpdateInfo.class);
		List<String> events = new ArrayList<String>();
		// This test never starts the app, so the task gets the application context instead of an
		// activity.
		ApkDownloadTask task = new ApkDownloadTask(RuntimeEnvironment.getApplication(), info, "resume", recorder(events));
		Files.write(new File(task.getStorageDir(), "StoryPhone7.tmp").toPath(), java.util.Arrays.copyOf(apk, 10000));
		task.execute();
		waitFor(() -> events.contains("completed"));
		plain.stop(0);
		assertTrue(java.util.Arrays.equals(apk, Files.readAllBytes(new File(task.getStorageDir(), "StoryPhone7.apk").toPath())));
	}

	@Test
	public void forcedUpdateFinishesActivityWhenDialogCloses() throws Exception {
		updateFlag = 1;
		// updateFlag is read only when seedFile writes the seed, so the server is rebuilt on a
		// fresh seed before the app starts.
		restartServer(seedFile());
		startApp();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.update_cancel).performClick();
		waitFor(activity::isFinishing);
	}

	@Test
	public void updateCheckFromMoreSaysLatestVersion() throws Exception {
		// This seed has no update entry, so the check from the more tab finds nothing newer.
		restartServer(new File("stubs/storyapi/seed.json"));
		startSignedIn("13800000001");
		waitFor(() -> activity.findViewById(R.id.tab_home).isSelected());
		click(R.id.tab_more);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		click(R.id.software_update_line);
		waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * start(0) takes any free port and returns it. Storing that port in http.proxyPort is what
	 * points the app's requests, and the URLs these tests build, at the new server.
	 */
	private void restartServer(File seed) throws Exception {
		server.stop();
		server = new storyapi.StoryServer(seed);
		System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
	}

	/**
	 * Records only completion, network error and full storage, the outcomes the tests wait for;
	 * start, progress and cancel are ignored.
	 */
	private static UpdateListener recorder(List<String> events) {
		return new UpdateListener() {
			public void onDownloadStart(UpdateInfo info) {
			}

			public void onDownloadProgress(UpdateInfo info, int progress) {
			}

			public void onDownloadCompleted(UpdateInfo info, String filePath) {
				events.add("completed");
			}

			public void onDownloadCancelled(UpdateInfo info) {
			}

			public void onNetworkError(UpdateInfo info) {
				events.add("network");
			}

			public void onSpaceFull(UpdateInfo info) {
				events.add("space");
			}
		};
	}
}
