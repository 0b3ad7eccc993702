/*
 * Builds and runs package manager commands for listing packages and permissions, granting or
 * revoking permissions and clearing package data. Each method takes the line from the shared
 * ShellBase for the given target, appends "pm" and its arguments, and returns the string from
 * CommandLineTools.exec; overloads without a Target pass null. Optional inputs are left off the
 * line rather than sent empty.
 */
package ren.crux.jadb.base;

import lombok.NonNull;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.lang3.StringUtils;

import ren.crux.jadb.model.Target;
import ren.crux.jadb.util.CommandLineTools;

public class PackageManagerBase {

    /**
     * Supplies the prefix for every command; the target passed to each method reaches it
     * unchanged.
     */
    protected final ShellBase base;

    public PackageManagerBase(ShellBase base) {
        this.base = base;
    }

    protected CommandLine create(Target target) {
        return base.create(target).addArgument("pm");
    }

    // When system is null, list all packages.
    // When system is true, list only system packages.
    // When system is false, list only third party packages.
    public String listPackages(Target target, Boolean system, String filter) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("list")
                .addArgument("packages");
        // The null check must come first, since unboxing a null Boolean in the inner test would
        // throw NullPointerException.
        if (system != null) {
            if (system) {
                commandLine.addArgument("-s");
            } else {
                commandLine.addArgument("-3");
            }
        }
        // A null, empty or whitespace-only filter is skipped, so no empty argument is sent; for
        // example, filter "camera" gives pm list packages camera.
        if (StringUtils.isNotBlank(filter)) {
            commandLine.addArgument(filter);
        }
        return CommandLineTools.exec(commandLine);
    }

    public String listPackages(Boolean system, String filter) throws Exception {
        return listPackages(null, system, filter);
    }

    public String listPermissionGroups(Target target) throws Exception {
        CommandLine commandLine = create(target).addArgument("list").addArgument("permission-groups");
        return CommandLineTools.exec(commandLine);
    }

    public String listPermissionGroups() throws Exception {
        return listPermissionGroups(null);
    }

    public String listPermissions(Target target, boolean dangerous) throws Exception {
        CommandLine commandLine = create(target).addArgument("list").addArgument("permissions");
        // With dangerous false the line ends at permissions; true appends -d after it.
        if (dangerous) {
            commandLine.addArgument("-d");
        }
        return CommandLineTools.exec(commandLine);
    }

    public String listPermissions(boolean dangerous) throws Exception {
        return listPermissions(null, dangerous);
    }

    public String grant(Target target, @NonNull String packageName, @NonNull String permission) throws Exception {
        // The package name precedes the permission, and nothing here checks either value, so
        // swapped arguments would be sent in the wrong positions.
        CommandLine commandLine = create(target)
                .addArgument("grant")
                .addArgument(packageName)
                .addArgument(permission);
        return CommandLineTools.exec(commandLine);
    }

    public String grant(@NonNull String packageName, @NonNull String permission) throws Exception {
        return grant(null, packageName, permission);
    }

    public String revoke(Target target, @NonNull String packageName, @NonNull String permission) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("revoke")
                .addArgument(packageName)
                .addArgument(permission);
        return CommandLineTools.exec(commandLine);
    }

    public String revoke(@NonNull String packageName, @NonNull String permission) throws Exception {
        return revoke(null, packageName, permission);
    }

    /**
     * Only null is rejected, by lombok; an empty package name is still appended as an argument.
     */
    public String clear(Target target, @NonNull String packageName) throws Exception {
        CommandLine commandLine = create(target)
                .addArgument("clear")
                .addArgument(packageName);
        return CommandLineTools.exec(commandLine);
    }

    public String clear(@NonNull String packageName) throws Exception {
        return clear(null, packageName);
    }
}
