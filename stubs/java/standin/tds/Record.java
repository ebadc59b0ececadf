package standin.tds;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the scope: one waveform record of the simulated TDS scope (a channel's
 * acquisition or a Ref's content), raw 16-bit samples with the scope's scaling:
 * volts = (raw - yoff) * ymult + yzero, time of sample i = xzero + (i - ptoff) * xincr.
 * <p>
 * The waveform file format: first line the sample interval in seconds, then one sample
 * in volts per line.
 */
class Record {
    short[] samples;
    double ymult = 1.0 / 6400;
    double yoff = 0;
    double yzero = 0;
    double xincr = 1.0E-9;
    double xzero = 0;
    int ptoff = 0;
    String xunit = "s";
    String yunit = "V";

    Record(int length, double sampleInterval) {
        samples = new short[length];
        xincr = sampleInterval;
    }

    /**
     * Reads a waveform file. The volts are held as counts of a step that puts the
     * largest sample at 16000 counts, leaving headroom for the programs' filters.
     */
    static Record read(String fileName) throws IOException {
        List<Double> volts = new ArrayList<>();
        double interval = 0;
        boolean first = true;
        for (String line : Files.readAllLines(new File(fileName).toPath())) {
            line = line.trim();
            if (line.length() == 0)
                continue;
            if (first)
                interval = Double.parseDouble(line);
            else
                volts.add(Double.valueOf(line));
            first = false;
        }
        if (first || interval <= 0)
            throw new IOException(fileName + ": the first line must be the sample interval in seconds");
        double largest = 0;
        for (double v : volts)
            largest = Math.max(largest, Math.abs(v));
        Record record = new Record(volts.size(), interval);
        if (largest > 0)
            record.ymult = largest / 16000;
        for (int i = 0; i < volts.size(); i++)
            record.samples[i] = (short) Math.round(volts.get(i) / record.ymult);
        return record;
    }

    /** Writes the record in the waveform file format. */
    void write(File file) throws IOException {
        try (PrintWriter out = new PrintWriter(file, "US-ASCII")) {
            out.println(xincr);
            for (short s : samples)
                out.println((s - yoff) * ymult + yzero);
        }
    }
}
