/*
 * Holds an environment pair: an env value and its display name.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

/**
 * 测试环境 和正式环境
 */
public class EnvBean implements Serializable{

    public String env;
    public String name;

}
