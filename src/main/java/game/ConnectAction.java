package game;

import java.io.PrintStream;

final class ConnectAction implements Action {

    private MidletHost host;

    ConnectAction(MidletHost host) {
        this.host = host;
    }

    // Applies the selected server's address and port, connects and stores the selection.
    @Override
    public final void execute() {

        // An absent or empty server list skips the whole action, so address, port, connection and
        // stored selection stay unchanged.
        if (ServerList.servers == null || ServerList.servers.length == 0) {
            return;
        }

        TerrainMidlet.ipAddress = ServerList.addresses[host.connection.selectedIndex];
        TerrainMidlet.port = ServerList.ports[host.connection.selectedIndex];
        // The log line is built but never printed.
        PrintStream out = System.out;
        new StringBuffer("[lb] IP= ")
                .append(TerrainMidlet.ipAddress)
                .append(" PORT= ")
                .append(TerrainMidlet.port);

        // Address and port must be assigned before this call so the connection targets the
        // selected server.
        host.connection.connect();
        // The index is saved only after connect is called.
        Storage.save("mcntn_data", host.connection.selectedIndex);
    }
}
