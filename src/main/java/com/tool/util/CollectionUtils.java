/*
 * Classifies a collection as null, empty or non-empty, returning one of the three int constants
 * below.
 */
package com.tool.util;

import java.util.Collection;

public class CollectionUtils {

	/**
	 * 集合的状态
	 */
    public static final int COLLECTION_UNEMPTY = 2;

    public static final int COLLECTION_SIZE_0 = 1;

    public static final int COLLECTION_NULL = 0;

    /**
     * Null is checked first, so size() is never called on null.
     */
    public static int collectionState(Collection c) {
        if (c == null) {
            return COLLECTION_NULL;
        }
        if (c.size() == 0) {
            return COLLECTION_SIZE_0;
        }
        return COLLECTION_UNEMPTY;
    }

}
