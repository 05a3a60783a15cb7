/*
 * Returns true when a possibly null Iterable holds an element equal to the target under
 * Objects.equals, so a null target matches a null element. A null collection yields false.
 */
package com.prisavan.module_service.util;

import java.util.Objects;

/**
 * Description：集合常用方法
 */
public class CollectionUtils {

    public static <T> boolean hasElement(Iterable<T> collection, T tar) {
        if (collection != null) {
            for (T element : collection) {
                if (Objects.equals(element, tar)) {
                    return true;
                }
            }
        }
        return false;
    }
}
