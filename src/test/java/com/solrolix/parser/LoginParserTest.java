/*
 * Runs raw login answers through LoginParser.parseLogin and checks the LoginJio it fills. The
 * numeric code becomes a string, key and userid come from datas, and the username lands in msg.
 */
package com.solrolix.parser;

import static org.junit.Assert.assertEquals;

import com.solrolix.parser.jio.LoginJio;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginParserTest {

    @Test
    public void readsKeyAndUseridOfALogin() throws JSONException {
        LoginJio jio = new LoginParser().parseLogin(
                "{\"code\":200,\"datas\":{\"username\":\"13800000000\",\"userid\":\"7\",\"key\":\"k7\"}}");
        assertEquals("200", jio.getCode());
        assertEquals("k7", jio.getLogin_key());
        assertEquals("7", jio.getLogin_userid());
        assertEquals("13800000000", jio.getMsg());
    }

    @Test
    public void anErrorAnswerGivesItsCodeAndNoKey() throws JSONException {
        LoginJio jio = new LoginParser().parseLogin("{\"code\":400,\"datas\":{\"error\":\"密码错误\"}}");
        assertEquals("400", jio.getCode());
        // An error answer has no key in datas, so the login key is the empty string and datas
        // keeps the raw inner JSON.
        assertEquals("", jio.getLogin_key());
        assertEquals("{\"error\":\"密码错误\"}", jio.getDatas());
    }

    @Test(expected = JSONException.class)
    public void aBodyThatIsNotJsonThrows() throws JSONException {
        // A body that is not JSON, such as an HTML error page, surfaces as JSONException rather
        // than as an empty LoginJio.
        new LoginParser().parseLogin("<html>502</html>");
    }
}
