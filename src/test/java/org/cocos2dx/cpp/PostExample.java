/*
 * Makes one real POST outside the assertions and prints the reply for a person to read.
 */
package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Does the part of the game's native code: run with -Dgame.domain, -Duri and -Dparams (see README.md).
@RunWith(RobolectricTestRunner.class)
public class PostExample {
    @Test
    public void post() {
        // An unset uri or params property gives null here, and that null is passed to post
        // unchanged.
        System.out.println(new AndroidManager().post(System.getProperty("uri"), System.getProperty("params")));
    }
}
