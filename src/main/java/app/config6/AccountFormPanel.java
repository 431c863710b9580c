package app.config6;

/**
 * The form of an entry of the fourth list.
 */
public class AccountFormPanel extends EntryFormPanel {

   public AccountFormPanel() {
      submitButton.addActionListener(new AccountFormActionListener(this));
   }

   public void setParent(XmlSettingsStore owner) {
      setStore(owner);
   }
}
