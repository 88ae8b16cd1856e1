package com.galrenex.lifeguardian.business.vip.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * @Description 慢病咨询
 */

public class DiseaseConsultActivity  extends BaseActivity {
}
