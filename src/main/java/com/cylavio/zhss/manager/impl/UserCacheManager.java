/*
 * Looks up users by id in an in-memory map and passes a hit to the callback; on a miss, the
 * callback is never called.
 */
package com.cylavio.zhss.manager.impl;

import android.content.Context;

import com.cylavio.zhss.bean.User;
import com.cylavio.zhss.media.UserLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory user cache; hands a cached user to the callback.
 */
public class UserCacheManager implements UserLoader {

	private static UserLoader instance;

	private final Context appContext;
	/**
	 * Keyed by user id; its entries last only as long as this instance.
	 */
	private Map<String, User> users = new HashMap<>();

	public UserCacheManager(Context context) {
		this.appContext = context.getApplicationContext();
	}

	public static synchronized UserLoader getInstance(Context context) {
		if (instance == null) {
			// Built once from the first caller's context; contexts passed in later calls are
			// ignored.
			instance = new UserCacheManager(context);
		}
		return instance;
	}

	@Override
	public void loadUser(String userId, UserLoader.UserCallback callback) {
		User user = users.get(userId);
		if (user != null) {
			callback.onUserLoaded(user);
		}
	}

}
