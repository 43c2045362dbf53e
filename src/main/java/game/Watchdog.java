package game;

final class Watchdog implements Runnable {

    @Override
    public final void run() {
        // Give the client time to stop on its own before forcing it down.
        try {
            Thread.sleep(15000L);
        } catch (InterruptedException e) {
        }
        // Force shutdown only if the client is still running after the 15 second wait.
        if (client.running) {
            try {
                // A failure while closing is ignored so the flags below still get reset.
                SocketClient.getConnection(client).close();
            } catch (Exception e) {
            }
            Status.closing = true;
            client.running = false;
            client.started = false;
            // The network hears the failed connect only after started and running are cleared.
            client.network.close();
        }
    }

    Watchdog(SocketClient client) {
        this.client = client;
    }

    /** Watches the connect of the worker's client. */
    Watchdog(Worker worker) {
        this(worker.client);
    }

    private SocketClient client;
}
