/*
 * Builds and runs activity manager commands: each method takes the command line from the shared
 * ShellBase for an optional target, appends "am", a subcommand and its arguments, and returns the
 * string from CommandLineTools.exec. Every overload without a Target passes null, so target
 * handling is left to ShellBase.create. Intent-based commands let the Intent append its own
 * arguments after any options.
 */
package ren.crux.jadb.base;

import lombok.NonNull;

import org.apache.commons.exec.CommandLine;

import ren.crux.jadb.model.Intent;
import ren.crux.jadb.model.Target;
import ren.crux.jadb.util.CommandLineTools;

public class ActivityManagerBase {

    /**
     * Supplies the prefix that every command here starts from; the target, possibly null, is
     * passed to it unchanged.
     */
    private final ShellBase base;

    public ActivityManagerBase(ShellBase base) {
        this.base = base;
    }

    /**
     * Each call returns the line from base.create with "am" appended, so subcommand arguments
     * always follow it.
     */
    private CommandLine create(Target target) {
        return base.create(target).addArgument("am");
    }

    // am force-stop <PACKAGE_NAME>
    public String forceStop(Target target, @NonNull String packageName) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("force-stop")
                .addArgument(packageName);
        return CommandLineTools.exec(commandLine);
    }

    public String forceStop(@NonNull String packageName) throws Exception {
        return forceStop(null, packageName);
    }

    // am kill <PACKAGE_NAME>
    public String kill(Target target, @NonNull String packageName) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("kill")
                .addArgument(packageName);
        return CommandLineTools.exec(commandLine);
    }

    public String kill(@NonNull String packageName) throws Exception {
        return kill(null, packageName);
    }

    // am kill-all
    public String killAll(Target target) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("kill-all");
        return CommandLineTools.exec(commandLine);
    }

    public String killAll() throws Exception {
        return killAll(null);
    }

    // am start [options] <INTENT>
    public String startActivity(Target target, boolean debug, boolean wait, int repeat, boolean stop, @NonNull Intent intent) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("start");
        // Options are appended in the fixed order -D, -W, -R n, -S and all before the intent,
        // since the usage above places options ahead of <INTENT>.
        if (debug) {
            commandLine.addArgument("-D");
        }
        if (wait) {
            commandLine.addArgument("-W");
        }
        // A zero or negative repeat leaves the option out entirely; for example, repeat 3 appends
        // "-R" and then "3".
        if (repeat > 0) {
            commandLine.addArgument("-R").addArgument(String.valueOf(repeat));
        }
        if (stop) {
            commandLine.addArgument("-S");
        }
        // The line returned by write is the one executed, so the reassignment keeps whatever
        // Intent.write hands back.
        commandLine = intent.write(commandLine);
        return CommandLineTools.exec(commandLine);
    }

    public String startActivity(boolean debug, boolean wait, int repeat, boolean stop, @NonNull Intent intent) throws Exception {
        return startActivity(null, debug, wait, repeat, stop, intent);
    }

    // am startservice [options] <INTENT>
    public String startService(Target target, @NonNull Intent intent) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("startservice");
        commandLine = intent.write(commandLine);
        return CommandLineTools.exec(commandLine);
    }

    public String startService(@NonNull Intent intent) throws Exception {
        return startService(null, intent);
    }

    // am broadcast [options] <INTENT>
    public String broadcast(Target target, @NonNull Intent intent) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("broadcast");
        commandLine = intent.write(commandLine);
        return CommandLineTools.exec(commandLine);
    }

    public String broadcast(@NonNull Intent intent) throws Exception {
        return broadcast(null, intent);
    }

    // am to-uri [INTENT]
    public String toUri(@NonNull Intent intent) throws Exception {
        // Unlike the other commands, both URI conversions always pass a null target and have no
        // overload that takes one.
        CommandLine commandLine = create(null)
                .addArgument("to-uri");
        commandLine = intent.write(commandLine);
        return CommandLineTools.exec(commandLine);
    }

    // am to-intent-uri [INTENT]
    public String toIntentUri(@NonNull Intent intent) throws Exception {
        CommandLine commandLine = create(null)
                .addArgument("to-intent-uri");
        commandLine = intent.write(commandLine);
        return CommandLineTools.exec(commandLine);
    }

}
