/*
 * Fixed list of 26 display names with index lookup. getName returns "anonymous" for any index
 * outside 0 to 25, e.g. getName(26) or getName(-1), after printing the stack trace; length gives
 * the bound callers can check against.
 */
package brivanor.system.theme;

import java.util.Arrays;
import java.util.List;

public class NameList {

    public static List<String> NAMES = Arrays.asList(
            "Demo Reader A", "Demo Reader B", "Demo Reader C",
            "Demo Reader D", "Demo Reader E", "Demo Reader F", "Demo Reader G", "Demo Reader H", "Demo Reader I", "Demo Reader J", "Demo Reader K", "Demo Reader L", "Demo Reader M", "Demo Reader N",
            "Demo Reader O", "Demo Reader P", "Demo Reader Q", "Demo Reader R", "Demo Reader S", "Demo Reader T", "Demo Reader U", "Demo Reader V", "Demo Reader W", "Demo Reader X", "Demo Reader Y", "Demo Reader Z"
    );

    public static String getName(int index) {
        try {
            return NAMES.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return "anonymous";
        }
    }

    public static int length() {
        return NAMES.size();
    }
}
