/*
 * Builds adb command lines that run inside the device shell. create asks the bridge for the adb
 * line with its target option and then appends shell, after which each caller adds its command's
 * words.
 */
package ren.crux.jadb.base;

import org.apache.commons.exec.CommandLine;

import ren.crux.jadb.model.Target;

/**
 * Starts "adb shell" commands on top of the given AndroidDebugBridgeBase, which handles the adb
 * path and the target.
 */
public class ShellBase {

    private final AndroidDebugBridgeBase base;

    public ShellBase(AndroidDebugBridgeBase base) {
        this.base = base;
    }

    /**
     * adb [-s SERIAL] shell; the shell command's words are added after this.
     */
    public CommandLine create(Target target) {
        return base.create(target).addArgument("shell");
    }

}
