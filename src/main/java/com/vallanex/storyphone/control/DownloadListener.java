package com.vallanex.storyphone.control;

/**
 * DownloadListener
 */
public interface DownloadListener {

    /**
     * Start downloading.
     */
    void onStart();

    /**
     * Notify download progress.
     * 
     * @param progress
     */
    void onProgress(int progress);

    /**
     * Downloading is complete.
     * 
     * @param downloadFile file which is downloaded
     */
    void onComplete(String downloadFile);

    /**
     * Downloading has been cancelled.
     */
    void onCancel();

    /**
     * Network error occured.
     */
    void onNetError();

    /**
     * All of the space is full.
     */
    void onSpaceFull();
}
