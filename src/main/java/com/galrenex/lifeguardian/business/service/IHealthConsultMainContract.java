/*
 * Pairs a view interface with a presenter interface for consult listings: the presenter takes
 * filter, sort, direction, page and two valuation values as strings, and the view receives either
 * the filter-condition bean, the list bean, or an empty or failure signal.
 */
package com.galrenex.lifeguardian.business.service;

import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.ListConsultWithConditionDataBean;

public interface IHealthConsultMainContract{

	interface IHealthConsultFragment{
		void getConsultCondition(GetServeConditionDataBean bean);

		void getListConsultWithCondition(ListConsultWithConditionDataBean bean);

		void setHealthConsultEmpty();

		void setHealthConsultFailure();
	}

	interface IHealthConsultPresenter{
		void setListConsultWithCondition(String professional, String sort, String ascending, String pageindex, String valuate1, String
			valuate2);

		/**
		 * Varargs, so callers may pass any number of strings, including none; the shown code fixes
		 * no count or order.
		 */
		void setConsultCondition(String... strings);
	}
}
