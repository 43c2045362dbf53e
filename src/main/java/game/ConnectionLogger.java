package game;

import java.io.PrintStream;

final class ConnectionLogger implements Action {
   private NameForm settings;

   ConnectionLogger(NameForm settings) {
      this.settings = settings;
   }

   @Override
   public final void run() {
      // Skips everything when the registry is empty or unset, so hosts and ports are never indexed
      // without entries.
      if (ServerList.names != null && ServerList.names.length != 0) {
         TerrainMidlet.host = ServerList.hosts[this.settings.dataIndex];
         TerrainMidlet.port = ServerList.ports[this.settings.dataIndex];
         PrintStream out = System.out;
         // The log line is built but never printed.
         new StringBuffer("[lb] IP= ")
               .append(TerrainMidlet.host)
               .append(" PORT= ")
               .append(TerrainMidlet.port);
         // Stores the chosen server index under "mcntn_data" after host and port are set from it.
         GameUtil.writeByteRecord("mcntn_data", this.settings.dataIndex);
      }
   }
}
