/*
 * Binds a list of private letters. A row may show a quoted comment block, when comment_info has a
 * nonzero user_id, and a linked object block, when obj_info has a concept name. Both come before
 * the letter's own sender, time and text. The comment author is the currentUser passed in when the
 * stored user id matches, and the item's user_info otherwise. The object, letter and delete views
 * are registered as child clicks, so taps on them reach the adapter's item-child click listener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.cylavio.zhss.util.DateUtils;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.view.RoundImageView;

import java.util.List;

public class PersonalLetterAdapter extends BaseQuickAdapter<PersonalLetterEntity.DataBean, BaseViewHolder> {
    /**
     * Supplied at construction and used only to label comments whose user_id equals the saved id.
     * It must be non-null whenever such a comment is bound.
     */
    private PersonalLetterEntity.DataBean.UserInfoBean currentUser;

    public PersonalLetterAdapter(@LayoutRes int layoutResId, @Nullable List<PersonalLetterEntity.DataBean> data, PersonalLetterEntity.DataBean.UserInfoBean currentUser) {
        super(layoutResId, data);
        this.currentUser = currentUser;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalLetterEntity.DataBean item) {
        // A user_id of 0 marks a letter with no comment. With the library's setGone, false hides
        // the block and true shows it.
        if (item.comment_info.user_id == 0) {
            helper.setGone(R.id.comment_layout, false);
        } else {
            helper.setGone(R.id.comment_layout, true);
            ImageView commentHead = helper.getView(R.id.iv_user_avatar);
            helper.setText(R.id.tv_c_time, DateUtils.normalizeDateTime(item.comment_info.ctime));
            // Appending "" makes the count text; passing the int alone to setText would be read as
            // a string resource id.
            helper.setText(R.id.praise_tv, item.comment_info.like_num + "");
            helper.setText(R.id.comment_content_tv, item.comment_info.content);
            // The numeric id is turned into a string to compare with the one saved in prefs. If
            // nothing is saved, the lookup gives null, equals returns false, and user_info is
            // used.
            if (String.valueOf(item.comment_info.user_id).equals(PrefsUtils.getString(this.mContext, PrefsUtils.userId, (String) null))) {
                ImageLoader.loadAvatar(this.mContext, commentHead, this.currentUser.avator);
                helper.setText(R.id.tv_username, this.currentUser.username);
            } else {
                ImageLoader.loadAvatar(this.mContext, commentHead, item.user_info.avator);
                helper.setText(R.id.tv_username, item.user_info.username);
            }
        }
        if (TextUtils.isEmpty(item.obj_info.concept_name)) {
            helper.setGone(R.id.comment_object_layout, false);
        } else {
            helper.setGone(R.id.comment_object_layout, true);
            helper.setText(R.id.title_tv, item.obj_info.obj_name);
            helper.setText(R.id.tv_cname_one, item.obj_info.concept_name);
            // Zero counts clear these text views.
            if (item.obj_info.comment != 0) {
                helper.setText(R.id.tv_commit_one, item.obj_info.comment + "");
            } else {
                helper.setText(R.id.tv_commit_one, "");
            }
            if (item.obj_info.good != 0) {
                helper.setText(R.id.tv_praise_one, item.obj_info.good + "");
            } else {
                helper.setText(R.id.tv_praise_one, "");
            }
            ImageView objImg = helper.getView(R.id.obj_img_iv);
            ImageLoader.loadImage(this.mContext, objImg, item.obj_info.image);
            // Registered only when the object block is shown, so object_ll clicks reach the
            // item-child listener only for rows that have an object.
            helper.addOnClickListener(R.id.object_ll);
        }
        // The letter part always comes from the item's user_info, whatever the comment and object
        // blocks showed.
        ImageLoader.loadAvatar(this.mContext, (RoundImageView) helper.getView(R.id.head_iv_letter), item.user_info.avator);
        helper.setText(R.id.letter_name_tv, item.user_info.username);
        helper.setText(R.id.letter_time_tv, DateUtils.normalizeDateTime(item.ctime));
        helper.setText(R.id.letter_tv, item.content);
        helper.addOnClickListener(R.id.letter_ll);
        helper.addOnClickListener(R.id.delete_tv);
    }
}
