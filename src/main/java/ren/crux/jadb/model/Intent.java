/*
 * Collects the parts of an intent (action, data URI, category, component, MIME type, flags,
 * selector) plus typed extras, and write appends them as options to a caller's Commons Exec
 * CommandLine. Extras of all types share one map keyed by name. The typed put methods store values
 * there, and the typed getters return a stored value only when its runtime type matches. write
 * reads the current state each time it is called, so it should run after all fields and extras are
 * set.
 */
package ren.crux.jadb.model;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import lombok.Data;
import lombok.NonNull;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.lang3.StringUtils;

@Data
public class Intent {

    private String action;

    private String dataUri;

    private String category;

    private String component;

    /**
     * When non-null, write emits this as a single -f value and ignores the flags list entirely.
     */
    private Integer flagsValue;

    private String mimeType;

    /**
     * A key holds one value of any type, so putting a key again replaces the old value even across
     * types; each put returns the replaced value as Map.put does.
     */
    private Map<String, Object> extras = new HashMap<>();

    private boolean selector = false;

    private List<Flags> flags = new ArrayList<>();

    public Object putString(@NonNull String key, @NonNull String value) {
        return extras.put(key, value);
    }

    public Object putBool(@NonNull String key, boolean value) {
        return extras.put(key, value);
    }

    public Object putInt(@NonNull String key, int value) {
        return extras.put(key, value);
    }

    public Object putLong(@NonNull String key, long value) {
        return extras.put(key, value);
    }

    public Object putFloat(@NonNull String key, float value) {
        return extras.put(key, value);
    }

    public Object putIntArray(@NonNull String key, int[] value) {
        return extras.put(key, value);
    }

    public Object putLongArray(@NonNull String key, long[] value) {
        return extras.put(key, value);
    }

    public Object putFloatArray(@NonNull String key, float[] value) {
        return extras.put(key, value);
    }

    public Object getExtra(@NonNull String key) {
        return extras.get(key);
    }

    public String getString(@NonNull String key, String def) {
        // getOrDefault gives def for an absent key, but a present key of another type (say Integer
        // 5) also falls through to def because instanceof fails; a stored null likewise yields
        // def.
        var val = extras.getOrDefault(key, def);
        return val instanceof String s ? s : def;
    }

    public Boolean getBool(@NonNull String key, Boolean def) {
        var val = extras.getOrDefault(key, def);
        return val instanceof Boolean b ? b : def;
    }

    public Integer getInt(@NonNull String key, Integer def) {
        var val = extras.getOrDefault(key, def);
        return val instanceof Integer i ? i : def;
    }

    public Long getLong(@NonNull String key, Long def) {
        var val = extras.getOrDefault(key, def);
        return val instanceof Long l ? l : def;
    }

    public Float getFloat(@NonNull String key, Float def) {
        var val = extras.getOrDefault(key, def);
        return val instanceof Float f ? f : def;
    }

    public int[] getIntArray(@NonNull String key, int[] def) {
        var val = extras.getOrDefault(key, def);
        return val instanceof int[] i ? i : def;
    }

    public long[] getLongArray(@NonNull String key, long[] def) {
        var val = extras.getOrDefault(key, def);
        return val instanceof long[] l ? l : def;
    }

    public float[] getFloatArray(@NonNull String key, float[] def) {
        var val = extras.getOrDefault(key, def);
        return val instanceof float[] f ? f : def;
    }
    /**
     * A null varargs array is ignored; duplicate flags are kept and each is written as its own
     * argument.
     */
    public void addFlags(Flags... flags) {
        if (flags != null)
            this.flags.addAll(Arrays.asList(flags));
    }
    public CommandLine write(CommandLine command) {
        valid2AddArgs(command, this.action, "-a");
        valid2AddArgs(command, this.dataUri, "-d");
        valid2AddArgs(command, this.category, "-c");
        valid2AddArgs(command, this.component, "-n");
        valid2AddArgs(command, this.mimeType, "-t");
        // flagsValue takes precedence, so setting it suppresses any flags added via addFlags.
        if (flagsValue != null) {
            command.addArgument("-f").addArgument(String.valueOf(flagsValue));
        } else {
            flags.forEach(flag -> command.addArgument(flag.getArg()));
        }
        if (selector) command.addArgument("--selector");
        // HashMap iteration order is unspecified, so extras may appear on the command line in any
        // order.
        extras.forEach((key, value) -> {
            boolean valid = true;
            if (value instanceof String) command.addArgument("--es");
            else if (value instanceof Boolean) command.addArgument("--ez");
            else if (value instanceof Integer) command.addArgument("--ei");
            else if (value instanceof Long) command.addArgument("--el");
            else if (value instanceof Float) command.addArgument("--ef");
            else if (value instanceof int[]) command.addArgument("--eia");
            else if (value instanceof long[]) command.addArgument("--ela");
            else if (value instanceof float[]) command.addArgument("--efa");
            else valid = false;
            if (valid) {
                command.addArgument(key);
                // Arrays are comma-joined, e.g. int[]{1,2,3} becomes "1,2,3" after --eia; scalars
                // use String.valueOf, e.g. 1.5f becomes "1.5" after --ef.
                var scalar = !(value instanceof int[] || value instanceof long[] || value instanceof float[]);
                command.addArgument(scalar ? String.valueOf(value) : joinArray(value));
            }
        });
        return command;
    }

    /**
     * Joins the elements of a primitive array with commas.
     */
    private static String joinArray(Object array) {
        StringJoiner joiner = new StringJoiner(",");
        int length = Array.getLength(array);
        // Array.get boxes each primitive element so one loop serves int, long and float arrays.
        for (int i = 0; i < length; i++) joiner.add(String.valueOf(Array.get(array, i)));
        return joiner.toString();
    }

    private void valid2AddArgs(CommandLine command, String value, String arg) {
        // isNotBlank skips null, empty and whitespace-only values, so unset string fields emit no
        // option at all.
        if (StringUtils.isNotBlank(value)) command.addArgument(arg).addArgument(value);
    }

}
