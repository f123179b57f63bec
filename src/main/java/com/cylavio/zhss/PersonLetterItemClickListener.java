/*
 * Handles taps on child views of a private-letter row. Each tap records its position as the
 * activity's selectedPosition. It then opens the object detail, opens the letter detail, or asks
 * for confirmation before deleting the letter by its id. PersonLetterDeleteCallback reads that
 * stored position when it removes a row.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.cylavio.zhss.util.DialogUtil;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;

class PersonLetterItemClickListener
  implements BaseQuickAdapter.OnItemChildClickListener
{
  final PersonLetterActivity activity;

  PersonLetterItemClickListener(PersonLetterActivity paramPersonLetterActivity)
  {
    this.activity = paramPersonLetterActivity;
  }
  
  @Override
  public void onItemChildClick(BaseQuickAdapter paramBaseQuickAdapter, View paramView, int paramInt)
  {
    // The row's data is taken before the switch. If no user id is stored, the comparison against
    // null fails and the profile fields stay as received.
    Object localObject = (PersonalLetterEntity.DataBean)paramBaseQuickAdapter.getData().get(paramInt);
    // Letters written by the current user show the local profile data
    if (String.valueOf(((PersonalLetterEntity.DataBean)localObject).comment_info.user_id).equals(PrefsUtils.getString(this.activity.context, PrefsUtils.userId, null)))
    {
      ((PersonalLetterEntity.DataBean)localObject).user_info.username = this.activity.userInfo.username;
      ((PersonalLetterEntity.DataBean)localObject).user_info.avator = this.activity.userInfo.avator;
    }
    // This is set for every child tap, not only delete, so it holds the most recently tapped row.
    this.activity.selectedPosition = paramInt;
    switch (paramView.getId())
    {
    default: 
      break;
    case R.id.object_ll: 
      Navigator.toObjectDetail(this.activity.context, ((PersonalLetterEntity.DataBean)localObject).obj_info.obj_key);
      break;
    case R.id.delete_tv: 
      // The positive button deletes by the letter's id and dismisses the dialog when the dialog is
      // non-null. The negative button only cancels the dialog.
      DialogUtil.showConfirmDialog(this.activity.context, this.activity.getString(R.string.delete_confirm), (paramDialogInterface, paramWhich) -> {
        this.activity.deleteLetter(((PersonalLetterEntity.DataBean)localObject).id);
        if (paramDialogInterface != null) {
          paramDialogInterface.dismiss();
        }
      }, (paramDialogInterface, paramWhich) -> paramDialogInterface.cancel());
      break;
    case R.id.letter_ll: 
      Navigator.toLetterDetail(this.activity.context, (PersonalLetterEntity.DataBean)localObject);
    }
  }
}
