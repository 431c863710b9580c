package app.config6;

/**
 * The form of an entry of the first list.
 */
public class AccountEditPanel extends EntryFormPanel {

   public AccountEditPanel() {
      submitButton.addActionListener(new ProfileEditorActionListener(this));
   }

   public void setOwner(EntryManager owner) {
      setStore(owner);
   }
}
