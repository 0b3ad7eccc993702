package ren.crux.jadb.base;

import lombok.NonNull;

import org.apache.commons.exec.CommandLine;

import ren.crux.jadb.model.KeyEvent;
import ren.crux.jadb.model.Target;
import ren.crux.jadb.util.CommandLineTools;

/**
 * You can refer to command line "adb shell input" on google.
 */
public class InputBase {

    protected final ShellBase base;

    public InputBase(ShellBase base) {
        this.base = base;
    }

    /**
     * Every command starts with base.create(target) followed by "input".
     */
    protected CommandLine create(Target target) {
        return base.create(target).addArgument("input");
    }

    // input keyevent ${key_code}: Simulate pressing of the key of code ${key_code}
    public String keyevent(Target target, @NonNull KeyEvent keyEvent) throws Exception {
        // The key token sent is whatever keyEvent.toString() returns, so changing that method
        // changes the command.
        CommandLine commandLine = create(target)
                .addArgument("keyevent")
                .addArgument(keyEvent.toString());
        return CommandLineTools.exec(commandLine);
    }

    public String keyevent(@NonNull KeyEvent keyEvent) throws Exception {
        return keyevent(null, keyEvent);
    }
    // input text ${string}: Input the text ${string} as if already typed.
    // note: if ${string} contains space characters, they must be escaped with "\ " or it'll be misinterpreted as multiple arguments.
    public String text(Target target, @NonNull String content) throws Exception {
        // content is added as a single argument, and this method does no escaping of its own.
        CommandLine commandLine = create(target)
                .addArgument("text")
                .addArgument(content);
        return CommandLineTools.exec(commandLine);
    }

    public String text(@NonNull String content) throws Exception {
        return text(null, content);
    }

    // input tap x y: Simulate touch / tap on (X,Y)
    public String tap(Target target, @NonNull String x, @NonNull String y) throws Exception {
        // Coordinates are strings passed through unchanged, with no numeric or range check here;
        // "100" and "200" give "tap 100 200".
        CommandLine commandLine = create(target)
                .addArgument("tap")
                .addArgument(x)
                .addArgument(y);
        return CommandLineTools.exec(commandLine);
    }

    public String tap(@NonNull String x, @NonNull String y) throws Exception {
        return tap(null, x, y);
    }

    // input swipe ${x1} ${y1} ${x2} ${y2}: Simulate a swipe from ${x1}, ${y1} to ${x2}, ${y2}. e.g. to simulate a drag, hold your finger down on the source for a second before swiping.
    public String swipe(Target target, @NonNull String x1, @NonNull String y1, @NonNull String x2, @NonNull String y2) throws Exception {
        // Order is start x, start y, end x, end y; swapping the pairs reverses the swipe
        // direction.
        CommandLine commandLine = create(target)
                .addArgument("swipe")
                .addArgument(x1)
                .addArgument(y1)
                .addArgument(x2)
                .addArgument(y2);
        return CommandLineTools.exec(commandLine);
    }

    public String swipe(@NonNull String x1, @NonNull String y1, @NonNull String x2, @NonNull String y2) throws Exception {
        return swipe(null, x1, y1, x2, y2);
    }

}
