/*
 * Shows a filter-selection panel inside a CustomPopupWindow. SearchSelectPopupBuilder sets the
 * callback, select mode, multi-select flag and preselected filters. build() then inflates the
 * layout, wires a vertical RecyclerView with a SearchSelectedAdapter and attaches the click
 * listeners, so options must be set before build(). Item selections and the bottom_layout click go
 * to the callback, while back_img and view_black dismiss the popup. show() hides the soft keyboard
 * before placing the popup.
 */
package com.cylavio.zhss.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cylavio.zhss.R;
import com.cylavio.zhss.adapter.SearchSelectedAdapter;
import com.cylavio.zhss.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class SearchSelectPopup {

    private Context context;
    CustomPopupWindow popup;
    SearchSelectCallback listener;
    private int selectMode;
    private boolean multiSelect;
    /**
     * Holds its own list, which setSelectedFilters clears and refills, so later changes to the
     * caller's list are not seen here.
     */
    private List<FilterBean> selectedFilters = new ArrayList<>();
    private RecyclerView recyclerView;

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_select_product, null);
        ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.helf_black));
        popup = new CustomPopupWindow.PopupBuilder(context)
                .setView(view)
                .setAnimationStyle(R.style.pop_select_product)
                .setBackgroundDrawable(colorDrawable)
                .create();
        recyclerView = view.findViewById(R.id.rl_select_content);
        View blackView = view.findViewById(R.id.view_black);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty and receives selectedFilters through updateFilters; selectMode
        // and multiSelect are read only here, so changing them after build has no effect on it.
        SearchSelectedAdapter adapter = new SearchSelectedAdapter(context, R.layout.item_selected_product, new ArrayList<FilterBean>(),
                new SearchItemSelectListener(this, view), selectMode, multiSelect);
        recyclerView.setAdapter(adapter);
        adapter.updateFilters(selectedFilters);
        view.findViewById(R.id.back_img).setOnClickListener(new BackClickListener(this));
        blackView.setOnClickListener(new BlackViewClickListener(this));
        view.findViewById(R.id.bottom_layout).setOnClickListener(new ContentClickListener(this));

    }

    public void show(View v) {

        InputMethodManager m = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without arguments checks whether any view is active in the input method; the
        // keyboard is hidden using v's window token.
        if (m.isActive()) {
            m.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Right gravity with zero offsets places the popup at the right edge of the window that
        // holds v.
        popup.showAtLocation(v, Gravity.RIGHT, 0, 0);

    }

    public interface SearchSelectCallback {
        void onItemSelected(FilterBean filterBean, FilterBean.FilterItemBean filterItemBean, View view);

        void onConfirm(CustomPopupWindow popupWindow);

        void onBack();
    }

    public SearchSelectPopup(Context context) {
        this.context = context;
    }

    public static class SearchSelectPopupBuilder {
        SearchSelectPopup select;

        public SearchSelectPopupBuilder(Context context) {
            select = new SearchSelectPopup(context);
            select.context = context;
        }

        public SearchSelectPopupBuilder setListener(SearchSelectCallback listener) {
            select.listener = listener;
            return this;
        }

        public SearchSelectPopupBuilder setSelectMode(int selectMode) {
            select.selectMode = selectMode;
            return this;
        }

        public SearchSelectPopupBuilder setMultiSelect(boolean multiSelect) {
            select.multiSelect = multiSelect;
            return this;
        }

        public SearchSelectPopupBuilder setSelectedFilters(List<FilterBean> selectedFilters) {

            // Clearing first means a second call replaces rather than appends; a null list throws
            // from addAll.
            select.selectedFilters.clear();
            select.selectedFilters.addAll(selectedFilters);
            return this;

        }

        public SearchSelectPopup build() {
            select.initView();
            return select;
        }
    }
}
