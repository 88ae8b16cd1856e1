/*
 * Declares an empty contract interface with no nested types or methods.
 */
package com.galrenex.lifeguardian.business.mine;

public interface MineContract {

}
