/*
 * Carries a constitution test's type and score as strings. DiagnosisFragment fills both after
 * stripping their double quotes, unescaping backslash-u sequences first when present, and submits
 * the bean with setBusinessData.
 */
package com.galrenex.lifeguardian.business.diagnosis.modle;

/**
 * description:体质诊断的bean
 */

public class SetCorporeityResultMsgBean {

    private String corporeityResult;//体质类型
    private String corporeityScore;//体质评分

    public String getCorporeityScore() {
        return corporeityScore;
    }

    public void setCorporeityScore(String corporeityScore) {
        this.corporeityScore = corporeityScore;
    }

    public String getCorporeityResult() {
        return corporeityResult;
    }

    public void setCorporeityResult(String corporeityResult) {
        this.corporeityResult = corporeityResult;
    }
}
