/*
 * Pairs a view and a presenter for store detail: the presenter takes an id string and the view
 * receives the resulting detail bean.
 */
package com.galrenex.lifeguardian.business.service;

import com.galrenex.lifeguardian.business.service.model.GetStoreDetailDataBean;

public interface IServiceInstitutionDetailContract{

	 interface IServiceInstitutionDetailFragment{
		void getStoreDetail(GetStoreDetailDataBean getStoreDetailDataBean);

	}

	 interface IServiceInstitutionDetailPresenter{
		void setStoreDetail(String id);
	}
}
