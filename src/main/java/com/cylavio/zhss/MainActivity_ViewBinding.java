/*
 * Binds MainActivity's view fields to views found by id under a source view and attaches click
 * listeners to the search row and the menu icon. The constructor looks up every required view, and
 * ButterKnife throws IllegalStateException, quoting the description string, when an id is missing
 * or the view has another type. unbind() reverses this: it nulls each activity field, detaches
 * both listeners and clears the target, so a second unbind fails. The two clickable views are also
 * kept in this binding's own fields, so unbind can still reach them after the activity's fields
 * are nulled.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.view.progressview.NumberProgressBar;

public class MainActivity_ViewBinding implements Unbinder {
	/**
	 * Null once unbind has run; unbind relies on this to reject a repeated call.
	 */
	private MainActivity target;

	/**
	 * Kept only so unbind can remove the click listener; the activity's own reference is nulled
	 * first.
	 */
	private View llSearchView;
	private View filterImgView;

	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// Uses the window's decor view as the root, so ids anywhere in the activity's content are
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainActivity_ViewBinding(MainActivity target, View source) {
		this.target = target;

		target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
		target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
		// A single lookup serves both the field and the click handler, and the description names
		// both, so a missing view reports what needed it.
		View ll_search = Utils.findRequiredView(source, R.id.ll_search,
				"field 'llSearch' and method 'onClick'");
		target.llSearch = Utils.castView(ll_search, R.id.ll_search,
				"field 'llSearch'", LinearLayout.class);
		this.llSearchView = ll_search;
		// The listener gets both this binding and the activity.
		ll_search.setOnClickListener(new MainActivityViewClickListener(this, target));
		target.filterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv,
				"field 'filterTv'", TextView.class);
		View iv_menu = Utils.findRequiredView(source, R.id.iv_menu,
				"field 'filterImg' and method 'onClick'");
		target.filterImg = Utils.castView(iv_menu, R.id.iv_menu,
				"field 'filterImg'", ImageView.class);
		this.filterImgView = iv_menu;
		// The menu icon gets its own listener class, separate from the search row's.
		iv_menu.setOnClickListener(new MainActivityButtonClickListener(this, target));
		target.titleShare = Utils.findRequiredViewAsType(source,
				R.id.title_share, "field 'titleShare'", ImageView.class);
		target.RgMain = Utils.findRequiredViewAsType(source, R.id.rg_main,
				"field 'RgMain'", RadioGroup.class);
		target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back,
				"field 'titleBack'", ImageView.class);
		target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music,
				"field 'ivMusic'", ImageView.class);
		target.titleSearch = Utils.findRequiredViewAsType(source,
				R.id.title_search, "field 'titleSearch'", LinearLayout.class);
		target.fragmentContentMain = Utils.findRequiredViewAsType(source,
				R.id.fragment_content_main, "field 'fragmentContentMain'",
				LinearLayout.class);
		target.mainPageMain = Utils.findRequiredViewAsType(source,
				R.id.mainPage_main, "field 'mainPageMain'", RadioButton.class);
		target.searchPageMain = Utils.findRequiredViewAsType(source,
				R.id.searchPage_main, "field 'searchPageMain'",
				RadioButton.class);
		target.minePageMain = Utils.findRequiredViewAsType(source,
				R.id.minePage_main, "field 'minePageMain'", RadioButton.class);
		target.numberProgressBar = Utils.findRequiredViewAsType(source,
				R.id.number_progress_bar, "field 'numberProgressBar'",
				NumberProgressBar.class);
		target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel,
				"field 'cancel'", TextView.class);
		target.downLayout = Utils.findRequiredViewAsType(source,
				R.id.down_layout, "field 'downLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copied to a local because the field is cleared just below, before the views are nulled.
		MainActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.llTitle = null;
		target.tvSearch = null;
		target.llSearch = null;
		target.filterTv = null;
		target.filterImg = null;
		target.titleShare = null;
		target.RgMain = null;
		target.titleBack = null;
		target.ivMusic = null;
		target.titleSearch = null;
		target.fragmentContentMain = null;
		target.mainPageMain = null;
		target.searchPageMain = null;
		target.minePageMain = null;
		target.numberProgressBar = null;
		target.cancel = null;
		target.downLayout = null;

		// Listeners are detached through the binding's own references, because target.llSearch and
		// target.filterImg are already null here.
		llSearchView.setOnClickListener(null);
		llSearchView = null;
		filterImgView.setOnClickListener(null);
		filterImgView = null;
	}
}
