/*
 * Pairs a view and a presenter: the presenter takes longitude and latitude as strings, and the
 * view gets the index bean or a failure signal.
 */
package com.galrenex.lifeguardian.business.service;

import com.galrenex.lifeguardian.business.service.model.IndexDataBean;

public interface IServiceMainContract{

	interface IServiceMainFragment{
		void getIndex(IndexDataBean indexDataBean);

		void loadFailed();
	}

	interface IServiceMainPresenter{
		void setIndex(String longitude, String latitude);
	}
}
