/*
 * Downloads an update package over HTTP in the background, resuming from a partly written temp
 * file and reporting to a DownloadListener. download() picks the target and temp files, then
 * retries connectApk and writeFile up to maxRetries times. It carries startPosition,
 * downloadedBytes and contentLength between attempts, so each retry asks only for the missing
 * bytes. writeFile streams into the temp file and renames it to the final file unless cancelled,
 * and download() returns 0 once that file exists. onPostExecute maps the result code to one
 * listener call on the main thread.
 */
package com.vallanex.storyphone.control;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import com.vallanex.storyphone.model.GetUpdateinfoRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

import panda.android.libs.util.Log;
import panda.android.libs.util.OSUtil;

/**
 * 文件下载任务
 */
public class DownloadTask extends AsyncTask<Object, Integer, Integer> {

    private static final String tag = DownloadTask.class.getSimpleName();

    /**
     * This is public and static, so changing it affects every later task. Each failed connection
     * or IOException uses up one attempt.
     */
    public static int maxRetries = 3;// 尝试下载次数

    /**
     * Byte offset sent in the Range header. It is set from the temp file's length at start, and
     * from downloadedBytes after an IOException.
     */
    private long startPosition = 0L;
    private int progress;
    /**
     * Bytes in the temp file so far, including any left from an earlier run; progress is computed
     * from this count.
     */
    private long downloadedBytes = 0L;

    private long contentLength = 0L;
    private HttpResponse response = null;
    private File apkFile = null;
    private File tmpFile = null;

    private String saveDir;
    private Context context;

    private GetUpdateinfoRequest.UpdateInfo updateInfo;
    private DownloadListener listener;
    private NetUtil netUtil;

    public DownloadTask(Context ctx, GetUpdateinfoRequest.UpdateInfo updateInfo, String saveDir, final DownloadListener listener) {
        super();
        this.context = ctx;
        this.updateInfo = updateInfo;
        this.saveDir = saveDir;
        this.listener = listener;
        netUtil = NetUtil.getInstance();
    }

    @Override
    protected Integer doInBackground(Object... params) {
        return download();
    }

