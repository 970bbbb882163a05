package it.calnoto.pedometer;

//Used to filter and process acceleration data
class SignalProcessing {
    /**
     * Assumed sample rate in Hz; buffer and window lengths are derived from it.
     */
    private int FS = 50;
    // coefficients for FIR filter
    private final double[] TAPS = {0.00043978, 0.00072025, 0.00094495, 0.00100039, 0.00075971, 0.00010732,
            -0.00103053, -0.00265383, -0.00466156, -0.006835, -0.00883717, -0.01023176, -0.01052233, -0.00920891,
            -0.00585612, -0.00016401, 0.00796865, 0.01839901, 0.03072122, 0.04427966, 0.05821533, 0.07154182,
            0.0832427, 0.09237861, 0.09819037, 0.10018464, 0.09819037, 0.09237861, 0.0832427, 0.07154182, 0.05821533,
            0.04427966, 0.03072122, 0.01839901, 0.00796865, -0.00016401, -0.00585612, -0.00920891, -0.01052233,
            -0.01023176, -0.00883717, -0.006835, -0.00466156, -0.00265383, -0.00103053, 0.00010732, 0.00075971,
            0.00100039, 0.00094495, 0.00072025, 0.00043978};
    // buffer for incoming data before filter
   private final int DATA_LENGHT = FS * 120; // 120 = 2min
    /**
     * Circular buffer of 50 * 120 = 6000 samples, with dataIndex wrapping to 0.
     */
    private float[] data = new float[DATA_LENGHT];
    // filtered data
    private float[] data_filtered = new float[DATA_LENGHT];
    private int dataIndex = 0;
    // timestamps of the last peaks
    private long[] peakTimeArray = new long[10];
    private int peakIndex = 0;
    int peakCount = 0;
    private long today;
    private int wait_counter;
    // length of valid signal (in samples)
    private final int PERIOD_LENGHT = 4 * FS;
    // samples to wait before the signal validity is checked
    private final int POWER_LENGHT = FS;
    private final float POWER_THRESH_START = 1f;
    // peak detection threshold
    private final float PEAK_THRESH = 0.25f;
    // periodicity threshold
    private final float PERIODICITY_THRESH = 1f;
    // true when walking
    boolean running;
    boolean periodic;
    // while true the signal validity is not checked
    private boolean wait_before_stop = false;

    SignalProcessing() {
        periodic = false;
        running = false;
    }

    /*
     * Add a new sample to the data buffer
     */
    private void add(float f) {
        if (wait_before_stop) {
            wait_counter += 1;
            // Stopping stays suspended for the first 51 samples after start, so a walk can produce
            // its first peak.
            if (wait_counter > POWER_LENGHT) {
                wait_before_stop = false;
            }
        }
        data[dataIndex] = f;
        dataIndex += 1;
        if (dataIndex == DATA_LENGHT) dataIndex = 0;
    }

    private float calculatePower() {
        int cpi = peakIndex - 1;
        if (cpi < 0) {
            cpi = 9;
        }
        //Difference in milliseconds between eventTime and last peak
        return MainWorkService.lastSensorTime / 1000000 - peakTimeArray[cpi];
    }

    private boolean peak_detection() {
        // point to be examined
        int c_i = dataIndex - 1 - TAPS.length / 2 - 1;
        if (c_i < 0) c_i += DATA_LENGHT;

        int r_i = (c_i + 1);
        if (r_i == DATA_LENGHT) r_i = 0;

        int l_i = c_i - 1;
        if (l_i < 0) l_i = c_i + DATA_LENGHT - 1;

        // peak detection condition
        boolean peak_cond = data_filtered[c_i] > PEAK_THRESH
                & data_filtered[c_i] > data_filtered[l_i] & data_filtered[c_i] > data_filtered[r_i];
        // if a peak has been detected
        if (peak_cond) {
            peakTimeArray[peakIndex] = MainWorkService.lastSensorTime / 1000000;
            float peakValue = data_filtered[c_i];
            peakIndex += 1;
            if (peakIndex == 10) peakIndex = 0;
            peakCount += 1;
        }
        return peak_cond;
    }

