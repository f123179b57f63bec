/*
 * Represents an expandable object row with a key and a concept, whose children are
 * ObjectContentEntity entries; it reports item type 0 and level 0, the outermost expansion level.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ObjectEntity  extends AbstractExpandableItem<ObjectContentEntity> implements MultiItemEntity {

    private String concept;
    private String key;

    public String getConcept() {
        return concept;
    }

    public String getKey() {
        return key;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
