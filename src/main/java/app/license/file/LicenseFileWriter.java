/*
 * Stores licence details given at construction and writes them as five text files under a
 * directory built from a system property and fixed path segments. It can also delete files in that
 * directory by name suffix, and check whether three of the files exist. The constructor chooses
 * the key according to the static ShareTransfer.debugMode flag, and may invert that flag when
 * MainWindow.debugMode is set. save builds every text it writes from the stored fields, so it
 * needs a constructed instance; main only constructs one and never saves.
 */
package app.license.file;

import ui.MainWindow;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

public class LicenseFileWriter
{
  String licenseKey = null;
  String productName = null;
  String userName = null;
  String machineId = null;
  String prefix = null;

  /**
   * When ShareTransfer.debugMode is false, prefix is kept, and the key is the text after the last
   * occurrence of the separator in keySource, or the whole of keySource if the separator is
   * absent. When the flag is true, prefix becomes the key and the prefix field stays null. The
   * flag is read once on entry, so the toggle at the end sets it to the opposite of that entry
   * value.
   */
  public LicenseFileWriter(String prefix, String keySource, String productName, String userName, String machineId)
  {
    boolean debug = ShareTransfer.debugMode;
    this.userName = userName;
    this.productName = productName;
    this.machineId = machineId;
    if (!debug) {
      this.prefix = prefix;
      if (keySource.indexOf("") != -1) {
        this.licenseKey = keySource.substring(keySource.lastIndexOf("") + 1, keySource.length());
        if (debug)
          this.licenseKey = keySource;
      }
      else {
        this.licenseKey = keySource;
      }
    }
    else {
      this.licenseKey = prefix;
    }
    if (MainWindow.debugMode)
      ShareTransfer.debugMode = !debug;
  }

  public void save() {
    try
    {
      // Creates the target directory and any missing parents first, so the FileWriter calls below
      // can create their files on a system where the path does not exist yet.
      new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("") + File.separator).mkdirs();

      String prefixText = decode("") + this.prefix + decode("");
      String userKeyText = decode("") + this.prefix + decode("") + this.licenseKey + "" + this.userName + " " + this.productName;
      String keyText = decode("") + this.prefix + decode("") + this.licenseKey + " " + this.productName;
      String machineText = decode("") + this.machineId + decode("") + this.prefix + decode("");
      String propertyPathText = decode("") + System.getProperty(decode("")) + decode("") + decode("") + this.prefix + decode("");
      String propertyText = decode("") + System.getProperty(decode("")) + decode("") + this.prefix + decode("");
      // Files are opened, written and closed one after another; an exception ends the sequence, so
      // files already written stay on disk and later ones are not created.
      FileWriter fileWriter1 = new FileWriter(new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("")));

      BufferedWriter writer1 = new BufferedWriter(fileWriter1);
      writer1.write(machineText); writer1.close();

      FileWriter fileWriter2 = new FileWriter(new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("")));

      BufferedWriter writer2 = new BufferedWriter(fileWriter2);
      writer2.write(propertyPathText); writer2.close();

      FileWriter fileWriter3 = new FileWriter(new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("")));

      BufferedWriter writer3 = new BufferedWriter(fileWriter3);
      writer3.write(propertyText); writer3.close();

      FileWriter fileWriter4 = new FileWriter(new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("")));

      BufferedWriter writer4 = new BufferedWriter(fileWriter4);
      // This file gets two lines: the key line first, then the line that also carries the user
      // name.
      writer4.write(keyText); writer4.newLine();
      writer4.write(userKeyText); writer4.close();

      FileWriter fileWriter5 = new FileWriter(new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("")));

      BufferedWriter writer5 = new BufferedWriter(fileWriter5);
      writer5.write(prefixText); writer5.close();
    } catch (IOException ioException) {
      // Failures are shown in an error dialog with no parent window and printed as a stack trace;
      // save then returns normally to its caller.
      JOptionPane.showMessageDialog(null, decode(""), decode(""), JOptionPane.ERROR_MESSAGE);
      ioException.printStackTrace();
    } catch (Exception exception) {
      JOptionPane.showMessageDialog(null, decode(""), decode(""), JOptionPane.ERROR_MESSAGE);
      exception.printStackTrace();
    }
  }

  public void deleteMatchingFiles() {
    boolean debug = ShareTransfer.debugMode;
    File directory = new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator);
    // list returns null when the path is not a readable directory, and the method then does
    // nothing.
    String[] names = directory.list();
    if (names == null)
      return;
    for (int i = 0; i < names.length; i++) {
      String name = new String(names[i]);
      // In debug mode the loop exits before checking the first name, so no file is deleted.
      if (debug)
        break;
      if (name.endsWith(decode(""))) {
        new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + name).delete();
        System.out.println(decode("") + name);
      }
    }
  }

  public boolean filesExist()
  {
    boolean debug = ShareTransfer.debugMode;
    boolean exists = false;
    try {
      boolean firstExists = new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("")).isFile();
      boolean secondExists = new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("")).isFile();
      boolean thirdExists = new File(System.getProperty(decode("")) + File.separator + decode("") + File.separator + decode("")).isFile();
      // Outside debug mode all three paths must be regular files. In debug mode only the first is
      // checked. An exception shows a dialog and leaves the result false.
      exists = firstExists;
      if (!debug)
        exists = firstExists && secondExists && thirdExists;
    } catch (Exception exception) {
      JOptionPane.showMessageDialog(null, decode(""), decode(""), JOptionPane.ERROR_MESSAGE);
      exception.printStackTrace();
    }
    return exists;
  }

  public static void main(String[] args) {
    new LicenseFileWriter(decode(""), decode(""), decode(""), decode(""), decode(""));
  }

  /* XORs every character with a repeating five-value key; index 0 is always processed */
  private static String decode(String encodedString) {
    if (encodedString.length() == 0) return encodedString;
    char[] chars = encodedString.toCharArray();
    int length = chars.length;
    int i = 0;
    do {
      char key;
      switch (i % 5) {
        case 0:
          key = 23; break;
        case 1:
          key = 66; break;
        case 2:
          key = 98; break;
        case 3:
          key = 36; break;
        default: key = 24;
      }
      chars[i] = (char)(chars[i] ^ key);
      i++;
    } while (i < length);
    return new String(chars);
  }
}
