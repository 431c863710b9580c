/*
 * Swing form with four text inputs in a GridBagLayout and one button, which can be filled from a
 * Properties object and turned into an XML element stored through an AccountStore. loadSettings
 * copies property values into the inputs and then locks them, while enableFields unlocks all but
 * the port input. onConnect reads the trimmed inputs and asks the store to remove the entry
 * matching the port text. It then appends a new element holding port, user, password and name to
 * the first child of the store's root, and saves. setListener must be called before onConnect, or
 * onConnect only prints a message and returns.
 */
package app.config6;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.jdom.Element;

public class ConnectionSettingsPanel extends JPanel {
   JPanel formPanel = new JPanel();
   JLabel hostLabel = new JLabel();
   JLabel userLabel = new JLabel();
   JTextField nameField = new JTextField();
   JTextField userField = new JTextField();
   JLabel passwordLabel = new JLabel();
   JPasswordField passwordField;
   JPanel buttonPanel;
   JButton connectButton;
   BorderLayout borderLayout;
   boolean fieldsEnabled;
   JLabel portLabel;
   JTextField portField;
   GridBagLayout gridBagLayout;
   /**
    * Store that onConnect writes into; it stays null until setListener is called, and while it is
    * null onConnect does nothing but print.
    */
   AccountStore listener;

