/*
 * Adds adb's device-selection option to a command line when a target names a device.
 */
package ren.crux.jadb.util;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.lang3.StringUtils;

import ren.crux.jadb.model.Target;

public class ArgumentHelper {

    /**
     * Adds "-s SERIAL" for a target with a serial number; a null target leaves the line unchanged.
     */
    public static CommandLine addTarget(CommandLine commandLine, Target target) {
        // A null target, a null serial or a blank serial all count as no target, so the line gets
        // no -s at all rather than -s with an empty value.
        if (target != null && StringUtils.isNotBlank(target.getSerialNumber())) {
            commandLine.addArgument("-s").addArgument(target.getSerialNumber());
        }
        return commandLine;
    }

}
