package tek.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
	Sends the console output of an application (System.out and System.err) to
	a log file, and restores the console when it stops.
*/

public class SysOutRedirect {

	private static PrintStream logStream = null;

	private static PrintStream savedOut = null;

	private static PrintStream savedErr = null;

/**
	Sends System.out and System.err to the named file, which is created anew.
	@param fileName the name of the log file.
	@exception IOException if the file cannot be opened.
*/
	synchronized public static void start(String fileName) throws IOException {

		stop();
		PrintStream aStream = new PrintStream(new FileOutputStream(fileName), true);
		savedOut = System.out;
		savedErr = System.err;
		logStream = aStream;
		System.setOut(logStream);
		System.setErr(logStream);
	}

/**
	Restores System.out and System.err and closes the log file. Does nothing
	when no log file is open.
*/
	synchronized public static void stop() {

		if (logStream == null)
			return;
		System.setOut(savedOut);
		System.setErr(savedErr);
		logStream.close();
		logStream = null;
	}
}
