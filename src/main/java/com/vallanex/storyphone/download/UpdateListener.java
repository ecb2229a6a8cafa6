/*
 * Callbacks for an apk update download. ApkDownloadTask calls start, progress (0 to 80) and cancel
 * from its background thread, and completion, network error and space full from onPostExecute.
 */
package com.vallanex.storyphone.download;

import com.vallanex.storyphone.model.GetUpdateinfoRequest;

/** 
 * 升级应用监听 
 *  
 */
public interface UpdateListener {  
    void onDownloadStart(GetUpdateinfoRequest.UpdateInfo info);
    void onDownloadProgress(GetUpdateinfoRequest.UpdateInfo info, int progress);  
    void onDownloadCompleted(GetUpdateinfoRequest.UpdateInfo info, String filePath);
    void onDownloadCancelled(GetUpdateinfoRequest.UpdateInfo info);
    void onNetworkError(GetUpdateinfoRequest.UpdateInfo info);
    void onSpaceFull(GetUpdateinfoRequest.UpdateInfo info);
    
}
