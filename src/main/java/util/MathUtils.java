/*
 * Integer helpers whose single truncating division comes last: scaleAdd(10, 3, 4, 0) gives 7,
 * where 10 / 4 * 3 would give 6.
 */
package util;

/**
 * Integer layout arithmetic shared by the views. Each multiplies before it divides.
 */
public final class MathUtils {

    /** value * num / den + offset, e.g. (2160, 3, 4, 36) gives 1656. */
    public static int scaleAdd(int value, int num, int den, int offset) {
        // value * num is plain int arithmetic and wraps silently once it passes Integer.MAX_VALUE.
        return value * num / den + offset;
    }

    /** from - value * num / den, e.g. (10, 3, 2, 600) gives 585. */
    public static int subtractScaled(int value, int num, int den, int from) {
        return from - value * num / den;
    }

    /** total - value * num / den: what is left of total, e.g. (1080, 55, 100, 1661) gives 1067. */
    public static int computeSize(int value, int num, int den, int total) {
        return subtractScaled(value, num, den, total);
    }

    /** The needle tip of the dial: a divisor-th of the width left of centreX, less the gap. */
    public static int needleTipX(int width, int divisor, int centerX, int gap) {
        // A divisor of 0 throws ArithmeticException. (400, 4, 200, 10) gives 200 - 100 - 10 = 90.
        return centerX - width / divisor - gap;
    }
}
