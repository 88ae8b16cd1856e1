// Stand-in for ToolsFinal (cn.finalteam.toolsfinal): string checks.
package cn.finalteam.toolsfinal;

public class StringUtils {
    /** true for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
