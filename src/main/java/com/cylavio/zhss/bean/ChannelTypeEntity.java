package com.cylavio.zhss.bean;

import java.io.Serializable;

/**
 * Serializable holder for type and name; nothing here checks either value.
 */
public class ChannelTypeEntity implements Serializable{

    public String type;
    public String name;
}
