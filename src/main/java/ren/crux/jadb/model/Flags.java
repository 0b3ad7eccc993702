/*
 * Lists the intent flag options of am, with each constant holding the exact switch that Intent
 * writes for it through getArg.
 */
package ren.crux.jadb.model;

/**
 * The intent flag options of "am"; Intent writes each flag's arg.
 */
public enum Flags {
    /**
     * Each switch is a standalone option that takes no value. Intent writes the switches in the
     * order they were added, but a numeric flags value replaces the whole list with a single -f
     * option, as IntentTest shows.
     */
    GRANT_READ_URI_PERMISSION("--grant-read-uri-permission"),
    GRANT_WRITE_URI_PERMISSION("--grant-write-uri-permission"),
    DEBUG_LOG_RESOLUTION("--debug-log-resolution"),
    EXCLUDE_STOPPED_PACKAGES("--exclude-stopped-packages"),
    INCLUDE_STOPPED_PACKAGES("--include-stopped-packages"),
    ACTIVITY_BROUGHT_TO_FRONT("--activity-brought-to-front"),
    ACTIVITY_CLEAR_TOP("--activity-clear-top"),
    ACTIVITY_CLEAR_WHEN_TASK_RESET("--activity-clear-when-task-reset"),
    ACTIVITY_EXCLUDE_FROM_RECENTS("--activity-exclude-from-recents"),
    ACTIVITY_LAUNCHED_FROM_HISTORY("--activity-launched-from-history"),
    ACTIVITY_MULTIPLE_TASK("--activity-multiple-task"),
    ACTIVITY_NO_ANIMATION("--activity-no-animation"),
    ACTIVITY_NO_HISTORY("--activity-no-history"),
    ACTIVITY_NO_USER_ACTION("--activity-no-user-action"),
    ACTIVITY_PREVIOUS_IS_TOP("--activity-previous-is-top"),
    ACTIVITY_REORDER_TO_FRONT("--activity-reorder-to-front"),
    ACTIVITY_RESET_TASK_IF_NEEDED("--activity-reset-task-if-needed"),
    ACTIVITY_SINGLE_TOP("--activity-single-top"),
    ACTIVITY_CLEAR_TASK("--activity-clear-task"),
    ACTIVITY_TASK_ON_HOME("--activity-task-on-home"),
    RECEIVER_REGISTERED_ONLY("--receiver-registered-only"),
    RECEIVER_REPLACE_PENDING("--receiver-replace-pending");

    /**
     * The literal switch for this constant, added to the command line as one argument.
     */
    private final String arg;

    Flags(String arg) {
        this.arg = arg;
    }

    public String getArg() {
        return arg;
    }

}
