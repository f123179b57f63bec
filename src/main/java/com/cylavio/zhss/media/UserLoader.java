/*
 * Contract for loading a User by id and handing it to a UserCallback.
 */
package com.cylavio.zhss.media;

import com.cylavio.zhss.bean.User;

public interface UserLoader{

    public interface UserCallback {
        void onUserLoaded(User loadedUser);
    }

    void loadUser(String userID, UserCallback callback);
}
