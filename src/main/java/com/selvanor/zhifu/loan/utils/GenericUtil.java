/*
 * Reads the i-th type argument of the runtime class's generic superclass and creates it through
 * its no-argument constructor, printing the stack trace and returning null on any failure.
 */
package com.selvanor.zhifu.loan.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
* 给定的泛型T。获得泛型的实例化对象
*/
public class GenericUtil {
    public static <T> T getObj(Object object,int i){
        T obj = null;
        try {
            ParameterizedType p = (ParameterizedType) object.getClass()
                    .getGenericSuperclass();
            Type type = p.getActualTypeArguments()[i];
            Class<T> entityClass = (Class<T>) type;
            obj = entityClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

}
