/*
 * Pairs a view interface with a presenter interface for lesson listings: the presenter takes
 * filter, sort, direction, page and valuation values as strings, and the view receives the list
 * bean, the condition bean, or an empty or failure signal.
 */
package com.galrenex.lifeguardian.business.service;

import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.ListLessonWithConditionDataBean;

public interface IHealthLessonMainContract{

	interface IHealthLessonMainFragment{
		void getListLessonWithCondition(ListLessonWithConditionDataBean lessonWithConditionDataBean);

		void setListLessonFailure();

		void setListLessonEmpty();

		void getGetLessonCondition(GetServeConditionDataBean getServeConditionDataBean);

	}

	interface IHealthLessonMainPresenter{
		/**
		 * All five arguments, including the page index, are passed as strings rather than numbers.
		 */
		void setListLessonWithCondition(String orgType, String sort, String ascending, String pageindex, String valuation);

		/**
		 * Accepts any number of strings, including none.
		 */
		void setGetLessonCondition(String... strings);
	}
}
