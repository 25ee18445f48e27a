/*
 * Checks EncryptionUtil.httParameterMd5 by recomputing it. The test rebuilds the signed string by
 * taking the values in the order given by randomIndexString, one digit per value. It then compares
 * the MD5 of that string plus the app.sign.key system property with md5VerifyString. clearKey
 * removes the property after the test.
 */
package com.galrafen.yun.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.galrafen.yun.bean.ParameterVerifyBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** "state" names the order of the signed values and "encode" is their MD5 with the shared key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptionUtilTest {

    @After
    public void clearKey() {
        System.clearProperty("app.sign.key");
    }

    @Test
    public void signatureFollowsStateOrderAndKey() {
        System.setProperty("app.sign.key", "k1");
        List<String> values = Arrays.asList("u1", "tok", "[1]");
        ParameterVerifyBean bean = EncryptionUtil.httParameterMd5(values);

        StringBuilder joined = new StringBuilder();
        for (char index : bean.randomIndexString.toCharArray()) {
            // index - '0' turns a digit character into a list index; an order string "201", for
            // example, joins "[1]", "u1" and "tok".
            joined.append(values.get(index - '0'));
        }
        assertEquals(3, bean.randomIndexString.length());
        assertEquals(EncryptionUtil.md5(joined + "k1"), bean.md5VerifyString);

        System.setProperty("app.sign.key", "k2");
        ParameterVerifyBean other = EncryptionUtil.httParameterMd5(values);
        StringBuilder joined2 = new StringBuilder();
        for (char index : other.randomIndexString.toCharArray()) {
            joined2.append(values.get(index - '0'));
        }
        // With the key changed to k2, a hash made with the old key k1 must not match, which shows
        // the key is read on each call.
        assertNotEquals(EncryptionUtil.md5(joined2 + "k1"), other.md5VerifyString);
    }
}
