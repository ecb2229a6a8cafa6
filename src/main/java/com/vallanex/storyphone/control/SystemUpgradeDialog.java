/*
 * Shows an update summary with confirm and cancel buttons, and on confirm runs a DownloadTask. The
 * task's listener callbacks become numbered Handler messages, so the progress bar, toasts and the
 * install call run on the handler's thread rather than inside the callbacks. The dialog tracks one
 * pending download in downloadTask. Confirm sets it, and the handler clears it on a completion,
 * network-error or storage-full message, so confirm starts a new download only when none is
 * pending. Stopping the dialog or pressing cancel cancels any pending download, and every
 * dismissal is reported to the SystemUpdateListener.
 */
package com.vallanex.storyphone.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.GetUpdateinfoRequest;

import panda.android.libs.util.DevUtil;
import panda.android.libs.util.Log;
import panda.android.libs.util.OSUtil;

public class SystemUpgradeDialog extends Dialog {

    final static String tag = SystemUpgradeDialog.class.getSimpleName();
    Activity activity;
    SystemUpdateListener listener;

    GetUpdateinfoRequest.UpdateInfo updateInfo;
    /**
     * Non-null only while a download started by confirm is pending; it blocks a second start and
     * is what cancelDownload cancels.
     */
    AsyncTask downloadTask;

    FrameLayout progressLayout;
    ProgressBar progressBar;
    TextView progressText;
    private TextView summaryView;
    private Button confirmButton;

    public SystemUpgradeDialog(Activity context,
                               GetUpdateinfoRequest.UpdateInfo updateInfo, SystemUpdateListener listener) {
        super(context, 2131296263);

        this.activity = context;
        this.updateInfo = updateInfo;
        this.listener = listener;

        setContentView(2130903048);

        summaryView = (TextView) findViewById(R.id.tv_summary);
        // updateInfo must be non-null here, because its summary is read at once.
        summaryView.setText(this.updateInfo.getSummary());

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);

        MyOnClickListener onClickListenre = new MyOnClickListener(this);
        confirmButton.setOnClickListener(onClickListenre);
        cancelButton.setOnClickListener(onClickListenre);

        progressLayout = (FrameLayout) findViewById(R.id.fl_download_progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressText = (TextView) findViewById(R.id.tv_download_progress_text);

        // Runs on every dismissal: the cancel button, the back key (the dialog is cancelable) or a
        // dismiss from elsewhere. A null listener is allowed and simply skipped.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (SystemUpgradeDialog.this.listener != null) {
                    SystemUpgradeDialog.this.listener.onDismissed();
                }
            }
        });

        // The back key can close the dialog, but a touch outside it cannot, so a stray tap does
        // not dismiss it mid-download.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStop() {
        // A dialog is stopped when it is dismissed, so cancelling here means a closed dialog
        // leaves no download of its own running.
        cancelDownload();

        super.onStop();
    }

    /**
     * Does nothing when no download is pending; cancel(true) lets the task's running thread be
     * interrupted.
     */
    void cancelDownload() {
        if (downloadTask != null)
            downloadTask.cancel(true);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog. Codes: 0
     * start, 1 progress with an Integer percent in obj, 2 done with the file path in obj, 3
     * network error, 4 storage full.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 开始下载
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    progressText.setText("0%");
                    break;
                case 1:// 下载中
                    // obj must be an Integer and is shown as a percent unchanged; for example, 42
                    // sets the bar to 42 and the text to "42%".
                    int progress = (Integer) msg.obj;
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                    break;
                case 2:// 下载完成
                    // Clearing the reference here and in the two error cases lets a later confirm
                    // start a fresh download.
                    downloadTask = null;
                    // 下载完成执行OSUtil.installApk(activity, filePath)
                    String filePath = (String) msg.obj;
                    // The bar is forced to 100 whatever the last progress message was, before
                    // installation begins.
                    progressBar.setProgress(100);
                    progressText.setText("100%");
                    OSUtil.installApk(activity, filePath);
                    break;
                case 3:// 网络异常
                    downloadTask = null;
                    DevUtil.showToast(activity, "网络异常，请稍后重试！");
                    break;
                case 4:// 存储空间不足
                    downloadTask = null;
                    DevUtil.showToast(activity, "存储空间不足！");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static, holding the dialog explicitly; one instance serves both buttons and dispatches on
     * the clicked view's id.
     */
    public static class MyOnClickListener implements View.OnClickListener {
        final SystemUpgradeDialog dialog;

        public MyOnClickListener(SystemUpgradeDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    // Repeated taps on confirm while a download is pending do nothing.
                    if (dialog.downloadTask == null) {
                        // Each callback only logs and posts a message to the dialog's handler,
                        // which does all the view work.
                        dialog.downloadTask = new DownloadTask(dialog.activity, dialog.updateInfo, "storyphone", new DownloadListener() {

                            @Override
                            public final void onStart() {
                                Log.d(tag, "onStarted");
                                dialog.handler.sendEmptyMessage(0); // 已开始下载
                            }

                            @Override
                            public final void onProgress(int progress) {
                                Log.d(tag, "onProgress, progress=" + progress);
                                Message msg = new Message();
                                msg.what = 1; // 正在下载
                                msg.obj = progress;
                                dialog.handler.sendMessage(msg);
                            }

                            @Override
                            public final void onComplete(String path) {
                                Log.d(tag, "onCompleted");
                                Message msg = new Message();
                                msg.what = 2; // 下载完成
                                msg.obj = path;
                                dialog.handler.sendMessage(msg);
                            }

                            @Override
                            public final void onCancel() {
                                Log.d(tag, "onCancelled");
                            }

                            @Override
                            public final void onNetError() {
                                Log.d(tag, "onNetworkError");
                                dialog.handler.sendEmptyMessage(3); // 网络异常
                            }

                            @Override
                            public final void onSpaceFull() {
                                Log.d(tag, "onSpaceFull");
                                dialog.handler.sendEmptyMessage(4); // 存储空间不足
                            }
                        });
                        dialog.downloadTask.execute();
                    }
                    break;

                case R.id.btn_cancel:
                    // The download is cancelled before dismissing; the dismiss then also triggers
                    // onStop and the dismissal listener.
                    dialog.cancelDownload();
                    dialog.dismiss();
                    break;

                default:
                    break;
            }
        }
    }

    public interface SystemUpdateListener {
        void onDismissed();
    }

}
