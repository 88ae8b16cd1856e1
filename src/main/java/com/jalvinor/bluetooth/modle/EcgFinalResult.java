/*
 * Plain, non-Parcelable holder for one processed electrocardiogram result: drawing samples, result
 * codes and noise flags.
 */
package com.jalvinor.bluetooth.modle;

public class EcgFinalResult {

    private float[] drawData;
    private int[] ecgResultDescribe;
    private int[] outNoiseFlag;

    /**
     * The setters keep the caller's arrays by reference, so later changes to them show through the
     * getters.
     */
    public void setDrawData(float[] drawData) {
        this.drawData = drawData;
    }

    public float[] getDrawData() {
        return drawData;
    }

    public void setEcgResultDescribe(int[] ecgResultDescribe) {
        this.ecgResultDescribe = ecgResultDescribe;
    }

    public int[] getEcgResultDescribe() {
        return ecgResultDescribe;
    }

    public void setOutNoiseFlag(int[] outNoiseFlag) {
        this.outNoiseFlag = outNoiseFlag;
    }

    public int[] getOutNoiseFlag() {
        return outNoiseFlag;
    }
}
