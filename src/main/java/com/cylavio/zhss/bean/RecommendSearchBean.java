/*
 * Wraps a list of recommended search entries, each a name plus an item type that a multi-type list
 * adapter reads.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class RecommendSearchBean implements Serializable {


    public List<RecommendSearch> data;

    public class RecommendSearch implements MultiItemEntity, Serializable {
        public String name;
        public int item_type;

        /**
         * Returns item_type as is; 0 when unset.
         */
        @Override
        public int getItemType() {
            return item_type;
        }
    }
}
