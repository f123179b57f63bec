/*
 * Binds a letter conversation and chooses the layout from each item's itemType: 0 uses the owner
 * layout and 1 the other-party layout. Owner rows take the avatar from the stored user record
 * found by the saved user id. Other rows take it from the item's user_info. Both kinds show the
 * normalized time and the content.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.DateUtils;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.PrefsUtils;

import java.util.List;

public class PersonalLetterDetailAdapter extends BaseMultiItemQuickAdapter<PersonalLetterEntity.DataBean, BaseViewHolder> {
    public static final int TYPE_OTHER = 1;
    public static final int TYPE_OWNER = 0;

    public PersonalLetterDetailAdapter(@Nullable List<PersonalLetterEntity.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_personal_letter_detail_owner);
        addItemType(1, R.layout.item_personal_letter_detail_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalLetterEntity.DataBean item) {
        int itemType = item.itemType;
        // A type other than 0 or 1 leaves the row unbound.
        if (itemType != 0) {
            if (itemType == 1) {
                helper.setText(R.id.tv_c_time, DateUtils.normalizeDateTime(item.ctime));
                ImageLoader.loadAvatar(this.mContext, (ImageView) helper.getView(R.id.iv_user_avatar), item.user_info.avator);
                helper.setText(R.id.tv_content, item.content);
                return;
            }
            return;
        }
        helper.setText(R.id.tv_c_time, DateUtils.normalizeDateTime(item.ctime));
        ImageView avatar = helper.getView(R.id.iv_user_avatar);
        String userId = PrefsUtils.getString(this.mContext, PrefsUtils.userId, (String) null);
        // queryUser must return a record for the saved id, because its avatar is read straight
        // away. Every owner row repeats this lookup on each bind.
        UserEntity entity = UserDao.getInstance().queryUser(userId);
        ImageLoader.loadAvatar(this.mContext, avatar, entity.getAvator());
        helper.setText(R.id.tv_content, item.content);
    }
}
