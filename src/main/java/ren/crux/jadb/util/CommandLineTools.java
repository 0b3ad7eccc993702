/*
 * Runs a built command line synchronously and returns everything it printed as text, or throws if
 * it exits non-zero.
 */
package ren.crux.jadb.util;

import java.io.ByteArrayOutputStream;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteException;
import org.apache.commons.exec.PumpStreamHandler;

public class CommandLineTools {

    /**
     * Runs the command, waits for it and returns what it printed; a non-zero exit throws an
     * ExecuteException that carries that output.
     */
    public static String exec(CommandLine commandLine) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DefaultExecutor executor = DefaultExecutor.builder().get();
        // The single-stream handler sends both stdout and stderr into out, so the returned text
        // mixes the two.
        executor.setStreamHandler(new PumpStreamHandler(out));
        try {
            executor.execute(commandLine);
        } catch (ExecuteException e) {
            // The exception is rethrown with the command and its trimmed output in the message,
            // keeping the exit value and the original cause, so callers can see why adb failed.
            throw new ExecuteException(commandLine + ": " + out.toString().trim(), e.getExitValue(), e);
        }
        return out.toString();
    }

}
