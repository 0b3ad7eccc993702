/*
 * Wraps top-level adb commands: each method builds a CommandLine from the configured executable
 * path, lets ArgumentHelper add any target selection, appends the subcommand and its flags, and
 * returns the string from CommandLineTools.exec. Overloads without a Target pass null, and
 * devices, connect and disconnect never take one. install and tcpip check their input locally and
 * throw IllegalArgumentException before anything runs.
 */
package ren.crux.jadb.base;

import java.io.File;

import lombok.NonNull;

import org.apache.commons.exec.CommandLine;

import ren.crux.jadb.model.Target;
import ren.crux.jadb.util.ArgumentHelper;
import ren.crux.jadb.util.CommandLineTools;

public class AndroidDebugBridgeBase {

    /**
     * Executable used as the first token of every command; the no-argument constructor sets the
     * bare name "adb", which leaves finding it to the operating system's search path.
     */
    private String adbShellPath;

    public AndroidDebugBridgeBase() {
        this.adbShellPath = "adb";
    }

    public AndroidDebugBridgeBase(String adbShellPath) {
        this.adbShellPath = adbShellPath;
    }

    protected CommandLine create() {
        return create(null);
    }

    /**
     * A fresh CommandLine is created on each call, so commands never share arguments; a null
     * target is handed to ArgumentHelper.addTarget like any other.
     */
    protected CommandLine create(Target target) {
        return ArgumentHelper.addTarget(new CommandLine(adbShellPath), target);
    }

    public String devices() throws Exception {
        CommandLine commandLine = create()
                .addArgument("devices")
                .addArgument("-l");
        return CommandLineTools.exec(commandLine);
    }

    public String connect(@NonNull String serialNumber) throws Exception {
        CommandLine commandLine = create()
                .addArgument("connect")
                .addArgument(serialNumber);
        return CommandLineTools.exec(commandLine);
    }

    public String disconnect(@NonNull String serialNumber) throws Exception {
        CommandLine commandLine = create()
                .addArgument("disconnect")
                .addArgument(serialNumber);
        return CommandLineTools.exec(commandLine);
    }

    public String install(Target target, @NonNull String path, boolean grantAllPermissions, boolean replace) throws Exception {
        // The path is checked on the local file system, not on the device; lombok's null check on
        // path runs first and throws NullPointerException.
        if (!new File(path).exists()) {
            throw new IllegalArgumentException("Invalid path : " + path);
        }
        CommandLine commandLine = create(target)
                .addArgument("install");
        if (grantAllPermissions) {
            commandLine.addArgument("-g");
        }
        if (replace) {
            commandLine.addArgument("-r");
        }
        // The path goes last, after the optional flags; with both flags true the arguments are
        // install, -g, -r and then the path.
        commandLine.addArgument(path);
        return CommandLineTools.exec(commandLine);
    }

    public String install(@NonNull String path, boolean grantAllPermissions, boolean replace) throws Exception {
        return this.install(null, path, grantAllPermissions, replace);
    }

    public String uninstall(Target target, @NonNull String packageName, boolean keep) throws Exception {

        CommandLine commandLine = create(target)
                .addArgument("uninstall");
        if (keep) {
            commandLine.addArgument("-k");
        }
        commandLine.addArgument(packageName);
        return CommandLineTools.exec(commandLine);
    }

    public String uninstall(@NonNull String packageName, boolean keep) throws Exception {
        return this.uninstall(null, packageName, keep);
    }

    public String tcpip(Target target, int port) throws Exception {
        // Only the lower bound is checked: 0 and negatives are rejected, while any positive value,
        // such as 5555, becomes the argument "5555".
        if (port <= 0) {
            throw new IllegalArgumentException("Invalid port : " + port);
        }
        CommandLine commandLine = create(target)
                .addArgument("tcpip")
                .addArgument(String.valueOf(port));
        return CommandLineTools.exec(commandLine);
    }

    public String tcpip(int port) throws Exception {
        return this.tcpip(null, port);
    }

    public String usb(Target target) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("usb");
        return CommandLineTools.exec(commandLine);
    }

    public String usb() throws Exception {
        return usb(null);
    }

}
