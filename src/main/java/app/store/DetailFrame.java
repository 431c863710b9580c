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
    JComboBox companyName = null;
    JTextField nameField = new JTextField();
    JTextField reservationDate = new JTextField();
    JTextField reservationTime = new JTextField();
    
    public void showRecord(Vector vector) {
        int i = Config.counter;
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
        
        Box[] boxies = new Box[7];
        
        Box vbox = Box.createVerticalBox();
        boxies[0] = Box.createHorizontalBox();
        boxies[0].add(createLabel(decode(""), 170, 20));
        boxies[0].add(Box.createVerticalStrut(15));
        vbox.add(boxies[0]);
        
        boxies[1] = Box.createHorizontalBox();
        boxies[1].add(createLabel("", 100, 20));
        boxies[1].add(Box.createVerticalStrut(15));
        vbox.add(boxies[1]);
        
        boxies[2] = Box.createHorizontalBox();
        boxies[2].add(createLabel(decode(""), 100, 20));
        boxies[2].add(idField);
        boxies[2].add(Box.createVerticalStrut(15));
        vbox.add(boxies[2]);
        
        boxies[3] = Box.createHorizontalBox();
        boxies[3].add(createLabel(decode(""), 100, 20));
        boxies[3].add(companyName);
        boxies[3].add(createLabel("", 100, 20));
        boxies[3].add(Box.createVerticalStrut(15));
        vbox.add(boxies[3]);

        boxies[4] = Box.createHorizontalBox();
        boxies[4].add(createLabel(decode(""), 100, 20));
        boxies[4].add(nameField);
        boxies[4].add(Box.createVerticalStrut(15));
        vbox.add(boxies[4]);
        
        boxies[5] = Box.createHorizontalBox();
        boxies[5].add(createLabel(decode(""), 100, 20));
        boxies[5].add(reservationDate);
        boxies[5].add(Box.createVerticalStrut(15));
        vbox.add(boxies[5]);
        
        boxies[5] = Box.createHorizontalBox();
        boxies[5].add(createLabel(decode(""), 100, 20));
        boxies[5].add(reservationTime);
        boxies[5].add(Box.createVerticalStrut(15));
        vbox.add(boxies[5]);
        
        vbox.add(Box.createVerticalStrut(15));
        detailPanel.add(vbox);
        
        FlowLayout layout1 = new FlowLayout();
        layout1.setAlignment(FlowLayout.LEFT);
        JPanel wrapper = new JPanel(layout1);
        wrapper.add(detailPanel);
        
        JButton closeButton = new JButton(decode(""));
        closeButton.addActionListener(new CloseListener(this));
        
        JPanel buttonPanel = new JPanel();
        FlowLayout layout2 = new FlowLayout();
        layout2.setAlignment(FlowLayout.CENTER);
        buttonPanel.setLayout(layout2);
        buttonPanel.add(closeButton);
        
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(wrapper, decode(""));
        getContentPane().add(buttonPanel, decode(""));
        setSize(450, 210);
        setVisible(true);
        toFront();
        if (i != 0) TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    }

    public JLabel createLabel(String title, int i, int j) {
        JLabel bfield = new JLabel(title);
        bfield.setPreferredSize(new Dimension(i, j));
        return bfield;
    }

    public JComboBox createComboBox(Vector vector) {

        DefaultComboBoxModel boxModel = new DefaultComboBoxModel();
        Vector temp = new Vector();
        int i = 0;

        while (i < vector.size()) {
            boxModel.addElement(vector.elementAt(i).toString());
            i++;
            if(Config.counter != 0) break;
        }

        JComboBox aComboBox = new JComboBox(boxModel);
        aComboBox.setPreferredSize(new Dimension(170, 20));

        return aComboBox;
    }
        
    public void close() {
        this.setVisible(false);
        this.dispose();
    }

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
