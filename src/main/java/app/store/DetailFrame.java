/*
 * A window that shows one record as labelled rows. showRecord copies five vector elements into
 * text fields and a combo box, then stacks each label and its field in a vertical box. It wraps
 * that box in a left-aligned panel and adds a centred close button, whose listener hides and
 * disposes the frame. The record vector needs at least five elements, and element 1 must itself be
 * a Vector; otherwise elementAt or the cast throws. The text fields exist from construction, but
 * the combo box is created anew on every showRecord call.
 */
package app.store;

import ui.TextEditorFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DetailFrame extends JFrame  {

    JTextField idField = new JTextField();
    /**
     * Stays null until showRecord builds it from the record's second element.
     */
    JComboBox companyName = null;
    JTextField nameField = new JTextField();
    JTextField reservationDate = new JTextField();
    JTextField reservationTime = new JTextField();
    
    public void showRecord(Vector vector) {
        int i = Config.counter;
        // Elements 0, 2, 3 and 4 are shown through toString, so a null element throws
        // NullPointerException.
        idField.setText(vector.elementAt(0).toString());
        companyName = 
            createComboBox((Vector) vector.elementAt(1));
        nameField.setText(vector.elementAt(2).toString());
        reservationDate.setText(vector.elementAt(3).toString());
        reservationTime.setText(vector.elementAt(4).toString());
        
        idField.setPreferredSize(new Dimension(100, 20));
        nameField.setPreferredSize(new Dimension(100, 20));
        reservationDate.setPreferredSize(new Dimension(100, 20));
        reservationTime.setPreferredSize(new Dimension(100, 20));
        
        setTitle(decode(""));
        JPanel detailPanel = new JPanel();
        
        // Seven slots are allocated, but only indexes 0 to 5 are filled.
        Box[] boxes = new Box[7];
        
        Box vbox = Box.createVerticalBox();
        boxes[0] = Box.createHorizontalBox();
        boxes[0].add(createLabel(decode(""), 170, 20));
        // In a horizontal box, a vertical strut of 15 gives the row a minimum height of 15 without
        // adding width.
        boxes[0].add(Box.createVerticalStrut(15));
        vbox.add(boxes[0]);
        
        boxes[1] = Box.createHorizontalBox();
        // An empty 100 by 20 label acts as a blank spacer row under the title.
        boxes[1].add(createLabel("", 100, 20));
        boxes[1].add(Box.createVerticalStrut(15));
        vbox.add(boxes[1]);
        
        boxes[2] = Box.createHorizontalBox();
        boxes[2].add(createLabel(decode(""), 100, 20));
        boxes[2].add(idField);
        boxes[2].add(Box.createVerticalStrut(15));
        vbox.add(boxes[2]);
        
        boxes[3] = Box.createHorizontalBox();
        boxes[3].add(createLabel(decode(""), 100, 20));
        boxes[3].add(companyName);
        // The trailing empty label adds 100 pixels of preferred width after the combo box.
        boxes[3].add(createLabel("", 100, 20));
        boxes[3].add(Box.createVerticalStrut(15));
        vbox.add(boxes[3]);

        boxes[4] = Box.createHorizontalBox();
        boxes[4].add(createLabel(decode(""), 100, 20));
        boxes[4].add(nameField);
        boxes[4].add(Box.createVerticalStrut(15));
        vbox.add(boxes[4]);
        
        boxes[5] = Box.createHorizontalBox();
        boxes[5].add(createLabel(decode(""), 100, 20));
        boxes[5].add(reservationDate);
        boxes[5].add(Box.createVerticalStrut(15));
        vbox.add(boxes[5]);
        
        // Reassigning boxes[5] leaves the date row in place, because vbox already holds it.
        boxes[5] = Box.createHorizontalBox();
        boxes[5].add(createLabel(decode(""), 100, 20));
        boxes[5].add(reservationTime);
        boxes[5].add(Box.createVerticalStrut(15));
        vbox.add(boxes[5]);
        
        vbox.add(Box.createVerticalStrut(15));
        detailPanel.add(vbox);
        
        // A left-aligned FlowLayout keeps the detail panel at its preferred size, pinned left,
        // instead of stretching it.
        FlowLayout wrapperLayout = new FlowLayout();
        wrapperLayout.setAlignment(FlowLayout.LEFT);
        JPanel wrapper = new JPanel(wrapperLayout);
        wrapper.add(detailPanel);
        
        JButton closeButton = new JButton(decode(""));
        closeButton.addActionListener(new CloseListener(this));
        
        JPanel buttonPanel = new JPanel();
        FlowLayout buttonLayout = new FlowLayout();
        buttonLayout.setAlignment(FlowLayout.CENTER);
        buttonPanel.setLayout(buttonLayout);
        buttonPanel.add(closeButton);
        
        getContentPane().setLayout(new BorderLayout());
        // BorderLayout accepts only its region names as constraints. Any other string throws
        // IllegalArgumentException.
        getContentPane().add(wrapper, decode(""));
        getContentPane().add(buttonPanel, decode(""));
        // The window gets a fixed 450 by 210 size and is raised above other windows each time a
        // record is shown.
        setSize(450, 210);
        setVisible(true);
        toFront();
        if (i != 0) TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    }

    public JLabel createLabel(String title, int width, int height) {
        JLabel label = new JLabel(title);
        label.setPreferredSize(new Dimension(width, height));
        return label;
    }

    /**
     * Copies each element's string form into a new model. While Config.counter is nonzero, the
     * loop stops after the first element, so only one choice appears. An empty vector gives an
     * empty combo box.
     */
    public JComboBox createComboBox(Vector vector) {

        DefaultComboBoxModel boxModel = new DefaultComboBoxModel();
        int i = 0;

        while (i < vector.size()) {
            boxModel.addElement(vector.elementAt(i).toString());
            i++;
            if(Config.counter != 0) break;
        }

        JComboBox comboBox = new JComboBox(boxModel);
        comboBox.setPreferredSize(new Dimension(170, 20));

        return comboBox;
    }
        
    /**
     * The frame is hidden before dispose releases its native window resources.
     */
    public void close() {
        this.setVisible(false);
        this.dispose();
    }

    /**
     * Each character is XORed with a key picked by its index modulo 5, so index 6 uses the case 1
     * key.
     */
    private static String decode(String obj) {
      if (obj.length() == 0) return obj;
      char[] chars = obj.toCharArray();
      int index = 0;

      // 各文字を5文字周期の鍵でXORする（先頭の文字は常に処理する）
      do {

        switch(index % 5) {
        case 0:
          chars[index] ^= 0x73;
          break;
        case 1:
          chars[index] ^= 0x4b;
          break;
        case 2:
          chars[index] ^= 0x59;
          break;
        case 3:
          chars[index] ^= 0x2e;
          break;
        default:
          chars[index] ^= 0x5;
          break;
        }
      } while (++index < chars.length);

      return new String(chars);
    }
}
