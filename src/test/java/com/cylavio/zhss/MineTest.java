package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cylavio.zhss.bean.PersonalLetterEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void signedInMineShowsProfileAndOpensEachScreen() {
        NewMineFragment mine = LoginTest.signedInMine("13800000000");
        assertEquals(View.VISIBLE, mine.llLogin.getVisibility());
        assertEquals(View.GONE, mine.llTourist.getVisibility());
        assertEquals("小明", mine.tvUserName.getText().toString());
        assertTrue(mine.tvTotalIntegral.getText().toString().matches("总积分：\\d+"));
        assertTrue(mine.userInfo.avator.contains("avatar_seed_1"));

        assertEquals(UserInterestActivity.class.getName(), LoginTest.tap(mine, R.id.rl_personal_interest).getComponent().getClassName());
        assertEquals(PersonInfoActivity.class.getName(), LoginTest.tap(mine, R.id.rl_person_info).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), LoginTest.tap(mine, R.id.rl_feedback).getComponent().getClassName());
        assertEquals(SystemSettingActivity.class.getName(), LoginTest.tap(mine, R.id.rl_system_setting).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), LoginTest.tap(mine, R.id.rl_about).getComponent().getClassName());
        Intent letters = LoginTest.tap(mine, R.id.rl_personal_letter);
        assertEquals(PersonLetterActivity.class.getName(), letters.getComponent().getClassName());
        assertEquals("小明", ((PersonalLetterEntity.DataBean.UserInfoBean) letters.getSerializableExtra("user_info")).username);
        assertTrue(LoginTest.tap(mine, R.id.ll_collection).hasExtra(CollectionActivity.COLLECTION_EXTRA));
        assertTrue(LoginTest.tap(mine, R.id.ll_history).hasExtra(CollectionActivity.HISTORY_EXTRA));
        Intent shares = LoginTest.tap(mine, R.id.ll_repeat);
        assertEquals(CollectionActivity.class.getName(), shares.getComponent().getClassName());
        assertTrue(shares.hasExtra(CollectionActivity.REPEAT_EXTRA));
        assertEquals(CommitActivity.class.getName(), LoginTest.tap(mine, R.id.ll_commit).getComponent().getClassName());
        assertEquals(PraiseActivity.class.getName(), LoginTest.tap(mine, R.id.ll_praise).getComponent().getClassName());
    }
}
