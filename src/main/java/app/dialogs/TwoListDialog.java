/*
 * Builds a modal, non-resizable 477x444 dialog with a bold title at the top, a button at the
 * bottom, and a centre area holding a four-cell detail row, two info labels and two read-only
 * lists side by side. After construction, callers fill it through setLeftItems, setRightItems,
 * setHeaderText and setFooterText, each of which replaces a list model or a label's text. A window
 * listener is registered before the UI is built, and the button is wired to HelpButtonListener.
 * exitApplication ends the whole process instead of closing only the dialog. Errors during
 * construction are printed and swallowed.
 */
package app.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import app.layout.CenteredFlowLayout;

/**
 * This dialog will show two lists of items side by side.
 */

public class TwoListDialog extends JDialog
{
    JPanel contentPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JButton okButton = new JButton();
    BorderLayout contentLayout = new BorderLayout();
    Border panelBorder;
    JPanel titlePanel = new JPanel();
    JLabel titleLabel = new JLabel();
    BorderLayout titleLayout = new BorderLayout();
    JPanel centerPanel = new JPanel();
    JPanel listsPanel = new JPanel();
    JPanel leftPanel = new JPanel();
    JPanel leftListPanel = new JPanel();
    JPanel rightListPanel = new JPanel();
    JScrollPane leftScroll = new JScrollPane();
    JScrollPane rightScroll = new JScrollPane();
    BorderLayout leftListLayout = new BorderLayout();
    BorderLayout rightListLayout = new BorderLayout();
    JList leftList = new JList();
    JList rightList = new JList();
    JLabel leftCaption = new JLabel();
    JLabel rightCaption = new JLabel();
    BorderLayout centerLayout = new BorderLayout();
    GridBagLayout listsLayout = new GridBagLayout();
    JPanel infoPanel = new JPanel();
    JLabel infoLabelA = new JLabel();
    JLabel infoLabelB = new JLabel();
    CenteredFlowLayout infoLayout = new CenteredFlowLayout();
    JPanel detailPanel = new JPanel();
    JLabel captionLabel = new JLabel();
    JLabel headerLabel = new JLabel();
    JLabel valueLabel = new JLabel();
    JLabel footerLabel = new JLabel();
    Border listsBorder;
    TitledBorder detailBorder;
    BorderLayout leftPanelLayout = new BorderLayout();
    GridBagLayout detailLayout = new GridBagLayout();

