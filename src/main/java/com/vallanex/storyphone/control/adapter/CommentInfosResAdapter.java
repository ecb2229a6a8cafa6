/*
 * Lists a story's comments below a header built in createView, which shows the story and its
 * comment count, through a two-type adapter. In each comment row, clicks on the sex icon,
 * nickname, content or time start a task that loads the commenter's profile and switches to their
 * home page. The delete button and the gap beside it appear only on the current user's own
 * comments; they ask for confirmation and then delete through a task. A successful delete removes
 * the row, lowers the story's comment count by one and rebuilds the header so the new count shows.
 * Click handling finds a row through the tag on the clicked view and ViewHolder.getPosition.
 */
package com.vallanex.storyphone.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.control.DialogAsyncTask;
import com.vallanex.storyphone.control.PageDateController;
import com.vallanex.storyphone.model.CommentInfos;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.StoryInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.model.UserInfo;
import com.vallanex.storyphone.ui.ConfirmDialog;
import com.vallanex.storyphone.ui.StoryItemView;
import com.vallanex.storyphone.ui.fragment.MainFragment;
import com.vallanex.storyphone.ui.fragment.PersonHomeFragment;

import java.util.List;

import panda.android.libs.base.control.adapter.TwoTypeAdapter;
import panda.android.libs.util.DevUtil;
import panda.android.libs.util.Log;
import panda.android.libs.util.TimeUtil;
import panda.android.libs.util.ViewHolder;

public class CommentInfosResAdapter extends TwoTypeAdapter implements View.OnClickListener {

    public static final String tag = CommentInfosResAdapter.class.getSimpleName();

    private StoryInfoAndUserInfos storyInfos;
    private StoryItemView storyItemView;
    private TextView commentCountView;


