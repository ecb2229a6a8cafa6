/*
 * Dialog that offers an update. It shows the summary text, starts an ApkDownloadTask when the
 * update button is pressed and reports progress in its progress views. Download events come back
 * through DownloadCallback as messages to handler, an UpdateDialogHandler that updates the views
 * and clears downloadTask when a download ends. Every dismissal, by button or back key, reaches
 * dismissCallback through UpdateDialogDismissListener.
 */
package com.vallanex.storyphone.download;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.GetUpdateinfoRequest;

public class UpdateDialog extends Dialog {
	static final String logTag = UpdateDialog.class.getSimpleName();
	
	Activity activity;
	DismissCallback dismissCallback;

	private GetUpdateinfoRequest.UpdateInfo updateInfo;
	
	/**
	 * Created as a field initializer with the no-argument Handler constructor, so it binds to the
	 * Looper of the thread that constructs the dialog.
	 */
	Handler handler = new UpdateDialogHandler(this);
	FrameLayout progressContainer;
	ProgressBar progressBar;

	TextView progressText;
	/**
	 * Non-null while a download is known to be in progress; the handler resets it on completion or
	 * error so the update button works again.
	 */
	AsyncTask downloadTask;
	private Button updateButton;
	private TextView summaryView;

	public UpdateDialog(Activity activity, int theme, 
			GetUpdateinfoRequest.UpdateInfo updateInfo, DismissCallback dismissCallback) 
	{
		super(activity, theme);
		
		this.activity = activity;
		this.updateInfo = updateInfo;
		this.dismissCallback = dismissCallback;
		
		// The layout must be set before setupViews, which looks up all its views by id.
		setContentView(R.layout.dialog_update);
		setupViews();
	}

	public void setupViews() {
		summaryView = (TextView)findViewById(R.id.update_summary);
		summaryView.setText(updateInfo.getSummary());
		updateButton = (Button)findViewById(R.id.update_verb);
		Button cancelButton = (Button)findViewById(R.id.update_cancel);
		UpdateDialogClickListener clickListener = new UpdateDialogClickListener(this);
		updateButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
		progressContainer = (FrameLayout)findViewById(R.id.progress_container);
		progressBar = (ProgressBar)findViewById(R.id.progress_progressbar);
		progressText = (TextView)findViewById(R.id.progress_text);
		
		setOnDismissListener(new UpdateDialogDismissListener(this));
		setCancelable(true);
		// Taps outside never close the dialog. The back key does, and it still triggers the
		// dismiss listener and its callback.
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onStop() {
		// Stopping the dialog cancels any running download, so closing it never leaves a download
		// behind.
		cancelDownload();
		super.onStop();
	}
	
	final void startDownload() {
		// The null check stops repeated taps on the update button from starting a second download
		// while one is running.
		if (downloadTask == null) {
			downloadTask = new ApkDownloadTask(activity, updateInfo, "storyphone", new DownloadCallback(this)
			).execute(new Void[0]);
		}
	}
	
	final void cancelDownload() {
		if (downloadTask != null) {
			downloadTask.cancel(true);
		}
	}
	
}
