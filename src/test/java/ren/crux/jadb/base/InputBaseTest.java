/*
 * Checks that InputBase turns key, text, tap and swipe calls into input commands under adb shell,
 * by comparing the stub's echo of each command.
 */
package ren.crux.jadb.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ren.crux.jadb.base.AndroidDebugBridgeBaseTest.ADB;
import static ren.crux.jadb.base.AndroidDebugBridgeBaseTest.DEVICE;

import org.junit.jupiter.api.Test;

import ren.crux.jadb.model.KeyEvent;

class InputBaseTest {

    final InputBase input = new InputBase(new ShellBase(new AndroidDebugBridgeBase(ADB)));

    @Test
    void pressesAKey() throws Exception {
        // The key appears in the command as the text KEYCODE_HOME, not as a number.
        assertEquals("shell input keyevent KEYCODE_HOME", input.keyevent(DEVICE, KeyEvent.KEYCODE_HOME).trim());
    }

    @Test
    void typesText() throws Exception {
        assertEquals("shell input text hello", input.text("hello").trim());
    }

    @Test
    void taps() throws Exception {
        assertEquals("shell input tap 100 200", input.tap(DEVICE, "100", "200").trim());
    }

    @Test
    void swipesFromStartToEnd() throws Exception {
        // Coordinates are strings passed through in order: start x, start y, end x, end y.
        assertEquals("shell input swipe 10 20 30 40", input.swipe("10", "20", "30", "40").trim());
    }

}
