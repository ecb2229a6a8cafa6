/*
 * Lists contact entries, each row showing nickname, author info, a pay-type icon and a contact
 * button. The button's label and icon depend on contact way: 0 is a phone call, 1 is view QQ, and
 * any other value hides the button while keeping its space. A single onClick serves every
 * clickable child and uses the row tagged on the clicked view to find the entry. The contact
 * button dials or opens QQ, the delete button starts a delete task, and any other registered view
 * opens the contact's home page. A successful delete removes the entry and redraws the list, and
 * the server's description is toasted either way.
 */
package com.vallanex.storyphone.control.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.control.DialogAsyncTask;
import com.vallanex.storyphone.control.PageDateController;
import com.vallanex.storyphone.model.ContactInfo;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.UserInfo;
import com.vallanex.storyphone.ui.StoryAuthorBriefIinfoView;
import com.vallanex.storyphone.ui.fragment.MainFragment;
import com.vallanex.storyphone.ui.fragment.PersonHomeFragment;

import java.util.List;

import panda.android.libs.base.control.adapter.BaseAdapter;
import panda.android.libs.util.DevUtil;
import panda.android.libs.util.Log;
import panda.android.libs.util.ViewHolder;

public class ContactInfoResAdapter extends BaseAdapter implements View.OnClickListener {

    public static final String tag = ContactInfoResAdapter.class.getSimpleName();

    public ContactInfoResAdapter(Context context, List<ContactInfo> objects) {
        super(context, 2130903045, R.id.tv_item_contact_nick_name, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ContactInfo info = (ContactInfo) getItem(position);
        TextView tvNickName = (TextView) ViewHolder.get(view, R.id.tv_item_contact_nick_name);
        tvNickName.setText(info.getNickname());
        StoryAuthorBriefIinfoView
                .bindAuthorInfo(view, info);

        Button btnContact = (Button) ViewHolder.get(view, R.id.btn_item_contact_contact);
        btnContact.setOnClickListener(this);

        // The contact way is a boxed number unboxed with intValue, so a null value would fail
        // here.
        if (info.getContactWay().intValue() == 0) {
            btnContact.setText("拨打电话");
            btnContact.setCompoundDrawablesWithIntrinsicBounds(0, 2130837624, 0, 0);
            btnContact.setVisibility(View.VISIBLE);
        } else if (info.getContactWay().intValue() == 1) {
            btnContact.setText("查看QQ");
            btnContact.setCompoundDrawablesWithIntrinsicBounds(0, 2130837627, 0, 0);
            btnContact.setVisibility(View.VISIBLE);
        } else {
            btnContact.setVisibility(View.INVISIBLE);
        }

        Button btnDel = (Button) ViewHolder.get(view, R.id.btn_item_comment_del);
        btnDel.setOnClickListener(this);

        ImageView imageView = (ImageView) ViewHolder.get(view, R.id.iv_item_contact_pay_type);
        // Pay type 1 selects one icon; every other value selects the other.
        if (info.getPayby() == 1) {
            imageView.setImageResource(2130837513);
        } else {
            imageView.setImageResource(2130837512);
        }

        // The author image, author name and nickname all reach the default case in onClick and
        // open the contact's home page.
        ViewHolder.get(view, R.id.iv_item_story_authorImg).setOnClickListener(this);
        ViewHolder.get(view, R.id.tv_item_story_authorName).setOnClickListener(this);
        ViewHolder.get(view, R.id.tv_item_contact_nick_name).setOnClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfo info = (UserInfo) getItem((int) id);
        MainFragment.switchFragment((FragmentActivity) getContext(), PersonHomeFragment.newInstance(info));
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this listener must carry its row view as its tag; the
        // position is read from that row.
        View view = (View) v.getTag();
        Integer position = (Integer) ViewHolder.getPosition(view);
        final ContactInfo contact = (ContactInfo) getItem(position);

        switch (v.getId()) {

            case R.id.btn_item_contact_contact:
                // Any contact way other than 0 goes to QQ. The button is hidden for values other
                // than 0 and 1, so in practice only 1 gets here.
                if (contact.getContactWay().intValue() == 0) {
                    PageDateController.callPhone((Activity) getContext(), contact.getPhone());
                } else {
                    PageDateController.openQQChat((Activity) getContext(), contact.getQQ());
                }
                break;

            case R.id.btn_item_comment_del:
                // Deletes at once, without asking for confirmation.
                DeleteResTask task = new DeleteResTask(ContactInfoResAdapter.this, getContext(), contact);
                task.execute();
                break;

            default:
                MainFragment.switchFragment((FragmentActivity) getContext(), PersonHomeFragment.newInstance(contact));
                Log.d(ContactInfoResAdapter.tag, "on Click " + v);
                break;
        }
    }

    static class DeleteResTask extends DialogAsyncTask {

        private ContactInfo contact;
        final ContactInfoResAdapter adapter;

        public DeleteResTask(ContactInfoResAdapter adapter, Context context, ContactInfo contact) {
            super(context, "", true);
            this.adapter = adapter;
            this.contact = contact;
        }

        @Override
        protected Object doInBackgroundSafely(Object[] params) {
            return PageDateController.delContactInfo(context, contact.getId().intValue());
        }

        @Override
        protected void onPostExecuteSafely(Object resultRet, Exception exception) {
            NetResultInfo info = (NetResultInfo) resultRet;
            super.onPostExecuteSafely(info, exception);
            Log.d(ContactInfoResAdapter.tag, "onPostExecuteSafely, result = " + info);

            // A null result shows nothing here. On return code 0 the entry is removed and the list
            // redrawn before the toast.
            if (info != null) {
                if (info.getReturnCode() == 0) {
                    adapter.remove(contact);
                    adapter.notifyDataSetChanged();
                }
                DevUtil.showToast(context, info.getReturnDesc());
            }
        }

    }

}