    private void point_filter() {
        // index of the point to be filtered
        int c_i = dataIndex - 1 - TAPS.length / 2;
        if (c_i < 0) c_i += DATA_LENGHT;

        data_filtered[c_i] = 0;
        for (int i = 0; i < TAPS.length; i++) {

            // Wraps indexes around the circular buffer in both directions.
            int data_index = c_i - TAPS.length / 2 + i;
            if (data_index < 0) data_index += DATA_LENGHT;
            if (data_index >= DATA_LENGHT) data_index -= DATA_LENGHT;
            data_filtered[c_i] += (data[data_index] * TAPS[i]);
        }
    }

    /**
     * Resets all controlled variables and arrays.
     */
    void reset() {
        running = false;
        periodic = false;
        // Data buffers and indexes are kept; only the peak times are cleared, so periodicity needs
        // 10 new peaks.
        peakTimeArray = new long[10];
    }

    /**
     * Examines the incoming sample and decides if it is part of a valid running period, and,
     * if that's the case, if it is waiting for the periodicity condition to be verified.
     *
     * @param sample current acceleration amount
     * @return 0 when nothing relevant has occurred
     * 1 when the current signal stops being valid
     * 2 when monitoring of the signal starts
     * 3 when a step has occurred
     */
    int processSample(float sample) {
        int return_value = 0;
        if (running) {
            // add sample to incoming data buffer
            add(sample);
            // process sample
            point_filter();

            // No peak for more than 2000 ms means the signal is no longer a walk.
            boolean powerBool = calculatePower() > 2000;
            // Check if the signal is no longer valid and wait_before_stop is false
            if (powerBool & !wait_before_stop) {
                reset();
                return_value = 1;
            }
            boolean peakBool = peak_detection();
            if (peakBool) {
                return_value = 3;
                // The first regular run credits 10 steps at once, because its peaks were only used
                // to test periodicity. Each later peak adds 1.
                if (!periodic) {
                    float periodicity = calculatePeriodicity();
                    if (periodicity < PERIODICITY_THRESH) {
                        MainWorkService.dataUtil.addHourlySteps(10);
                        MainWorkService.dataUtil.addTodaySteps(10);
                        periodic = true;
                    }
                } else {
                    MainWorkService.dataUtil.addHourlySteps(1);
                    MainWorkService.dataUtil.addTodaySteps(1);
                }
            }
            // start monitoring when the sample exceeds the threshold
        } else if (sample > POWER_THRESH_START) {
            running = true;
            wait_counter = 0;
            wait_before_stop = true;
            return_value = 2;
        }
        return return_value;
    }

    /**
     * Calculates the dispersion between consecutive peaks.
     * It returns 1 when it doesn't have enough data to give a result.
     *
     * @return the dispersion between the consecutive peaks
     */
    float calculatePeriodicity() {
        float[] period_lenghts = new float[9];
        for (int i = 0; i < 9; i++) {
            // Walks back from the newest peak, wrapping at 10. Example: with peakIndex 3, c_p is
            // 2, 1, 0, 9, … and p_p is always one slot older.
            int c_p = peakIndex - 1 - i;
            if (c_p < 0) c_p = 10 + c_p;
            // if there aren't enough peaks yet
            if (peakTimeArray[c_p] == 0) return 1;
            int p_p = peakIndex - 1 - i - 1;
            if (p_p < 0) p_p = 10 + p_p;
            //Rows array in which putting the differences between consecutive peaks
            period_lenghts[i] = peakTimeArray[c_p] - peakTimeArray[p_p];
        }
        return ArrayUtils.dispersion(period_lenghts);
    }

}
