/*
 * Downloads an update apk into a temp file, resuming from a partial temp file left by an earlier
 * run, and renames it to the final apk once the stream ends. doInBackground prepares the file
 * names, then makes up to maxRetries attempts. Each attempt sends a range request through connect
 * and, on a 200 or 206 reply, writes the body in saveContent. connect stores the response in a
 * field that saveContent reads, so the two must run in that order. Start, progress and cancel
 * callbacks reach the UpdateListener from the background thread, and onPostExecute maps the final
 * result code to a listener callback.
 */
package com.vallanex.storyphone.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import com.vallanex.storyphone.control.NetUtil;
import com.vallanex.storyphone.model.GetUpdateinfoRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

import panda.android.libs.Logger;
import panda.android.libs.StorageUtils;

/**
 * Downloads the apk of an application update, resuming from a partial temp file.
 */
public class ApkDownloadTask extends AsyncTask<Void, Integer, Integer> {
	
	private static final String TAG = ApkDownloadTask.class.getSimpleName();

	public static int maxRetries = 3;

	private NetUtil httpClient;

	private Context context;

	private UpdateListener listener;

	private GetUpdateinfoRequest.UpdateInfo updateInfo;

	/**
	 * Byte offset the next range request starts from. It is taken from the length of an existing
	 * temp file and moved to downloadedSize after a failed attempt.
	 */
	private long startPosition = 0;

	/**
	 * Total bytes in the temp file so far, including bytes written by earlier runs or attempts.
	 */
	private long downloadedSize = 0;

	/**
	 * Bytes in the current response body as the entity reports them, or -1 when no length is
	 * given.
	 */
	private long contentLength = 0;

	private int progress;

    private HttpResponse response = null;

	private File apkFile = null;
	
	private File tempFile = null;
	
	private String dirName;

	public ApkDownloadTask(Context context, GetUpdateinfoRequest.UpdateInfo updateInfo,
			String dirName, UpdateListener listener) {
		this.context = context;
		this.updateInfo = updateInfo;
		this.dirName = dirName;
		this.listener = listener;
		httpClient = NetUtil.getInstance();
	}

