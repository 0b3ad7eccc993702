/*
 * Builds one adb wrapper from the adb path in args[0] and shares a single ShellBase among the
 * activity, input and package helpers. Each call runs one command and prints its output, in this
 * order: the device list, an activity start, a tap, and a package listing. Every call passes no
 * target, so no -s option is added.
 */
import ren.crux.jadb.base.ActivityManagerBase;
import ren.crux.jadb.base.AndroidDebugBridgeBase;
import ren.crux.jadb.base.InputBase;
import ren.crux.jadb.base.PackageManagerBase;
import ren.crux.jadb.base.ShellBase;
import ren.crux.jadb.model.Flags;
import ren.crux.jadb.model.Intent;

/**
 * Drives a device through the adb whose path is the first argument, and prints what each call
 * returns.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        AndroidDebugBridgeBase adb = new AndroidDebugBridgeBase(args[0]);
        ShellBase shell = new ShellBase(adb);
        System.out.print(adb.devices());

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setComponent("com.example.app/.MainActivity");
        intent.addFlags(Flags.ACTIVITY_CLEAR_TOP);
        intent.putString("greeting", "hello");
        // By the argument order the tests show (debug, wait, repeat, stop), this call adds only -W
        // before the intent's options, because a repeat count of 0 adds no -R.
        System.out.print(new ActivityManagerBase(shell).startActivity(false, true, 0, false, intent));

        System.out.print(new InputBase(shell).tap("100", "200"));
        System.out.print(new PackageManagerBase(shell).listPackages(false, "example"));
    }

}
