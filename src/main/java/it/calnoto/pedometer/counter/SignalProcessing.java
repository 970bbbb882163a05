/*
 * Detects steps from a stream of samples, one processSample call per sample. Raw values go into a
 * 6000-slot ring buffer. A 51-tap symmetric filter computes the point 25 samples behind the newest
 * one. A local maximum above PEAK_THRESH one slot earlier is stored as a peak time in
 * milliseconds, in a ring of peakArrayLength slots. Detection starts when a raw value exceeds 1
 * and stops after 2000 ms without a peak. Steps are credited only once the stored peak intervals
 * have variance below PERIODICITY_THRESH.
 */
package it.calnoto.pedometer.counter;

class SignalProcessing {
    private final int FS = 50;
    private final double TAPS[] = new double[] {
            0.00043978, 0.00072025, 0.00094495, 0.00100039,
            0.00075971, 0.00010732, -0.00103053, -0.00265383, -0.00466156,
            -0.00683500, -0.00883717, -0.01023176, -0.01052233, -0.00920891,
            -0.00585612, -0.00016401, 0.00796865, 0.01839901, 0.03072122,
            0.04427966, 0.05821533, 0.07154182, 0.08324270, 0.09237861,
            0.09819037, 0.10018464, 0.09819037, 0.09237861, 0.08324270,
            0.07154182, 0.05821533, 0.04427966, 0.03072122, 0.01839901,
            0.00796865, -0.00016401, -0.00585612, -0.00920891, -0.01052233,
            -0.01023176, -0.00883717, -0.00683500, -0.00466156, -0.00265383,
            -0.00103053, 0.00010732, 0.00075971, 0.00100039, 0.00094495,
            0.00072025, 0.00043978
    };

    private final int DATA_LENGHT = 6000;
    private final float[] data = new float[DATA_LENGHT];
    private final float data_filtered[] = new float[DATA_LENGHT];

    private int dataIndex = 0;

    int peakArrayLength = 10;
    private long[] peakTimeArray = new long[peakArrayLength];
    /**
     * Next peak slot to write. reset() leaves it unchanged; only setArray_peak_length rewinds it.
     */
    private int peakIndex = 0;
    int peakCount = 0;
    private final int PERIOD_LENGHT = 200;
    private final int POWER_LENGHT = 50;          // 1s
    private final float POWER_THRESH_START = 1f;
    private final float PEAK_THRESH = 0.25f;
    private final float PERIODICITY_THRESH = 1f;

    private boolean wait_before_stop = false;
    private int wait_counter;
    boolean stepLatched = false;
    boolean active = false;
    /**
     * Steps the caller should credit for the latest peak: peakArrayLength on the peak that latches
     * and 1 on later ones. Unlatched peaks that fail the test leave it unchanged.
     */
    public int current_n_steps = 1;
    float peakValue;
    long currentTimeNanos;


    /**
     * Returns 0 when nothing happened, 1 when inactivity stopped detection, 2 when this sample
     * started it, and 3 for a peak. A peak in the same call overrides 1.
     */
    int  processSample (float value, long timestampNanos) {
        int sl = 0;
        currentTimeNanos = timestampNanos;
        if (active) {
            // add a new sample to the first vector
            add(value);

            // calc point which we are filtering
            point_filter();

            // detect non activity: too long since the last peak
            if (!wait_before_stop & (calculatePower() > 2000)) {
                // reset empties the peak times, which makes calculatePower return the full
                // timestamp in ms. That is why the check is skipped while wait_before_stop holds,
                // for the first 51 stored samples after activation.
                reset();
                sl = 1;
            }

            if (peak_detection()) {
                if(!stepLatched) {
                    if (peakIntervalVariance() < PERIODICITY_THRESH) {
                        current_n_steps = peakArrayLength;
                        stepLatched = true;
                    }
                } else {
                    current_n_steps = 1;
                }
                sl = 3;
            }

        } else {
            // The sample that triggers activation is not stored; storing starts with the next
            // call.
            if (value > 1) {
                active = true;
                wait_counter = 0;
                wait_before_stop = true;
                sl = 2;
            }
        }
        return sl;
    }

