/*
 * Checks the am command lines that ActivityManagerBase builds by running them against the stub
 * adb, which echoes the arguments it receives. The expected strings lack -s and the serial even
 * for calls made with DEVICE, so the echo starts after the target option. Each call comes in an
 * overload with a target and one without.
 */
package ren.crux.jadb.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ren.crux.jadb.base.AndroidDebugBridgeBaseTest.ADB;
import static ren.crux.jadb.base.AndroidDebugBridgeBaseTest.DEVICE;

import org.junit.jupiter.api.Test;

import ren.crux.jadb.model.Intent;

class ActivityManagerBaseTest {

    /**
     * Built on the same stub path as the adb tests; every assertion spawns the stub as a real
     * process.
     */
    final ActivityManagerBase am = new ActivityManagerBase(new ShellBase(new AndroidDebugBridgeBase(ADB)));

    /**
     * Gives an intent that has only an action, so the intent writes just -a ACTION.
     */
    static Intent intent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        return intent;
    }

    @Test
    void stopsApps() throws Exception {
        // Calls without a target add no -s. The trim removes the newline that ends the echo.
        assertEquals("shell am force-stop com.example", am.forceStop(DEVICE, "com.example").trim());
        assertEquals("shell am kill com.example", am.kill("com.example").trim());
        assertEquals("shell am kill-all", am.killAll().trim());
    }

    @Test
    void startActivityPutsOptionsBeforeTheIntent() throws Exception {
        // Traced: debug true gives -D, wait true gives -W, repeat 3 gives -R 3, and stop true
        // gives -S, all ahead of the intent's -a. In the second call, false values and a zero
        // repeat add nothing.
        assertEquals("shell am start -D -W -R 3 -S -a android.intent.action.VIEW",
                am.startActivity(DEVICE, true, true, 3, true, intent("android.intent.action.VIEW")).trim());
        assertEquals("shell am start -a android.intent.action.VIEW",
                am.startActivity(false, false, 0, false, intent("android.intent.action.VIEW")).trim());
    }

    @Test
    void startsServiceAndSendsBroadcast() throws Exception {
        assertEquals("shell am startservice -a com.example.SYNC", am.startService(DEVICE, intent("com.example.SYNC")).trim());
        assertEquals("shell am broadcast -a com.example.PING", am.broadcast(intent("com.example.PING")).trim());
    }

    @Test
    void turnsAnIntentIntoUris() throws Exception {
        assertEquals("shell am to-uri -a com.example.OPEN", am.toUri(intent("com.example.OPEN")).trim());
        assertEquals("shell am to-intent-uri -a com.example.OPEN", am.toIntentUri(intent("com.example.OPEN")).trim());
    }

}
