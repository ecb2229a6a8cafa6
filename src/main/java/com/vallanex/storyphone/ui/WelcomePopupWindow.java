/*
 * Shows a welcome popup that presents seven features, each a row with an icon, a title and a
 * description, plus a sharing block with tappable links. initView fills the rows from
 * index-aligned arrays and wires the close button and touch handling. onClick dismisses only for
 * the view with id cacelBtn.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallanex.storyphone.R;

import panda.android.libs.base.ui.BasePopupWindow;
import panda.android.libs.util.ViewHolder;

public class WelcomePopupWindow extends BasePopupWindow {
    public WelcomePopupWindow(Context context) {
        super(context);
    }
    
    @Override
    protected final void initView(View contentView) {
        // A release below the bottom edge of the view with id top dismisses the popup; returning
        // true consumes every touch on the content view.
        contentView.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event) {
                // 如果触摸位置在窗口外面则销毁
                final int top = contentView.findViewById(R.id.top).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y > top) {
                    dismiss();
                }
                return true;
            }
        });

        // Despite the variable name, this is the view with id cacelBtn, the only id onClick acts
        // on.
        View okBtn = contentView.findViewById(R.id.cacelBtn);
        okBtn.setOnClickListener(this);
        
        
        // iconIds, iconResIds, titleStrArray and descStrArray are matched by index; the loop runs
        // to iconIds.length, so the other three need at least as many entries.
        int[] iconIds = new int[]{
                R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6
        };
        
        int[] iconResIds = new int[]{
                R.drawable.icon_checkall,
                R.drawable.icon_comment,
                R.drawable.icon_access,
                R.drawable.icon_status_show,
                R.drawable.icon_first_touch,
                R.drawable.icon_session,
                R.drawable.icon_bonus_score
        };

        String[] titleStrArray = new String[]{
                "发现不一样的世界",
                "与新世界在交流",
                "品味每一刻的精彩",
                "新动态了如指掌",
                "第一次亲密接触",
                "好姻缘主动找上门",
                "积分礼物送不停"
        };

        String[] descStrArray = new String[]{
                "美妙的缘分都在这里等你发现，品读他们，发现全新的的缘分世界！",
                "看了缘分，好想对TA说些什么？点这里评论TA的心情，走进TA的世界！",
                "进入TA的心语主页，也许，一切只因为在人群中多看了TA一眼！",
                "点击即可成为好友，从此TA的每一次出现，你们都会相遇！",
                "终于对TA心动了？那就联系TA吧！缘分不等人（24小时内）！名额有限（1~5人）~",
                "不要等待，爱要主动出击！发表心语，才能展示更真实，生动的自己！",
                "发表心语赠送积分，心语被联系也奖励积分噢！积分能换礼品！详情“更多”->“积分”"
        };

        for (int i = 0; i < iconIds.length; i++) {
            View item = ViewHolder.findView(contentView, iconIds[i], false);
            // Each row is registered with this popup, but onClick's default branch ignores their
            // ids, so tapping a row does nothing.
            item.setOnClickListener(this);
            ImageView icon = (ImageView) ViewHolder.findView(item, R.id.icon, false);
            TextView t0 = (TextView) ViewHolder.findView(item, R.id.desc0, false);
            TextView t1 = (TextView) ViewHolder.findView(item, R.id.desc1, false);
            icon.setImageResource(iconResIds[i]);
            t0.setText(titleStrArray[i]);
            t1.setText(descStrArray[i]);
        }
        
        TextView weiboView = (TextView) contentView.findViewById(R.id.weibo);
        // LinkMovementMethod is needed for the anchors to respond to taps. &#160; keeps the two
        // handles apart with non-breaking spaces.
        weiboView.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns each br tag into a line break and each anchor into a link span,
        // which the movement method set above makes respond to taps.
        weiboView.setText(Html.fromHtml(
                "分享方式：" +
                        "<br>" +
                        "QQ：100000001" +
                        "<br>" +
                        "新浪微博：" +
                        "<a href=\"http://weibo.com/100000002\">@示例账号</a>" +
                        "&#160;&#160;" +
                        "<a href=\"http://weibo.com/100000002\">@100000002</a>" +
                        "<br>" +
                        "<br>"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cacelBtn:
                dismiss();
                break;
            default:
                break;
        }
    }

}
