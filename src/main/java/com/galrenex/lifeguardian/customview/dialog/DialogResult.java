/*
 * Two outcomes a dialog can report: confirm or cancel.
 */
package com.galrenex.lifeguardian.customview.dialog;

public enum DialogResult {
    OK,
    CENCEL
}
