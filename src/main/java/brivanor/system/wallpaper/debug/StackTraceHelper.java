package brivanor.system.wallpaper.debug;

public class StackTraceHelper {

    /**
     * "File:line method " of the caller depth frames above the one that calls this.
     */
    public static String getFileLineMethod(int depth) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length <= depth) {
            return "";
        }
        StackTraceElement element = trace[depth];
        return element.getFileName() + ":" + element.getLineNumber() + " " + element.getMethodName() + " ";
    }
}
