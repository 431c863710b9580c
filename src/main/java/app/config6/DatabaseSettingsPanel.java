/*
 * Swing form with name, host, user and password inputs whose save button writes those values out
 * as text lines. save rebuilds the text of a JTextArea that is never shown from the inputs, then
 * opens an EncryptedStreams writer and writes that text. The writer targets a local file when
 * MainFrame.guardFlag is false and AppletHelper.applet is null, and otherwise a location built
 * from the applet's document base. loadSettings fills the inputs from a Properties object without
 * locking them.
 */
package app.config6;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import app.crypto.EncryptedStreams;
import app.net.ip.AppletHelper;

public class DatabaseSettingsPanel extends JPanel {
   JPanel formPanel;
   /**
    * Never added to the layout; save uses it as the buffer whose whole text is written out.
    */
   JTextArea logArea;
   /**
    * Placed in row 0 but never given text by this class.
    */
   JLabel titleLabel;
   JLabel nameLabel;
   JLabel hostLabel;
   JTextField nameField;
   JTextField userField;
   JLabel portLabel;
   JPasswordField passwordField;
   JLabel userLabel;
   JTextField hostField;
   JPanel buttonPanel;
   JButton saveButton;
   BorderLayout borderLayout;
   GridBagLayout gridBagLayout;

   public DatabaseSettingsPanel() {
      this.formPanel = new JPanel();
      this.logArea = new JTextArea();
      this.titleLabel = new JLabel();
      this.nameLabel = new JLabel();
      this.hostLabel = new JLabel();
      this.nameField = new JTextField();
      this.userField = new JTextField();
      this.portLabel = new JLabel();
      this.passwordField = new JPasswordField();
      this.userLabel = new JLabel();
      this.hostField = new JTextField();
      this.buttonPanel = new JPanel();
      this.saveButton = new JButton();
      this.borderLayout = new BorderLayout();
      this.gridBagLayout = new GridBagLayout();

      // Layout errors are printed and swallowed, so construction always completes, possibly with a
      // partly built form.
      try {
         this.initComponents();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   void initComponents() throws Exception {
      this.userLabel.setText(decodeString(""));
      this.hostField.setText("");
      this.setLayout(this.borderLayout);
      this.formPanel.setLayout(this.gridBagLayout);
      this.nameLabel.setText(decodeString(""));
      this.hostLabel.setText(decodeString(""));
      this.portLabel.setText(decodeString(""));
      this.passwordField.setText("");
      this.userField.setText("");
      this.nameField.setText("");
      this.saveButton.setText(decodeString(""));
      // Button clicks reach save through SaveActionListener.
      this.saveButton.addActionListener(new SaveActionListener(this));
      // Labels sit in column 0 and inputs in column 1, both in rows 1 to 4; row 0 holds only
      // titleLabel, whose 65-pixel top inset pushes the whole form down.
      this.formPanel.add(this.nameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 41, 0, 0), 0, 0));
      this.formPanel.add(this.titleLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(65, 41, 0, 38), 0, 0));
      this.formPanel.add(this.userLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 41, 0, 70), 0, 0));
      this.formPanel.add(this.hostLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 41, 0, 55), 0, 0));
      this.formPanel.add(this.portLabel, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 41, 0, 52), 0, 0));
      this.formPanel.add(this.nameField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(23, 30, 0, 107), 134, 0));
      this.formPanel.add(this.hostField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(22, 30, 0, 107), 134, 0));
      this.formPanel.add(this.userField, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(22, 30, 0, 107), 134, 0));
      this.formPanel.add(this.passwordField, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(24, 30, 0, 107), 136, 0));
      // The button row spans two columns with weighty 1.0 and a 151-pixel bottom inset, so it
      // absorbs spare height while keeping a gap under the button.
      this.formPanel.add(this.buttonPanel, new GridBagConstraints(0, 5, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(7, 3, 151, 12), 242, 0));
      this.buttonPanel.add(this.saveButton, null);
      this.add(this.formPanel, decodeString(""));
   }

   void save(ActionEvent event) {
      // Clearing first means each save writes only the current four lines, not the lines from
      // earlier saves.
      this.logArea.setText("");
      this.logArea.append(decodeString("") + this.nameField.getText() + "\n");
      this.logArea.append(decodeString("") + this.hostField.getText() + "\n");
      this.logArea.append(decodeString("") + this.userField.getText() + "\n");
      // The password is written as a line like the other values, after converting getPassword's
      // char array to a String.
      this.logArea.append(decodeString("") + new String(this.passwordField.getPassword()) + "\n");
      Applet applet = AppletHelper.applet;
      OutputStreamWriter writer;
      // Without an applet the settings go to a local file, otherwise next to the applet's document base.
      openWriter: {
         // When guardFlag is true the file branch is skipped and the URL branch runs whatever the
         // applet field holds.
         if (!MainFrame.guardFlag) {
            if (applet == null) {
               EncryptedStreams fileStreams = new EncryptedStreams();
               writer = fileStreams.openCharsetFileWriter(new File(decodeString("")));
               break openWriter;
            }
            applet = AppletHelper.applet;
         }

         URL documentBase = applet.getDocumentBase();
         // The target is the document base's string form with a suffix appended, so the location
         // depends on where the applet's page was loaded from.
         StringBuffer location = (new StringBuffer()).append(documentBase).append(decodeString(""));
         EncryptedStreams urlStreams = new EncryptedStreams();
         writer = urlStreams.openUrlWriter(location.toString());
      }

      try {
         // Write and close share one try, so a failed write skips close and only prints the
         // exception; opening the writer lies outside this try.
         writer.write(this.logArea.getText());
         writer.close();
         writer = null;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // Reverses the XOR obfuscation of string literals.
   private static String decodeString(String encoded) {
      // Guards the loop below, which would otherwise read chars[0] of an empty array.
      if (encoded.length() == 0) return encoded;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      // For inputs longer than one character the loop starts with a bounds test; a single
      // character is processed first and then tested.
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
         // Same five-step rotation by index modulo 5 as in the other panels, but with this class's
         // own key values; index 6, for example, takes the case 1 value.
         switch(index % 5) {
         case 0:
            key = 25;
            break;
         case 1:
            key = 114;
            break;
         case 2:
            key = 86;
            break;
         case 3:
            key = 102;
            break;
         default:
            key = 92;
         }

         // Each character is XORed once in order, and applying the same sequence again restores
         // the input.
         chars[index] = (char)(chars[index] ^ key);
         ++index;
         checkEnd = true;
      }
   }

   /**
    * Copies four property values into the inputs; unlike ConnectionSettingsPanel it leaves them
    * editable, and each value must be a String or the cast fails.
    */
   public void loadSettings(Properties properties) {
      this.nameField.setText((String)properties.get(decodeString("")));
      this.userField.setText((String)properties.get(decodeString("")));
      this.passwordField.setText((String)properties.get(decodeString("")));
      this.hostField.setText((String)properties.get(decodeString("")));
   }
}
