/*
 * Empty presenter class with no fields or methods of its own.
 */
package com.galrenex.lifeguardian.business.measure.presenter;

public class XindianPresenter {
}
