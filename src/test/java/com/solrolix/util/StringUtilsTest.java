/*
 * Checks StringUtils.isMobileNumber and isPhoneNumber on an eleven-digit number starting with 1
 * and on inputs both must reject.
 */
package com.solrolix.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void anElevenDigitNumberStartingWithOneIsAMobileNumber() {
        assertTrue(StringUtils.isMobileNumber("13800138000"));
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
    }

    @Test
    public void shortEmptyLetteredOrOtherNumbersAreRejected() {
        // Ten digits, one short of eleven.
        assertFalse(StringUtils.isMobileNumber("1380013800"));
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        // Eleven characters, but one is a letter.
        assertFalse(StringUtils.isMobileNumber("1380013800a"));
        assertFalse(StringUtils.isPhoneNumber("abcdefghijk"));
        assertFalse(StringUtils.isMobileNumber(""));
        assertFalse(StringUtils.isPhoneNumber(""));
        // Eleven digits that start with 2 are rejected; only isMobileNumber is checked for this
        // case.
        assertFalse(StringUtils.isMobileNumber("23800138000"));
    }
}
