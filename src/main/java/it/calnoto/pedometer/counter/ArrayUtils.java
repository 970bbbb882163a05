/*
 * Static numeric helpers that each make a single pass over an int or float array.
 */
package it.calnoto.pedometer.counter;

public class ArrayUtils {

    /**
     * Reads a[0] first, so an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static int max(int[] a) {
        int m = a[0];
        for (int i = 1; i < a.length; i++) {
            if (a[i] > m)
                m = a[i];
        }
        return m;
    }

    /**
     * Integer division truncates, so {1, 2} gives 1; an empty array divides by zero and throws
     * ArithmeticException.
     */
    public static int average(int[] a) {
        int sum = 0;
        for (int value : a) {
            sum = (int) ((float) sum + value);
        }
        return sum / a.length;
    }

    /**
     * The int total wraps silently on overflow.
     */
    public static int sum(int[] a) {
        int sum = 0;
        for (int value : a) {
            sum += value;
        }
        return sum;
    }

    /**
     * Divides the squared deviations by the squared mean rather than by the count: {1, 3} has mean
     * 2 and a total of 2, giving 0.5. A zero mean yields Infinity, or NaN when all values are
     * zero.
     */
    public static float var(float[] a) {
        float average = mean(a);
        float tot = 0;
        for (float value : a) {
            tot += (value - average) * (value - average);
        }
        return tot / (average * average);
    }

    /**
     * An empty array gives 0/0, which is NaN.
     */
    private static float mean(float[] a) {
        float average = 0;
        for (float value : a) {
            average += value;
        }
        average = average / a.length;
        return average;
    }
}
