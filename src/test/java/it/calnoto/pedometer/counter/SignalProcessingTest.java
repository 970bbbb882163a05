/*
 * Feeds SignalProcessing one float per 20 ms of sensor time and reads its return codes and public
 * fields. As seen here, it returns 2 when a value above 1 makes it active, 3 at a peak, 1 when it
 * stops and 0 otherwise. sample records each peak's credit as the service would take it, so the
 * tests can tell when a walk is confirmed and what each peak brings.
 */
package it.calnoto.pedometer.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The detector's rules, fed as MainWorkService feeds it: one sample every 20 ms, sensor time in ns.
 */
public class SignalProcessingTest {
    private final SignalProcessing detector = new SignalProcessing();
    private long time = 1_000_000_000_000L;
    // for each peak (return 3): the steps the service credits, 0 while walking is not confirmed
    private final List<Integer> credited = new ArrayList<>();
    private long lastPeakMs;

    private int sample(double value) {
        time += 20_000_000L;
        int result = detector.processSample((float) value, time);
        if (result == 3) {
            // A peak's credit is current_n_steps only once stepLatched is set; before that, the
            // peak brings nothing.
            credited.add(detector.stepLatched ? detector.current_n_steps : 0);
            lastPeakMs = time / 1_000_000;
        }
        return result;
    }

    /** Two swings a second of the given amplitude. */
    private void walk(int seconds, double amplitude) {
        for (int i = 0; i < seconds * 50; i++) {
            assertTrue(sample(amplitude * Math.sin(2 * Math.PI * 2 * i / 50.0)) != 1);
        }
    }

    @Test
    public void startsAboveOneAndStopsTwoSecondsAfterTheLastPeak() {
        assertEquals(0, sample(1.0));
        assertFalse(detector.active);
        assertEquals(2, sample(1.5));
        assertTrue(detector.active);
        walk(8, 2);
        assertTrue(detector.stepLatched);

        int result = 0;
        while (result != 1) {
            result = sample(0);
        }
        long quiet = time / 1_000_000 - lastPeakMs;
        // The stop comes on the first 20 ms sample past two seconds of quiet, so the gap lies
        // above 2000 ms and at most 2020 ms.
        assertTrue("stopped after " + quiet + " ms", quiet > 2000 && quiet <= 2020);
        assertFalse(detector.active);
        assertFalse(detector.stepLatched);

        // a new walk has to prove its rhythm again
        credited.clear();
        assertEquals(2, sample(1.5));
        walk(8, 2);
        // Index 8 is the ninth peak, still 0; the tenth brings 10 again.
        assertEquals(0, (int) credited.get(8));
        assertEquals(10, (int) credited.get(9));
    }

    @Test
    public void theTenthRegularPeakConfirmsWalkingAndBringsTheFirstTenSteps() {
        sample(1.5);
        walk(10, 2);
        assertEquals(List.of(0, 0, 0, 0, 0, 0, 0, 0, 0, 10), credited.subList(0, 10));
        for (int steps : credited.subList(10, credited.size())) {
            assertEquals(1, steps);
        }
        // Ten seconds at two swings a second give about 20 peaks; at least 18 must be found.
        assertTrue(credited.size() >= 18);
    }

    @Test
    public void weakOrIrregularSwingsAreNotSteps() {
        sample(1.5);
        walk(1, 0.2);
        assertTrue(credited.isEmpty());

        // swings 300 ms and 900 ms apart by turns: peaks, but no rhythm
        for (int swing = 0; swing < 20; swing++) {
            // 15 samples are 300 ms and 45 samples are 900 ms; each gap begins with a 200 ms
            // half-sine pulse of height 2.
            int gap = swing % 2 == 0 ? 15 : 45;
            for (int i = 0; i < gap; i++) {
                sample(i < 10 ? 2 * Math.sin(Math.PI * i / 10) : 0);
            }
        }
        assertTrue(credited.size() >= 15);
        assertFalse(detector.stepLatched);
        for (int steps : credited) {
            assertEquals(0, steps);
        }
    }
}
