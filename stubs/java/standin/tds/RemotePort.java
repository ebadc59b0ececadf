package standin.tds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the scope: a remote controller on the scope's GPIB port, as a second
 * controller would be. With -Dscope.port=N it listens on 127.0.0.1:N for text lines, one
 * message each:
 * <ul>
 * <li>VARIABLE:VALUE "name","value" sets the variable and queues its variable event (472)
 * <li>VARIABLE:VALUE? "name" answers the value, on one line
 * <li>FPANEL:PRESS BMENU&lt;1-7&gt;|RMENU&lt;1-5&gt;|APPMENU and FPANEL:TURN GPKNOB,&lt;steps&gt;
 *     queue the user events of the bottom buttons, side buttons, application-menu key and knob
 * </ul>
 * Any other message goes to the scope as over GPIB; a query's reply comes back on one line.
 */
class RemotePort extends Thread {
    private final ServerSocket server;
    private final Scope scope;

    private RemotePort(ServerSocket server, Scope scope) {
        super("scope remote port");
        this.server = server;
        this.scope = scope;
        setDaemon(true);
    }

    private static String openPort;

    /** Opens the port named by scope.port, if it is set and not open yet. */
    static synchronized void open(Scope scope) {
        String port = System.getProperty("scope.port");
        if (port == null || port.equals(openPort))
            return;
        openPort = port;
        try {
            new RemotePort(new ServerSocket(Integer.parseInt(port), 5, InetAddress.getLoopbackAddress()), scope).start();
        } catch (IOException e) {
            System.err.println("scope stand-in: cannot open remote port " + port + ": " + e);
        }
    }

    public void run() {
        while (true) {
            try (Socket client = server.accept();
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    PrintWriter out = new PrintWriter(client.getOutputStream(), true)) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    String reply = scope.remote(line);
                    if (reply != null)
                        out.println(reply);
                }
            } catch (IOException e) {
                System.err.println("scope stand-in: remote port: " + e);
            }
        }
    }
}
