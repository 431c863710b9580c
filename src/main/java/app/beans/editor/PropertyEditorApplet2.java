/*
 * Builds a Swing applet, also runnable in a desktop window through main, that shows a
 * SampleComponentA bean in the top half of a vertical split pane and a grid of property editors,
 * generated through JavaBeans introspection, in the bottom half. init creates the panels, fills
 * the editors with populateEditors and then places the bean with showComponent. The checkbox,
 * integer, text and color editors get listeners that hold the property's setter and the bean. The
 * applet also listens to the bean's own property changes and shows a formatted date in the detail
 * pane.
 */
package app.beans.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import app.panes.detail.DetailPane;
import app.beans.widgets.ComponentEditor;
import app.beans.widgets.EditorPanel;
import app.beans.widgets.IntEditor;

/**
 * PropertyEditorApplet2 is a sample Java bean property editor applet.
 */
public class PropertyEditorApplet2 extends JApplet  implements PropertyChangeListener {

  private JSplitPane splitPane;
  private SampleComponentA bean;

  /**
   * Grid of label and editor rows that populateEditors clears and addRow fills; init creates it
   * only when EditorFlags.guard is false.
   */
  private JPanel editorsPanel;
  /**
   * Holds the bean itself; populateEditors and showComponent each clear it before adding the bean.
   */
  private JPanel beanPanel;
  private DetailPane detailPanel;
  private EditorPanel headerPanel;

  // Applet Methods

