package standin.tds;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the scope's GPIB library, its Java half: the native library InstGpibNative
 * (stubs/InstGpibNative.c) hands each message and each read or write request of
 * tek.api.gpib.InstGpibBus to these methods, which talk to the simulated scope. The
 * native side keeps the status word.
 */
public class GpibLibrary {
    /** the scope's output not yet read */
    private static byte[] output = new byte[0];
    private static int position;
    private static boolean noFile;

    /** One whole message to the scope; it replaces any unread output. */
    static synchronized void send(String message) {
        Scope scope = Scope.getScope();
        scope.endUpload();
        byte[] reply = scope.execute(message);
        noFile = reply == Scope.NO_FILE;
        output = reply == null ? new byte[0] : reply;
        position = 0;
    }

    /** The rest of the reply as text. */
    static synchronized String receive() {
        String text = new String(output, position, output.length - position, StandardCharsets.ISO_8859_1);
        position = output.length;
        return text;
    }

    /** Up to n bytes of the output; -1 when the file asked for by READF is not there. */
    static synchronized int read(byte[] out, int n) {
        if (noFile) {
            noFile = false;
            return -1;
        }
        int count = Math.max(0, Math.min(n, output.length - position));
        System.arraycopy(output, position, out, 0, count);
        position += count;
        return count;
    }

    /** n 16-bit samples, MSB first, as raw counts. */
    static synchronized int readShorts(short[] out, int n) {
        for (int i = 0; i < n && position + 1 < output.length; i++, position += 2)
            out[i] = (short) ((output[position] << 8) | (output[position + 1] & 0xff));
        return n;
    }

    /** Whether the last byte of the output has been read. */
    static synchronized boolean ended() {
        return position >= output.length;
    }

    /** Bytes: a file's content after WRITEFILE, data of an upload, or else a message (MESSAGE:SHOW is sent this way). */
    static synchronized int write(byte[] bytes, int n) {
        Scope scope = Scope.getScope();
        if (scope.writeFile(bytes, n)) {
            return n;
        } else if (scope.isUploading()) {
            short[] data = new short[n / 2];
            for (int i = 0; i < data.length; i++)
                data[i] = (short) ((bytes[2 * i] << 8) | (bytes[2 * i + 1] & 0xff));
            scope.upload(data, data.length);
        } else {
            scope.execute(new String(bytes, 0, n, StandardCharsets.ISO_8859_1));
        }
        return n;
    }

    /** 16-bit data of an upload. */
    static synchronized int writeShorts(short[] data, int n) {
        Scope.getScope().upload(data, n);
        return n;
    }
}
