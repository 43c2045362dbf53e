/*
 * When run, copies the host and port at the form's selected index into the midlet's connection
 * fields and writes that index to a byte record; it does nothing if no server names are loaded.
 */
package game;

final class ServerSelectTask implements Action {
   private NameForm form;

   ServerSelectTask(NameForm form) {
      this.form = form;
   }

   @Override
   public final void run() {
      // Precondition: dataIndex must be a valid position in both the hosts and ports arrays.
      if (ServerList.names != null && ServerList.names.length != 0) {
         TerrainMidlet.host = ServerList.hosts[this.form.dataIndex];
         TerrainMidlet.port = ServerList.ports[this.form.dataIndex];
         // The log line is built but never printed.
         new StringBuffer("[lb] IP= ")
               .append(TerrainMidlet.host)
               .append(" PORT= ")
               .append(TerrainMidlet.port);
         GameUtil.writeByteRecord("mcntn_data", this.form.dataIndex);
      }
   }
}
