package app.config6;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdom.Element;

/**
 * The form of one stored entry: a labelled field for each of its values. A loaded entry is shown
 * with its fields disabled; submitting replaces the loaded entry in its store with the form's values
 * and saves the store. A form given a store and no entry shows the store's value names, blank.
 */
public class EntryFormPanel extends JPanel {
   JPanel formPanel = new JPanel(new GridLayout(0, 2));
   JPanel buttonPanel = new JPanel();
   JButton submitButton = new JButton();
   Properties loaded = new Properties();
   XmlEntryStore store;

   EntryFormPanel() {
      setLayout(new BorderLayout());
      buttonPanel.add(submitButton);
      add(formPanel, BorderLayout.CENTER);
      add(buttonPanel, BorderLayout.SOUTH);
   }

   void showFields(Properties properties) {
      formPanel.removeAll();
      for (Iterator it = new TreeSet(properties.keySet()).iterator(); it.hasNext();) {
         String name = (String) it.next();
         JTextField field = new JTextField(properties.getProperty(name), 20);
         field.setName(name);
         formPanel.add(new JLabel(name));
         formPanel.add(field);
      }
      formPanel.revalidate();
   }

   void setStore(XmlEntryStore store) {
      this.store = store;
      Element blank = store == null ? null : store.newEntry();
      if (formPanel.getComponentCount() > 0 || blank == null)
         return;
      Properties names = new Properties();
      for (Iterator it = blank.getChildren().iterator(); it.hasNext();)
         names.setProperty(((Element) it.next()).getName(), "");
      showFields(names);
   }

   public void loadSettings(Properties properties) {
      loaded = properties;
      showFields(properties);
      setFieldsEnabled(false);
   }

   public void enableFields() {
      setFieldsEnabled(true);
   }

   /**
    * @return the value fields, each named after its value; the labels stand between them
    */
   JTextField[] fields() {
      JTextField[] fields = new JTextField[formPanel.getComponentCount() / 2];
      for (int i = 0; i < fields.length; i++)
         fields[i] = (JTextField) formPanel.getComponent(2 * i + 1);
      return fields;
   }

   private void setFieldsEnabled(boolean enabled) {
      for (JTextField field : fields()) {
         field.setEnabled(enabled);
         field.setEditable(enabled);
      }
   }

   void submit(ActionEvent event) {
      Element entry = store == null ? null : store.newEntry();
      if (entry == null)
         return;
      for (Iterator it = entry.getChildren().iterator(); it.hasNext();)
         ((Element) it.next()).setText("");
      for (JTextField field : fields()) {
         Element value = entry.getChild(field.getName());
         if (value != null)
            value.setText(field.getText().trim());
      }
      store.replaceEntry(loaded, entry);
   }
}
