/*
 * Detail activity built on BaseActivity; it adds no fields or methods.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class FreeMeasureDetailActivity extends BaseActivity  {

}
