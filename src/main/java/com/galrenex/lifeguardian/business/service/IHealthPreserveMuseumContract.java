/*
 * Pairs a view and a presenter for combo detail: the presenter takes one string, and the view gets
 * the detail bean or a failure string.
 */
package com.galrenex.lifeguardian.business.service;

import com.galrenex.lifeguardian.business.service.model.GetVisitComboDetailDataBean;

public interface IHealthPreserveMuseumContract{

	interface IGetVisitComboDetailFragment{
		void getVisitComboDetail(GetVisitComboDetailDataBean preserveMuseumBean);

		void getSetMealFail(String data);
	}

	interface IGetVisitComboDetailPresenter{
		void setVisitComboDetail(String favor);
	}
}
