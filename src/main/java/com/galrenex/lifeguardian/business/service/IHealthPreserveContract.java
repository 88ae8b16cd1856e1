package com.galrenex.lifeguardian.business.service;

import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.ListVisitServeWithConditionDataBean;

/**
 * Contract for the home visit list: the presenter loads the filter conditions and the filtered
 * list, the fragment shows them, an empty result or a failure.
 */
public interface IHealthPreserveContract {

	interface IGetVisitServeConditionFragment {
		void getVisitServeCondition(GetServeConditionDataBean getServeConditionDataBean);

		void getListVisitServeWithCondition(ListVisitServeWithConditionDataBean listVisitServeWithConditionDataBean);

		void setPreserveFailure();

		void setPreserveEmpty();
	}

	interface IGetVisitServeConditionPresenter {
		void setVisitServeCondition();

		void setListVisitServeWithCondition(String latitude, String longitude, String pageIndex, String pageSize, String priceArea, String type, String name, String distanceArea, String cityAreaCode, String sortValue, String code);
	}
}