  /**
   * Setup the applet framework elements.
   */
  @Override
  public void init() {
    setup();

    bean = new SampleComponentA();

    getContentPane().setLayout(new BorderLayout());

    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    splitPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));
    // Keeps the divider between the header and the editors four pixels thick.
    splitPane.setDividerSize(4);

    // The cast requires a look and feel whose split pane UI derives from BasicSplitPaneUI, or a
    // ClassCastException is thrown.
    BasicSplitPaneUI bspui = (BasicSplitPaneUI)splitPane.getUI();
    BasicSplitPaneDivider divider = bspui.getDivider();

    // The divider border is dropped and the two panels are created only on this branch, when
    // EditorFlags.guard is false.
    if (!EditorFlags.guard) {
      if (divider != null) {
        divider.setBorder(null);
      }

      editorsPanel = new JPanel();
      beanPanel = new JPanel();
    }

    // Looks up the icon relative to the bean class's package, with a path built around the bean's
    // name.
    URL imageURL = bean.getClass().getResource
        (decode("") +
         bean.getName() +
         decode(""));
    ImageIcon icon = new ImageIcon(imageURL);

    detailPanel = new DetailPane();
    // Nesting the editor grid in the detail pane puts every editor row in the bottom half of the
    // split.
    detailPanel.add(editorsPanel);

    headerPanel =
        new EditorPanel(decode(""),
                        icon, beanPanel,
                        BorderFactory.createEmptyBorder(4, 4, 0, 4));

    splitPane.setBottomComponent(detailPanel);
    splitPane.setTopComponent(headerPanel);

    // headerPanel must already exist here, because populateEditors ends by setting its title to
    // the bean's name.
    populateEditors(bean);
    showComponent(bean);

    getContentPane().add(splitPane, decode(""));
  }

  public final void setup() {
  }



  /**
   * A registered property change occurred
   *
   * @param ev - A PropertyChangeEvent object describing the event source
   *	and the property that has changed
   */
  public void propertyChange(PropertyChangeEvent ev) {
    Object field = ev.getPropertyName();

    if (!EditorFlags.guard) {
     // Events for any property other than the one this applet watches are ignored.
     if (!((String)field).equals(decode(""))) {
       return;
     }

     field = ev.getNewValue();
   }

    // The value must be a Calendar and the event source a SampleComponentA, whose locale sets the
    // language of the LONG style date.
    Calendar cal = (Calendar)field;
    detailPanel.showDate(DateFormat.getDateInstance
        (DateFormat.LONG,	((SampleComponentA)ev.getSource()).getLocale()).format(cal.getTime()));
  }

  // Application Methods

  /**
   * Main method.
   *
   * @param args	Command line arguments.
   */
  public static void main(String[] args) {

    WindowCloseHandler windowAdapter = new WindowCloseHandler();

    JFrame frame = new JFrame(decode(""));
    frame.addWindowListener(windowAdapter);

    PropertyEditorApplet2 applet = new PropertyEditorApplet2();
    // With no applet container present, main calls init itself before adding the applet to the
    // frame.
    applet.init();

    frame.getContentPane().add(applet);

    frame.pack();
    // pack computes the preferred size first, so the window opens at 200,200 with exactly that
    // size.
    frame.setBounds(200, 200,
                    (int)frame.getPreferredSize().getWidth(),
                    (int)frame.getPreferredSize().getHeight());

    frame.setVisible(true);
  }

  /**
   * Using Java bean introspection, fill the editors panel with the available
   * properties of the specified component.
   *
   * @param comp - The component to load properties for
   */
  private void populateEditors(JComponent comp) {

    try {

      beanPanel.removeAll();
      beanPanel.add(comp);

      comp.addPropertyChangeListener(this);

      // Using the superclass as the stop class limits the descriptors to properties declared by
      // the component's own class, leaving inherited ones out.
      BeanInfo beanInfo =
        Introspector.getBeanInfo(comp.getClass(), comp.getClass().getSuperclass());

      PropertyDescriptor []descriptors = beanInfo.getPropertyDescriptors();

      editorsPanel.removeAll();

      GridBagLayout gridbag = new GridBagLayout();
      GridBagConstraints c = new GridBagConstraints();
      c.fill = GridBagConstraints.BOTH;
      editorsPanel.setLayout(gridbag);

      //
      // Check each property type, and wrap an editor/UI
      // control around it.
      //
      int cnt = 0;
      // The outer loop walks the type strings and the inner loop walks the descriptors, so rows
      // are grouped by type in typeStrings order: with types [A, B] and properties x of type B and
      // y of type A, y's row comes before x's.
      int kk = 0;
      String [] typeStrings = { decode(""),
                                decode(""),
                                decode(""),
                                decode(""),
                                decode(""),
                                decode("") };

      while (kk < typeStrings.length) {
        if (EditorFlags.guard) {
          return;
        }

        for (int ii = 0;
             ii < descriptors.length && !EditorFlags.guard; ii++) {

         // Read-only properties get no editor, since every editor here needs somewhere to write
         // its changes.
         if (descriptors[ii].getWriteMethod() != null) {
           // The type is compared by its string form, which for a primitive is its keyword and for
           // a class is "class " followed by its full name.
           String type = descriptors[ii].getPropertyType().toString();

           Method getter =  descriptors[ii].getReadMethod();
           Method setter =  descriptors[ii].getWriteMethod();

           //
           // Create the appropriate control or editor, based on
           // the type and set the current or default value.
           //
           if (type.equals(typeStrings[kk])) {

             boolean matched;

             if ((getter != null) && (setter != null)) {
               matched = decode("").equals(type);
             } else {
               if (!decode("").equals(type)) {
                 continue;
               }

               matched = decode("").equals(type);
             }

             // Boolean
             if (matched) {

               boolean selected = false;

               try {

                 // A null argument array calls the getter with no arguments; if the call fails,
                 // the checkbox starts unchecked.
                 selected = ((Boolean)getter.invoke(comp, null)).booleanValue();

               } catch (Exception ex) {
                 ex.printStackTrace();
               }

               JCheckBox checkBox = new JCheckBox("", selected);

               checkBox.addActionListener(new CheckBoxListener
                                          (this, checkBox, setter, comp));

               addRow(descriptors[ii], checkBox, gridbag);
               cnt++;
             }

             // Integer
             else if (decode("").equals(type)) {

               final IntEditor editor = new IntEditor();

               editor.addPropertyChangeListener
                   (new IntEditorListener(this, setter, comp));

               try {
                 Integer value = (Integer)getter.invoke(comp, null);
                 // If the getter throws or returns null, the resulting exception is caught and the
                 // editor keeps its own starting value.
                 editor.setValue(value.intValue());
               } catch (Exception ex) {
                 ex.printStackTrace();
               }

               addRow(descriptors[ii], editor, gridbag);
               cnt++;
             }

             // String
             else if (decode("").equals(type)) {
               String text = "";

               try {
                 text = (String)getter.invoke(comp, null);
               } catch (Exception ex) {
                 ex.printStackTrace();
               }

               final JTextField textField = new JTextField(text);
               // JTextField fires its action on Enter, so the setter gets the new text only when
               // the user presses Enter.
               textField.addActionListener(new TextEditorListener(this, setter, comp));
               addRow(descriptors[ii], textField, gridbag);
               cnt++;
             }

             // Editor built around the component itself
             else if (decode("").equals(type)) {
               final ComponentEditor compEditor = new ComponentEditor(comp);

               // Fixes the width at 200 pixels while keeping the editor's own preferred height.
               compEditor.setPreferredSize(new Dimension(200, compEditor.getPreferredSize().height));

               addRow(descriptors[ii], compEditor, gridbag);
               cnt++;
             }

             // Editor whose changes are reported to the component
             else if (decode("").equals(type)) {

               final ColorChooserEditor editor = new ColorChooserEditor();
               // The bean itself must implement PropertyChangeListener, or this cast throws
               // ClassCastException.
               editor.addPropertyChangeListener((PropertyChangeListener)comp);

               addRow(descriptors[ii], editor, gridbag);
               cnt++;
             }

             // Color property
             else if (decode("").equals(type)) {
               final JButton colorButton = new JButton();

               try {
                 // If the getter throws, the button is still added but without text, background or
                 // listener.
                 Color color = (Color)getter.invoke(comp, null);
                 colorButton.setText(decode(""));
                 colorButton.setBackground(color);

                 colorButton.addActionListener(new ColorButtonListener(this, color, colorButton,
                                                                   setter, comp));

               } catch (Exception ex) {
                 ex.printStackTrace();
               }

               addRow(descriptors[ii], colorButton, gridbag);
               cnt++;
             }
           }
         }
       }

        kk++;
      }

      headerPanel.setTitle(comp.getName());

      // Revalidates all three containers so the rows and bean added above are laid out.
      comp.validate();
      editorsPanel.validate();
      beanPanel.validate();

    } catch (IntrospectionException ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Show the current component.
   */
  private void showComponent(JComponent comp) {
    try {
      beanPanel.removeAll();
      beanPanel.add(comp);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Add a row with the specified component and a label (left).
   */
  private void addRow(PropertyDescriptor desc, JComponent comp, GridBagLayout gridbag) {
    // Splits the camel-case display name into words, for example backgroundColor becomes "
    // Background Color": the first character is uppercased and each capital gets a space before
    // it, the first one included.
    String label = desc.getDisplayName();

    //
    // Format name
    //
    String text = "";

    for (int i = 0; i < label.length() && !EditorFlags.guard; i++) {
      char c = label.charAt(i);

      if ((c >= 'A') && (c <= 'Z') || (i == 0)) {
        if (i == 0) {
          c = Character.toUpperCase(c);
        }

        text = text + " " + c;
      } else {
        text = text + c;
      }
    }

    JLabel jl = new JLabel(text + decode(""), null, SwingConstants.RIGHT);

    // Both cells share weightx 1.0, so the label and editor columns divide extra width equally;
    // REMAINDER on the editor ends the row.
    GridBagConstraints c = new GridBagConstraints();

    c.weightx = 1.0;
    c.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(jl, c);
    editorsPanel.add(jl);

    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(comp, c);
    editorsPanel.add(comp);
  }

  /**
   * XORs each character with a repeating five-character key; the output has the same length as the
   * input, and applying it twice restores the input.
   */
  private static String decode(String input) {
    int keyLength = 5;
    char key[] = new char[keyLength];
    char data[] = input.toCharArray();

    int length = data.length;
    key[0] = 7;
    key[1] = 89;
    key[2] = 113;
    key[3] = 9;
    key[4] = 94;

    for (int i = 0; i < length; i++) {
      // i % keyLength cycles through the key, so for example position 6 uses key[1].
      data[i] = (char)(data[i] ^ key[i % keyLength]);
    }

    return new String(data);
  }

}
