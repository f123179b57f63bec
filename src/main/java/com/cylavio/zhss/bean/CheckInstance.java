/*
 * Process-wide singleton that holds one mutable pass flag.
 */
package com.cylavio.zhss.bean;

/**
 *这个类用于存储当前是否已通过检查
 */

public class CheckInstance {


    /**
     * Created lazily on the first getInstance call. The second null check, made inside the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    private static CheckInstance ourInstance;

   /**
    * Defaults to false. DetailDataEntity's c_name getter reads it.
    */
   public boolean isPass;

    public static CheckInstance getInstance() {
        if (ourInstance == null) {
            synchronized (CheckInstance.class) {
                if (ourInstance == null) {
                    ourInstance = new CheckInstance();
                }
            }

        }
        return ourInstance;
    }

    private CheckInstance() {
    }

}
