/*
 * Callback reporting an edited value string together with the position it belongs to.
 */
package com.galrenex.lifeguardian.business.measure.device;

public interface ISaveEditListener {
    void SaveEdit(int position, String val);
}
