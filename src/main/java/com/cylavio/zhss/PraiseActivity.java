/*
 * Shows two praise lists as swipeable pages: MyPraiseFragment with an "ilike" argument first, then
 * PraiseMeFragment. A RadioGroup serves as the tab bar, and each side drives the other. Checking a
 * button moves the ViewPager, and a page change checks the matching button. On both paths the
 * chosen button is marked selected and orange, and the other unselected and black_333333.
 * MyPageAdapter serves the two fragment instances by position.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.fragment.MyPraiseFragment;
import com.cylavio.zhss.fragment.PraiseMeFragment;

import java.util.ArrayList;
import java.util.List;

public class PraiseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_mine_title)
    TextView mTitle;

    @BindView(R.id.iv_mine_back)
    ImageView ivMineBack;

    @BindView(R.id.i_praise)
    RadioButton iPraiseBtn;
    @BindView(R.id.praise_me)
    RadioButton praiseMeBtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MyPageAdapter pageAdapter;

    public static void start(Context context){
        Intent intent = new Intent(context,PraiseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_praise;
    }

    @Override
    public void initData() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mTitle.setText(getActivityContext().getString(R.string.mine_praise));
        radioGroup.setOnCheckedChangeListener(this);
        // The first tab's look is set by hand to match page 0, which is shown below.
        iPraiseBtn.setSelected(true);
        iPraiseBtn.setTextColor(getResources().getColor(R.color.orange));
        //展示页面内容（Fragment）
        List<Fragment> fragments = new ArrayList<>();
        MyPraiseFragment myPraiseFragment = new MyPraiseFragment();
        Bundle bundle = new Bundle();
        // Only the first fragment gets this argument; the second is created with none.
        bundle.putString("ilike","ilike");
        myPraiseFragment.setArguments(bundle);
        PraiseMeFragment praiseMeFragment = new PraiseMeFragment();
        fragments.add(myPraiseFragment);
        fragments.add(praiseMeFragment);

        pageAdapter = new MyPageAdapter(getSupportFragmentManager(),fragments,PraiseActivity.this);
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(0);
        // Swipes arrive here and check the matching button; taps go the other way through
        // onCheckedChanged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only pages 0 and 1 exist; any other index leaves the buttons as they are.
                switch (i){
                    case 0:
                        // Checking fires onCheckedChanged, which sets the page already showing.
                        // ViewPager does nothing for its current page, and RadioGroup does nothing
                        // for an id already checked, so the two listeners do not loop.
                        radioGroup.check(R.id.i_praise);
                        iPraiseBtn.setSelected(true);
                        iPraiseBtn.setTextColor(getResources().getColor(R.color.orange));
                        praiseMeBtn.setSelected(false);
                        praiseMeBtn.setTextColor(getResources().getColor(R.color.black_333333));
                        break;
                    case 1:
                        radioGroup.check(R.id.praise_me);
                        praiseMeBtn.setSelected(true);
                        praiseMeBtn.setTextColor(getResources().getColor(R.color.orange));
                        iPraiseBtn.setSelected(false);
                        iPraiseBtn.setTextColor(getResources().getColor(R.color.black_333333));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick(R.id.iv_mine_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onRelease() {

    }

    /**
     * Holds the fragment list it is given and returns those same instances by position.
     */
    public static class MyPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        public MyPageAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
            super(fm);
            this.fragments = fragments;
            fm.beginTransaction().commitAllowingStateLoss();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when no fragment is stored under its tag
            // yet; after that the stored one is reused.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // The id goes into the tag the base class uses to find a stored fragment, so positions
            // 0 and 1 each keep their own fragment.
            return position;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tapping a button restyles both buttons and moves the pager. The styling matches
        // onPageSelected, so both paths end with the same look.
        switch (checkedId){
            case R.id.i_praise:
                iPraiseBtn.setSelected(true);
                iPraiseBtn.setTextColor(getResources().getColor(R.color.orange));
                praiseMeBtn.setSelected(false);
                praiseMeBtn.setTextColor(getResources().getColor(R.color.black_333333));
                viewPager.setCurrentItem(0);
                break;
            case R.id.praise_me:
                praiseMeBtn.setSelected(true);
                praiseMeBtn.setTextColor(getResources().getColor(R.color.orange));
                iPraiseBtn.setSelected(false);
                iPraiseBtn.setTextColor(getResources().getColor(R.color.black_333333));
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
