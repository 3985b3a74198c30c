/*
 * Runs AndroidManager.post against a local HTTPS server, started once for the class, that echoes
 * /echo bodies and answers 404 on other paths.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class AndroidManagerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back so game.domain holds, for
        // example, localhost:54321.
        System.setProperty("game.domain", "localhost:" + GameServer.start(0).getAddress().getPort());
    }

    @Test
    public void postsTheFormAndReturnsTheReply() {
        // The echo returns the body exactly as received, so the expected reply shows the space in
        // the form sent as '+'.
        assertEquals("name=Ann+Lee&score=10", new AndroidManager().post("/echo", "name=Ann Lee&score=10"));
    }

    @Test
    public void missingPathThrowsNotData() {
        // No context is registered for /missing, so the server answers 404, and post is expected
        // to turn that into this message.
        assertEquals("not data", assertThrows(RuntimeException.class, () -> new AndroidManager().post("/missing", "a=1")).getMessage());
    }

    @Test
    public void emptyParamsSendNoBody() {
        // An empty body makes the server reply with no body at all (length -1), and post is
        // expected to return "".
        assertEquals("", new AndroidManager().post("/echo", ""));
    }
}
