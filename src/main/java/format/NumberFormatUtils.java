package format;

/**
 * Small text and arithmetic steps shared by the widget renderers.
 */
public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    /**
     * The number followed by the suffix: format(5, " days") is "5 days".
     */
    public static String format(int value, String suffix) {
        return value + suffix;
    }

    /**
     * value scaled by numerator / denominator, then moved by offset: computeOffset(60, 4, 3, 100)
     * is 180.
     */
    public static int computeOffset(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }
}
