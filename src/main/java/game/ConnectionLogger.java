package game;

import java.io.PrintStream;

final class ConnectionLogger implements R {
   private ServerSettings settings;

   ConnectionLogger(ServerSettings settings) {
      this.settings = settings;
   }

   @Override
   public final void run() {
      // Skips everything when the registry is empty or unset, so hosts and ports are never indexed
      // without entries.
      if (Registry.entries != null && Registry.entries.length != 0) {
         TerrainMidlet.host = Registry.hosts[ServerSettings.resolve(this.settings).selected.serverIndex];
         TerrainMidlet.port = Registry.ports[ServerSettings.resolve(this.settings).selected.serverIndex];
         PrintStream out = System.out;
         // The log line is built but never printed.
         new StringBuffer("[lb] IP= ")
               .append(TerrainMidlet.host)
               .append(" PORT= ")
               .append(TerrainMidlet.port);
         // Stores the chosen server index under "mcntn_data" after host and port are set from it.
         Storage.save("mcntn_data", ServerSettings.resolve(this.settings).selected.serverIndex);
      }
   }
}
