package app.config6;

/**
 * The form of an entry of the third list.
 */
public class ProfileEditPanel extends EntryFormPanel {

   public ProfileEditPanel() {
      submitButton.addActionListener(new ConnectionEditorActionListener(this));
   }

   public void setOwner(XmlSettingsStoreAlt owner) {
      setStore(owner);
   }
}
