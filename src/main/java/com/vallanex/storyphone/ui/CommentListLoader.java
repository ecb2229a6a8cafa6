/*
 * Supplies LoadTask with comments for one story: fetchItems asks the server for a page of comments
 * on the fragment's current story, and createAdapter wraps the gathered list in a CommentAdapter
 * that also receives that story.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.CommentAdapter;
import com.vallanex.storyphone.model.CommentInfos;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import java.util.ArrayList;

import panda.android.libs.LoadTask;

public class CommentListLoader extends LoadTask<CommentInfos, CommentAdapter> {
    final CommentFragment fragment;

    public CommentListLoader(CommentFragment fragment, Context ctx,
                             PullToRefreshSwipeListView refreshable) {
        super(fragment, ctx, refreshable);
        this.fragment = fragment;
    }

    @Override
    public CommentAdapter createAdapter(ArrayList<CommentInfos> datas) {
        return new CommentAdapter(fragment.getActivity(), fragment.storyInfo, datas);
    }

    @Override
    public CommentInfos[] fetchItems(Integer start, Integer count) {
        return fetchComments(start, count);
    }

    public CommentInfos[] fetchComments(Integer start, Integer count) {
        // The story id is read from the fragment at call time, so fragment.storyInfo must be set
        // before loading begins.
        return UserManager.getCommentList(fragment.getActivity(),
                fragment.storyInfo.getStoryInfo().getId(),
                start,
                count);
    }
}