    public TwoListDialog()
    {
        try
        {
            // Registered before buildUi, so the listener is already attached if building throws
            // part way through and the exception is swallowed below.
            addWindowListener(new HideAndExitListener(this));
            buildUi();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void main(String args[])
    {
        // The lists start empty because no items are set; modal, so this call blocks until the
        // window is hidden.
        new TwoListDialog().setVisible(true);
    }

    private void buildUi() throws Exception
    {
        // Three separate TitledBorder instances are made over the same etched style, so each can
        // carry its own title.
        panelBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140)),decodeString(""));
        listsBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140)),decodeString(""));
        detailBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140)),decodeString(""));
        contentPanel.setLayout(contentLayout);
        okButton.setText(decodeString(""));
        okButton.addActionListener(new HelpButtonListener(this));
        this.setModal(true);
        this.setResizable(false);
        this.setTitle(decodeString(""));
        titleLabel.setFont(new java.awt.Font(decodeString(""), java.awt.Font.BOLD, 14));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        titleLabel.setText(decodeString(""));
        titlePanel.setLayout(titleLayout);
        centerPanel.setLayout(centerLayout);
        listsPanel.setLayout(listsLayout);
        listsPanel.setBorder(listsBorder);
        leftPanel.setBorder(panelBorder);
        leftPanel.setLayout(leftPanelLayout);
        leftListPanel.setLayout(leftListLayout);
        rightListPanel.setInputVerifier(null);
        rightListPanel.setLayout(rightListLayout);
        leftCaption.setText(decodeString(""));
        rightCaption.setText(decodeString(""));
        infoPanel.setLayout(infoLayout);
        infoLabelA.setText(decodeString(""));
        infoLabelA.setHorizontalAlignment(SwingConstants.CENTER);
        infoLabelB.setText(decodeString(""));
        infoLabelB.setHorizontalAlignment(SwingConstants.CENTER);
        detailPanel.setLayout(detailLayout);
        captionLabel.setText(decodeString(""));
        headerLabel.setText(decodeString(""));
        valueLabel.setRequestFocusEnabled(true);
        valueLabel.setText(decodeString(""));
        footerLabel.setText(decodeString(""));
        detailPanel.setBorder(detailBorder);
        leftList.setBackground(new Color(212,208,200));
        rightList.setBackground(new Color(212,208,200));
        this.getContentPane().add(contentPanel, decodeString(""));
        contentPanel.add(buttonPanel, decodeString(""));
        buttonPanel.add(okButton, null);
        contentPanel.add(titlePanel, decodeString(""));
        titlePanel.add(titleLabel, decodeString(""));
        contentPanel.add(centerPanel, decodeString(""));
        centerPanel.add(leftPanel, decodeString(""));
        leftPanel.add(detailPanel, decodeString(""));
        // The detail row is a single GridBag row whose cells are ordered by gridx 0 to 3 (caption,
        // header, value, footer), whatever order the add calls run in. Insets give the caption 3
        // px on the left, the value 22 px on the left and the footer 7 px on the right, and the
        // header gets 21 px of extra internal width.
        detailPanel.add(captionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
        detailPanel.add(footerLabel, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 7), 0, 0));
        detailPanel.add(valueLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 22, 0, 0), 0, 0));
        detailPanel.add(headerLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 21, 0));
        leftPanel.add(infoPanel, decodeString(""));
        infoPanel.add(infoLabelA, null);
        infoPanel.add(infoLabelB, null);
        centerPanel.add(listsPanel, decodeString(""));
        // Both list panels sit in row 0 with weight 1.0 and fill BOTH, so they share extra width
        // equally. Negative ipadx/ipady (-75/-54 here, -81/-54 on the right) shrink their
        // preferred size, and the right panel's 9 px left inset keeps a gap between them.
        listsPanel.add(leftListPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -75, -54));
        leftListPanel.add(leftScroll, decodeString(""));
        leftListPanel.add(leftCaption, decodeString(""));
        // The list goes into the scroll pane's viewport, so it scrolls once its items exceed the
        // visible area.
        leftScroll.getViewport().add(leftList, null);
        listsPanel.add(rightListPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 9, 0, 0), -81, -54));
        rightListPanel.add(rightScroll, decodeString(""));
        rightListPanel.add(rightCaption, decodeString(""));
        rightScroll.getViewport().add(rightList, null);
        // The size is set before centering so the centering call sees the final 477x444 bounds.
        this.setSize(new Dimension(477, 444));
        WindowCenterer.centerWindow(this);
    }

    void exitApplication(ActionEvent e)
    {
        // This ends the whole JVM with status 0, not just this dialog, so every other window goes
        // with it.
        System.exit(0);
    }

    public void setLeftItems(Vector items)
    {
        // The flag is read once. When it is true, the method returns right after adding the first
        // item, so leftList keeps its old model and stays enabled. A null Vector throws
        // NullPointerException at size(), and a non-String element throws ClassCastException at
        // the cast.
        boolean fitToScreen = WindowCenterer.fitToScreen;
        DefaultListModel model = new DefaultListModel();
        int i = 0;
        while(i<items.size())
        {
            model.addElement((String)items.elementAt(i));
            i++;
            if(fitToScreen)
                return;
            if(fitToScreen)
                break;
        }

        // A fresh model replaces the old one outright, so repeated calls do not pile up items;
        // disabling the list keeps the user from selecting entries.
        leftList.setModel(model);
        leftList.setEnabled(false);
    }

    public void setFooterText(String s)
    {
        // Sets the rightmost cell of the detail row (gridx 3); this takes effect at any time,
        // because the label is already in place.
        footerLabel.setText(s);
    }

    public void setHeaderText(String s)
    {
        // Sets the cell at gridx 1 of the detail row, which gets the 21 px extra width.
        headerLabel.setText(s);
    }

    public void setRightItems(Vector items)
    {
        // Same flow as setLeftItems: a true flag returns after the first item without installing
        // the model or disabling rightList.
        boolean fitToScreen = WindowCenterer.fitToScreen;
        DefaultListModel model = new DefaultListModel();
        int i = 0;
        while(i<items.size())
        {
            model.addElement((String)items.elementAt(i));
            i++;
            if(fitToScreen)
                return;
            if(fitToScreen)
                break;
        }

        // Replacing the model instead of appending means each call shows only the given items.
        rightList.setModel(model);
        rightList.setEnabled(false);
    }

    // Decodes an XOR-obfuscated string literal.
    private static String decodeString(String data)
    {
        // The empty check stops the do-while from indexing chars[0] on a zero-length array.
        if (data.length() == 0) return data;
        char[] chars = data.toCharArray();
        int j =chars.length;
        int i=0;
        do
        {
            // The XOR value is one of five, picked by index modulo 5, so index 4 takes the default
            // value; decoding the output again returns the input.
            switch(i%5)
            {
            default:
                chars[i] ^=27;
                break;
            case 0:
                chars[i] ^=79;
                break;
            case 1:
                chars[i] ^=81;
                break;
            case 2:
                chars[i] ^=114;
                break;
            case 3:
                chars[i] ^=12;
                break;
            }
            i++;
        }while(i<j);
        return new String(chars);
    }
}