    float peakIntervalVariance() {
        int tmpIndex;
        float[] vec = (new float[peakArrayLength -1]);
        int i = 0;
        while (i < peakArrayLength -1) {
            tmpIndex = peakIndex - 1 - i;
            if (tmpIndex < 0) {
                tmpIndex += peakArrayLength;
            }
            // An unfilled slot returns the threshold itself, which fails the strict < test in
            // processSample. So no latch happens until enough peaks are stored.
            if (peakTimeArray[tmpIndex] == 0) {
                return PERIODICITY_THRESH; //i have to wait because the number of peak is less than the vector
            } else {
                long peakTime = peakTimeArray[tmpIndex];
                tmpIndex = peakIndex - 1 - i - 1;
                if (tmpIndex < 0) {
                    tmpIndex += peakArrayLength;
                }
                vec[i] = (float)(peakTime - peakTimeArray[tmpIndex]);
            }
            i ++;
        }
        // Peak times are in milliseconds, so the variance is in ms² and must be below 1.
        return ArrayUtils.var(vec);
    }

    void reset() {
        active = false;
        stepLatched = false;
        peakTimeArray = new long[peakArrayLength];
    }

    private void add (float value) {
        if (wait_before_stop) {
            wait_counter ++;
            if (wait_counter > POWER_LENGHT) {
                wait_before_stop = false;
            }
        }
        data[dataIndex] = value;
        dataIndex ++;
        if (dataIndex == DATA_LENGHT) {
            dataIndex = 0;
        }
    }

    private float calculatePower() {
        int tmpIndex;

        tmpIndex = peakIndex - 1;
        if (tmpIndex < 0) {
            tmpIndex = peakArrayLength - 1;
        }

        // Despite its name, this returns the ms since the newest stored peak. For example,
        // 5,000,000,000 ns with the last peak at 2,500 ms gives 2500, which is above the 2000
        // limit.
        return  (float)((currentTimeNanos/1000000) - (peakTimeArray[tmpIndex]));
    }

    private boolean peak_detection() {
        int midIndex = dataIndex - 1 - TAPS.length/2;
        int before, after;
        boolean peak;

        // Steps back one more slot so the candidate's right neighbour is the point point_filter
        // just computed. For example, dataIndex 100 filters slot 74 and tests slot 73 against
        // slots 72 and 74.
        midIndex --;
        if (midIndex < 0) {
            midIndex += DATA_LENGHT;
        }
        after = midIndex + 1;
        if (after == DATA_LENGHT) {
            after = 0;
        }
        before = midIndex - 1;
        if (before < 0) {
            before += DATA_LENGHT;
        }

        peak = false;
        if (data_filtered[midIndex] > PEAK_THRESH) {
            if (data_filtered[midIndex]> data_filtered[before]) {
                if (data_filtered[midIndex]> data_filtered[after]) {
                    peak = true;
                    peakTimeArray[peakIndex] = currentTimeNanos/1000000;
                    peakValue = data_filtered[midIndex];
                    peakIndex ++;
                    if (peakIndex == peakArrayLength) {
                        peakIndex = 0;
                    }
                    peakCount ++;
                }
            }
        }

        return peak;
    }

    private void point_filter () {
        // Centres the filter 25 slots behind the newest sample. The taps read slots midIndex - 25
        // through midIndex + 25, the last being the newest, with wrap-around in the 6000-slot
        // ring.
        int midIndex = dataIndex - 1 - TAPS.length/2;
        int data_i;

        if (midIndex < 0) {
            midIndex += DATA_LENGHT;
        }

        data_filtered[midIndex] = 0;
        for (int i = 0; i < TAPS.length; i++) {
            data_i = midIndex + i - TAPS.length/2;
            if (data_i < 0) {
                data_i += DATA_LENGHT;
            }
            if (data_i >= DATA_LENGHT) {
                data_i -= DATA_LENGHT;
            }
            data_filtered[midIndex] += data[data_i] * TAPS[i];

        }
    }

    /**
     * Also discards every stored peak time, and the next peak goes into the first slot.
     */
    public void setArray_peak_length(int array_peak_length) {
        // The length also sets how many steps a latching peak credits and how many intervals
        // (length - 1) are checked for variance.
        this.peakArrayLength = array_peak_length;
        peakTimeArray = new long[peakArrayLength];
        peakIndex = 0;
    }

}
