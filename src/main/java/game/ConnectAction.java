package game;

final class ConnectAction implements Action {

    private NameForm form;

    ConnectAction(NameForm form) {
        this.form = form;
    }

    // Applies the selected server's address and port, connects and stores the selection.
    @Override
    public final void run() {

        // An absent or empty server list skips the whole action, so address, port, connection and
        // stored selection stay unchanged.
        if (ServerList.names == null || ServerList.names.length == 0) {
            return;
        }

        TerrainMidlet.host = ServerList.hosts[form.dataIndex];
        TerrainMidlet.port = ServerList.ports[form.dataIndex];
        // The log line is built but never printed.
        new StringBuffer("[lb] IP= ")
                .append(TerrainMidlet.host)
                .append(" PORT= ")
                .append(TerrainMidlet.port);

        // Address and port must be assigned before this call so the connection targets the
        // selected server.
        form.connection.connect();
        // The index is saved only after connect is called.
        GameUtil.writeByteRecord("mcntn_data", form.dataIndex);
    }
}
