package game;

/**
 * Validates the main menu's name and password fields, then reacts to the first problem found.
 */
final class InputChecker implements Action
{
  final NameForm menu;
  
  InputChecker(NameForm menu)
  {
    this.menu = menu;
  }
  
  @Override
  public final void run()
  {
    // The name is lower-cased and trimmed, so a name of only spaces counts as missing; the
    // password is used exactly as typed.
    String name = menu.nameField.getText().toLowerCase().trim(), password = menu.passwordField.getText();
    
    // Check the input.
    
    if (name.equals(""))
    {
      Dialogs.showMessage(Texts.nameMissing());
    }
    else if (password.equals(""))
    {
      Dialogs.show(Texts.passwordMissing(), null, new NamedBinding("OK", new OkAction(this)), null);
    }
    else if (ServerList.names == null || ServerList.names.length == 0)
    {
      // Without loaded entries the worker thread is started and dataIndex reset to 0, so no
      // bindings are set up on this pass.
      // The log-in goes to the default server; its send starts the worker thread.
      menu.submit(NameForm.LOGIN);
      
      menu.dataIndex = 0;
    }
    else
    {
      // The retry counter is reset to 3 on every check that reaches the loaded-entries path.
      menu.retryCount = 3;
      
      // Fall back to the first entry when the lookup finds nothing.
      
      if ((menu.dataIndex = GameUtil.loadByte("mcntn_data")) < 0)
      {
        menu.dataIndex = 0;
      }
      // A saved choice past the end of a shorter list: the one the form shows is used.
      menu.dataIndex %= ServerList.names.length;
      
      // Set up the login, register and cancel bindings.
      
      menu.loginBinding = new NamedBinding(Texts.loginTitle(), new LoginAction(this));
      menu.registerBinding = new NamedBinding(Texts.registerTitle(), new RegisterAction());
      menu.cancelBinding = new NamedBinding(Texts.cancelTitle(), new CancelAction());
    }
  }
}
