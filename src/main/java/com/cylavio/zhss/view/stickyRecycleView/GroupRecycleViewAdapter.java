/*
 * Shows several GroupSection objects as one flat RecyclerView list. It keeps two parallel lists
 * that map every flat position to a section index and an item index within that section, and each
 * adapter callback looks these up and hands the work to that section. The index is rebuilt only on
 * attach to a RecyclerView and on every data-change notification, so sections added later do not
 * appear until a notify call. onCreateViewHolder picks its section from the position last passed
 * to getItemViewType, so that call must come first for the same position.
 */
package com.cylavio.zhss.view.stickyRecycleView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sections are shown in the order they were added.
     */
    private List<GroupSection> sections = new ArrayList();
    /**
     * Same length as itemIndexes and equal to itemCount once the index is built; entry k is the
     * section of flat position k.
     */
    private List<Integer> groupIndexes = new ArrayList();
    private List<Integer> itemIndexes = new ArrayList();
    private int itemCount = 0;
    private int lastPosition = 0;

    public GroupRecycleViewAdapter() {
        // Every notify call on this adapter reaches this observer, which rebuilds the position
        // index.
        this.registerAdapterDataObserver(new SectionDataObserver());
    }

    public int getItemType(int position) {
        // A position outside 0 to itemCount-1 throws from the list lookup.
        int groupIndex = this.groupIndexes.get(position).intValue();
        int itemIndex = this.itemIndexes.get(position);
        return this.sections.get(groupIndex).getItemViewType(itemIndex);
    }

    public boolean isFooter(int position) {
        // Footer means the section reports type 1002, and isHeader below tests for 1001.
        return this.getItemType(position) == 1002;
    }

    public boolean isHeaderOrFooter(int position) {
        int type = this.getItemType(position);
        return type == 1001 || type == 1002;
    }

    public boolean isHeader(int position) {
        return this.getItemType(position) == 1001;
    }

    public boolean isSectionHeader(int position) {
        return this.isHeader(position);
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Recorded for onCreateViewHolder, which receives only the view type.
        lastPosition = position;
        return getItemType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.refreshIndex();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int groupIndex = this.groupIndexes.get(position);
        int itemIndex = itemIndexes.get(position);
        this.sections.get(groupIndex).onBindViewHolder(holder, itemIndex);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The section comes from lastPosition, not from the type i, which is passed on to that
        // section unchanged.
        int groupIndex = groupIndexes.get(lastPosition);
        return this.sections.get(groupIndex).onCreateViewHolder(viewGroup,i);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }


    public void addSection(GroupSection section){
        sections.add(section);
    }
    public int getSectionSize(int groupIndex){
        // An out-of-range index gives 0 instead of throwing.
        return (groupIndex < 0 || groupIndex >= sections.size()) ? 0:sections.get(groupIndex).getItemCount();
    }
    /**
     * Appends one entry per item across all sections. For sections of 2 and 3 items this gives
     * groupIndexes [0,0,1,1,1] and itemIndexes [0,1,0,1,2] with itemCount 5, so flat position 3
     * maps to section 1, item 1.
     */
    private void buildIndex(){
        for (int i = 0;i < this. sections.size();++i){
            GroupSection section =  sections.get(i);
            for (int j = 0;j < section.getItemCount();j++ ){
                groupIndexes.add(i);
                itemIndexes.add(j);
                ++itemCount;
            }
        }
    }
    /**
     * The lists must be emptied and the count reset because buildIndex only appends; without this
     * every rebuild would repeat entries and grow itemCount.
     */
    private void refreshIndex(){
        if (groupIndexes.size() > 0){
            groupIndexes.clear();
        }
        if (itemIndexes.size()>0){
            itemIndexes.clear();
        }
        itemCount = 0;
        buildIndex();
    }
    class SectionDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            refreshIndex();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refreshIndex();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshIndex();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refreshIndex();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshIndex();
        }
    }
}