    @Override
    public void onPostExecute(Integer result) {
        // Results 2 and 3 both end in onNetError. A result of 6 or any other value calls no
        // listener method here.
        Integer resultCode = (Integer) result;
        switch (resultCode) {
            case 0: // download ok
                Log.c(tag, "onDownloadCompleted");
                this.listener.onComplete(this.apkFile.getAbsolutePath());
                break;
            case 2: // other errors
            case 3: // network error
                this.listener.onNetError();
                break;
            case 4: // space full
                this.listener.onSpaceFull();
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 when done, 2 on other errors, 3 on network errors,
     * 4 when space is full and 6 when cancelled.
     */
    private Integer download() {
        // A missing or blank URL fails at once with 2, before any file is touched or the listener
        // is called.
        if (updateInfo.getUrl() == null || updateInfo.getUrl().trim().equals(""))
            return 2;
        // Both names are built from the OSUtil.d(context) prefix and the version code, so a later
        // task for the same version finds the same temp file to resume from.
        String apkFileName = OSUtil.d(context) + updateInfo.getVerCode() + ".apk";
        String tmpFileName = OSUtil.d(context) + updateInfo.getVerCode() + ".tmp";
        File dirFile;
        // When OSUtil.a() is true, the files go under saveDir inside OSUtil.b(), and that
        // directory is created if needed. Otherwise they go in the app's files directory, which
        // writeFile opens through openFileOutput by bare name.
        if (OSUtil.a()) {
            dirFile = new File(OSUtil.b(), this.saveDir);
            if (!dirFile.exists())
                dirFile.mkdirs();
        } else {
            dirFile = context.getFilesDir();
        }
        apkFile = new File(dirFile, apkFileName);
        tmpFile = new File(dirFile, tmpFileName);

        // get the start position
        if (tmpFile.exists()) {
            // To resume from a 1000-byte temp file, the first request asks for "bytes=1000-" and
            // counts those 1000 bytes as already downloaded. contentLength is then taken fresh
            // from the response.
            startPosition = tmpFile.length();
            contentLength = 0L;
            downloadedBytes = startPosition;
        }

        this.listener.onStart();

        boolean status = false;
        // Each pass first stops on cancel, then returns 0 if the final file exists; this is how
        // the pass after a successful writeFile ends. If connectApk returns false, writeFile is
        // skipped and one attempt is used up.
        for (int i = 0; i < maxRetries; i++) {
            if (isCancelled()) {
                Log.c(tag, "isCancelled()");
                break;
            }
            if (apkFile.exists()) {
                Log.c(tag, "DOWNLOAD_OK");
                return 0;
            }
            try {
                Log.c(tag, "connectApk");
                status = connectApk(updateInfo.getUrl(), startPosition);
                if (status) {
                    Log.c(tag, "downloadFile");
                    writeFile();
                }
            } catch (IllegalStateException e) {
                Log.c(tag, "IllegalStateException");
                return 2;
            } catch (UnknownHostException e) {
                Log.c(tag, "UnknownHostException");
                return 3;
            } catch (IOException e) {
                Log.c(tag, "IOException");
                // SpaceFullException is an IOException, so it must be caught here before the
                // generic retry path runs; it returns 4 instead.
                if (e instanceof SpaceFullException) {
                    Log.c(tag, "SpaceFullException");
                    return 4;
                }
                // Any other IOException keeps the bytes written so far and retries from there. For
                // example, after 2500 bytes the next request starts at byte 2500.
                startPosition = downloadedBytes;
                contentLength = 0L;
            }
        }
        // A finished file takes precedence over a cancel. If there is neither, every attempt
        // failed and the result is 3.
        if (apkFile.exists()) {
            Log.c(tag, "apkFile.exists()");
            return 0;
        } else if (isCancelled()) {
            return 6;
        }
        Log.c(tag, "ERROR_NET");
        return 3;
    }

    private void writeFile() throws IOException {
        OutputStream outputStream = null;
        FileOutputStream fos = null;
        InputStream inputStream = null;
        long curBlockSpace = 0L;
        if (response.getEntity() != null) {
            try {
                // a server that ignores the range sends the whole file again (200), from byte 0
                boolean append = response.getStatusLine().getStatusCode() == HttpStatus.SC_PARTIAL_CONTENT;
                // On a 200 response the temp file is opened without append. Its old bytes are
                // overwritten and counting restarts at 0.
                if (!append) {
                    startPosition = 0L;
                    downloadedBytes = 0L;
                }
                // The free space measured is on the volume being written to: the external storage
                // root here, the data directory in the other branch.
                if (OSUtil.a()) {
                    fos = new FileOutputStream(tmpFile, append);
                    // getspace
                    boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(
                            Environment.getExternalStorageState());
                    if (sdCardExist) {
                        File sdCardDir = Environment.getExternalStorageDirectory();
                        StatFs sf = new StatFs(sdCardDir.getPath());
                        long blockSize = sf.getBlockSize();
                        long availCount = sf.getAvailableBlocks();
                        curBlockSpace = availCount * blockSize;
                    }
                } else {
                    fos = context.openFileOutput(tmpFile.getName(), Context.MODE_WORLD_READABLE |
                            (append ? Context.MODE_APPEND : 0));
                    File file = Environment.getDataDirectory();
                    StatFs sf = new StatFs(file.getPath());
                    long blockSize = sf.getBlockSize();
                    long availCount = sf.getAvailableBlocks();
                    curBlockSpace = availCount * blockSize;
                }

                // The entity length covers only this response. For example, after resuming at byte
                // 1000 of a 4000-byte file it is 3000. It is -1 when the server sends no length,
                // which never triggers the space check.
                contentLength = response.getEntity().getContentLength();
                if (contentLength > curBlockSpace) {
                    throw new SpaceFullException("Space Full!!");
                }

                inputStream = response.getEntity().getContent();
                outputStream = new BufferedOutputStream(fos);
                // Data is read in 10 KB chunks, with a cancel check before each write. A cancel
                // therefore leaves the temp file as written so far, ready for a later resume.
                byte[] buffer = new byte[10240];
                int readSize = 0;
                while ((readSize = inputStream.read(buffer)) != -1) {
                    if (isCancelled()) {
                        Log.c(tag, "isCancelled()");
                        break;
                    }
                    outputStream.write(buffer, 0, readSize);
                    downloadedBytes += readSize;
                    if (downloadedBytes <= contentLength + startPosition) {
                        // Progress is scaled to 80, not 100. With startPosition 1000,
                        // contentLength 3000 and downloadedBytes 2500, it is 2500 * 80.0 / 4000 =
                        // 50. Each value goes to the listener directly and through
                        // publishProgress, and both streams are flushed so the counted bytes reach
                        // the file.
                        progress = (int) (downloadedBytes * 80.0 / (contentLength + startPosition));
                        this.listener.onProgress(progress);
                        publishProgress(progress);
                        outputStream.flush();
                        fos.flush();
                    } else if (contentLength >= 0) { // -1: no length given, read to the end
                        Log.c(tag, "downloadSize > contentLength + mStartPosition");
                        break;
                    }

                }
                // After a cancel the temp file is kept. Otherwise it takes the final name, which
                // download() finds on its next check.
                if (isCancelled()) {
                    this.listener.onCancel();
                } else {
                    Log.c(tag, "renameTo " + apkFile);
                    tmpFile.renameTo(apkFile);
                }
            } finally {
                // The buffered stream wraps fos, so it is flushed and closed before fos. If the
                // wrapper was never made, only fos is closed. This also runs when
                // SpaceFullException is thrown.
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                    fos.flush();
                    fos.close();
                } else if (fos != null) {
                    fos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
    }

    /**
     * writeFile throws this when the reported length exceeds the free space, and download() turns
     * it into result 4.
     */
    public class SpaceFullException extends IOException {

        public SpaceFullException(String msg) {
            super(msg);
        }

    }

    /**
     * The response is stored in the field that writeFile reads next, so the two methods must run
     * in this order on the same task. It returns true only for 200 or 206; a cancel, a null URL, a
     * null response or any other status gives false.
     */
    private boolean connectApk(String fileUrl, long startPosition) {
        boolean status = false;
        if (!isCancelled() && fileUrl != null) {
            response = netUtil.executeRange(fileUrl, startPosition);
            if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_PARTIAL_CONTENT) {
                    status = true;
                }
            }
        }
        return status;
    }
}