    /**
     * get the storage dir
     *
     * @return
     * the storage dir
     */
    public File getStorageDir() {
        File dirFile = null;
        // Falls back to the app's internal files directory, which is also where openFileOutput
        // writes in saveContent, so tempFile's path matches in both cases.
        if (StorageUtils.isExternalStorageAvailable()) {
        	dirFile = new File(StorageUtils.getExternalStorageDir(), dirName);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			} 
		} else {
			dirFile = context.getFilesDir();
		}
        return dirFile;
    }

	// result: 0 ok, 2 invalid data, 3 network error, 4 space full, 6 cancelled
	@Override
	protected Integer doInBackground(Void... args) {
		if (updateInfo.getUrl() == null
				|| updateInfo.getUrl().trim().equals("")) {
			return 2;
		}

		// prepare files
		prepareFiles();

		notifyDownloadStart();

		// An existing apk file ends the loop with success, so an apk already completed by an
		// earlier run is not fetched again.
		for (int i = 0; i < maxRetries; i++) {
			if (isCancelled()) {
				Logger.trace(TAG, "isCancelled()");
				break;
			}

			if (apkFile.exists()) {
				Logger.trace(TAG, "DOWNLOAD_OK");
				return 0;
			} else {
				try {
					Logger.trace(TAG, "connectApk");
					// A reply other than 200 or 206 just uses up this attempt without changing the
					// positions.
					if (connect(updateInfo.getUrl(), startPosition)) {
						Logger.trace(TAG, "downloadFile");
						saveContent();
					}
				} catch (IllegalStateException e) {
					Logger.trace(TAG, "IllegalStateException");
					return 2;
				} catch (UnknownHostException e) {
					Logger.trace(TAG, "UnknownHostException");
					return 3;
				} catch (IOException e) {
					Logger.trace(TAG, "IOException");
					if (e instanceof SpaceFullException) {
						Logger.trace(TAG, "SpaceFullException");
						return 4;
					} else {
						// Any other I/O failure keeps the bytes written so far and resumes from
						// there; for example, 30,000 bytes written before the drop make the next
						// request start at 30,000.
						resetPosition();
					}
				}

			}

		}

		if (apkFile.exists()) {
			Logger.trace(TAG, "apkFile.exists()");
			return 0;
		} else {
			if (isCancelled()) {
				return 6;
			}
			Logger.trace(TAG, "ERROR_NET");
			return 3;
		}
	}
	
	private void notifyDownloadStart() {
		listener.onDownloadStart(updateInfo);
	}
	
	private void prepareFiles() {
		// The names include the version code, so a partial file from another version is never
		// resumed.
		final String apkFileName = StorageUtils.getAppName(context) + updateInfo.getVerCode() + ".apk";
		final String tempFileName = StorageUtils.getAppName(context) + updateInfo.getVerCode() + ".tmp";
		File storageDir = getStorageDir();
		apkFile = new File(storageDir, apkFileName); 
		tempFile = new File(storageDir, tempFileName);
		// A 40,000-byte temp file sets startPosition and downloadedSize to 40,000, and the next
		// request asks for the range from there.
		if (tempFile.exists()) {
			startPosition = tempFile.length();
			contentLength = 0;
			downloadedSize = startPosition;
		}
	}

	private void resetPosition() {
		startPosition = downloadedSize;
		contentLength = 0;
	}

	@Override
	public void onPostExecute(Integer result) {
		onDownloadResult(result);
	}

	/**
	 * Codes 2 and 3 both report a network error. There is no case for 6; cancellation during the
	 * copy is reported by saveContent instead.
	 */
	public void onDownloadResult(Integer result) {
		switch (result) {
		case 0:
			Logger.trace(TAG, "onDownloadCompleted");
			listener.onDownloadCompleted(updateInfo, apkFile.getAbsolutePath());
			break;
		case 2:
		case 3:
			listener.onNetworkError(updateInfo);
			break;
		case 4:
			listener.onSpaceFull(updateInfo);
			break;
		}
	}
	
	private boolean connect(String url, long startPosition) {
		boolean result = false;
		if (!isCancelled() && url != null) {
			response = requestResponse(url, startPosition);
			if (response != null) {
				StatusLine status = response.getStatusLine();
				int statuscode = status.getStatusCode();
				if (statuscode == 200 || statuscode == 206) {
					result = true;
				}
			}
		}
		return result;
	}

	public HttpResponse requestResponse(String url, long startPosition) {
		return httpClient.executeRange(url, startPosition);
	}

	private void saveContent() throws IllegalStateException, IOException {
		FileOutputStream fileOutput = null;
		OutputStream bufOutput = null;
		InputStream input = null;
		try {
			long freeSpace;
			if (response.getEntity() != null) {
				// a server that ignores the range sends the whole file again (200), from byte 0
				boolean append = response.getStatusLine().getStatusCode() == 206;
				if (!append) {
					startPosition = 0;
					downloadedSize = 0;
				}
				if (StorageUtils.isExternalStorageAvailable()) {
					fileOutput = new FileOutputStream(tempFile, append);
					freeSpace = getExternalFreeSpace();
				} else {
					// Without external storage the file is opened by name in the internal files
					// directory, appending only for a 206 reply.
					fileOutput = context.openFileOutput(tempFile.getName(),
							(append ? Context.MODE_APPEND : 0) | Context.MODE_WORLD_READABLE);
					freeSpace = getInternalFreeSpace();
				}

				contentLength = response.getEntity().getContentLength();
				// contentLength counts only the bytes still to come. A SpaceFullException is an
				// IOException, so it reaches the IOException branch in doInBackground and becomes
				// result 4.
				if (contentLength > freeSpace) {
					throw new SpaceFullException(this, "Space Full!!");
				}
				input = response.getEntity().getContent();
				bufOutput = new BufferedOutputStream(fileOutput);
				byte[] buffer = new byte[1024 * 10];
				int len = -1;
				while ((len = input.read(buffer)) != -1) {
					if (isCancelled()) {
						Logger.trace(TAG, "isCancelled()");
						break;
					}

					bufOutput.write(buffer, 0, len);
					downloadedSize += len;
					// Progress runs from 0 to 80 over the whole file: with startPosition 40,000
					// and contentLength 60,000, reaching 70,000 bytes gives 70,000 * 80 / 100,000
					// = 56.
					if (downloadedSize <= contentLength + startPosition) {
						progress = (int) (downloadedSize * 80.0 / (contentLength + startPosition));
						listener.onDownloadProgress(updateInfo, progress);
						publishProgress(progress);
					} else if (contentLength >= 0) { // -1: no length given, read to the end
						Logger.trace(TAG, "downloadSize > contentLength + mStartPosition");
						// Bytes beyond the announced length end the copy, and the temp file is
						// still renamed below.
						break;
					}
					bufOutput.flush();
					fileOutput.flush();
				}

				if (isCancelled()) {
					listener.onDownloadCancelled(updateInfo);
				} else {
					Logger.trace(TAG, "renameTo "+apkFile);
					// The rename happens only when the copy was not cancelled, so a cancelled run
					// leaves the temp file to resume from.
					tempFile.renameTo(apkFile);
				}
			}
		} finally {
			if (bufOutput != null) {
				bufOutput.flush();
				bufOutput.close();
				fileOutput.flush();
				fileOutput.close();
			} else if (fileOutput != null) {
				fileOutput.close();
			}
			if (input != null) {
				input.close();
			}
		}
	}

	@SuppressWarnings("deprecation")
	private long getExternalFreeSpace() {
		long freeSpace = 0;
		String sdcard = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(sdcard)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// Free bytes are available blocks times block size, and stay 0 when external storage
			// is not mounted.
			freeSpace = availableBlocks * blockSize;
		}

		return freeSpace;
	}

	@SuppressWarnings("deprecation")
	private long getInternalFreeSpace() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		long freeSpace = availableBlocks * blockSize;
		return freeSpace;
	}
}
