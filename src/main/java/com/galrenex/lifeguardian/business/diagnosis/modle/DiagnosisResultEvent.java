/*
 * Event posted on the default EventBus after a self-test result is saved, carrying the test's code
 * and the result text. The three constants below are the codes, and DiagnosisFragment also uses
 * them as its testType.
 */
package com.galrenex.lifeguardian.business.diagnosis.modle;

public class DiagnosisResultEvent {

    public static final int CORPORREITY = 1;
    public static final int SUBHEALTH = 2;
    public static final int STROKE = 3;

    private int testCode;
    private String result;

    public DiagnosisResultEvent(int testCode, String result) {
        this.testCode = testCode;
        this.result = result;
    }

    public int getTestCode() {
        return testCode;
    }

    public void setTestCode(int testCode) {
        this.testCode = testCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
