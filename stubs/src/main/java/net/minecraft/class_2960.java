// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path.
package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public record class_2960(String namespace, String path) {
    private static final Pattern VALID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");

    /**
     * Takes any namespace and path; Minecraft's throws on disallowed characters.
     */
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    public static class_2960 method_12829(String id) {
        Matcher matcher = VALID.matcher(id);
        if (!matcher.matches()) return null;
        return new class_2960(matcher.group(1) == null ? "minecraft" : matcher.group(1), matcher.group(2));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
