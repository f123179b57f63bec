package com.cylavio.zhss.bean;

/**
 * A cached user, as handed out by UserCacheManager.
 */
public class User {
}
