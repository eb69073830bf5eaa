/*
 * Checks the session lifecycle: signed out at first, signed in after login, and signed out again
 * once handleSessionExpired runs.
 */
package com.melsanor.commonlib.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void loginKeepsTheSessionAndExpiryEndsIt() {
        UserSession session = UserSession.get();
        assertFalse(session.isLogin());
        session.login("token-1");
        assertTrue(session.isLogin());
        // Expiry alone ends the session; no logout call is made.
        session.handleSessionExpired();
        assertFalse(session.isLogin());
    }
}