    public CommentInfosResAdapter(Context context, StoryInfoAndUserInfos storyInfos, List<CommentInfos> commentInfos, Object tag) {
        super(context, 2130903043, R.id.tv_item_comment_content, commentInfos, storyInfos, tag);
        this.storyInfos = storyInfos;
        Log.d(CommentInfosResAdapter.tag, "CommentInfosResAdapter, " + this.storyInfos);
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View view = super.getItemView(position, convertView, parent);
        view.setOnClickListener(this);
        CommentInfos commentInfos = (CommentInfos) getItem(position);
        TextView tvNickName = (TextView) ViewHolder.get(view, R.id.tv_item_comment_nick_name);
        tvNickName.setText(commentInfos.getNickname());
        tvNickName.setOnClickListener(this);
        TextView tvContent = (TextView) ViewHolder.get(view, R.id.tv_item_comment_content);
        tvContent.setText(commentInfos.getComment());
        tvContent.setOnClickListener(this);

        ImageView imageSex = (ImageView) ViewHolder.get(view, R.id.iv_item_comment_sex);
        imageSex.setImageResource(UserInfo.getSexRes(commentInfos.getSex()));
        imageSex.setOnClickListener(this);

        TextView tvTime = (TextView) ViewHolder.get(view, R.id.tv_item_comment_time);
        tvTime.setText(TimeUtil.formatTime(commentInfos.getCreateTime()));
        tvTime.setOnClickListener(this);

        Button btnDel = (Button) ViewHolder.get(view, R.id.btn_item_comment_del);
        View gapView = ViewHolder.get(view, R.id.v_item_comment_gap);

        // Only the current user's own comments get a working delete button and gap. For other
        // comments the gap stays INVISIBLE, keeping its space, and its listener is removed. Rows
        // are recycled, so a row reused from an own comment would otherwise keep a live delete
        // trigger.
        if (commentInfos.getUserId() == PageDateController.getCurUserInfo().getUserId()) {
            btnDel.setOnClickListener(this);
            btnDel.setVisibility(View.VISIBLE);
            gapView.setOnClickListener(this);
            gapView.setVisibility(View.VISIBLE);
        } else {
            btnDel.setVisibility(View.GONE);
            gapView.setVisibility(View.INVISIBLE);
            gapView.setOnClickListener(null);
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        Log.d(tag, "v.getTag() = " + obj);

        // Only a view whose tag is a View (its row) is handled; ViewHolder.getPosition on that row
        // gives the position used to pick the comment.
        if (!(obj instanceof View))
            return;

        View view = (View) obj;
        Integer position = (Integer) ViewHolder.getPosition(view);
        // Final because the confirm callback below needs it after onClick returns.
        final CommentInfos commentInfos = (CommentInfos) getItem(position);

        switch (v.getId()) {

            case R.id.iv_item_comment_sex:
            case R.id.tv_item_comment_nick_name:
            case R.id.tv_item_comment_content:
            case R.id.tv_item_comment_time:

                GotoPersonHomeTask task = new GotoPersonHomeTask(this, getContext(), commentInfos.getUserId());
                task.execute();
                break;

            case R.id.btn_item_comment_del:
            case R.id.v_item_comment_gap:

                // Deletion waits for the user's confirmation; choosing cancel does nothing.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "提示",
                        "真的要删除这条评论吗？", new ConfirmDialog.Callback() {

                    @Override
                    public void onConfirm() {
                        DeleteResTask task = new DeleteResTask(CommentInfosResAdapter.this, getContext(), commentInfos);
                        task.execute();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                confirmDialog.show();
                break;
        }
    }

    /**
     * Fetches the commenter's UserInfo by id and, when one comes back, switches to that user's
     * home page; a null result leaves the page as it is. The context must be a FragmentActivity
     * for the switch.
     */
    static class GotoPersonHomeTask extends DialogAsyncTask {

        private int userId;
        final CommentInfosResAdapter adapter;

        public GotoPersonHomeTask(CommentInfosResAdapter adapter, Context context, int userId) {
            super(context, "获取用户信息中", true);

            this.adapter = adapter;
            this.userId = userId;
        }

        @Override
        protected Object doInBackgroundSafely(Object[] params) {
            return PageDateController.getUserInfo(context, userId);
        }

        @Override
        protected void onPostExecuteSafely(Object result, Exception exception) {
            UserInfo userInfo = (UserInfo) result;
            super.onPostExecuteSafely(userInfo, exception);
            Log.d(tag, "onPostExecuteSafely, result = " + userInfo);

            if (userInfo != null) {
                MainFragment.switchFragment((FragmentActivity) context, PersonHomeFragment.newInstance(userInfo));
            }
        }

    }

    static class DeleteResTask extends DialogAsyncTask {

        private CommentInfos comment;
        final CommentInfosResAdapter adapter;

        public DeleteResTask(CommentInfosResAdapter adapter, Context context, CommentInfos comment) {
            super(context, "", true);
            this.adapter = adapter;
            this.comment = comment;
        }

        @Override
        protected Object doInBackgroundSafely(Object[] params) {
            // The story id comes from the adapter's current story and the comment id from the
            // row's comment.
            return PageDateController.delComment(context, adapter.storyInfos.getStoryInfo().getId().intValue(), comment.getId());
        }

        @Override
        protected void onPostExecuteSafely(Object resultRet, Exception exception) {
            NetResultInfo info = (NetResultInfo) resultRet;
            super.onPostExecuteSafely(info, exception);
            Log.d(CommentInfosResAdapter.tag, "onPostExecuteSafely, result = " + info);

            // A null result shows nothing here. Otherwise the server's description is toasted
            // whether or not the delete succeeded.
            if (info != null) {
                if (info.getReturnCode() == 0) {
                    adapter.remove(comment);
                    adapter.notifyDataSetChanged();
                    StoryInfo storyInfo = adapter.storyInfos.getStoryInfo();
                    // The local count is lowered instead of being reloaded; for example, 5 becomes
                    // 4, and the refresh then makes the header read "4条评论".
                    storyInfo.setCommentNum(storyInfo.getCommentNum() - 1);
                    adapter.refresh();
                }

                DevUtil.showToast(context, info.getReturnDesc());
            }
        }

    }

    @Override
    public final View createView() {
        Log.d(CommentInfosResAdapter.tag, "getFirstView");
        View view = LayoutInflater.from(getContext()).inflate(2130903044, null);
        initViews(view);
        return view;
    }

    @Override
    protected final void initViews(View view) {
        storyItemView = (StoryItemView) ViewHolder.get(view, R.id.sv_comment_head_storyItem, false);
        // Going to comments is disabled and the story's own comment icon and count are hidden,
        // because this header is already on the comment page and has its own count line.
        storyItemView.setDisableGotoComment(true);
        storyItemView.bindData(view, storyInfos);
        storyItemView.hideView(R.id.iv_comment_head_story_commentImg);
        storyItemView.hideView(R.id.tv_comment_head_story_commentNum);
        commentCountView = (TextView) ViewHolder.get(view, R.id.tv_comment_head_numInfo);
        updateCommentCount();
    }

    private void updateCommentCount() {
        commentCountView.setText(String.format("%d条评论", storyInfos.getStoryInfo().getCommentNum()));
    }

    /**
     * Reruns initViews on the existing head view so the stored view references and bindings match
     * it, then updates the count and binds the story again to show the changed comment number.
     */
    public final void refresh() {
        initViews(getHeadView());
        Log.d(tag, "updateView, mStoryItemView = " + storyItemView);
        Log.d(tag, "updateView, tvNumInfo = " + commentCountView);
        updateCommentCount();
        storyItemView.bindData(getHeadView(), storyInfos);
    }

}
