/*
 * Orders search sorts by percentage, highest first. compare returns 1 when s2 is larger, so a sort
 * at 80 comes before one at 30, and equal percentages compare as 0.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.bean.StructureSearchData;

import java.util.Comparator;

class StructureSearchSortComparator implements Comparator<StructureSearchData.Sort> {
    final StructureSearchActivity activity;

    StructureSearchSortComparator(StructureSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public int compare(StructureSearchData.Sort s1, StructureSearchData.Sort s2) {
        // Comparing the values, rather than subtracting them, keeps the sign right for any
        // percentages and cannot overflow.
        return s2.percentage > s1.percentage ? 1 : (s2.percentage < s1.percentage ? -1 : 0);
    }
}
