// Stand-in for the string helper of Umeng push's network library (anet).
package anet.channel.util;

public class StringUtils {

    /** True when s holds a character other than whitespace. */
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
