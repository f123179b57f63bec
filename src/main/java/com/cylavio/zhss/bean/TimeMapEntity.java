/*
 * Pairs one TextEntity with a list of TextEntity items. Both stay null until their setters run,
 * and the list getter returns the stored list itself.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class TimeMapEntity {

    private TextEntity textEntity;

    private List<TextEntity> textEntities;

    public TextEntity getTextEntity() {
        return textEntity;
    }

    public void setTextEntity(TextEntity textEntity) {
        this.textEntity = textEntity;
    }

    public List<TextEntity> getTextEntities() {
        return textEntities;
    }

    public void setTextEntities(List<TextEntity> textEntities) {
        this.textEntities = textEntities;
    }
}
