package game;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends one text message (TerrainMidlet.startThread): the text to the sms:// address, then the
 * success or the failure loader runs. A device without SMS refuses the open: failure.
 */
final class LoaderTask implements Runnable {
	private final String host;
	private final String url;
	private final Loader success;
	private final Loader failure;

	LoaderTask(String host, String url, Loader success, Loader failure) {
		this.host = host;
		this.url = url;
		this.success = success;
		this.failure = failure;
	}

	public final void run() {
		MessageConnection connection = null;
		try {
			// Any error from here on, including a failed cast or an unchecked exception, goes to
			// the catch below.
			connection = (MessageConnection) Connector.open(host);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(url);
			connection.send(message);
		} catch (Throwable e) {
			// The finally block still closes the connection after this early return.
			failure.load();
			return;
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (Exception e) {
			}
		}
		// Reached only when the send completed, and after the connection is closed.
		success.load();
	}
}