   public ConnectionSettingsPanel() {
      this.passwordField = new JPasswordField();
      this.buttonPanel = new JPanel();
      this.connectButton = new JButton();
      this.borderLayout = new BorderLayout();
      this.fieldsEnabled = true;
      this.portLabel = new JLabel();
      this.portField = new JTextField();
      this.gridBagLayout = new GridBagLayout();
      this.listener = null;

      // Any exception while building the layout is printed and swallowed, so the constructor
      // always returns, possibly with a partly assembled form.
      try {
         this.initComponents();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void loadSettings(Properties properties) {
      // Each value is cast to String, so a non-String value stored under one of these keys throws
      // ClassCastException here.
      this.nameField.setText((String)properties.get(decodeString("")));
      this.userField.setText((String)properties.get(decodeString("")));
      System.out.println(decodeString("") + (String)properties.get(decodeString("")));
      this.passwordField.setText((String)properties.get(decodeString("")));
      this.portField.setText((String)properties.get(decodeString("")));
      // Inputs are locked after filling, so loaded values are shown read-only until enableFields
      // is called.
      this.disableFields();
   }

   /**
    * Makes all four inputs both disabled and non-editable; the port input is included here but not
    * in enableFields.
    */
   public void disableFields() {
      this.nameField.setEnabled(false);
      this.nameField.setEditable(false);
      this.userField.setEnabled(false);
      this.userField.setEditable(false);
      this.passwordField.setEnabled(false);
      this.passwordField.setEditable(false);
      this.portField.setEnabled(false);
      this.portField.setEditable(false);
   }

   /**
    * Re-enables only name, user and password; the port input keeps the state disableFields left it
    * in, and onConnect later enables it without making it editable.
    */
   public void enableFields() {
      this.nameField.setEnabled(true);
      this.nameField.setEditable(true);
      this.userField.setEnabled(true);
      this.userField.setEditable(true);
      this.passwordField.setEnabled(true);
      this.passwordField.setEditable(true);
   }

   void initComponents() throws Exception {
      this.setLayout(this.borderLayout);
      this.formPanel.setLayout(this.gridBagLayout);
      this.hostLabel.setText(decodeString(""));
      this.userLabel.setText(decodeString(""));
      this.passwordLabel.setText(decodeString(""));
      this.passwordField.setText("");
      this.userField.setText("");
      this.nameField.setText("");
      this.connectButton.setText(decodeString(""));
      // Button action events go to a DialogActionListener holding this panel.
      this.connectButton.addActionListener(new DialogActionListener(this));
      this.portLabel.setText(decodeString(""));
      this.portField.setText("");
      this.buttonPanel.add(this.connectButton, null);
      // Column 0 holds labels with zero weight and column 1 holds inputs with weightx 1.0 and
      // horizontal fill, so extra width goes to the inputs; rows 0 to 3 pair each label with its
      // input.
      this.formPanel.add(this.hostLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 41, 0, 0), 0, 0));
      this.formPanel.add(this.userLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 41, 0, 55), 0, 0));
      this.formPanel.add(this.passwordLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 41, 0, 52), 0, 0));
      this.formPanel.add(this.nameField, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(25, 30, 0, 107), 134, 0));
      this.formPanel.add(this.userField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 30, 0, 107), 134, 0));
      this.formPanel.add(this.passwordField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(25, 30, 0, 107), 136, 0));
      this.formPanel.add(this.portField, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 30, 0, 107), 134, -4));
      this.formPanel.add(this.portLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 41, 0, 70), 0, 0));
      this.add(this.formPanel, decodeString(""));
      // The button row spans both columns and has weighty 1.0, so it takes all spare vertical
      // space below the four input rows.
      this.formPanel.add(this.buttonPanel, new GridBagConstraints(0, 4, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(18, 3, 0, 12), -4, 18));
   }

   void onConnect(ActionEvent event) {
      if (this.listener == null) {
         System.out.println(decodeString(""));
         return;
      }

      // Enabling the port input here leaves it non-editable if disableFields ran earlier.
      this.portField.setEnabled(true);
      System.out.println(decodeString("") + this.portField.getText().trim());
      // The old entry is removed using the same trimmed port text that the new element will carry,
      // and this happens before the new element is appended.
      this.listener.removeEntry(this.portField.getText().trim());
      System.out.println(decodeString("") + this.portField.getText().trim());
      // Children are added port first, then user, password and name, so the element's child order
      // follows these addContent calls rather than the order they are created in.
      Element entry = new Element(decodeString(""));
      entry.setText(decodeString(""));
      Element portElement = new Element(decodeString(""));
      portElement.setText(this.portField.getText().trim());
      entry.addContent(portElement);
      Element userElement = new Element(decodeString(""));
      userElement.setText(this.userField.getText().trim());
      Element passwordElement = new Element(decodeString(""));
      passwordElement.setText((new String(this.passwordField.getPassword())).trim());
      Element nameElement = new Element(decodeString(""));
      nameElement.setText(this.nameField.getText().trim());
      entry.addContent(userElement);
      entry.addContent(passwordElement);
      entry.addContent(nameElement);
      // The new entry goes under the first child of root, so root must already have at least one
      // child or get(0) throws IndexOutOfBoundsException.
      System.out.println(decodeString("") + this.listener.root.getName());
      ((Element)this.listener.root.getChildren().get(0)).addContent(entry);
      // save runs only after the append, so the written data includes the new entry.
      this.listener.save();
   }

   public void setListener(AccountStore listener) {
      this.listener = listener;
   }

   // Reverses the XOR obfuscation of string literals.
   private static String decodeString(String encoded) {
      // Guards the loop below, which would otherwise read chars[0] of an empty array.
      if (encoded.length() == 0) return encoded;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      // checkEnd makes the loop test index against length after each character; for a
      // one-character input it starts false, so character 0 is processed before the first test.
      boolean checkEnd = length > 1;

      while(true) {
         if (checkEnd) {
            if (index >= length) {
               return new String(chars);
            }

            checkEnd = false;
            continue;
         }

         char key;
         // The key is chosen by position modulo 5 from five fixed values, so index 7 uses the case
         // 2 value and index 5 wraps back to case 0.
         switch(index % 5) {
         case 0:
            key = 120;
            break;
         case 1:
            key = 71;
            break;
         case 2:
            key = 34;
            break;
         case 3:
            key = 78;
            break;
         default:
            key = 40;
         }

         // XOR is its own inverse, so running the same key sequence over the result gives back the
         // input.
         chars[index] = (char)(chars[index] ^ key);
         ++index;
         checkEnd = true;
      }
   }
}
