/*
 * Fills an author summary area with a UserInfo's gender text, age, city name and job.
 */
package com.vallanex.storyphone.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.util.ViewHolder;

public class StoryAuthorBriefIinfoView extends LinearLayout {
    protected StoryAuthorBriefIinfoView() {
        super(null);
    }

    /**
     * Looks up the four TextViews by id through ViewHolder inside the given view, so that view
     * must contain all four ids.
     */
    public static void bindAuthorInfo(View view, UserInfo author) {
        TextView sexView = (TextView) ViewHolder.get(view, R.id.author_brief_info_sex);
        TextView ageView = (TextView) ViewHolder.get(view, R.id.author_brief_info_age);
        TextView cityView = (TextView) ViewHolder.get(view, R.id.author_brief_info_city);
        TextView jobView = (TextView) ViewHolder.get(view, R.id.author_brief_info_job);

        // bind data
        sexView.setText(author.getSexInfo());
        // The age is turned into a string first because TextView.setText(int) would take a bare
        // int as a string resource id.
        ageView.setText("" + author.getAge());
        cityView.setText(author.getCityName());
        jobView.setText(author.getJob());

    }
}
