/*
 * Holds the sub-health self-test's points and percentage score as strings. DiagnosisFragment reads
 * both from the page's first .score element, strips their double quotes, and submits this bean
 * through addBusinessData before finishing the screen.
 */
package com.galrenex.lifeguardian.business.diagnosis.modle;

/**
 * description:亚健康自我诊断bean
 */

public class SetSubHealthSymptomMsgBean {

    private String subHealthSymptomHealthPoint;//总分
    private String subHealthSymptomScore;//症状总分转换为百分制分数后

    public String getSubHealthSymptomHealthPoint() {
        return subHealthSymptomHealthPoint;
    }

    public void setSubHealthSymptomHealthPoint(String subHealthSymptomHealthPoint) {
        this.subHealthSymptomHealthPoint = subHealthSymptomHealthPoint;
    }

    public String getSubHealthSymptomScore() {
        return subHealthSymptomScore;
    }

    public void setSubHealthSymptomScore(String subHealthSymptomScore) {
        this.subHealthSymptomScore = subHealthSymptomScore;
    }
}
