/*
 * Checks the phone, password and user-name validators of RegulrlyUtils on inputs at their edges.
 */
package com.tool.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegulrlyUtilsTest {

    @Test
    public void loginAndRegistrationChecks() {
        assertTrue(RegulrlyUtils.isCellphone("13812345678"));
        // A number starting with 12 is rejected, as are 10 and 12 digits. null gives false rather
        // than throwing.
        assertFalse(RegulrlyUtils.isCellphone("12812345678"));
        assertFalse(RegulrlyUtils.isCellphone("1381234567"));
        assertFalse(RegulrlyUtils.isCellphone("138123456789"));
        assertFalse(RegulrlyUtils.isCellphone(null));

        assertTrue(RegulrlyUtils.checkPwdReg("abc123"));
        // Six characters pass, while 5 and 17 are rejected, and so is an underscore.
        assertFalse(RegulrlyUtils.checkPwdReg("abc12"));
        assertFalse(RegulrlyUtils.checkPwdReg("abcdefgh123456789"));
        assertFalse(RegulrlyUtils.checkPwdReg("abc_123"));

        assertTrue(RegulrlyUtils.checkUserNameReg("zhang3san"));
        // Both a space and a three-letter name are rejected.
        assertFalse(RegulrlyUtils.checkUserNameReg("zhang san"));
        assertFalse(RegulrlyUtils.checkUserNameReg("abc"));
    }
}
