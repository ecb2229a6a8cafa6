/*
 * Checks for a newer app version in a background task that sends the install channel and the
 * current version code. When the reply succeeds and carries a download URL, it shows a
 * SystemUpgradeDialog. Update flag 1 marks the update as forced, so dismissing that dialog
 * finishes the activity. isShowErrorToast picks between a visible check, which keeps the progress
 * dialog and toasts a failing return code, and a silent check, which dismisses the progress dialog
 * at once and stays quiet on failure.
 */
package com.vallanex.storyphone.control;

import android.app.Activity;

import com.vallanex.storyphone.model.GetUpdateinfoRequest;
import com.vallanex.storyphone.model.RepositoryCollection;

import panda.android.libs.util.DevUtil;
import panda.android.libs.util.OSUtil;
import panda.android.libs.util.TextUtil;

public class UpdateController {

    public static void checkUpdate(Activity activity, boolean isShowErrorToast) {
        UpdateTask task = new UpdateTask(activity, isShowErrorToast);
        task.execute();
    }

    static class UpdateTask extends DialogAsyncTask {
        private boolean isShowErrorToast;
        /**
         * Written in onPostExecuteSafely before the dialog is built, and read later by the
         * dialog's dismissal listener.
         */
        Boolean forceUpdate;

        public UpdateTask(Activity context, boolean isShowErrorToast) {
            super(context, "检查更新中", true);

            this.isShowErrorToast = isShowErrorToast;
        }

        @Override
        protected Object doInBackgroundSafely(Object[] params) {
            GetUpdateinfoRequest request = new GetUpdateinfoRequest();
            request.setChannelId(OSUtil.getChannel(context, "StoryPhone"));
            request.setVerCode(OSUtil.getVersionCode(context));
            GetUpdateinfoRequest.GetUpdateInfoResult result = RepositoryCollection.getUpdateInfo(context, request);
            return result;
        }

        @Override
        protected void onPostExecuteSafely(Object resultRet, Exception exception) {
            GetUpdateinfoRequest.GetUpdateInfoResult result = (GetUpdateinfoRequest.GetUpdateInfoResult) resultRet;
            super.onPostExecuteSafely(result, exception);
            // a failed request has no result; super has shown its exception
            if (result == null) {
                return;
            }

            // Return code 0 is the only success; any other code goes to the optional error toast.
            if (result.getReturnCode() == 0) {
                forceUpdate = false;
                GetUpdateinfoRequest.UpdateInfo updateInfo = result.getUpdateInfo();
                // Only flag 1 forces the update; 0, 2 and any unknown value are treated as
                // optional.
                switch (updateInfo.getUpdateFlag()) {
                    case 1:
                        forceUpdate = true;
                        break;

                    case 0:
                    case 2:
                    default:
                        forceUpdate = false;
                        break;
                }

                // No dialog appears for an empty URL, nor when the activity is already finishing,
                // since showing a window for a finishing activity can fail.
                if (!TextUtil.isEmpty((CharSequence) updateInfo.getUrl()))
                    if (!((Activity) context).isFinishing()) {
                        SystemUpgradeDialog dialog = new SystemUpgradeDialog((Activity) context, updateInfo,
                                new SystemUpgradeDialog.SystemUpdateListener() {

                                    @Override
                                    public void onDismissed() {
                                        // A forced update ends the activity after the dialog
                                        // closes by any route, including the cancel button and the
                                        // back key.
                                        if (forceUpdate) {
                                            ((Activity) getContext()).finish();
                                        }
                                    }
                                });
                        dialog.show();
                    }
            } else if (isShowErrorToast) {
                DevUtil.showToast(context, result.getReturnDesc());
            }
        }

        @Override
        protected void onPreExecuteSafely() {
            super.onPreExecuteSafely();
            // For silent checks the progress dialog is dismissed right after the base setup, so
            // the user sees nothing while the check runs.
            if (!isShowErrorToast) {
                dismissDialog();
            }
        }
    }
}
